/*
 * Drives the tasbeeh counter screens as a user would. MainActivity's home grid opens a list of
 * dhikrs, and a list row or the free counter tab starts TasbeehActivity, which is then built from
 * the recorded intent. Counting is done by raw touch events sent to the activity at the counter's
 * height: a tap adds one, a fling right adds one and a fling left takes one off. The tests check
 * the count and total labels, the 33/99 mode toggle, reset, sound modes and paging between dhikrs.
 * They also check that counts persist through leaving and reopening. main and counter hold the
 * latest activities so that open and leave act on them.
 */
package com.evdenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evdenia.activity.MainActivity;
import com.evdenia.activity.TasbeehActivity;
import com.evdenia.preference.AppPreferences;
import com.salahmethod.stepbystepsalat.prayertime.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TasbeehTest {

    private MainActivity main;
    private ActivityController<TasbeehActivity> counter;

    @Before
    public void setUp() {
        // Robolectric's MediaPlayer shadow needs media info for each data source. This provider
        // gives every source a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        new AppPreferences(RuntimeEnvironment.getApplication()).setPreferenceSet(true);
    }

    /** MainActivity → home grid "Tasbeeh" → TasbeehListFragment, with its list laid out. */
    private RecyclerView openList() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.home_grid_view);
        // Grid position 2 opens the tasbeeh list. It is passed a null view with id 2.
        grid.performItemClick(null, 2, 2);
        // Idling for 100 ms lets the fragment transaction and the list adapter run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView list = main.findViewById(R.id.dhiker_list);
        // Measuring and laying out the RecyclerView by hand at 480 by 4000 pixels gives room for
        // every row, so getChildAt(i) is item i. The first test checks this by comparing the child
        // count with the data.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Clicks a view of the list screen and starts the TasbeehActivity it asked for. */
    private TasbeehActivity open(View view) {
        view.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TasbeehActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so that leave() can drive the rest of the lifecycle.
        counter = Robolectric.buildActivity(TasbeehActivity.class, intent).setup();
        return counter.get();
    }

    private TasbeehActivity openDhikr(int index) {
        return open(openList().getChildAt(index).findViewById(R.id.dhiker_tab));
    }

    private void leave() {
        // Back, then pause, stop and destroy, end the counter the way leaving does, so the counts
        // are stored before a list or preferences are read again.
        counter.get().onBackPressed();
        counter.pause().stop().destroy();
    }

    /** Touches the screen at the height of the counter, where no view takes the touch. */
    private void swipe(TasbeehActivity activity, float fromX, float toX, int times) {
        // Each event lands 5 pixels below the top of counter_value in window coordinates, at an x
        // the caller chooses.
        int[] at = new int[2];
        activity.findViewById(R.id.counter_value).getLocationInWindow(at);
        for (int i = 0; i < times; i++) {
            // Every gesture shares one down time, with the up 20 ms after the down. A move at the
            // midpoint is sent only when the x changes, so a tap is just down and up at the same
            // x.
            long t = SystemClock.uptimeMillis();
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, at[1] + 5, 0));
            if (fromX != toX) {
                activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, at[1] + 5, 0));
            }
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, at[1] + 5, 0));
        }
    }

    private void tap(TasbeehActivity activity, int times) {
        swipe(activity, 100, 100, times);
    }

    private String text(TasbeehActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertCounts(TasbeehActivity activity, String count, String total) {
        assertEquals(count, text(activity, R.id.counter_value));
        assertEquals(total, text(activity, R.id.total_value));
    }

    @Test
    public void listShowsShippedDhikrsAndEachKeepsItsCounts() throws Exception {
        // Each line of dhikrs.tsv is one tab-separated record. Column 1 is the title shown in the
        // list, and column 4 is the target shown as "0/target" in the list and on the counter's
        // total icon.
        List<String[]> shipped = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("dhikrs.tsv"), "UTF-8"));
        for (String line; (line = reader.readLine()) != null; ) {
            shipped.add(line.split("\t"));
        }
        RecyclerView list = openList();
        assertEquals(shipped.size(), list.getChildCount());
        for (int i = 0; i < shipped.size(); i++) {
            View row = list.getChildAt(i);
            assertEquals(shipped.get(i)[1], ((TextView) row.findViewById(R.id.dhiker_title)).getText().toString());
            assertEquals("0/" + shipped.get(i)[4], ((TextView) row.findViewById(R.id.dhiker_counter_value_text)).getText().toString());
        }

        TasbeehActivity second = openDhikr(1);
        assertEquals(shipped.get(1)[4], text(second, R.id.total_counter_value_icon));
        tap(second, 3);
        assertCounts(second, "3", "3");
        leave();

        RecyclerView again = openList();
        // After leaving, row 1 shows 3 against its target while row 0 is still 0, so counts are
        // stored per dhikr. Reopening row 1 restores 3/3.
        assertEquals("3/" + shipped.get(1)[4], ((TextView) again.getChildAt(1).findViewById(R.id.dhiker_counter_value_text)).getText().toString());
        assertEquals("0/" + shipped.get(0)[4], ((TextView) again.getChildAt(0).findViewById(R.id.dhiker_counter_value_text)).getText().toString());
        assertCounts(open(again.getChildAt(1).findViewById(R.id.dhiker_tab)), "3", "3");
    }

    @Test
    public void countsWrapAtTheModeAndFlingLeftCountsDownToZero() {
        TasbeehActivity activity = openDhikr(0);
        assertEquals("33", text(activity, R.id.total_counter_value_icon));
        tap(activity, 33);
        assertCounts(activity, "33", "33");
        swipe(activity, 50, 300, 1);
        // At 33 with mode 33, a fling right wraps the count to 1 while the total goes on to 34.
        assertCounts(activity, "1", "34");

        activity.findViewById(R.id.total_counter_value_icon).performClick();
        // The count shown is the total wrapped into the range 1 to mode. Total 34 with mode 99
        // shows 34, total 100 shows 1, and a fling left from there lowers the total to 99, which
        // shows 99.
        assertEquals("99", text(activity, R.id.total_counter_value_icon));
        assertCounts(activity, "34", "34");
        tap(activity, 65);
        assertCounts(activity, "99", "99");
        tap(activity, 1);
        assertCounts(activity, "1", "100");
        swipe(activity, 300, 50, 1);
        assertCounts(activity, "99", "99");
        swipe(activity, 300, 50, 1);
        assertCounts(activity, "98", "98");

        activity.findViewById(R.id.total_counter_value_icon).performClick();
        assertEquals("33", text(activity, R.id.total_counter_value_icon));

        activity.findViewById(R.id.reset_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel leaves the total at 98.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertEquals("98", text(activity, R.id.total_value));
        activity.findViewById(R.id.reset_icon).performClick();
        // Okay resets both values to 0. Flings left at zero stay at zero, and the next tap gives
        // 1/1.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_okay).performClick();
        assertCounts(activity, "0", "0");
        swipe(activity, 300, 50, 2);
        assertCounts(activity, "0", "0");
        tap(activity, 1);
        assertCounts(activity, "1", "1");
    }

    @Test
    public void soundIconCyclesSoundVibrateSilent() {
        TasbeehActivity activity = openDhikr(0);
        ImageButton sound = activity.findViewById(R.id.sound_icon);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(R.drawable.ic_toolbar_sound_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        // The icon cycles from sound on to vibrate to sound off. In vibrate mode, one tap vibrates
        // for 100 ms.
        assertEquals(R.drawable.ic_toolbar_vibrate, shadowOf(sound.getDrawable()).getCreatedFromResId());
        tap(activity, 1);
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        sound.performClick();
        assertEquals(R.drawable.ic_toolbar_sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        leave();
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // Leaving with sound off stores both the sound mode and the vibration mode as false.
        assertFalse(preferences.getSoundMode() || preferences.getVibrationMode());

        // On reopening, the icon still shows sound off, and one click completes the cycle back to
        // sound on.
        sound = openDhikr(0).findViewById(R.id.sound_icon);
        assertEquals(R.drawable.ic_toolbar_sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertEquals(R.drawable.ic_toolbar_sound_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void swipingToAnotherDhikrSavesTheOldAndRestoresTheNew() {
        TasbeehActivity activity = openDhikr(0);
        ViewPager pager = activity.findViewById(R.id.dhiker_pager);
        tap(activity, 3);
        // Page 1 of the pager holds the dhikr opened from list row 0, as the restored 3/3 shows.
        // Page 4 starts at 0/0 with mode 99. setCurrentItem with false switches pages without
        // animation.
        pager.setCurrentItem(4, false);
        assertCounts(activity, "0", "0");
        assertEquals("99", text(activity, R.id.total_counter_value_icon));
        pager.setCurrentItem(1, false);
        assertCounts(activity, "3", "3");
    }

    @Test
    public void restoringAPageKeepsItsOwnTotalBothCyclesAndTheChosenSoundMode() {
        TasbeehActivity activity = openDhikr(0);
        ViewPager pager = activity.findViewById(R.id.dhiker_pager);
        ImageButton sound = activity.findViewById(R.id.sound_icon);
        tap(activity, 40);
        // 40 taps with mode 33 show a count of 7, since 40 - 33 = 7.
        assertCounts(activity, "7", "40");
        sound.performClick();
        // The sound mode was moved to vibrate above. Page 0 shows 0/0, but the icon stays on
        // vibrate, so the sound mode is not tied to a page.
        pager.setCurrentItem(0, false);
        assertCounts(activity, "0", "0");
        assertEquals(R.drawable.ic_toolbar_vibrate, shadowOf(sound.getDrawable()).getCreatedFromResId());

        pager.setCurrentItem(1, false);
        activity.findViewById(R.id.total_counter_value_icon).performClick();
        assertCounts(activity, "40", "40");
        tap(activity, 26);
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(1, false);
        activity.findViewById(R.id.total_counter_value_icon).performClick();
        // After page 1 is left and restored, the mode toggles from 99 back to 33, and total 66
        // wraps to a count of 33. So the page kept its own total and mode.
        assertCounts(activity, "33", "66");
    }

    @Test
    public void freeCounterRestoresFromPreferences() {
        openList();
        // The free counter tab sits on the list screen, not in a list row.
        TasbeehActivity free = open(main.findViewById(R.id.tasbeeh_tab));
        tap(free, 5);
        // The mode is toggled to 99 after 5 taps. Leaving then stores count 5, mode 99 and total
        // 5.
        free.findViewById(R.id.total_counter_value_icon).performClick();
        leave();
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        assertEquals(5, preferences.getTasbeehCount());
        assertEquals(99, preferences.getCountMode());
        assertEquals(5, preferences.getTotalReadTasbeeh());

        openList();
        // The list shows the free counter as "count/mode", and reopening it restores mode 99 and
        // 5/5.
        assertEquals("5/99", ((TextView) main.findViewById(R.id.counter_value_text)).getText().toString());
        TasbeehActivity again = open(main.findViewById(R.id.tasbeeh_tab));
        assertEquals("99", text(again, R.id.total_counter_value_icon));
        assertCounts(again, "5", "5");
    }
}
