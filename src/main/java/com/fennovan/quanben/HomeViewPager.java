package com.fennovan.quanben;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the home screen's four tabs.
 */
public class HomeViewPager extends ViewPager {
    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
