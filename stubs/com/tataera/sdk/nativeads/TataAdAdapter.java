package com.tataera.sdk.nativeads;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * Stand-in for the ad network's list adapter, which is not rebuilt: it places no ads, so it shows
 * exactly the original adapter's rows, view types and positions, and passes on its data changes.
 */
public class TataAdAdapter extends BaseAdapter {
    private final ListAdapter original;

    public TataAdAdapter(Context context, ListAdapter original, TataNativeAdPositioning.TataClientPositioning positioning) {
        this.original = original;
    }

    public void loadAds(String slotKey) {
    }

    public void registerAdRenderer(TataAdRenderer renderer) {
    }

    public void setNativeEventListener(TataNativeEventListener listener) {
    }

    /**
     * With no ads placed, a position in the list is the original adapter's position.
     */
    public int getOriginalPosition(int position) {
        return position;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        original.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        original.unregisterDataSetObserver(observer);
    }

    public int getCount() {
        return original.getCount();
    }

    public Object getItem(int position) {
        return original.getItem(position);
    }

    public long getItemId(int position) {
        return original.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return original.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return original.getViewTypeCount();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return original.getView(position, convertView, parent);
    }
}
