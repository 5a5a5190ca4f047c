/*
 * Sets again the daily alarm of each prayer whose bell is on, at that prayer's time for the saved location.
 */
package com.evdenia.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.evdenia.calculator.PrayerTimeCalculator;
import com.evdenia.fragments.TimingFragment;
import com.evdenia.preference.AppPreferences;
import com.evdenia.preference.LocationPreferences;
import com.evdenia.receiver.SalahAlarmReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public class ReminderManager {

    private Context context;

    private ReminderManager(Context context) {
        this.context = context;
    }

    /**
     * Returns a new instance on each call; it holds the application context, so no activity is
     * kept alive by scheduling.
     */
    public static ReminderManager getInstance(Context context) {
        return new ReminderManager(context.getApplicationContext());
    }

    /**
     * Schedules nothing without a saved location. The times are computed for today from the saved
     * latitude and longitude, which must parse as doubles.
     */
    public void start() {
        LocationPreferences locationPreferences = new LocationPreferences(context);
        if (!locationPreferences.isLocationSet()) {
            return;
        }
        HashMap<String, String> location = locationPreferences.getLocationDetails();
        ArrayList<String> prayerTimes = new PrayerTimeCalculator(context).getPrayerTimes(Calendar.getInstance(),
                Double.parseDouble(location.get("latitude")), Double.parseDouble(location.get("longitude")),
                String.valueOf(TimeZone.getDefault()));

        AppPreferences appPreferences = new AppPreferences(context);
        // The order is Fajar, Zohar, Asr, Maghrib, Isha, so alarm id i + 1 runs from 1 for Fajar
        // to 5 for Isha, which SalahAlarmReceiver reads.
        boolean[] enabled = {appPreferences.getFajarEnabled(), appPreferences.getZoharEnabled(),
                appPreferences.getAsrEnabled(), appPreferences.getMaghribEnabled(), appPreferences.getIshaEnabled()};
        // These are the positions of those prayers in the calculator's list; Maghrib uses the
        // corrected entry at 5, not 4.
        int[] indexes = {0, 2, 3, 5, 6};
        for (int i = 0; i < 5; i++) {
            if (enabled[i]) {
                // Parses "h:mm am": "5:07 am" splits into "5" and "07 am", then into minute 7 and
                // "am".
                String[] timeValues = prayerTimes.get(indexes[i]).split(":");
                String[] amPM = timeValues[1].split(" ");
                schedule(i + 1, TimingFragment.buildPrayerCalendar(Integer.parseInt(timeValues[0]), Integer.parseInt(amPM[0]), amPM[1]));
            }
        }
    }

    /**
     * The alarm id is also the request code, so each prayer has its own PendingIntent. Setting it
     * again replaces that prayer's earlier alarm, and FLAG_UPDATE_CURRENT refreshes its extra. The
     * alarm repeats every day and wakes the device.
     */
    private void schedule(int alarmId, Calendar alarmCalendar) {
        Intent intent = new Intent(context, SalahAlarmReceiver.class);
        intent.putExtra("id", alarmId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
