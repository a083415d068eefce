/*
 * Checks QueryIndexByCategoryActivity as opened from Tabhome through
 * NavigationHelper.openCategory. The banner shows the given name, or the code when the name is
 * null, and the list holds the server's rows for that code. open takes the intent Tabhome started
 * and starts the activity with it, so the test uses the same extras the app passes.
 */
package com.fennovan.quanben.tools;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovan.quanben.NavigationHelper;
import com.fennovan.quanben.R;
import com.fennovan.quanben.ServerTestCase;
import com.fennovan.quanben.Tabhome;

import org.junit.Test;
import org.robolectric.Shadows;

public class CategoryBooksTest extends ServerTestCase {
    private static QueryIndexByCategoryActivity open(String code, String name) {
        Tabhome tabhome = start(Tabhome.class, null);
        NavigationHelper.openCategory(tabhome, code, name);
        Intent intent = Shadows.shadowOf(tabhome).getNextStartedActivity();
        return start(QueryIndexByCategoryActivity.class, intent);
    }

    @Test
    public void aCategoryShowsItsNameAndRows() throws Exception {
        final QueryIndexByCategoryActivity activity = open("nvsheng", "女生言情");
        final ListView list = (ListView) activity.findViewById(R.id.xListView);
        assertEquals("女生言情", ((TextView) activity.findViewById(R.id.bannerTitle)).getText().toString());
        // Waits both for three rows in the adapter and for at least one laid-out child before
        // reading them.
        waitUntil(() -> list.getCount() == 3 && list.getChildCount() > 0);
        assertEquals("女生最爱", texts(list.getChildAt(0)).get(0));
        // Clicking row 0 opens the detail screen of the row's first book, shown with its title and
        // number.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(".BookDetailActivity 书籍详情：锦绣良缘（5）", nextScreen(activity).replace("com.tataera.tbook.online", ""));
    }

    @Test
    public void anUnknownCodeShowsTheCodeAndNoRows() throws Exception {
        QueryIndexByCategoryActivity activity = open("nothing", null);
        assertEquals("nothing", ((TextView) activity.findViewById(R.id.bannerTitle)).getText().toString());
        final boolean[] replied = new boolean[1];
        // An empty reply changes nothing on screen, so the test sends its own request for the same
        // code and waits for it to complete plus 300 ms; only then does an empty list count as the
        // result rather than a reply still pending.
        DuShuBookDataMan.getInstance().queryBooksByCode("nothing", new DuShuBookDataManTest.Reply() {
            public void onComplete(Object request, Object result) {
                replied[0] = true;
            }
        });
        // A later request of the same code has come back; the screen's own reply has had time too.
        final long settled = System.currentTimeMillis() + 300;
        waitUntil(() -> replied[0] && System.currentTimeMillis() > settled);
        assertEquals(0, ((ListView) activity.findViewById(R.id.xListView)).getCount());
    }
}
