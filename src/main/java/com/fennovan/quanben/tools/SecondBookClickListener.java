package com.fennovan.quanben.tools;

import com.tataera.tbook.online.data.Book;

import java.util.List;

/**
 * Opens the detail screen for the second book of a multi row.
 */
class SecondBookClickListener extends BookClickListener {
    SecondBookClickListener(QBIndexAdapter adapter, List books) {
        super(adapter, (Book) books.get(1));
    }
}
