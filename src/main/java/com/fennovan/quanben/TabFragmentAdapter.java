/*
 * A pager adapter over a fixed list of fragments: getItem hands back the fragment at the page's
 * index and getCount is the list's size.
 */
package com.fennovan.quanben;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page for each of the given fragments, in their order.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    /**
     * The caller's own list, not a copy; it should not change once the pager has asked for pages,
     * since the pager's page count comes from it.
     */
    private final List<Fragment> fragments;

    public TabFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
