/*
 * Opens the book detail screen for one fixed book when its view is clicked, passing the book's id,
 * title and the book itself, started from the adapter's context.
 */
package com.fennovan.quanben.tools;

import android.view.View;

import com.tataera.tbook.online.BookDetailActivity;
import com.tataera.tbook.online.data.Book;

class BookClickListener implements View.OnClickListener {
    BookClickListener(QBIndexAdapter adapter, Book book) {
        this.adapter = adapter;
        this.book = book;
    }

    final QBIndexAdapter adapter;
    private final Book book;

    @Override
    public void onClick(View v) {
        BookDetailActivity.toBookDetailActivity(adapter.getContext(), book.getId(), book.getTitle(), book);
    }
}
