/*
 * Keeps the book mall tabs in step with the pager: only page selection is handled, and it selects
 * the tab at the same index as the page.
 */
package com.fennovan.quanben;

import android.support.v4.view.ViewPager;

class BookMallPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final TxtNovelBookMallTabFragment fragment;
  
  BookMallPageChangeListener(TxtNovelBookMallTabFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onPageScrollStateChanged(int state) {}
  
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  public void onPageSelected(int position)
  {
    this.fragment.selectTab(position);
  }
}
