package com.tataera.tbook.online.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tataera.base.ETApplication;
import com.tataera.base.ETMan;
import com.tataera.tbook.online.data.Book;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside library's shelf store: the favourite books in an SQLite table of the
 * app, each kept whole as JSON under its id.
 */
public class BookHSQLDataMan extends SQLiteOpenHelper {
    private static BookHSQLDataMan dataMan;
    private final Context context;

    private BookHSQLDataMan(Context context) {
        super(context, "quanben_favorite.db", null, 1);
        this.context = context;
    }

    /**
     * One store per app context: a new context (as each test's app has) opens its own.
     */
    public static synchronized BookHSQLDataMan getDbDataManager() {
        if (dataMan == null || dataMan.context != ETApplication.getContext()) {
            dataMan = new BookHSQLDataMan(ETApplication.getContext());
        }
        return dataMan;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favorite_book (id INTEGER PRIMARY KEY, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isExistBook(long id) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM favorite_book WHERE id = ?", new String[] { String.valueOf(id) });
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * A book already on the shelf is replaced.
     */
    public void saveFavoriteBook(Book book) {
        ContentValues values = new ContentValues();
        values.put("id", book.getId());
        values.put("json", ETMan.getMananger().getGson().toJson(book));
        getWritableDatabase().replace("favorite_book", null, values);
    }

    public void deleteFavoriteBook(Book book) {
        getWritableDatabase().delete("favorite_book", "id = ?", new String[] { String.valueOf(book.getId()) });
    }

    public List<Book> listFavoriteSimpleBook() {
        List<Book> books = new ArrayList<Book>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT json FROM favorite_book ORDER BY id", null);
        try {
            while (cursor.moveToNext()) {
                books.add(ETMan.getMananger().getGson().fromJson(cursor.getString(0), Book.class));
            }
        } finally {
            cursor.close();
        }
        return books;
    }
}
