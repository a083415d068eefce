package com.fennovan.quanben;

import android.view.View;

import com.tataera.settings.SettingsHelper;

/**
 * Opens the second settings screen from the hosting fragment's activity.
 */
class SecondSettingsClickListener
  implements View.OnClickListener
{
  final SettingListFragment fragment;
  
  SecondSettingsClickListener(SettingListFragment paramSettingListFragment)
  {
    this.fragment = paramSettingListFragment;
  }
  
  public void onClick(View paramView)
  {
    SettingsHelper.openSecondSettings(this.fragment.getActivity());
  }
}
