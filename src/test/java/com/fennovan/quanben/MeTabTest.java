/*
 * Checks the Me tab, the SettingListFragment inside Tabhome. It tests that each entry starts its
 * screen and that the nickname label and the sign-in entry follow UserManager's current user. It
 * also checks how the unread-message badge formats its count. Screens are identified by
 * nextScreen, which gives the started class and its text extra.
 */
package com.fennovan.quanben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.tataera.user.UserInfo;
import com.tataera.user.UserManager;

import org.junit.Test;

public class MeTabTest extends ServerTestCase {
    @Test
    public void entriesOpenTheirScreensAndSignInOnlyWhenSignedOut() {
        Tabhome tabhome = start(Tabhome.class, null);
        View me = fragment(tabhome, SettingListFragment.class).getView();
        assertEquals("登录/注册", ((TextView) me.findViewById(R.id.settings_nickname_label)).getText().toString());
        // entries and screens are parallel arrays: a click on entries[i] must start a screen whose
        // text extra is screens[i]; while signed out, the first entry leads to sign-in.
        int[] entries = { R.id.woSettingBtn, R.id.historyBtn, R.id.favorBtn, R.id.favorDownloadBtn, R.id.settingItemBtn,
                R.id.feedBtn, R.id.xieyiBtn, R.id.marketBtn, R.id.msgBtn };
        String[] screens = { "登录", "阅读历史", "我的书籍", "下载管理", "设置", "意见反馈",
                "用户协议\nhttp://agreement.example/terms.html?app=quanben", "给我们评分", "消息" };
        for (int i = 0; i < entries.length; i++) {
            me.findViewById(entries[i]).performClick();
            assertEquals("com.tataera.base.StandInActivity " + screens[i], nextScreen(tabhome));
        }

        // The signed-in user is global state on the UserManager singleton, so the finally block
        // signs out again and later tests start signed out.
        UserManager.getInstance().setCurrentUser(new UserInfo(null, "读者"));
        try {
            Tabhome signedIn = start(Tabhome.class, null);
            View view = fragment(signedIn, SettingListFragment.class).getView();
            assertEquals("读者", ((TextView) view.findViewById(R.id.settings_nickname_label)).getText().toString());
            view.findViewById(R.id.woSettingBtn).performClick();
            // When a user is signed in, the same entry starts no screen.
            assertNull(nextScreen(signedIn));
        } finally {
            UserManager.getInstance().setCurrentUser(null);
        }
    }

    @Test
    public void unreadBadgeShowsTheCountUpTo99() {
        SettingListFragment me = fragment(start(Tabhome.class, null), SettingListFragment.class);
        TextView badge = (TextView) me.getView().findViewById(R.id.msgNum);
        // Counts above 99 show as 99+; a count of 0 leaves the previous text in place, and only
        // clearUnreadCount empties the badge.
        me.showUnreadCount(5);
        assertEquals("5", badge.getText().toString());
        me.showUnreadCount(150);
        assertEquals("99+", badge.getText().toString());
        me.showUnreadCount(0);
        assertEquals("99+", badge.getText().toString());
        me.clearUnreadCount();
        assertEquals("", badge.getText().toString());
    }
}
