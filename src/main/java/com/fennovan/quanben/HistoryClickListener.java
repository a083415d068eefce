/*
 * Settings list click handler that opens the reading history screen, starting from the fragment's
 * current activity.
 */
package com.fennovan.quanben;

import android.view.View;

import com.tataera.tbook.online.BookForwardHelper;

class HistoryClickListener
  implements View.OnClickListener
{
  final SettingListFragment fragment;
  
  HistoryClickListener(SettingListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    BookForwardHelper.toHistoryReadActivity(this.fragment.getActivity());
  }
}
