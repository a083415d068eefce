/*
 * Checks that NativeAdCacheManager hides ad containers it has nothing to put in. After preloadAds
 * and showAds with the same key, position and size, both containers are GONE, so they take no room
 * in the layout. It runs on a plain Robolectric activity without the book server.
 */
package com.fennovan.quanben;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdCacheManagerTest {
    @Test
    public void containersWithNoAdLeaveTheLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup[] containers = { new FrameLayout(activity), new FrameLayout(activity) };
        NativeAdCacheManager.preloadAds(activity, "key", "pos", 600, 300);
        NativeAdCacheManager.showAds(activity, containers, "key", "pos", 600, 300);
        assertEquals(View.GONE, containers[0].getVisibility());
        assertEquals(View.GONE, containers[1].getVisibility());
    }
}
