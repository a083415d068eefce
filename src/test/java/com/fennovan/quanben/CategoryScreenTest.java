/*
 * Drives the category screen, QBBookCategoryActivity, against the book server that ServerTestCase
 * starts. It checks the rows the screen lists, where its clicks lead and how it reads the category
 * menus cached under MENUS. Each test starts a fresh activity. shown waits on the main looper
 * until the list has children, then flattens each row's visible texts into one space-joined
 * string, so a row reads as its top category followed by its sub-categories. Two tests call
 * showCategories and nestCategories directly, which checks rendering and parent-child grouping
 * apart from the network.
 */
package com.fennovan.quanben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.tataera.base.ETMan;
import com.tataera.base.http.SuperDataMan;
import com.tataera.tbook.online.data.DuShuCategory;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryScreenTest extends ServerTestCase {
    /**
     * Preference key the screen's menu JSON is cached under; tests seed it with savePref or read
     * it with getPref.
     */
    private static final String MENUS = "voalisten_index_category_menus";

    private static ListView list(QBBookCategoryActivity activity) {
        return (ListView) activity.findViewById(R.id.topicList);
    }

    /**
     * Blocks until at least one row is laid out, since rows arrive through the main looper after
     * the request; only laid-out children are read, so rows scrolled off the list would be missing
     * from the result.
     */
    private static List<String> shown(final QBBookCategoryActivity activity) throws Exception {
        waitUntil(() -> list(activity).getChildCount() > 0);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list(activity).getChildCount(); i++) {
            texts.add(String.join(" ", texts(list(activity).getChildAt(i))));
        }
        return texts;
    }

    @Test
    public void firstOpeningAsksTheServerAndTheNextReadsTheCache() throws Exception {
        QBBookCategoryActivity first = start(QBBookCategoryActivity.class, null);
        List<String> rows = shown(first);
        assertEquals(List.of("男生 玄幻 仙侠 都市 历史 科幻 武侠 游戏", "女生 古言 现言 幻言 青春", "出版 文学 传记"), rows);
        // The seven sub-categories fill the slots left, right and right2 line by line (3+3+1), so
        // in the third line only the left slot is used; the other two must be hidden with
        // INVISIBLE rather than GONE.
        View lastRow = ((android.view.ViewGroup) list(first).getChildAt(0).findViewById(R.id.container)).getChildAt(2);
        assertEquals(View.INVISIBLE, lastRow.findViewById(R.id.right).getVisibility());
        assertEquals(View.INVISIBLE, lastRow.findViewById(R.id.right2).getVisibility());
        // The cache is written after the rows appear, so the test waits for the stored JSON array
        // before stopping the server; without this wait the second start could find no cache.
        waitUntil(() -> SuperDataMan.getPref(MENUS, "").startsWith("[{"));

        // With the server stopped, the second activity can only get the same rows from the cached
        // menus.
        server.stop();
        assertEquals(rows, shown(start(QBBookCategoryActivity.class, null)));
    }

    @Test
    public void categoriesOpenTheirQueriesAndAMalformedCacheFallsBack() throws Exception {
        // One top category, one named child and one child with an empty name; the row is read
        // right after start without waiting, so what it shows comes from this cache.
        SuperDataMan.savePref(MENUS, "[{\"id\":1,\"parentId\":-1,\"name\":\"男生\",\"code\":\"nansheng\"},"
                + "{\"id\":11,\"parentId\":1,\"name\":\"玄幻\",\"code\":\"xuanhuan\"},{\"id\":12,\"parentId\":1,\"name\":\"\",\"code\":\"none\"}]");
        QBBookCategoryActivity activity = start(QBBookCategoryActivity.class, null);
        View row = list(activity).getChildAt(0);
        row.findViewById(R.id.category).performClick();
        // Clicking the top category opens its query by code; the package prefix of the started
        // class is stripped before comparing.
        assertEquals("StandInActivity 分类：男生（nansheng）", nextScreen(activity).replace("com.tataera.base.", ""));
        row.findViewById(R.id.left).performClick();
        assertEquals("StandInActivity 类型：玄幻（xuanhuan）", nextScreen(activity).replace("com.tataera.base.", ""));
        // The second child has an empty name, and clicking its right slot starts no screen.
        row.findViewById(R.id.right).performClick();
        assertNull(nextScreen(activity));

        // A cache that is not valid JSON still leaves the screen with its three top rows, which
        // then have to come from the server.
        SuperDataMan.savePref(MENUS, "[{");
        assertEquals(3, shown(start(QBBookCategoryActivity.class, null)).size());
    }

    @Test
    public void aRecycledRowDropsTheSubCategoriesItHadBefore() throws Exception {
        final QBBookCategoryActivity activity = start(QBBookCategoryActivity.class, null);
        shown(activity);
        // Replacing the data with one top category that has no datas must leave the reused row
        // view showing only its name, none of the sub-category texts it showed before.
        activity.showCategories(new ArrayList<DuShuCategory>(Arrays.asList(ETMan.getMananger().getGson().fromJson(
                "[{\"id\":4,\"parentId\":-1,\"name\":\"漫画\",\"code\":\"manhua\"}]", DuShuCategory[].class))));
        waitUntil(() -> list(activity).getChildCount() == 1);
        assertEquals(List.of("漫画"), texts(list(activity).getChildAt(0)));
    }

    @Test
    public void subCategoriesNestUnderTheTopLevelOnly() {
        QBBookCategoryActivity activity = start(QBBookCategoryActivity.class, null);
        // Ids 1 and 2 are top level (parentId -1), 3 and 4 are children of 1, and 5 is a child of
        // 3, so 5 is a grandchild.
        DuShuCategory[] flat = ETMan.getMananger().getGson().fromJson("[{\"id\":1,\"parentId\":-1},{\"id\":2,\"parentId\":-1},"
                + "{\"id\":3,\"parentId\":1},{\"id\":4,\"parentId\":1},{\"id\":5,\"parentId\":3}]", DuShuCategory[].class);
        List<DuShuCategory> categories = new ArrayList<DuShuCategory>(Arrays.asList(flat));
        // nestCategories edits the list in place, removing children from it and attaching them to
        // their parent's datas.
        activity.nestCategories(categories);
        assertEquals(2, categories.size());
        // Only 3 and 4 land under 1; 5, whose parent is not top level, is removed but not nested,
        // and 2, which has no children, keeps datas null.
        assertEquals(List.of(flat[2], flat[3]), categories.get(0).datas);
        assertNull(categories.get(1).datas);
    }
}
