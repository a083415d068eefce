package com.fennovan.quanben.tools;

import com.tataera.tbook.online.data.Book;

import java.util.List;

/**
 * Opens the detail screen for the third book of a multi row.
 */
class ThirdBookClickListener extends BookClickListener {
    ThirdBookClickListener(QBIndexAdapter adapter, List books) {
        super(adapter, (Book) books.get(2));
    }
}
