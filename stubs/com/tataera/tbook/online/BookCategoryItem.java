package com.tataera.tbook.online;

/**
 * Stand-in for the outside library's hot category.
 */
public class BookCategoryItem {
    private String category;

    public String getCategory() {
        return category;
    }

    @Override
    public String toString() {
        return category;
    }
}
