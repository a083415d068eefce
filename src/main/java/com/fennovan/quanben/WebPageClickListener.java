/*
 * Settings list click handler that opens a fixed terms page in the in-app web screen.
 */
package com.fennovan.quanben;

import android.view.View;

import com.tataera.base.ForwardHelper;
import com.tataera.base.UserConfig;

class WebPageClickListener
  implements View.OnClickListener
{
  final SettingListFragment fragment;
  
  WebPageClickListener(SettingListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    // The app's name is added as the app query parameter, and the page gets a fixed title.
    ForwardHelper.toWebActivity(this.fragment.getActivity(), "http://agreement.example/terms.html?app=" + UserConfig.APP_NAME, "用户协议");
  }
}
