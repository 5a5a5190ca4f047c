/*
 * Checks the alarm path end to end under Robolectric. ReminderManager runs with a saved Karachi
 * location and some prayers enabled, and the scheduled alarms are matched against the calculator's
 * own strings. Firing those alarms must play the tone chosen for each prayer. A second test drives
 * the tone screen opened from MainActivity: taps must save a tone URI and position for Fajar or
 * for the general tone, previews must release earlier players and beep generators, and a reused
 * row must show its play button.
 */
package com.evdenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.evdenia.activity.AlarmToneActivity;
import com.evdenia.activity.MainActivity;
import com.evdenia.application.GlobalApplication;
import com.evdenia.calculator.PrayerTimeCalculator;
import com.evdenia.manager.ReminderManager;
import com.evdenia.preference.AppPreferences;
import com.evdenia.preference.LocationPreferences;
import com.salahmethod.stepbystepsalat.prayertime.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private Application app;
    private AppPreferences prefs;
    /**
     * Filled by the create listener in setUp in creation order; tests clear it so they count only
     * new players.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    /** Counts the ToneGenerators made and not yet released. */
    @Implements(ToneGenerator.class)
    public static class CountedToneGenerator extends ShadowToneGenerator {
        /**
         * Rises on each construction and falls on each release, so zero means every beep generator
         * made was released.
         */
        static int unreleased;

        @Implementation
        protected void __constructor__(int streamType, int volume) {
            unreleased++;
        }

        @Implementation
        protected void release() {
            unreleased--;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPreferences(app);
        // The first-time flag and a saved location let MainActivity and ReminderManager run
        // without asking for a place; the same coordinates, 24.86 and 67.01, are reused below.
        LocationPreferences location = new LocationPreferences(app);
        location.setFirstTimeDone();
        location.saveLocation("Karachi", "Pakistan", "24.86", "67.01", "GMT+05:00");
        // Records every MediaPlayer the code creates, including those made through
        // MediaPlayer.create.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * Builds the raw-resource URI saved for tone position n and registers it with
     * ShadowMediaPlayer as 1000 ms long with no preparation delay, so a player on it can be
     * created and started.
     */
    private String tone(int position) {
        String uri = "android.resource://" + app.getPackageName() + "/raw/alarm_audio_" + position;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(uri)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        return uri;
    }

    @Test
    public void reminderManagerSetsEnabledPrayersAndReceiverPlaysTheirTones() throws Exception {
        // Only Fajar and Asr are on, so exactly two alarms are expected, with ids 1 and 3.
        prefs.saveEnabledPrayers(true, false, true, false, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReminderManager.getInstance(main).start();
        ShadowLooper.idleMainLooper();

        // The expected strings come from the same calculator and preferences, so corrections and
        // daylight saving affect both sides equally.
        ArrayList<String> times = new PrayerTimeCalculator(app).getPrayerTimes(Calendar.getInstance(),
                24.86, 67.01, String.valueOf(TimeZone.getDefault()));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(2, scheduled.size());
        SimpleDateFormat format = new SimpleDateFormat("h:mm a", Locale.US);
        ShadowAlarmManager.ScheduledAlarm fajr = null, asr = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            // Each alarm's request code must equal its id, it must repeat daily, and its trigger
            // time printed as "h:mm am" must equal list entry 0 for Fajr or entry 3 for Asr.
            int id = shadowOf(alarm.operation).getSavedIntent().getIntExtra("id", 0);
            assertEquals(id, shadowOf(alarm.operation).getRequestCode());
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
            assertEquals(times.get(id == 1 ? 0 : 3),
                    format.format(alarm.triggerAtTime).toLowerCase(Locale.US));
            if (id == 1) {
                fajr = alarm;
            } else {
                asr = alarm;
                assertEquals(3, id);
            }
        }

        // Only the Fajar tone is set, so Asr is expected to play whatever AppPreferences returns
        // by default, which the test expects to be alarm_audio_7; tone(7) registers it so the
        // player can be created.
        String fajrTone = tone(3);
        prefs.setFajarTone(fajrTone);
        String defaultTone = tone(7);
        // send() delivers the PendingIntent directly, while fireAlarm is used below.
        asr.operation.send();
        ShadowLooper.idleMainLooper();
        assertEquals(DataSource.toDataSource(app, Uri.parse(defaultTone)), shadowOf(players.get(players.size() - 1)).getDataSource());
        // With the general tone silenced, firing Fajr must create exactly one player, on the Fajar
        // URI, and firing Asr afterwards must create none.
        prefs.setToneName("Silent");
        players.clear();
        alarms.fireAlarm(fajr);
        ShadowLooper.idleMainLooper();
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(app, Uri.parse(fajrTone)), shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());

        alarms.fireAlarm(asr);
        ShadowLooper.idleMainLooper();
        assertEquals(1, players.size());
    }

    private AlarmToneActivity openToneScreen(MainActivity main, int rowId) {
        main.findViewById(rowId).performClick();
        // Robolectric only records the started intent, so the tone screen is built from that
        // intent by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        AlarmToneActivity screen = Robolectric.buildActivity(AlarmToneActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * ListView has children only for visible rows, so the list position is offset by the first
     * visible position; a row scrolled out of view gives null.
     */
    private View row(AlarmToneActivity screen, int position) {
        ListView list = screen.findViewById(R.id.alarm_view);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * Uses performItemClick so the list's item-click listener runs as it would for a real tap.
     */
    private void tap(AlarmToneActivity screen, int position) {
        ListView list = screen.findViewById(R.id.alarm_view);
        list.performItemClick(row(screen, position), position, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    @Config(shadows = CountedToneGenerator.class)
    public void toneScreenListsSavesAndPreviews() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        GridView grid = main.findViewById(R.id.home_grid_view);
        grid.performItemClick(grid.getChildAt(5), 5, 0);
        ShadowLooper.idleMainLooper();

        AlarmToneActivity fajarScreen = openToneScreen(main, R.id.fajar_layout);
        ListView list = fajarScreen.findViewById(R.id.alarm_view);
        // The list must show one row per entry of the namaztones array.
        assertEquals(app.getResources().getStringArray(R.array.namaztones).length, list.getAdapter().getCount());
        // Row 3 on the Fajar screen saves both the alarm_audio_3 URI and position 3, and only that
        // row shows the check mark.
        tap(fajarScreen, 3);
        assertEquals(tone(3), prefs.getFajarTone());
        assertEquals(3, prefs.getFajarTonePosition());
        assertEquals(View.VISIBLE, row(fajarScreen, 3).findViewById(R.id.imgSelectTone).getVisibility());
        assertEquals(View.INVISIBLE, row(fajarScreen, 2).findViewById(R.id.imgSelectTone).getVisibility());
        // Row 0 saves "Silent"; reopening the screen shows the check at row 0, so the saved
        // position is restored.
        tap(fajarScreen, 0);
        fajarScreen = openToneScreen(main, R.id.fajar_layout);
        assertEquals("Silent", prefs.getFajarTone());
        assertEquals(View.VISIBLE, row(fajarScreen, 0).findViewById(R.id.imgSelectTone).getVisibility());

        // The Duhr screen writes the general tone and its position and leaves the Fajar tone
        // unchanged; row 1 saves "BeepOnce".
        AlarmToneActivity duhrScreen = openToneScreen(main, R.id.duhr_layout);
        tap(duhrScreen, 4);
        assertEquals(tone(4), prefs.getToneName());
        assertEquals(4, prefs.getTonePosition());
        assertEquals("Silent", prefs.getFajarTone());
        tap(duhrScreen, 1);
        assertEquals("BeepOnce", prefs.getToneName());

        // Registers alarm_audio_5 so its preview can be created; the play button must record 5 as
        // the playing row and start one player.
        tone(5);
        players.clear();
        row(duhrScreen, 5).findViewById(R.id.imgPlayTone).performClick();
        assertEquals(5, GlobalApplication.playingTonePosition);
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        // Previewing row 4 and then tapping row 3 creates two more players; the two earlier ones
        // must reach END, and only the last one plays.
        row(duhrScreen, 4).findViewById(R.id.imgPlayTone).performClick();
        tap(duhrScreen, 3);
        assertEquals(3, players.size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        assertTrue(players.get(2).isPlaying());

        // Row 1 previews the beep twice, idling 400 ms after each; the counter must be back to
        // zero, so each ToneGenerator was released.
        for (int i = 0; i < 2; i++) {
            row(duhrScreen, 1).findViewById(R.id.imgPlayTone).performClick();
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, CountedToneGenerator.unreleased);

        // Scrolling 300 px moves the first row's view off screen so the list reuses it for a later
        // position, and that reused view must show the play button.
        list = duhrScreen.findViewById(R.id.alarm_view);
        View silentRow = row(duhrScreen, 0);
        list.scrollListBy(300);
        ShadowLooper.idleMainLooper();
        assertTrue(list.getPositionForView(silentRow) > 0);
        assertEquals(View.VISIBLE, silentRow.findViewById(R.id.imgPlayTone).getVisibility());
    }
}
