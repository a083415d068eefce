/*
 * List adapter for bookshelf rows. getView inflates a row layout once, keeps its child views in a
 * ViewHolder stored as the row's tag, and on every call binds the NovelBook at that position into
 * whichever child views the layout contains. A map of string keys to selection flags backs the
 * selected-count text and getSelectedTitles, and replaceBooks swaps the whole item list at once.
 */
package com.fennovan.quanben.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tataera.base.util.ImageManager;
import com.tataera.tbook.online.AbstractListAdapter;
import com.fennovan.quanben.R;
import com.fennovan.quanben.tools.data.NovelBook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NovelBookAdapter<T> extends AbstractListAdapter<NovelBook> {
    /**
     * Holds a row's child views so that recycled rows skip the lookups. getView never fills
     * spareText or spareInfo.
     */
    class ViewHolder {
        TextView readStatus;
        TextView chapterNum;
        TextView updateTime;
        TextView updateInfo;
        ImageView mainImage;
        TextView title;
        TextView type;
        TextView spareText;
        TextView spareInfo;
    }
    
    /**
     * Maps each key to whether that entry is selected, and null or false values both count as
     * unselected.
     */
    private Map<String, Boolean> selectionMap;
    /**
     * The text view that updateSelectedCount writes into. It has to be set through setCountView
     * before that method runs.
     */
    private TextView countView;
    
    public NovelBookAdapter(final Context context, final List<NovelBook> list) {
        super(context, list);
        this.selectionMap = new HashMap<String, Boolean>();
    }
    
    public void setCountView(final TextView countView) {
        this.countView = countView;
    }
    
    public void setMultiSelect(final boolean b) {
    }
    
    /**
     * Always false, so ShelfItemClickListener treats every tap as a request to open the book.
     */
    public boolean isMultiSelect() {
        return false;
    }
    
    public View createRowView(final int position, final ViewGroup viewGroup) {
        // With attachToRoot false the row is returned without being added to the parent, and the
        // list view adds it itself.
        return LayoutInflater.from(this.getContext()).inflate(R.layout.novelreader_rbook_shelf_row, viewGroup, false);
    }
    
    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        // Only a freshly inflated row gets a holder. A recycled row already carries the one made
        // at its first inflation.
        if (view == null) {
            view = this.createRowView(position, viewGroup);
            final ViewHolder viewHolder = new ViewHolder();
            if (view != null) {
                viewHolder.title = (TextView)view.findViewById(R.id.title);
                viewHolder.mainImage = (ImageView)view.findViewById(R.id.mainimage);
                viewHolder.type = (TextView)view.findViewById(R.id.type);
                viewHolder.updateInfo = (TextView)view.findViewById(R.id.updateInfo);
                viewHolder.updateTime = (TextView)view.findViewById(R.id.updateTime);
                viewHolder.chapterNum = (TextView)view.findViewById(R.id.chapterNum);
                viewHolder.readStatus = (TextView)view.findViewById(R.id.readStatus);
                view.setTag(viewHolder);
            }
        }
        final NovelBook novelBook = this.getItem(position);
        if (view != null) {
            // A row handed back by the list view is taken to have come from this adapter, so its
            // tag is a ViewHolder.
            final ViewHolder holder = (ViewHolder)view.getTag();
            holder.title.setText(novelBook.getTitle());
            // Online books show their cover and hide the type label; a local book has no cover, so
            // binding its null image clears the one a recycled row showed.
            if (holder.mainImage != null) {
                ImageManager.bindImage(holder.mainImage, novelBook.getMainImage());
                holder.type.setVisibility(novelBook.isOnline() ? View.GONE : View.VISIBLE);
            }
            // Each optional view is checked for null because findViewById returns null when the
            // row layout lacks that id.
            if (holder.updateTime != null) {
                holder.updateTime.setText(novelBook.getTimeStr());
            }
            if (holder.chapterNum != null) {
            	holder.chapterNum.setText(novelBook.getChapterNumStr());
            }
            if (holder.updateInfo != null) {
                // Starts empty so that an online book without a last chapter clears any text left
                // over in a recycled row.
                String updateInfo = "";
                if (novelBook.isOnline()) {
                    if (novelBook.getBook().getLastChapter() != null) {
                        // For example, a last chapter named 第100章 is shown as 最新 第100章.
                        updateInfo = "最新 " + novelBook.getBook().getLastChapter().getName();
                    }
                }
                else {
                    updateInfo = "本地书籍";
                }
                holder.updateInfo.setText(updateInfo);
            }
            if (holder.readStatus != null) {
            	// The read status label is hidden in every row.
            	holder.readStatus.setVisibility(View.GONE);
            }
        }
        return view;
    }
    
    void updateSelectedCount() {
        int count = 0;
        // Counts only true values. For example, {a: true, b: false, c: null} gives 1.
        for (final Map.Entry<String, Boolean> entry : this.selectionMap.entrySet()) {
            final Boolean selected = entry.getValue();
            if (selected != null && selected) {
                ++count;
            }
        }
        this.countView.setText("你已选中" + count + "本书");
    }
    
    /**
     * Returns the keys whose value is true, in the map's iteration order, which a HashMap does not
     * fix.
     */
    public List<String> getSelectedTitles() {
        final List<String> list = new ArrayList<String>();
        for (final Map.Entry<String, Boolean> entry : this.selectionMap.entrySet()) {
            final Boolean selected = entry.getValue();
            if (null != selected && selected) {
                list.add(entry.getKey());
            }
        }
        return list;
    }
    
    void clearSelection() {
        this.selectionMap.clear();
    }
    
    public void replaceBooks(final List<NovelBook> books) {
        // items is the base adapter's list. It is cleared before the null check, so passing null
        // empties it.
        items.clear();
        if (books != null) {
            items.addAll(books);
            notifyDataSetChanged();
        }
    }
}
