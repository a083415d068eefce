package com.tataera.tbook.online;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Stand-in for the outside library's list adapter: rows from the very list it was given.
 */
public abstract class AbstractListAdapter<T> extends BaseAdapter {
    private final Context context;
    protected List<T> items;

    public AbstractListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Null for a position outside the list, such as a header or footer row.
     */
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds the rows at the end.
     */
    public void updateTailNews(List<T> more) {
        items.addAll(more);
        notifyDataSetChanged();
    }
}
