package com.tataera.tbook.local.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tataera.base.ETApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside library's store of local books, an SQLite table of the app. Nothing in
 * this app adds a local book: the table is read and deleted from as it stands.
 */
public class HSQLDataMan extends SQLiteOpenHelper {
    private static HSQLDataMan dataMan;
    private final Context context;

    private HSQLDataMan(Context context) {
        super(context, "quanben_local.db", null, 1);
        this.context = context;
    }

    /**
     * One store per app context: a new context (as each test's app has) opens its own.
     */
    public static synchronized HSQLDataMan getDbDataManager() {
        if (dataMan == null || dataMan.context != ETApplication.getContext()) {
            dataMan = new HSQLDataMan(ETApplication.getContext());
        }
        return dataMan;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE local_book (id INTEGER PRIMARY KEY, title TEXT, path TEXT, update_time INTEGER, chapter_num INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<LocalBook> listLocalBooks() {
        List<LocalBook> books = new ArrayList<LocalBook>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, title, path, update_time, chapter_num FROM local_book ORDER BY id", null);
        try {
            while (cursor.moveToNext()) {
                books.add(new LocalBook(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getInt(4)));
            }
        } finally {
            cursor.close();
        }
        return books;
    }

    public void deleteLocalBook(LocalBook book) {
        getWritableDatabase().delete("local_book", "id = ?", new String[] { String.valueOf(book.getId()) });
    }
}
