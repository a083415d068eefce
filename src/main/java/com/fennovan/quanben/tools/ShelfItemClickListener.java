/*
 * Opens a tapped shelf book. An online book opens in the online reader unless the blacklist holds
 * its id; in that case a toast shows and the id is reported to the monitor with a product-based
 * suffix. A local book opens in the local reader. Taps do nothing while the adapter is in
 * multi-select mode.
 */
package com.fennovan.quanben.tools;

import android.view.View;
import android.widget.AdapterView;

import com.tataera.base.UserConfig;
import com.tataera.base.http.MonitorDataMan;
import com.tataera.base.util.ToastUtils;
import com.tataera.tbook.local.browser.TxtLocalBookBrowserActivity;
import com.tataera.tbook.online.TxtBookBrowserActivity;
import com.tataera.tbook.online.data.BlackDataMan;
import com.fennovan.quanben.tools.data.NovelBook;

class ShelfItemClickListener implements AdapterView.OnItemClickListener {
    
    final MyTxtBookFragment fragment;
    
    ShelfItemClickListener(final MyTxtBookFragment myTxtBookFragment) {
        this.fragment = myTxtBookFragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!this.fragment.bookAdapter.isMultiSelect()) {
        	// The tapped position belongs to the list view, not to bookAdapter, so adAdapter
        	// converts it before the lookup.
        	NovelBook item = this.fragment.bookAdapter.getItem(this.fragment.adAdapter.getOriginalPosition(position));
            if (item != null) {
                if (item.isOnline()) {
                    // The id is turned into a string because the blacklist and monitor take string
                    // ids. For example, id 123 becomes "123".
                    final String bid = item.getBook().getId()+"";
                    if (!BlackDataMan.getBlackDataMan().isBlack(bid)) {
                        TxtBookBrowserActivity.openByBookId(item.getBook().getId(), this.fragment.getActivity(), null);
                    }else {
                    	ToastUtils.show("该书不存在或已下架");
                        final String product = UserConfig.product;
                        MonitorDataMan.getDataMan().transfer(bid, product+"-xiajia");
                    }
                }
                else {
                	// Stores the time the local reader was opened in the fragment's
                	// lastResumeTime.
                	this.fragment.lastResumeTime = System.currentTimeMillis();
                    TxtLocalBookBrowserActivity.openByLocalBook(item.getLocalBook(), this.fragment.getActivity());
                }
            }
        }
    }
}
