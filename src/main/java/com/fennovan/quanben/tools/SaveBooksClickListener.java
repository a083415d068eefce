package com.fennovan.quanben.tools;

import android.view.View;

import com.tataera.tbook.online.data.Book;
import com.tataera.tbook.online.db.BookHSQLDataMan;

import java.util.List;

/**
 * The shelf button of a multi row: when it offers "加入书架" every book of the list goes onto the
 * shelf, else every one comes off. The adapter then restyles the button from the stored state.
 */
class SaveBooksClickListener implements View.OnClickListener {
    SaveBooksClickListener(QBIndexAdapter adapter, QBIndexAdapter.ViewHolder holder, List<Book> books) {
        this.adapter = adapter;
        this.holder = holder;
        this.books = books;
    }

    final QBIndexAdapter adapter;
    private final QBIndexAdapter.ViewHolder holder;
    private final List<Book> books;

    @Override
    public void onClick(View v) {
        boolean add = "加入书架".contentEquals(holder.saveBtn.getText());
        for (Book book : books) {
            if (add) {
                BookHSQLDataMan.getDbDataManager().saveFavoriteBook(book);
            } else {
                BookHSQLDataMan.getDbDataManager().deleteFavoriteBook(book);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
