package com.fennovan.quanben;

import android.view.View;

/**
 * Opens the download page from the hosting fragment's activity.
 */
class BookMallDownloadClickListener
  implements View.OnClickListener
{
  final TxtNovelBookMallTabFragment fragment;
  
  BookMallDownloadClickListener(TxtNovelBookMallTabFragment paramTxtNovelBookMallTabFragment)
  {
    this.fragment = paramTxtNovelBookMallTabFragment;
  }
  
  public void onClick(View paramView)
  {
    NavigationHelper.toDownloadPage(this.fragment.getActivity());
  }
}
