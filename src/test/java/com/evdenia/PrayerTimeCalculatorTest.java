/*
 * Checks the seven daily times from PrayerTimeCalculator against the settings held in
 * AppPreferences and AutoSettingsPrefs. Each test sets preferences and then calls times(). times()
 * computes the list for 15 March 2024 at 24.86, 67.01 and turns each "h:mm am/pm" string into
 * minutes after midnight, so that shifts can be compared by arithmetic. setUp pins the default
 * time zone and turns auto settings off so that manual choices take effect. tearDown restores the
 * zone, because TimeZone.setDefault affects the whole JVM.
 */
package com.evdenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evdenia.calculator.PrayerTimeCalculator;
import com.evdenia.preference.AppPreferences;
import com.evdenia.preference.AutoSettingsPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimeCalculatorTest {

    /**
     * This is captured when the instance is built, before setUp changes the default, so tearDown
     * can put the original back.
     */
    private final TimeZone savedZone = TimeZone.getDefault();
    private Application app;
    private AppPreferences appPrefs;
    private AutoSettingsPrefs autoPrefs;

    @Before
    public void setUp() {
        // The zone drives Calendar.getInstance and the zone string passed to the calculator, so
        // the results do not depend on the machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"));
        app = RuntimeEnvironment.getApplication();
        appPrefs = new AppPreferences(app);
        autoPrefs = new AutoSettingsPrefs(app);
        autoPrefs.setAutoSettingsEnabled(false);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    private int[] times() {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 15);
        ArrayList<String> list = new PrayerTimeCalculator(app).getPrayerTimes(day, 24.86, 67.01,
                String.valueOf(TimeZone.getDefault()));
        assertEquals(7, list.size());
        int[] minutes = new int[7];
        for (int i = 0; i < 7; i++) {
            String time = list.get(i);
            assertTrue(time, time.matches("(1[0-2]|[1-9]):[0-5]\\d (am|pm)"));
            String[] parts = time.split("[: ]");
            // % 12 maps 12 to 0. For example, "12:05 am" gives 5, "12:05 pm" gives 0 + 5 + 720 =
            // 725, and "4:21 am" gives 4 * 60 + 21 = 261.
            minutes[i] = Integer.parseInt(parts[0]) % 12 * 60 + Integer.parseInt(parts[1])
                    + (parts[2].equals("pm") ? 720 : 0);
        }
        return minutes;
    }

    @Test
    public void sevenTimesInOrderAndForm() {
        int[] t = times();
        for (int i = 1; i < 7; i++) {
            // Times must rise strictly, except that index 5 may equal index 4. A failure message
            // reads like "5: 1100 1099".
            assertTrue(i + ": " + t[i - 1] + " " + t[i], i == 5 ? t[i] >= t[i - 1] : t[i] > t[i - 1]);
        }
    }

    @Test
    public void methodsAndSchool() {
        appPrefs.setCalculationMethod(3);
        int[] mwl = times();
        appPrefs.setCalculationMethod(2);
        int[] isna = times();
        assertTrue(mwl[0] < isna[0]);

        appPrefs.setCalculationMethod(4);
        int[] ummAlQura = times();
        // Under method 4, the last time is exactly 90 minutes after index 5.
        assertEquals(ummAlQura[5] + 90, ummAlQura[6]);

        appPrefs.setSchoolOfThoughtFlag(true);
        int[] hanafi = times();
        // The flag is reset before the comparison call, so times()[3] is the non-Hanafi value that
        // hanafi[3] must exceed.
        appPrefs.setSchoolOfThoughtFlag(false);
        assertTrue(hanafi[3] > times()[3]);
    }

    @Test
    public void correctionMovesOnlyItsPrayer() {
        int[] before = times();
        autoPrefs.setMaghribCorrection(5);
        int[] after = times();
        for (int i = 0; i < 7; i++) {
            assertEquals(before[i] + (i == 5 ? 5 : 0), after[i]);
        }
    }

    @Test
    public void daylightSavingAddsAnHour() {
        int[] before = times();
        autoPrefs.setDaylightSavingEnabled(true);
        int[] after = times();
        for (int i = 0; i < 7; i++) {
            assertEquals(before[i] + 60, after[i]);
        }
    }

    @Test
    public void autoSettingsIgnoreManualMethodAndCorrections() {
        // Method 5 with no corrections is the baseline. Method 2 with a 10-minute Fajar correction
        // moves index 0, yet with auto settings on all seven times match the baseline again.
        appPrefs.setCalculationMethod(5);
        int[] defaults = times();
        appPrefs.setCalculationMethod(2);
        autoPrefs.setFajarCorrection(10);
        assertNotEquals(defaults[0], times()[0]);
        autoPrefs.setAutoSettingsEnabled(true);
        int[] auto = times();
        for (int i = 0; i < 7; i++) {
            assertEquals(defaults[i], auto[i]);
        }
    }

    @Test
    public void latitudeAdjustmentMovesFajarFarNorth() {
        // Changing zones here is undone by tearDown. London with method 3 gives a first time of
        // 4:21 am, and latitude adjustment 4 moves it to 4:30 am.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 15);
        appPrefs.setCalculationMethod(3);
        assertEquals("4:21 am", new PrayerTimeCalculator(app).getPrayerTimes(day, 51.51, -0.13, "").get(0));
        appPrefs.setLatitudeAdjustment(4);
        assertEquals("4:30 am", new PrayerTimeCalculator(app).getPrayerTimes(day, 51.51, -0.13, "").get(0));
    }
}
