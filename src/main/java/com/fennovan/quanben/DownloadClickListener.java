/*
 * Settings list click handler that opens the downloaded books screen from the fragment's activity.
 */
package com.fennovan.quanben;

import android.view.View;

import com.tataera.tbook.online.BookForwardHelper;

class DownloadClickListener
  implements View.OnClickListener
{
  final SettingListFragment fragment;
  
  DownloadClickListener(SettingListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    BookForwardHelper.toDownloadBookActivity(this.fragment.getActivity());
  }
}
