/*
 * Drives MainActivity under Robolectric the way a user would, then checks what each action leads
 * to: the fragment in the frame container, the intent the activity asked to start, a dialog, or
 * whether the activity is finishing. startMain builds the activity, tapDrawerItem clicks a drawer
 * row found by its visible title through the recursive find, and shown reads the current fragment.
 * The main looper is idled after actions so that fragment transactions are committed before
 * anything is asserted. SettingsTest reuses startMain and tapDrawerItem.
 */
package com.evdenia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evdenia.activity.AboutUsActivity;
import com.evdenia.activity.MainActivity;
import com.evdenia.fragments.HomeFragment;
import com.evdenia.fragments.MakingUpFragment;
import com.evdenia.fragments.SettingsFragment;
import com.evdenia.preference.AppPreferences;
import com.salahmethod.stepbystepsalat.prayertime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs J2 (main screen, drawer, back), J14 (About Us) and J11 (making up). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * setup() takes the activity through create, start and resume, and idling then runs the work
     * it posted, such as committing its first fragment, so callers can assert at once.
     */
    static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Opens the drawer and taps the row that shows the given title, as a user does. */
    static void tapDrawerItem(MainActivity activity, int titleId) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // The match is the TextView that holds the title. The loop below climbs from it to the
        // first ancestor with a click listener, which is the view that reacts to a tap.
        View row = find(activity.navigationView, activity.getString(titleId));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Idling lets the click's fragment replacement or activity start be processed before the
        // caller checks it.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * This is a pre-order depth-first search: a view is tested before its children, children go in
     * index order, and the first matching TextView wins, with null if none matches. contentEquals
     * compares the characters, so styled text still matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void drawerItemsDoTheirActions() {
        MainActivity activity = startMain();
        assertTrue(shown(activity) instanceof HomeFragment);

        tapDrawerItem(activity, R.string.settings);
        assertTrue(shown(activity) instanceof SettingsFragment);
        tapDrawerItem(activity, R.string.home);
        assertTrue(shown(activity) instanceof HomeFragment);
        // Going to Settings and then Home leaves the back stack empty, so returning home does not
        // stack entries on top of settings.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        tapDrawerItem(activity, R.string.about_us);
        // About Us starts a separate activity. getNextStartedActivity removes the intent it
        // returns, so each later call sees the next start.
        assertEquals(AboutUsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        String store = "https://play.google.com/store/apps/";
        tapDrawerItem(activity, R.string.rate_us);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store + "details?id=" + activity.getPackageName(), rate.getDataString());
        tapDrawerItem(activity, R.string.more_apps);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith(store + "developer?id="));

        tapDrawerItem(activity, R.string.share);
        // Share is wrapped in a chooser, so the plain-text intent is read from its EXTRA_INTENT.
        // Its text must end with the same details link that Rate Us opens.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store + "details?id=" + activity.getPackageName()));
    }

    @Test
    public void backClosesDrawerThenPopsThenAsksForFeedbackUntilAnswered() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        MainActivity activity = startMain();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        tapDrawerItem(activity, R.string.settings);
        drawer.openDrawer(GravityCompat.START, false);

        activity.onBackPressed();
        // The drawer closes by scrolling. Stepping the looper in 16 ms frames and calling
        // computeScroll moves it along, for at most 100 frames (1.6 s) before the check.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(shown(activity) instanceof SettingsFragment);

        // The second back press pops Settings back to Home, which shows that Settings was on the
        // back stack.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof HomeFragment);

        // With nothing left to pop on Home, back shows the feedback dialog instead of exiting.
        activity.onBackPressed();
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback.isShowing());
        // Exit finishes the activity but leaves feedback not done, so the next launch asks again.
        feedback.findViewById(R.id.dialog_exit).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(preferences.getFeedbackDone());

        // The new activity reads the same stored preferences, so its first back press shows the
        // dialog again.
        activity = startMain();
        activity.onBackPressed();
        feedback = ShadowDialog.getLatestDialog();
        // Okay dismisses the dialog, starts a view intent, marks feedback done and does not finish
        // the activity.
        feedback.findViewById(R.id.dialog_okay).performClick();
        assertFalse(feedback.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(preferences.getFeedbackDone());
        assertFalse(activity.isFinishing());

        // Once feedback is done, back finishes at once. The latest dialog is still the old one,
        // which proves that no new dialog was shown.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertSame(feedback, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aboutUsOpensWithItsToolbarAndUpClosesIt() {
        MainActivity main = startMain();
        tapDrawerItem(main, R.string.about_us);
        // Robolectric only records started activities, so About Us is built from the intent that
        // the drawer tap recorded.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        Toolbar toolbar = (Toolbar) about.findViewById(R.id.toolbar);
        assertEquals(about.getString(R.string.about_us), toolbar.getTitle().toString());
        // The toolbar's up button is its ImageButton child, so clicking every ImageButton child
        // presses up.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(about.isFinishing());
    }

    @Test
    public void makingUpTabsShowTheirTexts() {
        MainActivity activity = startMain();
        GridView grid = (GridView) activity.findViewById(R.id.home_grid_view);
        // Grid position 3 is the making-up entry. Its child view, position and id are all passed
        // as 3.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MakingUpFragment);
        assertEquals(activity.getString(R.string.making_up), activity.toolbar.getTitle().toString());

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.making_up_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.missed_salah), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.mistakes), tabs.getTabAt(1).getText().toString());
        assertEquals(activity.getString(R.string.make_up_missed_salah),
                ((TextView) activity.findViewById(R.id.missed_salah_content_text)).getText().toString());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // The click above taps the second tab view inside the tab strip, which is the TabLayout's
        // first child. Idling then lets the pager switch to page 1, which holds the mistakes text.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.making_up_pager)).getCurrentItem());
        assertEquals(activity.getString(R.string.make_up_mistakes),
                ((TextView) activity.findViewById(R.id.mistakes_content_text)).getText().toString());
    }
}
