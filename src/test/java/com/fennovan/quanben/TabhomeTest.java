/*
 * Checks Tabhome: the bottom tabs and pager, the back key's two-step exit, and the app update
 * check against the server's version reply. iconOf reads which drawable resource each tab image
 * was set from: the selected tab shows its plain icon and the others show their _blur icons. The
 * update tests follow one reply through the dialog and the download request. On a later start, the
 * same reply produces a notification instead of a second dialog.
 */
package com.fennovan.quanben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class TabhomeTest extends ServerTestCase {
    private static int iconOf(Tabhome tabhome, int id) {
        // getCreatedFromResId is the resource id the drawable was loaded from, which lets the test
        // compare it with R.drawable ids.
        return shadowOf(((ImageView) tabhome.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void back(Tabhome tabhome) {
        // Both a down and an up event are sent, as a real key press would.
        tabhome.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tabhome.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsSwitchPagesAndBackReturnsThenExits() {
        Tabhome tabhome = start(Tabhome.class, null);
        HomeViewPager pager = (HomeViewPager) tabhome.findViewById(R.id.tabhomepager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.shouye, iconOf(tabhome, R.id.index_tab1_img));
        assertEquals(R.drawable.shujia_blur, iconOf(tabhome, R.id.index_tab2_img));

        // Clicking the third tab moves the pager to index 2 and swaps icons and text colours:
        // black for the selected tab, main_color_disabled for the others.
        tabhome.findViewById(R.id.index_tab3).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.drawable.shucheng, iconOf(tabhome, R.id.index_tab3_img));
        assertEquals(R.drawable.shouye_blur, iconOf(tabhome, R.id.index_tab1_img));
        assertEquals(Color.BLACK, ((TextView) tabhome.findViewById(R.id.index_tab3_text)).getCurrentTextColor());
        assertEquals(tabhome.getResources().getColor(R.color.main_color_disabled),
                ((TextView) tabhome.findViewById(R.id.index_tab1_text)).getCurrentTextColor());

        // Moving the pager directly, not through a tab, still updates the tab icons.
        pager.setCurrentItem(1);
        assertEquals(R.drawable.shujia, iconOf(tabhome, R.id.index_tab2_img));

        // Back on a page other than 0 returns to page 0 without finishing.
        back(tabhome);
        assertEquals(0, pager.getCurrentItem());
        assertFalse(tabhome.isFinishing());
        // Back on page 0 first only shows a toast; the next back finishes the activity.
        back(tabhome);
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(tabhome.isFinishing());
        back(tabhome);
        assertTrue(tabhome.isFinishing());
    }

    @Test
    public void newerVersionShowsTheDialogOnceADayThenTheNotification() throws Exception {
        Tabhome tabhome = start(Tabhome.class, null);
        // The update reply arrives asynchronously, so the dialog is awaited; its title is built
        // from that reply.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本：全本小说 1.1 2", shadowOf(dialog).getTitle().toString());
        DownloadManager downloads = (DownloadManager) tabhome.getSystemService(Context.DOWNLOAD_SERVICE);

        // Accepting enqueues exactly one DownloadManager request, for the APK address in the
        // reply.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(downloads).getRequestCount() == 1);
        assertEquals("http://books.example/app/quanben-1.1.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        // A manual check while that download is pending shows the dialog again, but accepting it
        // only toasts and enqueues no second request.
        tabhome.checkUpdateManually();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "已在下载了，请稍后!".equals(lastToast()));
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // Kept so the later start can be shown to open no new dialog.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        NotificationManager notifications = (NotificationManager) tabhome.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
        // A second start posts a notification instead of a dialog, so the latest dialog is still
        // the earlier one; the notification uses UpdateNotifier's channel.
        final Tabhome again = start(Tabhome.class, null);
        waitUntil(() -> shadowOf(notifications).size() == 1);
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("发现新版本：全本小说 1.1 2",
                shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.title"));
        assertEquals(UpdateNotifier.CHANNEL_ID, shadowOf(notifications).getAllNotifications().get(0).getChannelId());
    }

    @Test
    public void updateNoNewerThanTheAppShowsNothing() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Raising the installed versionCode to 2 makes the server's reply no newer than the app.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 2;
        final Tabhome tabhome = start(Tabhome.class, null);
        // appUpdate being set shows the reply has been handled, so the missing dialog and
        // notification are a result, not a reply still in flight.
        waitUntil(() -> tabhome.appUpdate != null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        NotificationManager notifications = (NotificationManager) tabhome.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
    }
}
