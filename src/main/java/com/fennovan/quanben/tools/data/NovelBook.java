package com.fennovan.quanben.tools.data;

import com.tataera.tbook.local.data.LocalBook;
import com.tataera.tbook.online.data.Book;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A shelf book: either an online Book or a LocalBook.
 */
public class NovelBook {
    private Book book;
    private LocalBook localBook;

    public void setBook(Book book) {
        this.book = book;
    }

    public void setLocalBook(LocalBook localBook) {
        this.localBook = localBook;
    }

    public Book getBook() {
        return book;
    }

    public LocalBook getLocalBook() {
        return localBook;
    }

    public boolean isOnline() {
        return book != null;
    }

    public String getTitle() {
        return isOnline() ? book.getTitle() : localBook.getTitle();
    }

    /**
     * Local books have no cover: null.
     */
    public String getMainImage() {
        return isOnline() ? book.getMainImage() : null;
    }

    /**
     * The update time as a short date, e.g. "12-16"; empty when there is none.
     */
    public String getTimeStr() {
        long time = isOnline() ? book.getUpdateTime() : localBook.getUpdateTime();
        return time > 0 ? new SimpleDateFormat("MM-dd").format(new Date(time)) : "";
    }

    public String getChapterNumStr() {
        return "共" + (isOnline() ? book.getChapterNum() : localBook.getChapterNum()) + "章";
    }
}
