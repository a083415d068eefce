package com.fennovan.quanben.tools;

import android.view.View;

import com.tataera.tbook.online.BookDetailActivity;
import com.tataera.tbook.online.data.Book;

import java.util.List;

/**
 * Opens the detail screen for the third book of a multi row.
 */
class ThirdBookClickListener implements View.OnClickListener {
    ThirdBookClickListener(QBIndexAdapter adapter, List books) {
        this.adapter = adapter;
        this.books = books;
    }

    final QBIndexAdapter adapter;
    private final List books;

    @Override
    public void onClick(View v) {
        Book book = (Book) books.get(2);
        BookDetailActivity.toBookDetailActivity(adapter.getContext(), book.getId(), book.getTitle(), book);
    }
}
