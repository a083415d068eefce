/*
 * Settings list click handler that hands the fragment's activity to the settings helper to open
 * the second settings screen.
 */
package com.fennovan.quanben;

import android.view.View;

import com.tataera.settings.SettingsHelper;

class SecondSettingsClickListener
  implements View.OnClickListener
{
  final SettingListFragment fragment;
  
  SecondSettingsClickListener(SettingListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    SettingsHelper.openSecondSettings(this.fragment.getActivity());
  }
}
