package com.fennovan.quanben;

import android.view.View;

import com.tataera.tbook.online.BookForwardHelper;

/**
 * Opens the reading history screen from the hosting fragment's activity.
 */
class HistoryClickListener
  implements View.OnClickListener
{
  final SettingListFragment fragment;
  
  HistoryClickListener(SettingListFragment paramSettingListFragment)
  {
    this.fragment = paramSettingListFragment;
  }
  
  public void onClick(View paramView)
  {
    BookForwardHelper.toHistoryReadActivity(this.fragment.getActivity());
  }
}
