package com.fennovan.quanben.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The search results: a header row above them, and a footer that shows while more pages can
 * load.
 */
public class LoadMoreListView extends ListView {
    private final TextView footer;
    boolean pullLoadEnable;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView header = new TextView(context);
        header.setPadding(24, 16, 24, 16);
        header.setText("搜索结果");
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(24, 24, 24, 24);
        // A ListView keeps room for a GONE row, so the footer's text is hidden inside a frame.
        FrameLayout frame = new FrameLayout(context);
        frame.addView(footer);
        addFooterView(frame, null, false);
        setPullLoadEnable(false);
        stopLoadMore();
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    void startLoadMore() {
        footer.setText("正在加载…");
    }

    public void stopLoadMore() {
        footer.setText("加载更多");
    }
}
