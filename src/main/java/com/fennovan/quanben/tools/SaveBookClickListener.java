/*
 * Toggles one book's shelf membership when the shelf button is clicked and restyles that row's
 * button to match.
 */
package com.fennovan.quanben.tools;

import android.view.View;

import com.tataera.tbook.online.data.Book;
import com.tataera.tbook.online.db.BookHSQLDataMan;
import com.fennovan.quanben.R;

class SaveBookClickListener implements View.OnClickListener {
    SaveBookClickListener(QBIndexAdapter adapter, Book book, QBIndexAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.book = book;
        this.holder = holder;
    }

    final QBIndexAdapter adapter;
    private final Book book;
    private final QBIndexAdapter.ViewHolder holder;

    @Override
    public void onClick(View v) {
        // Membership is read from the database at click time, not taken from the bind, so a change
        // made elsewhere since binding still toggles correctly. A missing book is saved and the
        // button switches to the remove label with white text; a stored book is deleted and the
        // button returns to the add label.
        if (!BookHSQLDataMan.getDbDataManager().isExistBook(book.getId())) {
            BookHSQLDataMan.getDbDataManager().saveFavoriteBook(book);

            holder.saveBtn.setBackgroundResource(R.drawable.rbook_btn_round_bg_tushu);
            holder.saveBtn.setTextColor(adapter.getContext().getResources().getColor(R.color.white));
            holder.saveBtn.setText("从书架移除");
        } else {
            BookHSQLDataMan.getDbDataManager().deleteFavoriteBook(book);

            holder.saveBtn.setBackgroundResource(R.drawable.rbook_btn_round_bg_unpressed);
            holder.saveBtn.setTextColor(adapter.getContext().getResources().getColor(R.color.main_color));
            holder.saveBtn.setText("加入书架");
        }
    }
}
