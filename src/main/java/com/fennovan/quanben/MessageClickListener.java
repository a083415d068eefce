package com.fennovan.quanben;

import android.view.View;

import com.tataera.msg.MessageHelper;

/**
 * Opens the messages screen from the hosting fragment's activity.
 */
class MessageClickListener
  implements View.OnClickListener
{
  final SettingListFragment fragment;
  
  MessageClickListener(SettingListFragment paramSettingListFragment)
  {
    this.fragment = paramSettingListFragment;
  }
  
  public void onClick(View paramView)
  {
    MessageHelper.openMessages(this.fragment.getActivity());
  }
}
