/*
 * Persists the settings PrayerTimeCalculator reads when it builds the day's list. When on, the
 * auto switch replaces the method, the latitude rule and the corrections. The daylight flag adds
 * an hour to every time. The rest are per-prayer minute offsets.
 */
package com.evdenia.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the "auto_settings_preference" file: auto settings, daylight saving and the five prayer
 * corrections in minutes; setters commit synchronously before returning.
 */
public class AutoSettingsPrefs {
    private int mode = Context.MODE_PRIVATE;
    private Context context;
    private SharedPreferences preferences;
    /**
     * Made once in the constructor and shared by every setter.
     */
    private SharedPreferences.Editor editor;

    public AutoSettingsPrefs(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences("auto_settings_preference", mode);
        editor = preferences.edit();
    }

    public boolean isAutoSettingsEnabled() {
        // Defaults to true, so until the user turns it off, the calculator uses its fixed method
        // and rule and ignores the corrections below.
        return preferences.getBoolean("auto_settings", true);
    }
    public void setAutoSettingsEnabled(boolean enabled) {
        editor.putBoolean("auto_settings", enabled);
        editor.commit();
    }
    public boolean isDaylightSavingEnabled() {
        // When true, the calculator adds 60 minutes to every time, sunrise included.
        return preferences.getBoolean("daylight_saving", false);
    }
    public void setDaylightSavingEnabled(boolean enabled) {
        editor.putBoolean("daylight_saving", enabled);
        editor.commit();
    }

    /**
     * Corrections are minutes added to that prayer's time, with a default of 0; a negative value
     * moves the time earlier. They apply only while auto settings are off.
     */
    public int getFajarCorrection() {
        return preferences.getInt("fajar_correction", 0);
    }
    public void setFajarCorrection(int minutes) {
        editor.putInt("fajar_correction", minutes);
        editor.commit();
    }
    public int getDuhrCorrection() {
        return preferences.getInt("duhr_correction", 0);
    }
    public void setDuhrCorrection(int minutes) {
        editor.putInt("duhr_correction", minutes);
        editor.commit();
    }
    public int getAsrCorrection() {
        return preferences.getInt("asr_correction", 0);
    }
    public void setAsrCorrection(int minutes) {
        editor.putInt("asr_correction", minutes);
        editor.commit();
    }
    /**
     * Reaches only index 5 of the calculator's list; index 4 stays uncorrected.
     */
    public int getMaghribCorrection() {
        return preferences.getInt("maghrib_correction", 0);
    }
    public void setMaghribCorrection(int minutes) {
        editor.putInt("maghrib_correction", minutes);
        editor.commit();
    }
    public int getIshaCorrection() {
        return preferences.getInt("isha_correction", 0);
    }
    public void setIshaCorrection(int minutes) {
        editor.putInt("isha_correction", minutes);
        editor.commit();
    }
}
