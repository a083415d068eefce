package com.fennovan.quanben;

import android.support.v4.view.ViewPager;

/**
 * Keeps the highlighted tab in step with swipes; only page selection is handled.
 */
class BookMallPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final TxtNovelBookMallTabFragment fragment;
  
  BookMallPageChangeListener(TxtNovelBookMallTabFragment paramTxtNovelBookMallTabFragment)
  {
    this.fragment = paramTxtNovelBookMallTabFragment;
  }
  
  public void onPageScrollStateChanged(int paramInt) {}
  
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {}
  
  public void onPageSelected(int paramInt)
  {
    this.fragment.selectTab(paramInt);
  }
}
