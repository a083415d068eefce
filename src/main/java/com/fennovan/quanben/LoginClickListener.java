package com.fennovan.quanben;

import android.view.View;

import com.tataera.user.UserManager;

/**
 * Opens login only when no user is signed in; otherwise the tap does nothing.
 */
class LoginClickListener
  implements View.OnClickListener
{
  final SettingListFragment fragment;
  
  LoginClickListener(SettingListFragment paramSettingListFragment)
  {
    this.fragment = paramSettingListFragment;
  }
  
  public void onClick(View paramView)
  {
    if (UserManager.getInstance().getCurrentUser() == null) {
      NavigationHelper.toLogin(this.fragment.getActivity());
    }
  }
}
