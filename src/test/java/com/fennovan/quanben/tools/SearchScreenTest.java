/*
 * Tests for the book search screen: each one starts TxtNovelQueryBookActivity, acts on its views
 * and public fields, and waits for the server replies before checking them. Typing shows
 * suggestions in place of hot searches. A suggestion, hot word or history entry fills the box and
 * runs a search. Results load a page at a time as the end of the list comes into view. History is
 * newest first and can be cleared. A blank or unmatched keyword gives a toast instead of results.
 */
package com.fennovan.quanben.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennovan.quanben.R;
import com.fennovan.quanben.ServerTestCase;
import com.tataera.base.http.SuperDataMan;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SearchScreenTest extends ServerTestCase {
    /**
     * Reads the titles straight from bookAdapter in adapter order, so a comparison checks order as
     * well as content; an empty adapter gives an empty list.
     */
    private static List<String> results(TxtNovelQueryBookActivity search) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < search.bookAdapter.getCount(); i++) {
            titles.add(search.bookAdapter.getItem(i).getTitle());
        }
        return titles;
    }

    private static void click(TxtNovelQueryBookActivity search, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) search.findViewById(listId);
        // No row view is passed, and the id is set equal to the position.
        list.performItemClick(null, position, position);
    }

    @Test
    public void typingSuggestsAndASuggestionSearchesAndOpens() throws Exception {
        final TxtNovelQueryBookActivity search = start(TxtNovelQueryBookActivity.class, null);
        // Typing waits until categoryList holds 4 entries, so the screen's first load has come
        // back before suggestions are asked for.
        waitUntil(() -> search.categoryList.size() == 4);
        search.searchEditText.setText("剑");
        assertEquals(View.VISIBLE, search.suggestionView.getVisibility());
        assertEquals(View.GONE, search.hotSearchView.getVisibility());
        // The typed keyword itself is the first suggestion, so the server's matches start at
        // position 1 and position 2 is 问剑长生.
        waitUntil(() -> search.keywordList.equals(List.of("剑", "剑啸九州", "问剑长生", "剑与山河", "少年剑歌")));

        click(search, R.id.suggestionList, 2);
        assertEquals("问剑长生", search.searchEditText.getText().toString());
        // Child 0 is the list header, so the first result row only exists once there is more than
        // one child; it is clicked as child and position 1.
        waitUntil(() -> results(search).equals(List.of("问剑长生")) && search.listView.getChildCount() > 1);
        assertEquals(View.VISIBLE, search.listView.getVisibility());
        assertFalse(search.progressDialog.isShowing());
        search.listView.performItemClick(search.listView.getChildAt(1), 1, 1);
        // The package prefix is stripped, leaving the screen class and its text; the book id 2
        // shows in brackets.
        assertEquals(".BookDetailActivity 书籍详情：问剑长生（2）", nextScreen(search).replace("com.tataera.tbook.online", ""));

        // Emptying the box hides the suggestions and brings back hot searches and history.
        search.searchEditText.setText("");
        assertEquals(View.VISIBLE, search.hotSearchView.getVisibility());
        assertEquals(View.VISIBLE, search.historyView.getVisibility());
        click(search, R.id.hotGrid, 3);
        waitUntil(() -> results(search).equals(List.of("星海远征")));
    }

    @Test
    public void pagesLoadAtTheEndUntilOneComesBackEmpty() throws Exception {
        final TxtNovelQueryBookActivity search = start(TxtNovelQueryBookActivity.class, null);
        // The keyword is padded with spaces, yet the first page still brings 3 results.
        search.searchEditText.setText(" 剑 ");
        search.findViewById(R.id.searchBtn).performClick();
        waitUntil(() -> results(search).size() == 3);
        // The first page alone fills the list, so no second page is asked for until the end is
        // scrolled into view.
        assertEquals("a page loads only when its end shows", 1, search.page);
        // Scrolls to the end until loading stops: page 2 adds 1 result (4 in all), then the next
        // request comes back empty, which disables pull-load and shows the toast. page stays at 2,
        // so an empty reply does not advance it.
        waitUntil(() -> {
            search.listView.setSelection(search.listView.getCount() - 2); // the last result; header and footer are no selection
            return !search.listView.pullLoadEnable && !search.loading;
        });
        assertEquals(List.of("剑啸九州", "问剑长生", "剑与山河", "少年剑歌"), results(search));
        assertEquals(2, search.page);
        assertEquals("搜索无结果", lastToast());
    }

    @Test
    public void historyIsStoredRunAgainAndCleared() throws Exception {
        final TxtNovelQueryBookActivity search = start(TxtNovelQueryBookActivity.class, null);
        final ListView history = (ListView) search.findViewById(R.id.historyList);
        search.searchEditText.setText("长安");
        // Enter is sent as a key-down and a key-up, and the search runs from the key events rather
        // than the button.
        search.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> results(search).equals(List.of("月下长安")));
        assertEquals(1, search.page);
        search.searchEditText.setText("星海");
        search.findViewById(R.id.searchBtn).performClick();
        waitUntil(() -> results(search).equals(List.of("星海远征")));

        search.searchEditText.setText("");
        // History lists the newest keyword first.
        assertEquals(List.of("星海", "长安"), List.of(history.getItemAtPosition(0), history.getItemAtPosition(1)));
        // Rerunning 长安 from history moves it back to the front, as the check after the box is
        // emptied again shows.
        click(search, R.id.historyList, 1);
        waitUntil(() -> results(search).equals(List.of("月下长安")));
        search.searchEditText.setText("");
        assertEquals("长安", history.getItemAtPosition(0));

        search.findViewById(R.id.clearHistoryBtn).performClick();
        assertEquals(0, history.getCount());
        // The cleared history is stored as an empty JSON array under this preference key.
        assertEquals("[]", SuperDataMan.getPref("history_book_query_keywords", ""));
    }

    @Test
    public void anEmptyKeywordSearchesNothingAndNoMatchSaysSo() throws Exception {
        final TxtNovelQueryBookActivity search = start(TxtNovelQueryBookActivity.class, null);
        // A keyword of only spaces counts as empty: it gives the prompt toast, shows no progress
        // dialog and adds nothing to history.
        search.searchEditText.setText("   ");
        search.findViewById(R.id.searchBtn).performClick();
        assertEquals("请输入书名或作者", lastToast());
        assertFalse(search.progressDialog.isShowing());
        assertTrue(((ListView) search.findViewById(R.id.historyList)).getCount() == 0);

        search.searchEditText.setText("不存在的书");
        search.findViewById(R.id.searchBtn).performClick();
        // The dialog shows as soon as the button is clicked, before any reply comes, and hides
        // once the empty reply arrives.
        assertTrue(search.progressDialog.isShowing());
        waitUntil(() -> !search.progressDialog.isShowing());
        assertEquals("搜索无结果", lastToast());
        assertEquals(0, search.bookAdapter.getCount());
        assertFalse(search.listView.pullLoadEnable);
    }
}
