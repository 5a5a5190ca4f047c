package com.evdenia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.evdenia.activity.MainActivity;
import com.salahmethod.stepbystepsalat.prayertime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Job J15: the banner's load, pause, resume and destroy loop, and screens reaching analytics. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void bannerIsHiddenAfterNoFillAndFollowsTheScreenLifecycle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View banner = controller.get().findViewById(R.id.adView);
        assertTrue(controller.get().isNetworkAvailable());
        assertEquals(View.GONE, banner.getVisibility());

        controller.pause().resume();
        assertEquals(View.VISIBLE, banner.getVisibility());
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
        controller.pause().stop().destroy();

        boolean homeTracked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            homeTracked |= item.msg.contains("Home Screen");
        }
        assertTrue(homeTracked);
    }
}
