/*
 * Settings list click handler that hands the fragment's activity to the extra settings helper to
 * open the third settings screen.
 */
package com.fennovan.quanben;

import android.view.View;

import com.tataera.extra.ExtraSettingsHelper;

class ThirdSettingsClickListener
  implements View.OnClickListener
{
  final SettingListFragment fragment;
  
  ThirdSettingsClickListener(SettingListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    ExtraSettingsHelper.openThirdSettings(this.fragment.getActivity());
  }
}
