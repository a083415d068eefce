/*
 * Tests for the ranking tab, QBTopBookFragment, and the screens its header buttons open. header
 * switches to the tab, clicks a button, then starts the SingleFragmentActivity from the intent
 * Tabhome recorded, so the hosted fragments can be inspected. The tests check the server's ranking
 * rows under a header, the category button, the boys' and girls' mall pages with their highlighted
 * labels, and the newest-first latest-books grid.
 */
package com.fennovan.quanben.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovan.quanben.QBBookCategoryActivity;
import com.fennovan.quanben.R;
import com.fennovan.quanben.ServerTestCase;
import com.fennovan.quanben.SingleFragmentActivity;
import com.fennovan.quanben.Tabhome;
import com.fennovan.quanben.TxtNovelBookMallTabFragment;
import com.fennovan.quanben.TxtNovelBookTopFragment;
import com.fennovan.quanben.TxtNovelBookTopFragmentByNvSheng;
import com.fennovan.quanben.tools.data.QBIndexItem;
import com.tataera.tbook.online.data.Book;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class TopTabTest extends ServerTestCase {
    private static QBTopBookFragment top(Tabhome tabhome) {
        tabhome.findViewById(R.id.index_tab3).performClick();
        return fragment(tabhome, QBTopBookFragment.class);
    }

    /** Opens the screen the header button starts. */
    private static SingleFragmentActivity header(Tabhome tabhome, int button) {
        top(tabhome).getView().findViewById(button).performClick();
        // The intent is read from Tabhome's record of started activities, so the button must have
        // started one or getNextStartedActivity gives null.
        return start(SingleFragmentActivity.class, shadowOf(tabhome).getNextStartedActivity());
    }

    /**
     * Reads the adapter, not the rendered children, so rows that are off screen still count.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((QBIndexItem) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void topRowsComeFromTheServerUnderTheHeader() throws Exception {
        Tabhome tabhome = start(Tabhome.class, null);
        final QBTopBookFragment top = top(tabhome);
        final ListView list = (ListView) top.getView().findViewById(R.id.topicList);
        waitUntil(() -> top.topAdapter.getCount() == 3 && !top.refreshLayout.isRefreshing());
        assertEquals("人气榜第一", top.topAdapter.getItem(0).getTitle());
        // The list counts 4 for 3 adapter rows because of the header; list position 2 is therefore
        // adapter row 1 (2 − 1), 大明风华录 with id 10.
        assertEquals(4, list.getCount());

        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(".BookDetailActivity 书籍详情：大明风华录（10）", nextScreen(tabhome).replace("com.tataera.tbook.online", ""));
        // The first header button starts the category activity directly instead of a
        // SingleFragmentActivity.
        top.getView().findViewById(R.id.btn1).performClick();
        assertEquals(QBBookCategoryActivity.class.getName(), shadowOf(tabhome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mallPagesFollowTheButtonsAndSwipes() throws Exception {
        SingleFragmentActivity mall = header(start(Tabhome.class, null), R.id.btn2);
        TxtNovelBookMallTabFragment tabs = fragment(mall, TxtNovelBookMallTabFragment.class);
        // Each mall fragment's root view is the ListView itself, with no header, so the count of 3
        // equals its rows.
        final ListView boys = (ListView) fragment(mall, TxtNovelBookTopFragment.class).getView();
        final ListView girls = (ListView) fragment(mall, TxtNovelBookTopFragmentByNvSheng.class).getView();
        waitUntil(() -> boys.getCount() == 3 && girls.getCount() == 3);
        assertEquals(List.of("本周主编推荐", "玄幻爽文", "历史科幻"), titles(boys));
        assertEquals(List.of("女生最爱", "古言甜宠", "现言推荐"), titles(girls));

        ViewPager pager = (ViewPager) tabs.getView().findViewById(R.id.bookmallpager);
        TextView first = (TextView) tabs.getView().findViewById(R.id.muluBtn);
        TextView second = (TextView) tabs.getView().findViewById(R.id.introBtn);
        // The current page's label takes main_color and the other label turns 0xff555555.
        int highlight = mall.getResources().getColor(R.color.main_color);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(highlight, first.getCurrentTextColor());
        second.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(highlight, second.getCurrentTextColor());
        assertEquals(0xff555555, first.getCurrentTextColor());
        // Moving the pager, not only clicking a label, recolours the labels, and sep2 is hidden on
        // page 0.
        pager.setCurrentItem(0);
        assertEquals(highlight, first.getCurrentTextColor());
        assertEquals(android.view.View.INVISIBLE, tabs.getView().findViewById(R.id.sep2).getVisibility());
    }

    @Test
    public void latestBooksComeNewestFirst() throws Exception {
        SingleFragmentActivity latest = header(start(Tabhome.class, null), R.id.btn3);
        final GridView grid = (GridView) fragment(latest, TxtLastestBookFragment.class).getView().findViewById(R.id.topicList);
        // Waits for both the 6 items and the first laid-out children, since the update text is
        // read from a child view.
        waitUntil(() -> grid.getCount() == 6 && grid.getChildCount() > 0);
        assertEquals("少年剑歌", ((Book) grid.getItemAtPosition(0)).getTitle());
        // The update line is 最新 followed by the latest chapter's title.
        assertEquals("最新 第八十八章 初试锋芒", ((TextView) grid.getChildAt(0).findViewById(R.id.updateInfo)).getText().toString());
        assertEquals("重生之商业帝国", ((Book) grid.getItemAtPosition(1)).getTitle());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(".BookDetailActivity 书籍详情：重生之商业帝国（9）", nextScreen(latest).replace("com.tataera.tbook.online", ""));
    }
}
