package com.tataera.tbook.online.data;

import java.util.List;

/**
 * Stand-in for the outside library's list of books, as the book server sends it.
 */
public class BooksList {
    private List<Book> datas;

    public List<Book> getDatas() {
        return datas;
    }
}
