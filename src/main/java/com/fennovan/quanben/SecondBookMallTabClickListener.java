/*
 * Click handler for the second book mall tab header; it selects tab index 1 on the fragment.
 */
package com.fennovan.quanben;

import android.view.View;

class SecondBookMallTabClickListener
  implements View.OnClickListener
{
  final TxtNovelBookMallTabFragment fragment;
  
  SecondBookMallTabClickListener(TxtNovelBookMallTabFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    this.fragment.selectTab(1);
  }
}
