/*
 * Checks QBIndexBookFragment, the first tab of Tabhome. Cached index rows show before the
 * server's, and a refresh replaces them. Row clicks open the category or a book, shelf buttons add
 * and remove books, and reused row views of each view type stay correct. Rows are read from the
 * GridView's laid-out children, which row maps from adapter positions using
 * getFirstVisiblePosition. CACHE is a raw reply as stored under quanben_index_cache: a plain row
 * with a category and one book, and a big row with no books.
 */
package com.fennovan.quanben.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fennovan.quanben.R;
import com.fennovan.quanben.ServerTestCase;
import com.fennovan.quanben.Tabhome;
import com.fennovan.quanben.tools.data.QBIndexItem;
import com.tataera.base.ETMan;
import com.tataera.base.http.SuperDataMan;
import com.tataera.server.BookServer;
import com.tataera.tbook.online.db.BookHSQLDataMan;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class IndexTabTest extends ServerTestCase {
    private static final String CACHE = "{\"datas\":[{\"viewType\":0,\"title\":\"缓存的行\",\"category\":\"仙侠\",\"categoryCode\":\"xianxia\","
            + "\"books\":[{\"id\":2,\"title\":\"问剑长生\"}]},{\"viewType\":2,\"title\":\"缓存的大图\",\"books\":[]}]}";

    private static String row(GridView grid, int position, int id) {
        // Children exist only for laid-out positions, so the child index is the position minus the
        // first visible one; a position that is off screen yields null and the lookup fails.
        View row = grid.getChildAt(position - grid.getFirstVisiblePosition());
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cachedRowsShowFirstThenTheServersOnRefresh() throws Exception {
        SuperDataMan.savePref("quanben_index_cache", CACHE);
        // With the server stopped, the cache is the only source, so the two rows shown must be the
        // cached ones.
        server.stop();
        Tabhome tabhome = start(Tabhome.class, null);
        final QBIndexBookFragment index = fragment(tabhome, QBIndexBookFragment.class);
        final GridView grid = (GridView) index.getView().findViewById(R.id.topicList);
        waitUntil(() -> grid.getChildCount() == 2);
        assertEquals("缓存的行", row(grid, 0, R.id.title));
        // The category label is shown with a trailing " >".
        assertEquals("仙侠 >", row(grid, 0, R.id.category));
        assertEquals("a row with no books has no shelf action", "", row(grid, 1, R.id.saveBtn));

        // The new server has a new port, so the property is set again; the app reads the URL from
        // it.
        server = new BookServer(0);
        System.setProperty(SuperDataMan.SERVER_PROPERTY, server.getUrl());
        // The refreshing flag is set as a swipe would set it before onRefresh is called; handling
        // the reply clears it.
        index.refreshLayout.setRefreshing(true);
        index.onRefresh();
        waitUntil(() -> !index.refreshLayout.isRefreshing());
        // Rows may be laid out before the adapter swaps its data, so the wait checks both the
        // count and the first title.
        waitUntil(() -> grid.getCount() == 5 && row(grid, 0, R.id.title).equals("本周主编推荐"));
        assertEquals("女生最爱", row(grid, 1, R.id.title));

        // headItem opens the category screen; shortName strips the package so only the class name
        // is compared.
        grid.getChildAt(0).findViewById(R.id.headItem).performClick();
        assertEquals("QueryIndexByCategoryActivity", shortName(tabhome));
        // Clicking the row itself opens the row's first book.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(".BookDetailActivity 书籍详情：剑啸九州（1）", nextScreen(tabhome).replace("com.tataera.tbook.online", ""));
        // mainimage3 is the third cover of the group row, whose books are 5, 6 and 7.
        grid.getChildAt(1).findViewById(R.id.mainimage3).performClick();
        assertEquals(".BookDetailActivity 书籍详情：凤栖梧桐（7）", nextScreen(tabhome).replace("com.tataera.tbook.online", ""));
    }

    @Test
    public void aGroupOfFewerBooksClearsTheCoversItLacks() throws Exception {
        Tabhome tabhome = start(Tabhome.class, null);
        final QBIndexBookFragment index = fragment(tabhome, QBIndexBookFragment.class);
        final GridView grid = (GridView) index.getView().findViewById(R.id.topicList);
        waitUntil(() -> grid.getCount() == 5 && grid.getChildCount() >= 2);
        // A single viewType 1 row with two books replaces the five server rows and reuses a view
        // that earlier showed three covers.
        index.updateItems(new ArrayList<QBIndexItem>(Arrays.asList(ETMan.getMananger().getGson().fromJson(
                "[{\"viewType\":1,\"title\":\"两本\",\"books\":[{\"id\":2,\"title\":\"问剑长生\"},{\"id\":3,\"title\":\"剑与山河\"}]}]",
                QBIndexItem[].class))));
        waitUntil(() -> grid.getChildCount() == 1);
        // The second cover opens the second book.
        grid.getChildAt(0).findViewById(R.id.mainimage2).performClick();
        assertEquals(".BookDetailActivity 书籍详情：剑与山河（3）", nextScreen(tabhome).replace("com.tataera.tbook.online", ""));
        // The third cover is left over from the earlier row and must open nothing.
        grid.getChildAt(0).findViewById(R.id.mainimage3).performClick();
        assertNull(nextScreen(tabhome));
    }

    private static String shortName(Tabhome tabhome) {
        return org.robolectric.Shadows.shadowOf(tabhome).getNextStartedActivity().getComponent().getShortClassName().replace(".tools.", "");
    }

    @Test
    public void shelfButtonsPutOneBookOrTheWholeGroupOnAndOff() throws Exception {
        Tabhome tabhome = start(Tabhome.class, null);
        final GridView grid = (GridView) fragment(tabhome, QBIndexBookFragment.class).getView().findViewById(R.id.topicList);
        waitUntil(() -> grid.getCount() == 5 && grid.getChildCount() >= 2);
        // The shelf database is read directly, so the test sees what the buttons stored.
        BookHSQLDataMan shelf = BookHSQLDataMan.getDbDataManager();

        // The button toggles: it adds while the book is absent and removes once it is present; in
        // row 0 it acts on the first book, id 1.
        assertEquals("加入书架", row(grid, 0, R.id.saveBtn));
        grid.getChildAt(0).findViewById(R.id.saveBtn).performClick();
        assertTrue(shelf.isExistBook(1));
        assertEquals("从书架移除", row(grid, 0, R.id.saveBtn));
        grid.getChildAt(0).findViewById(R.id.saveBtn).performClick();
        assertFalse(shelf.isExistBook(1));
        assertEquals("加入书架", row(grid, 0, R.id.saveBtn));

        // In the group row, one click puts all three books (5, 6 and 7) on the shelf and the next
        // removes them all; the label changes later, so it is awaited.
        grid.getChildAt(1).findViewById(R.id.saveBtn).performClick();
        assertTrue(shelf.isExistBook(5) && shelf.isExistBook(6) && shelf.isExistBook(7));
        waitUntil(() -> row(grid, 1, R.id.saveBtn).equals("从书架移除"));
        grid.getChildAt(1).findViewById(R.id.saveBtn).performClick();
        assertFalse(shelf.isExistBook(5) || shelf.isExistBook(6) || shelf.isExistBook(7));
        waitUntil(() -> row(grid, 1, R.id.saveBtn).equals("加入书架"));
    }

    @Test
    public void rowsOfEveryKindSurviveARefresh() throws Exception {
        Tabhome tabhome = start(Tabhome.class, null);
        final QBIndexBookFragment index = fragment(tabhome, QBIndexBookFragment.class);
        final GridView grid = (GridView) index.getView().findViewById(R.id.topicList);
        waitUntil(() -> grid.getCount() == 5 && grid.getChildCount() >= 2);
        // Each adapter position must report a view type below getViewTypeCount and equal to the
        // row's own viewType, since the grid keeps its recycled views by that type.
        for (int i = 0; i < index.adapter.getCount(); i++) {
            int type = index.adapter.getItemViewType(i);
            assertTrue(type >= 0 && type < index.adapter.getViewTypeCount());
            assertEquals(index.adapter.getItem(i).getViewType(), type);
        }
        // A refresh rebinds recycled views of every type, and the first two rows must show the
        // same server titles afterwards.
        index.onRefresh();
        waitUntil(() -> !index.refreshLayout.isRefreshing());
        waitUntil(() -> grid.getChildCount() >= 2);
        assertEquals("本周主编推荐", row(grid, 0, R.id.title));
        assertEquals("女生最爱", row(grid, 1, R.id.title));
    }
}
