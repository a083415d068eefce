/*
 * Settings list click handler that opens the login screen only when no user is signed in;
 * otherwise the tap does nothing.
 */
package com.fennovan.quanben;

import android.view.View;

import com.tataera.user.UserManager;

class LoginClickListener
  implements View.OnClickListener
{
  final SettingListFragment fragment;
  
  LoginClickListener(SettingListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    if (UserManager.getInstance().getCurrentUser() == null) {
      NavigationHelper.toLogin(this.fragment.getActivity());
    }
  }
}
