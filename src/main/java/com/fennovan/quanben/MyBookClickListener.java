/*
 * Settings list click handler that opens the user's own books screen, starting from the fragment's
 * activity.
 */
package com.fennovan.quanben;

import android.view.View;

import com.tataera.tbook.online.BookForwardHelper;

class MyBookClickListener
  implements View.OnClickListener
{
  final SettingListFragment fragment;
  
  MyBookClickListener(SettingListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    BookForwardHelper.toMyBookActivity(this.fragment.getActivity());
  }
}
