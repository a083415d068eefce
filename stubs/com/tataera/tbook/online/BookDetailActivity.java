package com.tataera.tbook.online;

import android.content.Context;

import com.tataera.base.StandInActivity;
import com.tataera.tbook.online.data.Book;

/**
 * Stand-in for the outside library's book detail screen: shows the book it was opened with.
 */
public class BookDetailActivity extends StandInActivity {
    public static void toBookDetailActivity(Context context, long id, String title, Book book) {
        open(context, BookDetailActivity.class, "书籍详情：" + title + "（" + id + "）");
    }
}
