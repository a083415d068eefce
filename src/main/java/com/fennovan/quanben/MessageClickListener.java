/*
 * Settings list click handler that opens the messages screen through the message helper, starting
 * from the fragment's activity.
 */
package com.fennovan.quanben;

import android.view.View;

import com.tataera.msg.MessageHelper;

class MessageClickListener
  implements View.OnClickListener
{
  final SettingListFragment fragment;
  
  MessageClickListener(SettingListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    MessageHelper.openMessages(this.fragment.getActivity());
  }
}
