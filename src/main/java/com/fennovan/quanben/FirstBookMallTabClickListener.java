/*
 * Click handler for the first book mall tab header; it selects tab index 0 on the fragment.
 */
package com.fennovan.quanben;

import android.view.View;

class FirstBookMallTabClickListener
  implements View.OnClickListener
{
  final TxtNovelBookMallTabFragment fragment;
  
  FirstBookMallTabClickListener(TxtNovelBookMallTabFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    this.fragment.selectTab(0);
  }
}
