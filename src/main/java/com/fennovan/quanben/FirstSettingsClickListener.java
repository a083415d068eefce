package com.fennovan.quanben;

import android.view.View;

import com.tataera.settings.SettingsHelper;

/**
 * Opens the first settings screen from the hosting fragment's activity.
 */
class FirstSettingsClickListener
  implements View.OnClickListener
{
  final SettingListFragment fragment;
  
  FirstSettingsClickListener(SettingListFragment paramSettingListFragment)
  {
    this.fragment = paramSettingListFragment;
  }
  
  public void onClick(View paramView)
  {
    SettingsHelper.openFirstSettings(this.fragment.getActivity());
  }
}
