/*
 * Opens the detail screen for the first book of a raw list, casting it to Book. The multi-book row
 * attaches it only when the list is non-empty, since get(0) would throw otherwise.
 */
package com.fennovan.quanben.tools;

import android.view.View;

import com.tataera.tbook.online.BookDetailActivity;
import com.tataera.tbook.online.data.Book;

import java.util.List;

class BooksClickListener implements View.OnClickListener {
    BooksClickListener(QBIndexAdapter adapter, List books) {
        this.adapter = adapter;
        this.books = books;
    }

    final QBIndexAdapter adapter;
    private final List books;

    @Override
    public void onClick(View v) {
        BookDetailActivity.toBookDetailActivity(adapter.getContext(), ((Book) books.get(0)).getId(),
                ((Book) books.get(0)).getTitle(), (Book) books.get(0));
    }
}
