package com.fennovan.quanben.tools;

import android.view.View;

import com.tataera.tbook.online.BookDetailActivity;
import com.tataera.tbook.online.data.Book;

import java.util.List;

/**
 * Opens the detail screen for the tapped book of a row.
 */
class BookWithListClickListener implements View.OnClickListener {
    BookWithListClickListener(QBIndexAdapter adapter, Book book, List<Book> books) {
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
