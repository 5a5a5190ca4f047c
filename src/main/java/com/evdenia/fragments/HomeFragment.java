/*
 * Runs the app's home screen: it finds a location, computes that day's prayer times, names the
 * upcoming prayer and starts a countdown to it, and a six-button grid opens other screens. A
 * location comes from saved preferences (displaySavedLocation), from the fused location provider
 * plus CityNameResolver, which calls back into onLocationSelected, or from manual entry in the
 * inner LocationDialog, which is checked against CityDatabase. The fields latitude, longitude,
 * timeZoneId and calendar must be set before loadPrayerTimes runs, and nextPrayer reads the list
 * that it fills. statusText and progressBar belong to the dialog's layout and stay null until the
 * dialog is first created, which is why they are null-checked throughout. The lifecycle order
 * matters: onCreate builds the helpers, onCreateView binds views, onViewCreated wires listeners,
 * and onResume refreshes the location and the bell icon.
 */
package com.evdenia.fragments;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdenia.activity.MainActivity;
import com.evdenia.adapters.HomeGridAdapter;
import com.evdenia.analytics.AnalyticsTracker;
import com.evdenia.calculator.PrayerTimeCalculator;
import com.evdenia.database.CityDatabase;
import com.evdenia.geocoder.CityNameResolver;
import com.evdenia.listener.LocationSelectCallback;
import com.evdenia.manager.ReminderManager;
import com.evdenia.preference.AppPreferences;
import com.evdenia.preference.LocationPreferences;
import com.evdenia.receiver.SalahAlarmReceiver;
import com.salahmethod.stepbystepsalat.prayertime.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements three callbacks: view clicks (onClick), grid taps (onItemClick), and
 * LocationSelectCallback, which CityNameResolver reaches through setCallback(this) in
 * fetchCurrentLocation.
 */
public class HomeFragment extends android.support.v4.app.Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, LocationSelectCallback {

    /**
     * Refilled from LocationPreferences.getLocationDetails; this class reads the keys "city_name",
     * "country_name", "latitude" and "longitude".
     */
    public HashMap<String, String> locationData;
    /**
     * statusText is assigned in LocationDialog.onCreate, not in bindViews, so it is null until the
     * dialog has been shown once.
     */
    private TextView locationText, upcomingPrayerName, upcomingTimeText, statusText;
    private RelativeLayout noLocationLayout, locationLayout, locationInfoLayout, upcomingPrayerLayout;
    /**
     * progressBar is the dialog's spinner and is set at the same point as statusText;
     * locationLoadingBar is the fragment's own spinner.
     */
    private ProgressBar locationLoadingBar, progressBar;
    private GridView gridView;
    private ImageView alarmImage, findLocationButton;
    /**
     * Holds times as "h:mm a" strings from PrayerTimeCalculator; nextPrayer reads indices 0, 2, 3,
     * 5 and 6 as Fajar, Duhr, Asr, Maghrib and Isha, and this class never reads indices 1 and 4.
     */
    private ArrayList<String> prayerTimes = new ArrayList<>();
    /**
     * Set to the current moment by loadTimesForLocation just before loadPrayerTimes passes it to
     * the calculator.
     */
    private Calendar calendar;
    private AnalyticsTracker screenTracker;
    private LocationPreferences locationPrefs;
    private AppPreferences alarmPrefs;
    /**
     * Only one timer is kept; startCountdown and the dialog's OK button cancel the old one before
     * anything else runs.
     */
    private CountDownTimer countdownTimer;
    private PrayerTimeCalculator prayerCalculator;

    private LocationDialog locationDialog;
    private com.google.android.gms.location.FusedLocationProviderClient locationClient;
    private HomeGridAdapter gridAdapter;

    /**
     * Written by startCountdown each time it runs; they hold the split of the latest countdown
     * length.
     */
    private int daysPart, hoursPart, minutesPart, alertSeconds;
    /**
     * latitude and longitude feed loadPrayerTimes. lastLatitude and lastLongitude are set only on
     * a successful device fix, and onLocationSelected saves those rather than its own arguments.
     */
    private double latitude, longitude, lastLatitude, lastLongitude;

    /**
     * Set by displaySavedLocation from the device's default zone before times are loaded.
     */
    private String timeZoneId;

    /**
     * Parallel to prayerTitles: index i of both arrays is grid position i, and onItemClick's cases
     * 0 to 5 depend on this order, so the three must change together.
     */
    private int[] prayerIcons = {
            R.drawable.selector_daily_prayer_button,
            R.drawable.selector_occasional_prayer_button,
            R.drawable.selector_tasbeeh_button,
            R.drawable.selector_making_up_button,
            R.drawable.selector_wuzu_button,
            R.drawable.selector_timing_button
    };

    private String[] prayerTitles = {
            "Daily Prayers",
            "Occasional Prayers",
            "Tasbeeh",
            "Making Up",
            "Wudu",
            "Timings"
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent; the fragment manager attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_home, null);

        // Must run before the first-launch block below, because fetchCurrentLocation's callbacks
        // change locationLoadingBar and the two location layouts.
        bindViews(view);

        // First launch only: the flag is cleared first so the block runs once, then the saved
        // location is wiped, all five alarms and their saved flags are switched off, and a device
        // fix is requested.
        if (locationPrefs.isFirstTime()) {
            locationPrefs.setFirstTimeDone();
            locationPrefs.resetLocation();
            resetAlarms();
            fetchCurrentLocation();
        }

        screenTracker.trackScreen(getActivity(), "Home Screen");

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so locationPrefs and screenTracker exist when
        // onCreateView uses them. The dialog object is built here, but its views are inflated only
        // when it is first shown.
        locationPrefs = new LocationPreferences(getContext());
        alarmPrefs = new AppPreferences(getContext());
        locationDialog = new LocationDialog(getContext());
        prayerCalculator = new PrayerTimeCalculator(getContext());
        screenTracker = new AnalyticsTracker(getContext());
        locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(getContext());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is given both parallel arrays, so each cell pairs an icon with its title.
        gridAdapter = new HomeGridAdapter(getContext(), prayerIcons, prayerTitles);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(this);

        // These four views share this fragment's onClick, which tells them apart by view id.
        locationInfoLayout.setOnClickListener(this);
        findLocationButton.setOnClickListener(this);
        alarmImage.setOnClickListener(this);
        upcomingPrayerLayout.setOnClickListener(this);

    }

    /**
     * Binds only views from fragment_home; the dialog's statusText and progressBar are bound
     * elsewhere.
     */
    private void bindViews(View view) {
        upcomingPrayerName = (TextView) view.findViewById(R.id.upcoming_namaz_name);
        upcomingTimeText = (TextView) view.findViewById(R.id.upcoming_namaz_time_text);
        locationText = (TextView) view.findViewById(R.id.location_text);
        noLocationLayout = (RelativeLayout) view.findViewById(R.id.no_location_layout);
        locationLayout = (RelativeLayout) view.findViewById(R.id.location_layout);
        locationInfoLayout = (RelativeLayout) view.findViewById(R.id.location_information_layout);
        upcomingPrayerLayout = (RelativeLayout) view.findViewById(R.id.upcoming_namaz_layout);
        gridView = (GridView) view.findViewById(R.id.home_grid_view);
        alarmImage = (ImageView) view.findViewById(R.id.alarm_image);
        findLocationButton = (ImageView) view.findViewById(R.id.find_location);
        locationLoadingBar = (ProgressBar) view.findViewById(R.id.location_loading_bar);
    }

    /**
     * The check skips loading only for the exact sentinel of an empty address together with -2 for
     * both coordinates. For example, ("", -2, -2) does nothing, but ("", 10, 20) still loads
     * times. A null address throws inside the try and is only printed.
     */
    public void loadTimesForLocation(String strAddress, double latitude, double longitude) {

        try {

            if (!(strAddress.equals("") && latitude == -2 && longitude == -2)) {

                //calculate prayer time
                Date now = new Date();
                // The calendar carries today's date, so the calculator returns the times for the
                // current day.
                calendar = Calendar.getInstance();
                calendar.setTime(now);

                loadPrayerTimes();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All times are parsed with the same "h:mm a" pattern and no date, so every Date lands on one
     * base day and only clock times are compared. If a parse fails or the list has fewer than
     * seven entries, the exception is caught and the labels keep their old text.
     */
    public void nextPrayer() {

        try {

            SimpleDateFormat parser = new SimpleDateFormat("h:mm a", Locale.US);
            String str_date_fajar = prayerTimes.get(0);
            Date date_fajar = parser.parse(str_date_fajar);
            Date date_duhr = parser.parse(prayerTimes.get(2));
            Date date_asr = parser.parse(prayerTimes.get(3));
            Date date_maghrib = parser.parse(prayerTimes.get(5));
            Date date_isha = parser.parse(prayerTimes.get(6));

            Calendar cal = Calendar.getInstance();

            // Formatting and re-parsing puts the current time on the same base day and drops the
            // seconds. For example, 14:37:52 becomes 2:37 PM.
            String formatedTime = parser.format(cal.getTime());
            Date date_current = parser.parse(formatedTime);

            // Each branch tests a half-open window from one prayer up to the next and counts down
            // to the window's end. For example, at 1:00 PM with Duhr at 12:30 PM and Asr at 4:00
            // PM, the second branch fires with a 3 h countdown.
            if (date_current.before(date_duhr) && (date_current.after(date_fajar) || date_current.equals(date_fajar))) {
                upcomingPrayerName.setText(R.string.duhr);
                upcomingTimeText.setText(prayerTimes.get(2));
                startCountdown(date_duhr.getTime() - date_current.getTime());
            } else if (date_current.before(date_asr) && (date_current.after(date_duhr) || date_current.equals(date_duhr))) {
                upcomingPrayerName.setText(R.string.asr);
                upcomingTimeText.setText(prayerTimes.get(3));
                startCountdown(date_asr.getTime() - date_current.getTime());
            } else if (date_current.before(date_maghrib) && (date_current.after(date_asr) || date_current.equals(date_asr))) {
                upcomingPrayerName.setText(R.string.maghrib);
                upcomingTimeText.setText(prayerTimes.get(5));
                startCountdown(date_maghrib.getTime() - date_current.getTime());
            } else if (date_current.before(date_isha) && (date_current.after(date_maghrib) || date_current.equals(date_maghrib))) {
                upcomingPrayerName.setText(R.string.isha);
                upcomingTimeText.setText(prayerTimes.get(6));
                startCountdown(date_isha.getTime() - date_current.getTime());
            } else if ((date_current.after(date_isha)) || date_current.equals(date_isha) || date_current.before(date_fajar)) {
                upcomingPrayerName.setText(R.string.fajar);
                upcomingTimeText.setText(prayerTimes.get(0));

                // These two times on the base day bridge the day boundary, since Fajar's parsed
                // time lies earlier on the same base day than the current time.
                String str_date_last_minute = "11:59 PM";
                String str_date_midnight = "12:00 AM";
                Date date_last_minute = parser.parse(str_date_last_minute);
                Date date_midnight = parser.parse(str_date_midnight);
                long lastMinuteMillis = date_last_minute.getTime();
                long midnightMillis = date_midnight.getTime();
                long diff;


                // Before midnight: time left until 11:59 PM plus the time from midnight to Fajar
                if (date_current.getTime() < lastMinuteMillis) {
                    // Example at 10:00 PM with Fajar at 5:00 AM: 119 min to 11:59 PM plus 300 min
                    // from midnight gives 419 min, or 6 h 59 min. At 3:00 AM the sum is 25 h 59
                    // min, and startCountdown drops the whole day, leaving 1 h 59 min.
                    diff = lastMinuteMillis - date_current.getTime();
                    long midnightToFajar = date_fajar.getTime() - midnightMillis;
                    diff = Math.abs(midnightToFajar) + diff;
                    startCountdown(diff);
                } else {
                    // Reached only when the current minute is 11:59 PM itself, where the test
                    // above fails.
                    startCountdown(date_fajar.getTime() - date_current.getTime());
                }
            } else {
                // Reached only when the current minute fits no window, which can happen when the
                // parsed times are not in ascending order.
                upcomingPrayerName.setText("-");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startCountdown(long milli_sec) {

        //Split milliseconds into whole days, hours and minutes
        daysPart = (int) (milli_sec / (1000 * 60 * 60 * 24));
        // The hours come from the remainder after whole days, and the minutes from what is left
        // after that. For example, 26 h 15 min gives daysPart 1, hoursPart 2 and minutesPart 15.
        hoursPart = (int) ((milli_sec - (daysPart * 1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
        minutesPart = (int) (milli_sec - (daysPart * 1000 * 60 * 60 * 24) - (hoursPart * 1000 * 60 * 60)) / (1000 * 60);
        alertSeconds = 10;

        // The timer length is rebuilt from the hour and minute parts only, so whole days are
        // dropped, and alertSeconds seconds are added.
        // For 1 h 30 min the result is 3,600,000 + 1,800,000 + 10,000 = 5,410,000 ms.
        int timerMillis = (hoursPart * 1000 * 60 * 60) + (minutesPart * 1000 * 60) + (alertSeconds * 1000);

        // cancel does not call onFinish, so it is called directly after the cancel; the override
        // below has an empty body.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.onFinish();
        }

        // Ticks once per 1000 ms for timerMillis in total.
        countdownTimer = new CountDownTimer(timerMillis, 1000) {

            public void onTick(long millisUntilFinished) {

                // Splits the time left into hours, minutes and seconds. For example, 5,410,000 ms
                // formats as "(-01:30:10)".
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) (millisUntilFinished / (1000 * 60) % 60);
                int hoursLeft = (int) (millisUntilFinished / (1000 * 60 * 60) % 24);
                String hms = String.format("(-%02d:%02d:%02d)", hoursLeft, minutes, seconds);
            }

            public void onFinish() {

            }

        }.start();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The location row and the find-location icon both open the same location dialog.
            case R.id.location_information_layout:
                locationDialog.show();
                break;

            // The upcoming-prayer row and the bell icon both replace the container with the
            // timings screen; because it goes on the "home" back stack, Back returns here.
            case R.id.upcoming_namaz_layout:
                TimingFragment timingFragment = new TimingFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, timingFragment, "Wuzu").addToBackStack("home").commit();
                break;

            case R.id.find_location:
                locationDialog.show();
                break;

            case R.id.alarm_image:
                TimingFragment timingFragment2 = new TimingFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, timingFragment2, "Wuzu").addToBackStack("home").commit();
                break;
        }

    }

    public boolean isLocationEnabled(Context context) {

        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        String locationProviders;

        // From KitKat onward, the LOCATION_MODE setting is read. If it is missing, locationMode
        // stays LOCATION_MODE_OFF, so the method reports location as disabled. Older releases
        // check whether any provider is listed instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            // Before KitKat the setting is a comma-separated provider list, and TextUtils.isEmpty
            // treats null and "" alike as "none allowed".
            locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }

    }

    /**
     * Alarm ids 1 to 5 are cancelled, and the five saved enable flags are then all set to false,
     * so the preferences match the cancelled alarms.
     */
    public void resetAlarms() {

        scheduleAlarm(1, null, false);
        scheduleAlarm(2, null, false);
        scheduleAlarm(3, null, false);
        scheduleAlarm(4, null, false);
        scheduleAlarm(5, null, false);

        alarmPrefs.saveEnabledPrayers(false, false, false, false, false);
    }

    /**
     * The request code and the "id" extra both equal alarm_id, so a PendingIntent rebuilt with the
     * same id refers to the same broadcast, and this is what lets cancel work without the original
     * object. When fromClick is true, calendar must be non-null and sets the first daily
     * RTC_WAKEUP firing. When it is false, calendar is ignored and may be null.
     */
    public void scheduleAlarm(int alarm_id, Calendar calendar, boolean fromClick) {
        try {
            Intent intent = new Intent(getActivity(), SalahAlarmReceiver.class);
            intent.putExtra("id", alarm_id);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarm_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

            if (fromClick) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            } else {
                // Both the scheduled alarm and the PendingIntent itself are cancelled.
                alarmManager.cancel(pendingIntent);
                pendingIntent.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAlarmFlags() {
        alarmPrefs.loadPrayerFlags();
    }

    /**
     * The bell shows only when the label text equals one of these English literals and that
     * prayer's saved flag is on, so the R.string values that nextPrayer sets must read exactly
     * "Fajar", "Duhr", "Asr", "Maghrib" and "Isha". A "-" label or any other text shows clock_off.
     */
    public void updateAlarmIcon() {
        loadAlarmFlags();
        if (upcomingPrayerName.getText().equals("Fajar") && alarmPrefs.getFajarEnabled()) {
            alarmImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_bell_on));
        } else if (upcomingPrayerName.getText().equals("Duhr") && alarmPrefs.getZoharEnabled()) {
            alarmImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_bell_on));
        } else if (upcomingPrayerName.getText().equals("Asr") && alarmPrefs.getAsrEnabled()) {
            alarmImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_bell_on));
        } else if (upcomingPrayerName.getText().equals("Maghrib") && alarmPrefs.getMaghribEnabled()) {
            alarmImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_bell_on));
        } else if (upcomingPrayerName.getText().equals("Isha") && alarmPrefs.getIshaEnabled()) {
            alarmImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_bell_on));
        } else {
            alarmImage.setImageDrawable(getResources().getDrawable(R.drawable.clock_off));
        }
    }

    /**
     * Called by CityNameResolver after a device fix. The branches show a failure message for the
     * -2/-2 sentinel or for an address without a comma; otherwise the address is saved and times
     * are loaded.
     */
    @Override
    public void onLocationSelected(String strAddress, String countryCode, double latitude, double longitude) {

        locationData = locationPrefs.getLocationDetails();
        String city = locationData.get("city_name");
        if (city.equals(null) && !city.equals("")) {

            if (null != statusText)
                statusText.setText("Unable to detect location.");
            if (null != progressBar)
                progressBar.setVisibility(View.GONE);

        } else if (latitude == -2 && longitude == -2) {

            if (null != statusText)
                statusText.setText("Unable to detect location.");
            if (null != progressBar)
                progressBar.setVisibility(View.GONE);
        } else if (strAddress.contains(",")) {

            // Text before the first comma becomes the city and text after it the country, and any
            // later pieces are dropped. For example, "Lahore, Punjab, Pakistan" saves city Lahore
            // and country Punjab.
            String array[] = strAddress.split(",");
            TimeZone tzone = TimeZone.getDefault();
            String cityName = array[0].trim();
            String countryName = array[1].trim();
            // Joins the default zone's short display name with its ID and no separator; for
            // example, GMT and Europe/London give "GMTEurope/London".
            String timeZoneName = tzone.getDisplayName(false, TimeZone.SHORT) + tzone.getID();
            // Saves the coordinates of the device fix held in lastLatitude and lastLongitude, not
            // the callback's latitude and longitude arguments.
            locationPrefs.saveLocation(cityName, countryName, String.valueOf(this.lastLatitude), String.valueOf(this.lastLongitude), timeZoneName);
            locationPrefs.saveCountryCode(countryCode);
            loadTimesForLocation(strAddress, this.lastLatitude, this.lastLongitude);

            if (strAddress != null && !strAddress.equals("")) {
                // An address containing "N.A" shows only its part before the first comma. For
                // example, "Springfield, N.A" shows "Springfield".
                if (strAddress.contains("N.A")) {
                    String array1[] = strAddress.split(",");
                    String cityName1 = array1[0].trim();
                    String countryName1 = array1[1].trim();
                    locationText.setText(array1[0]);
                } else {
                    locationText.setText(strAddress);
                }
            }
            if (null != statusText) {

                if (strAddress.contains("N.A")) {
                    String array1[] = strAddress.split(",");
                    String cityName1 = array1[0].trim();
                    String countryName1 = array1[1].trim();
                    statusText.setText(array1[0]);
                } else {
                    statusText.setText(strAddress);
                }

            }

            if (null != progressBar)
                progressBar.setVisibility(View.GONE);

        } else {

            if (null != statusText)
                statusText.setText("Unable to detect location.");
            if (null != progressBar)
                progressBar.setVisibility(View.GONE);

        }
    }

    public void loadPrayerTimes() {

        try {

            // This uses the fields latitude, longitude and timeZoneId, not the arguments given to
            // loadTimesForLocation. Those fields must be set before this call.
            prayerTimes = prayerCalculator.getPrayerTimes(calendar, latitude, longitude, timeZoneId);
            // Runs only after the list has been replaced; if the calculator throws, the previous
            // list and labels stay.
            nextPrayer();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offered when the network is up but location is off. Settings opens the system location
     * screen. Cancel hides the dialog's spinner and shows gps_warning in its status text.
     */
    private void showLocationSettingsDialog() {

        new android.support.v7.app.AlertDialog.Builder(getContext())
                .setTitle("Unable to detect new location")
                .setMessage("Please enable location from your device settings")
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (null != progressBar)
                            progressBar.setVisibility(View.GONE);
                        if (null != statusText)
                            statusText.setText(R.string.gps_warning);
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(true)
                .show();
    }

    /**
     * The active network is null when the device has no connection, which gives false here.
     */
    public boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * Positions follow the prayerTitles order. Each case pushes its screen onto the "home" back
     * stack and then starts the reminder manager, so every grid tap calls start(). Positions 4 and
     * 5 both use the tag "Wuzu".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        switch (position) {

            case 0:
                screenTracker.trackEvent("Daily Prayer Button", "Button Tapped");
                DailyPrayerFragment dailyPrayerFragment = new DailyPrayerFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, dailyPrayerFragment, "Daily_Prayer").addToBackStack("home").commit();
                startReminderService();
                break;

            case 1:
                screenTracker.trackEvent("Occasional Prayer Button", "Button Tapped");
                OccasionalPrayerFragment occasionalPrayerFragment = new OccasionalPrayerFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, occasionalPrayerFragment, "Occasional_Prayer").addToBackStack("home").commit();
                startReminderService();
                break;

            case 2:
                screenTracker.trackEvent("Tasbeeh Button", "Button Tapped");
                TasbeehListFragment tasbeehListFragment = new TasbeehListFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, tasbeehListFragment, "Tasbeeh_list").addToBackStack("home").commit();
                startReminderService();
                break;

            case 3:
                screenTracker.trackEvent("Making Up Button", "Button Tapped");
                MakingUpFragment makingUpFragment = new MakingUpFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, makingUpFragment, "Making_Up").addToBackStack("home").commit();
                startReminderService();
                break;

            case 4:

                screenTracker.trackEvent("Wudu Button", "Button Tapped");

                WuduFragment wuduFragment = new WuduFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, wuduFragment, "Wuzu").addToBackStack("home").commit();
                startReminderService();
                break;

            case 5:

                screenTracker.trackEvent("Timing Button", "Button Tapped");

                TimingFragment timingFragment = new TimingFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, timingFragment, "Wuzu").addToBackStack("home").commit();
                startReminderService();
                break;
        }
    }

    private void startReminderService() {
        ReminderManager.getInstance(getContext()).start();
    }

    /**
     * A non-empty saved city is displayed even when isLocationSet reports false; only an empty
     * city triggers a device lookup.
     */
    public void refreshLocation() {

        locationData = locationPrefs.getLocationDetails();

        if (!locationPrefs.isLocationSet()) {
            String city = locationData.get("city_name");
            if (!city.equals(null) && !city.equals("")) {
                displaySavedLocation();
            } else {
                fetchCurrentLocation();
            }
        } else {
            displaySavedLocation();
        }
    }

    /**
     * The stored latitude and longitude must be numeric strings, because parseDouble throws on
     * anything else. They are written into the fields so that loadPrayerTimes uses them.
     */
    private void displaySavedLocation() {
        String cityCountry = locationData.get("city_name") + ", " + locationData.get("country_name");
        latitude = Double.parseDouble(locationData.get("latitude"));
        longitude = Double.parseDouble(locationData.get("longitude"));
        timeZoneId = String.valueOf(TimeZone.getDefault());

        loadTimesForLocation(cityCountry, latitude, longitude);

        // cityCountry comes from string concatenation, so it is never null and these layout
        // changes run every time this method runs.
        if (cityCountry != null) {
            locationLoadingBar.setVisibility(View.GONE);
            locationLayout.setVisibility(View.VISIBLE);
            noLocationLayout.setVisibility(View.GONE);
        }

        if (cityCountry != null && !cityCountry.equals("")) {
            locationText.setText(cityCountry);
        }
        if (null != statusText)
            statusText.setText(cityCountry);
        if (null != progressBar)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).toolbar.setTitle(getString(R.string.app_name));
        ((MainActivity) getActivity()).navigationView.getMenu().getItem(0).setChecked(true);
        // setElevation exists only from Lollipop onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((MainActivity) getActivity()).toolbar.setElevation(getResources().getDimension(R.dimen._5sdp));
        }

        // The location is refreshed before updateAlarmIcon so that nextPrayer has already set the
        // upcoming label that the icon check reads.
        refreshLocation();

        updateAlarmIcon();
        // statusText is non-null here because a showing dialog has already run its onCreate.
        if (locationDialog != null && locationDialog.isShowing()) {
            statusText.setText("");
            locationDialog.showManualTab();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard so it does not stay open while the fragment is paused.
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.hideKeyboard();
        }
    }

    /**
     * An inner class, so it writes the fragment's statusText and progressBar and calls
     * fetchCurrentLocation, refreshLocation and onResume. It has an auto-detect tab and a manual
     * tab with city autocomplete.
     */
    public class LocationDialog extends Dialog {
        private Context context;
        /**
         * Chooses what OK does: true submits the typed city, false simply refreshes and closes.
         */
        private boolean manualMode;
        private RelativeLayout dialogLocationLayout;
        private AutoCompleteTextView manualInput;
        private TextView autoDetectTab, manualTab, okayButton, cancelButton;

        private String city, country;
        private boolean inputInvalid = false, lookupPending = false;

        public LocationDialog(Context context) {
            super(context);
            this.context = context;
        }

        /**
         * Runs when the dialog is first shown. requestWindowFeature must come before
         * setContentView, and setCancelable(false) means Back and outside taps do not close it, so
         * only the OK and Cancel paths dismiss it.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.layout_location_dialog);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setCancelable(false);

            manualInput = (AutoCompleteTextView) findViewById(R.id.dialog_manual_view);
            dialogLocationLayout = (RelativeLayout) findViewById(R.id.location_layout);
            // These assignments fill the outer fragment's fields, which other fragment methods
            // then null-check.
            statusText = (TextView) findViewById(R.id.location_txt);
            progressBar = (ProgressBar) findViewById(R.id.progress_bar);
            autoDetectTab = (TextView) findViewById(R.id.dialog_location_auto);
            manualTab = (TextView) findViewById(R.id.dialog_location_manual);
            okayButton = (TextView) findViewById(R.id.dialog_okay);
            cancelButton = (TextView) findViewById(R.id.dialog_cancel);

            autoDetectTab.setOnClickListener(clickListener);
            manualTab.setOnClickListener(clickListener);
            okayButton.setOnClickListener(clickListener);
            cancelButton.setOnClickListener(clickListener);

            populateCityList();

        }

        /**
         * Every time the dialog is shown it opens on the manual tab with the keyboard forced up.
         */
        @Override
        protected void onStart() {
            super.onStart();
            showManualTab();
            showKeyboard();
        }

        public void showKeyboard() {
            InputMethodManager manager = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

        public void populateCityList() {

            CityDatabase cityDatabase = new CityDatabase(context);
            cityDatabase.open();
            Cursor cursor = cityDatabase.getAllCities();
            // moveToFirst positions on the first row, and the loop reads each row before it moves
            // on, so a cursor with N rows fills all N slots.
            if (cursor.moveToFirst()) {

                // One slot per row, each formatted "city, country", the same comma form that
                // submitManualInput splits.
                String cities[] = new String[cursor.getCount()];
                int i = 0;
                do {
                    cities[i] = cursor.getString(cursor.getColumnIndex("city")) + ", " + cursor.getString(cursor.getColumnIndex("country"));
                    i++;
                } while (cursor.moveToNext());
                String citiesWithoutEmpty[] = new String[cities.length];
                for (int j = 0; j < cities.length; j++) {
                    citiesWithoutEmpty[j] = cities[j];
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>
                        (context, android.R.layout.simple_dropdown_item_1line, citiesWithoutEmpty);
                // A threshold of 1 shows suggestions after the first typed character.
                manualInput.setThreshold(1);
                manualInput.setAdapter(adapter);
            }
            // The cursor and the database are closed on both the empty and non-empty paths.
            cursor.close();
            cityDatabase.close();
        }

        /**
         * Uses manualInput's window token, so it needs the dialog's views to have been created.
         */
        public void hideKeyboard() {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(manualInput.getWindowToken(), 0);
        }

        /**
         * Shows the spinner and status line and hides the text field; a fetch result later lands
         * in statusText through onLocationSelected.
         */
        public void showAutoDetectTab() {
            progressBar.setVisibility(View.VISIBLE);
            manualMode = false;
            statusText.setText("");
            autoDetectTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            manualTab.setBackgroundResource(R.drawable.selector_below_tab);
            autoDetectTab.setTextColor(getResources().getColor(R.color.white));
            manualTab.setTextColor(getResources().getColorStateList(R.color.selector_dialog_tab));
            dialogLocationLayout.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            manualInput.setVisibility(View.GONE);
        }

        /**
         * The reverse of showAutoDetectTab: only the text field stays visible.
         */
        public void showManualTab() {
            manualMode = true;
            manualTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            autoDetectTab.setBackgroundResource(R.drawable.selector_below_tab);
            manualTab.setTextColor(getResources().getColor(R.color.white));
            autoDetectTab.setTextColor(getResources().getColorStateList(R.color.selector_dialog_tab));
            dialogLocationLayout.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            manualInput.setVisibility(View.VISIBLE);
        }

        public View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Clears any typed text, then starts a device fix only when the network is up;
                    // otherwise it hides the spinner and shows the message in place.
                    case R.id.dialog_location_auto:
                        manualInput.setText("");
                        hideKeyboard();
                        showAutoDetectTab();
                        if (isNetworkConnected()) {
                            fetchCurrentLocation();
                        } else {
                            progressBar.setVisibility(View.GONE);
                            statusText.setText("Unable to detect location, please turn your WiFi to 'On' or enter location manually.");
                        }
                        break;
                    case R.id.dialog_location_manual:
                        showManualTab();
                        break;
                    case R.id.dialog_okay:
                        // Manual mode stops the countdown, then submits the input, which dismisses
                        // the dialog only when the city is found. refreshLocation then redisplays
                        // whatever location is saved, whether the new one or the old one.
                        if (manualMode) {

                            if (countdownTimer != null) {
                                countdownTimer.cancel();
                                countdownTimer.onFinish();
                            }

                            clearState();
                            submitManualInput();
                            refreshLocation();
                        } else {
                            // onResume runs while the dialog is still showing, so its isShowing
                            // branch switches to the manual tab just before dismiss closes the
                            // dialog.
                            HomeFragment.this.onResume();
                            hideKeyboard();
                            dismiss();
                        }
                        break;
                    case R.id.dialog_cancel:
                        hideKeyboard();
                        dismiss();
                        break;
                }
            }
        };

        /**
         * Splits the trimmed text on commas: 2 pieces give city and country; 3 pieces join the
         * first two as the city, so "Springfield, Illinois, USA" gives "Springfield, Illinois" and
         * "USA"; any other count keeps only the first piece and sets the country to "". Empty text
         * shows a toast and does no lookup.
         */
        public void submitManualInput() {
            String manualArray[];
            if (manualInput.getText().toString().length() > 0) {
                inputInvalid = false;
                manualArray = manualInput.getText().toString().trim().split(",");
                switch (manualArray.length) {
                    case 2:
                        city = manualArray[0].trim();
                        country = manualArray[1].trim();
                        break;
                    case 3:
                        city = manualArray[0].trim() + ", " + manualArray[1].trim();
                        country = manualArray[2].trim();
                        break;
                    default:
                        city = manualArray[0].trim();
                        country = "";
                }
                lookupCity();
            } else {
                showToast("No Location Entered");
            }
        }

        public void clearState() {
        }

        /**
         * findCity takes the country first, then the city. On a match, the local city and country
         * shadow the fields and hold the database's own spelling. The time_zone value must contain
         * ')' after its first character; the text between them is saved, so "(X) Y" saves X. With
         * no match, the input is cleared and the dialog stays open.
         */
        public void lookupCity() {
            CityDatabase cityDatabase = new CityDatabase(context);
            cityDatabase.open();
            Cursor cursor = cityDatabase.findCity(country, city);
            if (cursor.moveToFirst()) {
                lookupPending = false;
                String city = cursor.getString(cursor.getColumnIndex("city"));
                String country = cursor.getString(cursor.getColumnIndex("country"));
                String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                String longitude = cursor.getString(cursor.getColumnIndex("longitude"));

                String timeZone = cursor.getString(cursor.getColumnIndex("time_zone"));
                String timeZoneShort = timeZone.substring(1, timeZone.indexOf(")"));
                Log.e("Time Zone", timeZone);
                locationPrefs.saveLocation(city, country, latitude, longitude, timeZoneShort);

                // Only the success path dismisses the dialog, so a failed lookup leaves the user
                // on the manual tab to retry.
                cursor.close();
                hideKeyboard();
                dismiss();
            } else {
                showToast("Please provide correct city and country name");
                manualInput.setText("");
                cursor.close();
            }
            cityDatabase.close();
        }
    }

    /**
     * Requires both a network connection and location services. Without location it offers the
     * settings dialog, and without a network it shows the no-location layout. getLastLocation is
     * asynchronous, and its listeners are bound to the activity.
     */
    private void fetchCurrentLocation() {
        if (isNetworkConnected()) {
            if (isLocationEnabled(getContext())) {
                locationClient.getLastLocation().addOnSuccessListener(getActivity(), new com.google.android.gms.tasks.OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        try {
                            // A null Location, when no fix is cached, throws here; the catch then
                            // shows the toast and the no-location layout.
                            latitude = location.getLatitude();
                            // Copies the fix so that onLocationSelected saves these coordinates
                            // when the resolver calls back.
                            lastLatitude = latitude;
                            longitude = location.getLongitude();
                            lastLongitude = longitude;

                            CityNameResolver resolver = new CityNameResolver();
                            resolver.setCallback(HomeFragment.this);
                            resolver.resolve(getContext(), location);

                            // The layout switches right after the resolver is started, without
                            // waiting for its callback to report a city.
                            locationLoadingBar.setVisibility(View.GONE);
                            locationLayout.setVisibility(View.VISIBLE);
                            noLocationLayout.setVisibility(View.GONE);

                        } catch (NullPointerException e) {
                            Toast.makeText(getContext(), "Failed to retrieve current position", Toast.LENGTH_SHORT).show();

                            locationLoadingBar.setVisibility(View.GONE);
                            locationLayout.setVisibility(View.GONE);
                            noLocationLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }).addOnFailureListener(getActivity(), new com.google.android.gms.tasks.OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Failed to retrieve current position", Toast.LENGTH_SHORT).show();

                        locationLoadingBar.setVisibility(View.GONE);
                        locationLayout.setVisibility(View.GONE);
                        noLocationLayout.setVisibility(View.VISIBLE);
                    }
                });

            } else {
                showLocationSettingsDialog();
            }
        } else {
            Toast.makeText(getContext(), "Please turn on your wifi in order update the salah " +
                    "salahTimings according to your location", Toast.LENGTH_LONG).show();

            locationLoadingBar.setVisibility(View.GONE);
            locationLayout.setVisibility(View.GONE);
            noLocationLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The toast is centred 60 px down and cancelled after 500 ms by a Handler on the calling
     * thread's looper, so it shows for less time than LENGTH_SHORT.
     */
    private void showToast(String message) {
        final Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 60);
        toast.show();
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        toast.cancel();
                    }
                }, 500);
    }


}
