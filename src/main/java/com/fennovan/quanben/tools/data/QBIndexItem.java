package com.fennovan.quanben.tools.data;

import com.tataera.tbook.online.data.Book;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the index, top and category lists, as the book server sends it. viewType 0 is a
 * plain row, 1 a multi row and 2 a big row.
 */
public class QBIndexItem {
    private int viewType;
    private String title;
    private List<Book> books = new ArrayList<Book>();
    private String mainimage;
    private String iconImage;
    private String fromLabel;
    private String fromDesc;
    private String category;
    private String categoryCode;

    public int getViewType() {
        return viewType;
    }

    public String getTitle() {
        return title;
    }

    public List<Book> getBooks() {
        return books;
    }

    public String getMainimage() {
        return mainimage;
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getFromLabel() {
        return fromLabel;
    }

    public String getFromDesc() {
        return fromDesc;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryCode() {
        return categoryCode;
    }
}
