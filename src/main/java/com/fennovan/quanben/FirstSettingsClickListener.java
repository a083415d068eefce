/*
 * Settings list click handler that hands the fragment's activity to the settings helper to open
 * the first settings screen.
 */
package com.fennovan.quanben;

import android.view.View;

import com.tataera.settings.SettingsHelper;

class FirstSettingsClickListener
  implements View.OnClickListener
{
  final SettingListFragment fragment;
  
  FirstSettingsClickListener(SettingListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    SettingsHelper.openFirstSettings(this.fragment.getActivity());
  }
}
