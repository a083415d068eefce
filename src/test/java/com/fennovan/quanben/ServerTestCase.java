/*
 * Base class for the screen and data tests. Before each test it starts a BookServer on port 0 and
 * sets SuperDataMan.SERVER_PROPERTY to its URL; after each test it stops the server and clears the
 * property. A test may therefore stop, restart or repoint the server, and the next test still
 * begins fresh. The static helpers start activities through Robolectric, find fragments, and read
 * what the app showed: the next started activity, the latest toast and the visible texts of a view
 * tree. waitUntil is how tests wait for asynchronous replies, by running the main looper in steps.
 */
package com.fennovan.quanben;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tataera.base.http.SuperDataMan;
import com.tataera.server.BookServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs each test with the stand-in book server on a free loopback port and the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected BookServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; getUrl reports the address actually bound.
        server = new BookServer(0);
        System.setProperty(SuperDataMan.SERVER_PROPERTY, server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps the next test's app from reaching this test's server URL.
        System.clearProperty(SuperDataMan.SERVER_PROPERTY);
    }

    /**
     * Runs the main looper, as the app's replies come there, until the condition holds.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is 10 seconds of wall time; the condition is checked after each step, so
        // one that already holds returns after a single 20 ms idle.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling the main looper for 20 ms runs the callbacks and delayed messages posted
            // there, and the sleep below gives the app's background threads real time to reply.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            // Fails the test once the deadline has passed without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the requested type among those the support manager
            // holds; when there is none, the test fails with the type's simple name.
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so its views exist on return;
        // the intent may be null.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The next screen the activity started, with what it shows.
     */
    public static String nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Pops the next started intent, so successive calls return successive screens and null
        // once none is left; the result joins the short class name and the intent's text extra,
        // which reads null if the extra is absent.
        return intent == null ? null : intent.getComponent().getShortClassName() + " " + intent.getStringExtra("text");
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The texts of the shown TextViews under the view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        // Views that are INVISIBLE or GONE add nothing, nor do their children, so hidden slots
        // drop out of the texts.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty TextViews are skipped; a view's own text comes before its children's, which gives
        // depth-first layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
