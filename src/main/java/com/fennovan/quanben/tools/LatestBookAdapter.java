/*
 * A list adapter that draws each online book into the shelf row layout. getView wraps the book in
 * a NovelBook to get its display strings and binds title, cover, update time, chapter count and
 * the newest chapter's name; replaceBooks swaps the adapter's items in place and asks for a
 * redraw.
 */
package com.fennovan.quanben.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovan.quanben.R;
import com.fennovan.quanben.tools.data.NovelBook;
import com.tataera.base.util.ImageManager;
import com.tataera.tbook.online.AbstractListAdapter;
import com.tataera.tbook.online.data.Book;

import java.util.List;

/**
 * Online books in shelf rows: title, cover, update time, chapters and last chapter.
 */
public class LatestBookAdapter<T> extends AbstractListAdapter<Book> {
    private TextView countView;

    public LatestBookAdapter(Context context, List<Book> books) {
        super(context, books);
    }

    public void setCountView(TextView countView) {
        this.countView = countView;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Only a new row is inflated; a recycled one came from this adapter and already has type
        // and readStatus hidden, so hiding them once here is enough.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.novelreader_rbook_shelf_row, viewGroup, false);
            view.findViewById(R.id.type).setVisibility(View.GONE);
            view.findViewById(R.id.readStatus).setVisibility(View.GONE);
        }
        // A fresh wrapper for each call, so it never holds a book from another row.
        NovelBook novelBook = new NovelBook();
        novelBook.setBook(getItem(position));
        ((TextView) view.findViewById(R.id.title)).setText(novelBook.getTitle());
        // Every field is set on each call, as a recycled row still shows the last book it drew.
        ImageManager.bindImage((ImageView) view.findViewById(R.id.mainimage), novelBook.getMainImage());
        ((TextView) view.findViewById(R.id.updateTime)).setText(novelBook.getTimeStr());
        ((TextView) view.findViewById(R.id.chapterNum)).setText(novelBook.getChapterNumStr());
        // A book with no last chapter still gets an empty text, else a recycled row would keep the
        // earlier book's "最新" line.
        Book.Chapter lastChapter = novelBook.getBook().getLastChapter();
        ((TextView) view.findViewById(R.id.updateInfo)).setText(lastChapter == null ? "" : "最新 " + lastChapter.getName());
        return view;
    }

    /**
     * Replaces the items in the same list. With null the list is only emptied.
     */
    public void replaceBooks(List<Book> books) {
        // The same items list the base adapter reads is cleared and refilled, so the adapter never
        // needs a new list.
        items.clear();
        if (books != null) {
            items.addAll(books);
            notifyDataSetChanged();
        }
    }
}
