/*
 * Calculates the day's prayer times with the adhan library from the saved method, school, latitude adjustment, corrections and daylight saving.
 */
package com.evdenia.calculator;

import android.content.Context;

import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.HighLatitudeRule;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.evdenia.preference.AppPreferences;
import com.evdenia.preference.AutoSettingsPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Builds the day's times as seven lowercase "h:mm am" strings in a fixed order that callers index
 * by position: 0 Fajr, 1 sunrise, 2 Dhuhr, 3 Asr, 4 Maghrib without correction, 5 Maghrib with its
 * correction, 6 Isha.
 */
public class PrayerTimeCalculator {

    private AppPreferences appPreferences;
    /**
     * Its getters read the preference file on each call, so a changed correction or daylight flag
     * applies to the next list without a new calculator.
     */
    private AutoSettingsPrefs autoSettingsPrefs;

    public PrayerTimeCalculator(Context context) {
        appPreferences = new AppPreferences(context);
        autoSettingsPrefs = new AutoSettingsPrefs(context);
    }

    /**
     * Maps the saved method number to adhan parameters. A double second argument is the Isha angle
     * in degrees, while the int 90 in cases 4 and 10 selects the overload that sets Isha as a
     * fixed interval in minutes after Maghrib. Any number not listed, including the 5 passed in
     * auto mode, falls to the default pair.
     */
    private CalculationParameters getParameters(int method) {
        switch (method) {
            case 0:
                return new CalculationParameters(16, 14.0);
            case 1:
                return new CalculationParameters(18, 18.0);
            case 2:
                return new CalculationParameters(15, 15.0);
            case 3:
            case 12:
                return new CalculationParameters(18, 17.0);
            case 4:
                return new CalculationParameters(18.5, 90);
            case 6:
                return new CalculationParameters(17.7, 14.0);
            case 7:
            case 8:
            case 9:
            case 11:
                return new CalculationParameters(20, 18.0);
            case 10:
                return new CalculationParameters(19.5, 90);
            default:
                return new CalculationParameters(19.5, 17.5);
        }
    }

    /**
     * Only 2 and 4 choose their own rule; every other value, including the 1 passed in auto mode,
     * gives the middle-of-the-night rule.
     */
    private HighLatitudeRule getHighLatitudeRule(int adjustment) {
        switch (adjustment) {
            case 2:
                return HighLatitudeRule.TWILIGHT_ANGLE;
            case 4:
                return HighLatitudeRule.SEVENTH_OF_THE_NIGHT;
            default:
                return HighLatitudeRule.MIDDLE_OF_THE_NIGHT;
        }
    }

    /**
     * Shifts the time by the correction, plus 60 minutes when daylight saving is on, then prints
     * it in the device time zone. For example, Fajr at 5:10 with a correction of 2 and daylight
     * saving on gives "6:12 am". A new formatter is built on each call because SimpleDateFormat
     * keeps state between calls.
     */
    private String format(Date time, int minutes) {
        SimpleDateFormat format = new SimpleDateFormat("h:mm a", Locale.US);
        format.setTimeZone(TimeZone.getDefault());
        if (autoSettingsPrefs.isDaylightSavingEnabled()) {
            minutes += 60;
        }
        // The long multiplier keeps the minute-to-millisecond product out of int arithmetic.
        return format.format(new Date(time.getTime() + minutes * 60000L)).toLowerCase(Locale.US);
    }

    /**
     * In auto mode the method, the latitude rule and every correction are fixed and the saved
     * values are ignored, but the school of thought and daylight saving still come from
     * preferences.
     */
    public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, String timeZoneId) {
        boolean auto = autoSettingsPrefs.isAutoSettingsEnabled();
        CalculationParameters parameters = getParameters(auto ? 5 : appPreferences.getCalculationMethod());
        parameters.madhab = appPreferences.getSchoolOfThought() ? Madhab.HANAFI : Madhab.SHAFI;
        parameters.highLatitudeRule = getHighLatitudeRule(auto ? 1 : appPreferences.getLatitudeAdjustment());

        // Calendar months start at 0, while DateComponents takes 1 to 12, hence the + 1.
        PrayerTimes times = new PrayerTimes(new Coordinates(latitude, longitude),
                new DateComponents(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)),
                parameters);

        ArrayList<String> prayerTimes = new ArrayList<String>();
        prayerTimes.add(format(times.fajr, auto ? 0 : autoSettingsPrefs.getFajarCorrection()));
        // Sunrise and the entry at index 4 never take a correction; they only get the
        // daylight-saving hour.
        prayerTimes.add(format(times.sunrise, 0));
        prayerTimes.add(format(times.dhuhr, auto ? 0 : autoSettingsPrefs.getDuhrCorrection()));
        prayerTimes.add(format(times.asr, auto ? 0 : autoSettingsPrefs.getAsrCorrection()));
        prayerTimes.add(format(times.maghrib, 0));
        prayerTimes.add(format(times.maghrib, auto ? 0 : autoSettingsPrefs.getMaghribCorrection()));
        prayerTimes.add(format(times.isha, auto ? 0 : autoSettingsPrefs.getIshaCorrection()));
        return prayerTimes;
    }
}
