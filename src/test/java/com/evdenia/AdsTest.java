/*
 * Runs MainActivity under Robolectric and checks three things. First, the banner stays hidden
 * while no ad is filled, reappears on resume, and is hidden again once the pending work on the
 * main looper runs. Second, the home screen shows up under the Analytics log tag. Third, b is
 * built directly to confirm it returns the unit id and listener it was given and measures to its
 * AdSize when empty.
 */
package com.evdenia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.evdenia.activity.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.d.b;
import com.salahmethod.stepbystepsalat.prayertime.R;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Job J15: the banner's load, pause, resume and destroy loop, screens reaching analytics, and the ad view's settings. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void bannerIsHiddenAfterNoFillAndFollowsTheScreenLifecycle() {
        // setup() drives create, start and resume, so the banner is expected hidden even though
        // the network reports available.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View banner = controller.get().findViewById(R.id.adView);
        assertTrue(controller.get().isNetworkAvailable());
        assertEquals(View.GONE, banner.getVisibility());

        // Resuming shows the banner again; idling the main looper runs the pending ad work, which
        // must hide it once more.
        controller.pause().resume();
        assertEquals(View.VISIBLE, banner.getVisibility());
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
        // Runs the rest of the lifecycle so the teardown path runs before the logs are read.
        controller.pause().stop().destroy();

        boolean homeTracked = false;
        // AnalyticsTracker writes each screen view under the Analytics tag, so a line containing
        // "Home Screen" shows the home screen was tracked.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            homeTracked |= item.msg.contains("Home Screen");
        }
        assertTrue(homeTracked);
    }

    @Test
    public void adViewHoldsItsSettingsAndMeasuresToItsSizeBeforeAChildExists() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The Context constructor is not public, so it is opened by reflection.
        Constructor<b> constructor = b.class.getDeclaredConstructor(Context.class);
        constructor.setAccessible(true);
        b adView = constructor.newInstance(context);
        AdListener listener = new AdListener() {
        };
        AdSize size = new AdSize(320, 50);
        adView.setAdUnitId("unit");
        adView.setAdListener(listener);
        adView.setAdSize(size);
        assertEquals("unit", adView.getAdUnitId());
        assertSame(listener, adView.getAdListener());

        // With no child view and no limit from the spec, the measured size must come from the
        // AdSize alone.
        adView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(size.b(context), adView.getMeasuredWidth());
        assertEquals(size.a(context), adView.getMeasuredHeight());
    }
}
