/*
 * Checks the home screen and the timings screen against the prayer times that PrayerTimeCalculator
 * gives for a saved Karachi location. `currentPrayer` uses the same times to work out which prayer
 * is current. The home and timings tests then expect the next prayer, the highlighted row and a
 * running countdown to follow from that. Other tests cover the grid navigation and the bell toggle
 * on the timings screen, which schedules and cancels a daily alarm.
 */
package com.evdenia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdenia.activity.MainActivity;
import com.evdenia.calculator.PrayerTimeCalculator;
import com.evdenia.fragments.DailyPrayerFragment;
import com.evdenia.fragments.MakingUpFragment;
import com.evdenia.fragments.OccasionalPrayerFragment;
import com.evdenia.fragments.TasbeehListFragment;
import com.evdenia.fragments.TimingFragment;
import com.evdenia.fragments.WuduFragment;
import com.evdenia.preference.AppPreferences;
import com.evdenia.preference.LocationPreferences;
import com.evdenia.receiver.SalahAlarmReceiver;
import com.salahmethod.stepbystepsalat.prayertime.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class HomeTimingTest {

    /**
     * Positions in the calculator's list that hold the five prayers shown on screen. Positions 1
     * and 4 are skipped.
     */
    static final int[] SHOWN = {0, 2, 3, 5, 6};
    /**
     * The prayer names, time views and row layouts below are all indexed 0 to 4 in the same order
     * as SHOWN.
     */
    static final int[] NAMES = {R.string.fajar, R.string.duhr, R.string.asr, R.string.maghrib, R.string.isha};
    static final int[] ROWS = {R.id.fajar_layout, R.id.duhr_layout, R.id.asr_layout, R.id.maghrib_layout, R.id.isha_layout};
    static final int[] TIMES = {R.id.fajar_time, R.id.duhr_time, R.id.asar_time, R.id.maghrib_time, R.id.isha_time};

    MainActivity activity;
    ArrayList<String> times;

    @Before
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        new AppPreferences(app).setPreferenceSet(true);
        LocationPreferences location = new LocationPreferences(app);
        location.setFirstTimeDone();
        location.saveLocation("Karachi", "Pakistan", "24.8607", "67.0011", "GMT+05:00");
        // Expected times for today, from the same calculator and coordinates that the app is
        // given. The time zone is passed as the string form of the default TimeZone.
        times = new PrayerTimeCalculator(app).getPrayerTimes(Calendar.getInstance(), 24.8607, 67.0011, String.valueOf(TimeZone.getDefault()));
    }

    void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted to the main looper so the home fragment is shown before the asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** Index (0..4) of the prayer whose window holds now; before Fajr that is Isha. */
    int currentPrayer() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("h:mm a", Locale.US);
        // Formats now and parses it back, so that now and the parsed prayer times share one day,
        // to the minute, and compare as plain clock times.
        long now = format.parse(format.format(Calendar.getInstance().getTime())).getTime();
        int current = 4;
        for (int i = 0; i < 5; i++) {
            // The last prayer at or before now wins. For example, at 14:00 with Fajr 5:10, Duhr
            // 12:30 and Asr 16:00, the result is 1. If every time is later than now, the result
            // stays 4.
            if (format.parse(times.get(SHOWN[i])).getTime() <= now) current = i;
        }
        return current;
    }

    void openGridItem(int position) {
        GridView grid = activity.findViewById(R.id.home_grid_view);
        grid.performItemClick(null, position, position);
        shadowOf(getMainLooper()).idle();
    }

    static int drawableOf(View view) {
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void homeShowsSavedCityNextPrayerAndItsBell() throws Exception {
        // The prayer after the current one, wrapping from Isha (4) to Fajr (0).
        int next = (currentPrayer() + 1) % 5;
        boolean[] enabled = new boolean[5];
        enabled[next] = true;
        // Enables only the next prayer, so the bell image shows "on" only if home reads that
        // prayer's own setting.
        new AppPreferences(RuntimeEnvironment.getApplication()).saveEnabledPrayers(enabled[0], enabled[1], enabled[2], enabled[3], enabled[4]);
        launch();

        assertEquals("Karachi, Pakistan", ((TextView) activity.findViewById(R.id.location_text)).getText().toString());
        assertEquals(activity.getString(NAMES[next]), ((TextView) activity.findViewById(R.id.upcoming_namaz_name)).getText().toString());
        assertEquals(times.get(SHOWN[next]), ((TextView) activity.findViewById(R.id.upcoming_namaz_time_text)).getText().toString());
        assertEquals(R.drawable.ic_bell_on, drawableOf(activity.findViewById(R.id.alarm_image)));
    }

    @Test
    public void eachGridItemOpensItsScreen() {
        launch();
        Class<?>[] screens = {DailyPrayerFragment.class, OccasionalPrayerFragment.class, TasbeehListFragment.class,
                MakingUpFragment.class, WuduFragment.class, TimingFragment.class};
        for (int i = 0; i < screens.length; i++) {
            openGridItem(i);
            // Cells 0 to 5 must put these fragment types into the frame container in this order.
            // Back returns to the grid before the next cell is clicked.
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container)));
            activity.onBackPressed();
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void timingsShowTheFiveTimesWithTheCurrentRowAndCountdown() throws Exception {
        launch();
        openGridItem(5);
        int current = currentPrayer();
        for (int i = 0; i < 5; i++) {
            assertEquals(times.get(SHOWN[i]), ((TextView) activity.findViewById(TIMES[i])).getText().toString());
            // Every row except the current one keeps the selector background, so the current row
            // must be the only one drawn differently.
            assertEquals("row " + i, i != current, drawableOf(activity.findViewById(ROWS[i])) == R.drawable.selector_round_corner_background);
        }
        TextView countdown = activity.findViewById(R.id.upcoming_namaz_time);
        String first = countdown.getText().toString();
        // `(?U)` makes `\d` match any Unicode digit, so the HH:MM:SS check also holds when the
        // Arabic run shows non-ASCII digits.
        assertTrue(first, first.matches("(?U)\\d\\d:\\d\\d:\\d\\d"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two seconds of looper time the countdown must have ticked to a new value.
        assertNotEquals(first, countdown.getText().toString());
    }

    @Test
    @Config(qualifiers = "ar")
    public void timingsParseTheCalculatorsTimesOnAnArabicDevice() throws Exception {
        // Reruns the timings checks with Arabic resources, where the times and countdown text must
        // still parse and match.
        timingsShowTheFiveTimesWithTheCurrentRowAndCountdown();
    }

    @Test
    public void bellOnSchedulesThePrayersAlarmAndOffCancelsIt() throws Exception {
        launch();
        openGridItem(5);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        AppPreferences prefs = new AppPreferences(activity);

        // The bell click must schedule exactly one alarm.
        activity.findViewById(R.id.duhr_alarm_icon).performClick();
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        Calendar expected = Calendar.getInstance();
        Calendar shown = Calendar.getInstance();
        // Reads the Duhr time back from the screen, as "h:mm a", to build the expected trigger
        // time.
        shown.setTime(new SimpleDateFormat("h:mm a", Locale.US).parse(((TextView) activity.findViewById(R.id.duhr_time)).getText().toString()));
        expected.set(Calendar.HOUR_OF_DAY, shown.get(Calendar.HOUR_OF_DAY));
        expected.set(Calendar.MINUTE, shown.get(Calendar.MINUTE));
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        // A time already past today moves to the same time tomorrow. For example, a 12:30 alarm
        // read at 15:00 is expected at 12:30 the next day.
        if (expected.getTimeInMillis() < System.currentTimeMillis()) expected.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(expected.getTimeInMillis(), scheduled.get(0).getTriggerAtMs());
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, scheduled.get(0).getIntervalMs());
        Intent intent = shadowOf(scheduled.get(0).operation).getSavedIntent();
        assertEquals(SalahAlarmReceiver.class.getName(), intent.getComponent().getClassName());
        // Duhr is sent as id 2 in the receiver intent.
        assertEquals(2, intent.getIntExtra("id", 0));
        assertTrue(prefs.getZoharEnabled());
        assertEquals(R.drawable.ic_bell_on, drawableOf(activity.findViewById(R.id.duhr_alarm_icon)));

        // A second click on the bell removes the alarm and clears the saved flag.
        activity.findViewById(R.id.duhr_alarm_icon).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertTrue(!prefs.getZoharEnabled());
    }
}
