/*
 * Click handler in the book mall tab that opens the download page from the fragment's hosting
 * activity.
 */
package com.fennovan.quanben;

import android.view.View;

class BookMallDownloadClickListener
  implements View.OnClickListener
{
  final TxtNovelBookMallTabFragment fragment;
  
  BookMallDownloadClickListener(TxtNovelBookMallTabFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    NavigationHelper.toDownloadPage(this.fragment.getActivity());
  }
}
