/*
 * Tests for the bookshelf tab, MyTxtBookFragment inside Tabhome, which lists online favourites and
 * local books together. The helpers seed the databases and preferences before the activity starts:
 * book builds a Book from JSON carrying only an id and a title, localBook inserts a local_book
 * row, and shelfOfTwo stops the default pull and stores one book of each kind. The tests cover the
 * first-run default books and the refresh of stale favourites, the pull spinner, the row label,
 * long-press removal, and opening or refusing a book.
 */
package com.fennovan.quanben.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.GridView;

import com.fennovan.quanben.R;
import com.fennovan.quanben.ServerTestCase;
import com.fennovan.quanben.Tabhome;
import com.fennovan.quanben.tools.data.NovelBook;
import com.tataera.base.ETMan;
import com.tataera.base.http.SuperDataMan;
import com.tataera.tbook.local.data.HSQLDataMan;
import com.tataera.tbook.online.data.Book;
import com.tataera.tbook.online.data.BookDataMan;
import com.tataera.tbook.online.db.BookHSQLDataMan;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class ShelfTabTest extends ServerTestCase {
    /**
     * Only id and title are set; every other Book field keeps its Gson default. The title is
     * pasted into the JSON unescaped, so it must not contain quotes.
     */
    private static Book book(long id, String title) {
        return ETMan.getMananger().getGson().fromJson("{\"id\":" + id + ",\"title\":\"" + title + "\"}", Book.class);
    }

    private static List<String> titles(MyTxtBookFragment shelf) {
        List<String> titles = new ArrayList<String>();
        for (NovelBook book : shelf.books) {
            titles.add(book.getTitle());
        }
        return titles;
    }

    /**
     * Clicks the second tab and then looks up the fragment, so after a new start it returns that
     * activity's fragment.
     */
    private static MyTxtBookFragment shelf(Tabhome tabhome) {
        tabhome.findViewById(R.id.index_tab2).performClick();
        return fragment(tabhome, MyTxtBookFragment.class);
    }

    /** An online favourite (book 1) and a local book, with the default books already pulled. */
    private static void shelfOfTwo() {
        // A value of 1 stops the start from pulling the server's default books; with fresh
        // preferences they are pulled, as the first test shows.
        BookDataMan.getBookDataMan().setFirstDefaultBookIndex(1);
        BookHSQLDataMan.getDbDataManager().saveFavoriteBook(book(1, "剑啸九州"));
        localBook(7, "本地小说");
    }

    private static void localBook(long id, String title) {
        // The path is /sdcard/ plus the title plus .txt, which the local reader shows. Every row
        // gets the same update_time and 12 chapters.
        HSQLDataMan.getDbDataManager().getWritableDatabase().execSQL(
                "INSERT INTO local_book (id, title, path, update_time, chapter_num) VALUES (?, ?, ?, ?, ?)",
                new Object[] { id, title, "/sdcard/" + title + ".txt", 1796000000000L, 12 });
    }

    @Test
    public void defaultBooksArePulledOnceAndFavouritesRefreshed() throws Exception {
        final MyTxtBookFragment shelf = shelf(start(Tabhome.class, null));
        // On a fresh start the two default books are pulled, and the flag then reads false so a
        // later start won't pull them again.
        waitUntil(() -> titles(shelf).equals(List.of("锦绣良缘", "大明风华录")));
        assertFalse(BookDataMan.getBookDataMan().isFirstDefaultBookIndex());

        // Only the id matters for the delete. Book 10 is removed and book 5 is saved under a stale
        // title. After the restart, the refresh toast appears and a single row shows the server's
        // title and chapter count, formatted here as 共530章.
        BookHSQLDataMan.getDbDataManager().deleteFavoriteBook(book(10, ""));
        BookHSQLDataMan.getDbDataManager().saveFavoriteBook(book(5, "旧书名"));
        final MyTxtBookFragment again = shelf(start(Tabhome.class, null));
        waitUntil(() -> "已更新书架信息".equals(lastToast()));
        waitUntil(() -> titles(again).equals(List.of("锦绣良缘")));
        assertEquals("共530章", again.books.get(0).getChapterNumStr());
    }

    @Test
    public void aPullWithNoFavouritesStopsTheSpinner() {
        BookDataMan.getBookDataMan().setFirstDefaultBookIndex(1);
        MyTxtBookFragment shelf = shelf(start(Tabhome.class, null));
        // The spinner is turned on by hand, and onRefresh with no favourites must turn it off
        // before returning, since the check does not wait.
        shelf.refreshLayout.setRefreshing(true);
        shelf.onRefresh();
        assertFalse(shelf.refreshLayout.isRefreshing());
    }

    @Test
    public void aLocalBookInAnOnlineBooksRowShowsItsLabel() throws Exception {
        shelfOfTwo();
        Tabhome tabhome = start(Tabhome.class, null);
        final MyTxtBookFragment shelf = shelf(tabhome);
        final GridView grid = (GridView) shelf.getView().findViewById(R.id.topicList);
        waitUntil(() -> grid.getChildCount() == 2);
        // Child 1 is the online favourite, whose type label stays hidden.
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.type).getVisibility());

        // A local book is added behind the fragment. Switching tabs away and back reloads the
        // shelf, so position 1 now holds 本地小说, and its label must be switched on even though that
        // row last showed an online book.
        localBook(3, "新导入");
        tabhome.findViewById(R.id.index_tab1).performClick();
        tabhome.findViewById(R.id.index_tab2).performClick();
        waitUntil(() -> grid.getChildCount() == 3);
        assertEquals(List.of("新导入", "本地小说", "剑啸九州"), titles(shelf));
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.type).getVisibility());
    }

    @Test
    public void longPressRemovesOnlineAndLocalBooks() throws Exception {
        shelfOfTwo();
        final MyTxtBookFragment shelf = shelf(start(Tabhome.class, null));
        final GridView grid = (GridView) shelf.getView().findViewById(R.id.topicList);
        waitUntil(() -> titles(shelf).equals(List.of("本地小说", "剑啸九州")) && grid.getChildCount() == 2);

        // Calls the listener directly for 剑啸九州; the first dialog item is the remove action, and
        // choosing it also deletes the favourite from the database.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
        assertEquals("从书架移除", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0));
        org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitUntil(() -> titles(shelf).equals(List.of("本地小说")));
        assertFalse(BookHSQLDataMan.getDbDataManager().isExistBook(1));

        // The local book, now at position 0, goes the same way and leaves local_book empty.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitUntil(() -> titles(shelf).isEmpty());
        assertEquals(0, HSQLDataMan.getDbDataManager().listLocalBooks().size());
    }

    @Test
    public void withdrawnBooksAreNotOpened() throws Exception {
        shelfOfTwo();
        Tabhome tabhome = start(Tabhome.class, null);
        final MyTxtBookFragment shelf = shelf(tabhome);
        final GridView grid = (GridView) shelf.getView().findViewById(R.id.topicList);
        waitUntil(() -> grid.getChildCount() == 2);

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // An online book opens the reader with its id, and a local book opens the local reader
        // with its title and path.
        assertEquals(".TxtBookBrowserActivity 阅读：1", nextScreen(tabhome).replace("com.tataera.tbook.online", ""));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(".TxtLocalBookBrowserActivity 本地阅读：本地小说\n/sdcard/本地小说.txt",
                nextScreen(tabhome).replace("com.tataera.tbook.local.browser", ""));

        // black_book_ids holds a JSON array of ids as strings; listing "1" makes the same click
        // give the toast and start no screen.
        SuperDataMan.savePref("black_book_ids", "[\"1\"]");
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("该书不存在或已下架", lastToast());
        assertNull(nextScreen(tabhome));
    }
}
