package com.fennovan.quanben.tools;

import com.tataera.tbook.online.data.Book;

import java.util.List;

/**
 * Opens the detail screen for the tapped book of a row.
 */
class BookWithListClickListener extends BookClickListener {
    BookWithListClickListener(QBIndexAdapter adapter, Book book, List<Book> books) {
        super(adapter, book);
    }
}
