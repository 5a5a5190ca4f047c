/*
 * Shows today's five prayer times for a saved or detected location, highlights the current prayer
 * period with a countdown to the next one, and lets the user switch a daily alarm on or off for
 * each prayer. The location comes either from the fused location client plus a city-name resolver
 * that calls back into onLocationSelected, or from a manual entry dialog matched against a local
 * city database; a resolved or matched location is saved to preferences and the times are
 * recomputed from the latitude and longitude fields. Alarm flags, time views, icons and the
 * scheduling context are static so the static updateAlarm and scheduleAlarm can act on them, and
 * those methods read the times back from the on-screen text. The lifecycle order matters: onCreate
 * builds preferences, the client and the dialog; onCreateView binds views; onViewCreated creates
 * the calculator and blanks the screen; onResume loads the location and times.
 */
package com.evdenia.fragments;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdenia.activity.AlarmToneActivity;
import com.evdenia.activity.MainActivity;
import com.evdenia.analytics.AnalyticsTracker;
import com.evdenia.listener.LocationSelectCallback;
import com.evdenia.database.CityDatabase;
import com.evdenia.geocoder.CityNameResolver;
import com.evdenia.calculator.PrayerTimeCalculator;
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
 * Acts as the LocationSelectCallback for CityNameResolver, so resolved places arrive in
 * onLocationSelected, and as the click listener for the location row, the prayer rows and the bell
 * icons.
 */
public class TimingFragment extends android.support.v4.app.Fragment implements View.OnClickListener, LocationSelectCallback{
	
	//========= Views ===========//
	private static TextView fajarTime, duhrTime, asrTime, maghribTime, ishaTime;
	private TextView locationCity, locationStatusText, upcomingTimeText;
	private LinearLayout locationLayout;
	private ProgressBar progressBar;
	private RelativeLayout fajarLayout, duhrLayout, asrLayout, maghribLayout, ishaLayout;
	/**
	 * Static like the time views so the static updateAlarm and updateAlarmIcons can reach them;
	 * each onCreateView rebinds them to the newest layout.
	 */
	private static ImageView fajarAlarmIcon, duhrAlarmIcon, asrAlarmIcon, maghribAlarmIcon, ishaAlarmIcon;
	
	//========= Preferences ===========//
	private LocationPreferences locationPrefs;
	/**
	 * Static because updateAlarm, a static method, persists the five flags through it; it is set
	 * in onCreate.
	 */
	private static AppPreferences appPreferences;
	
	//======= cached location variables ========//
	private String alarmName, timeZoneId = "";
	/**
	 * Preference map read with the city_name, latitude and longitude keys; null until
	 * refreshLocation or onLocationSelected fills it, and loadSavedLocation reads it without a
	 * check.
	 */
	private HashMap<String, String> cachedLocation;
	
	//======== Alarm on-off check ========//
	public static boolean fajarAlarmOn = false,
						  duhrAlarmOn = false,
						  asrAlarmOn = false,
						  maghribAlarmOn = false,
						  ishaAlarmOn = false;
		
	
	//======== Prayer Time Calculation items ========//
	private Calendar prayerCalendar;
	/**
	 * Created in onViewCreated; a loadPrayerTimes call before that fails inside that method's try
	 * block and only prints the trace.
	 */
	private PrayerTimeCalculator prayerCalculator;
	/**
	 * Only one countdown runs at a time, because startCountdown cancels the previous timer before
	 * starting a new one.
	 */
	private CountDownTimer countdownTimer;
	/**
	 * Scratch results of startCountdown's split of a millisecond difference into days, hours,
	 * minutes and seconds.
	 */
	private long daysPart, hoursPart, minutesPart, secondsPart;
	
	/**
	 * latitude and longitude are what loadPrayerTimes uses; lastLatitude and lastLongitude hold
	 * the last detected fix and are what onLocationSelected saves.
	 */
	private double lastLatitude, lastLongitude,
				   latitude, longitude;
	

	/**
	 * Starts empty, so updateNextPrayer before loadPrayerTimes throws on get(0) and is caught;
	 * after loading it holds the calculator's list, of which indices 0, 2, 3, 5 and 6 are used.
	 */
	private ArrayList<String> prayerTimes = new ArrayList<String>();
	
	
	//======= Location Dialog Stuff =======// 
	private LocationDialog locationDialog;
	/**
	 * Fused location client that detectLocation asks for the last known fix; built in onCreate.
	 */
	private com.google.android.gms.location.FusedLocationProviderClient locationClient;
	
	//======= Context used for scheduling alarms =========//
	private static Context context;
	
	//========= Screen tracking =========//
	private AnalyticsTracker tracker;
	
	
	//--------------------- Called to build Prayer Calendar object --------------------------//
	public static Calendar buildPrayerCalendar(int hourOfDay, int minute, String meridiem){
		// Turns a 12-hour clock time into its next future instant: for example, at 3:00 PM a call
		// with 5, 10 and "am" gives today's 5:10 AM, which has passed, so a day is added and
		// tomorrow's 5:10 AM is returned. Only the exact lowercase "am" selects AM; any other
		// meridiem selects PM.
		try{
			Calendar calendar = Calendar.getInstance();
			
			// Calendar.HOUR runs 0 to 11, so 12 is stored as 0: 12:30 with "pm" becomes HOUR 0 PM,
			// which is 12:30 in the afternoon, and with "am" it becomes 00:30.
			if(hourOfDay==12){
				calendar.set(Calendar.HOUR, 0);
			}else{
				calendar.set(Calendar.HOUR, hourOfDay);
			}
			
			calendar.set(Calendar.MINUTE, minute);			
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
					
			if (meridiem.equals("am")) {
				calendar.set(Calendar.AM_PM, Calendar.AM);	
			}else{

				calendar.set(Calendar.AM_PM, Calendar.PM);
			}		
			
			// A time strictly earlier than now moves to the next day, so the first repeating
			// trigger is not earlier than now.
			if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
				calendar.setTimeInMillis(calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY);
			}
						
			return calendar;
		}catch (Exception ex) {
			// Any exception, such as a null meridiem, yields null; scheduleAlarm then fails on
			// getTimeInMillis and only prints the trace.
			return null;
		}
	}
	//---------------------------------------------------------------------------------------//
	//---------------- Used to set or cancel the alarm with the given id ---------------------// 
		public static void scheduleAlarm(int alarmId, Calendar alarmCalendar, boolean alarmOnOff){
			// Sets or cancels one daily repeating wake-up alarm per prayer. The alarm id doubles
			// as the PendingIntent request code, so ids 1 to 5 each get their own slot, and the
			// cancel path rebuilds the same receiver intent and request code so it matches the
			// alarm set earlier. The static context must already be set by onCreate; with it still
			// null, getSystemService fails and the exception is only printed.
			try{
					Intent intent = new Intent(context, SalahAlarmReceiver.class);
					intent.putExtra("id", alarmId);										
										
					// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with
					// this request code, so the id extra stays current.
					PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);					
					AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);		
					
					// When switching on, alarmCalendar must be non-null; when switching off it is
					// ignored, which is why callers pass null.
					if(alarmOnOff){						
						alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
						                          alarmCalendar.getTimeInMillis(),
						                          AlarmManager.INTERVAL_DAY,
						                          pendingIntent);
					}else{
						alarmManager.cancel(pendingIntent);	
						// The PendingIntent itself is cancelled as well, not only the alarm that
						// used it.
						pendingIntent.cancel();
					}
							
					
			}catch(Exception e){
				e.printStackTrace();
			}
					
		}		

	//----------------- Show GPS error dialog --------------------------------------------------//	
	private void showGpsDialog(){
		
		android.support.v7.app.AlertDialog.Builder gpsDialog;
		
		// Shown by detectLocation and by the dialog's auto tab when location is off; Settings
		// opens the device location screen, and Cancel only touches the dialog's status views if
		// they exist.
		gpsDialog = new android.support.v7.app.AlertDialog.Builder(getContext());
		
		gpsDialog.setTitle("Unable to detect new location");
		gpsDialog.setMessage("Please enable location from your device settings");
		gpsDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
				dialog.dismiss();				
			}
		});
		gpsDialog.setNegativeButton("Cancel",  new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// progressBar and locationStatusText belong to the location dialog and stay null
				// until that dialog is created.
				if(progressBar!=null){
					progressBar.setVisibility(View.GONE);
				}
				if(locationStatusText!=null){
					locationStatusText.setText("Please turn your GPS to 'ON' to detect your location.");
				}
			}
		});
		gpsDialog.setIcon(android.R.drawable.ic_dialog_alert);
		gpsDialog.setCancelable(true);
		gpsDialog.show();				
		
	}
	//--------------- Used to auto-detect location ---------------------------------------------//
	private void detectLocation(){
		// Runs only with an active network and location turned on; otherwise it shows the GPS
		// dialog or a toast and leaves the saved location as it was.
		if(isNetworkConnected()){					
			if(isLocationEnabled(getContext())){
				// The listeners are scoped to the activity, so they are removed once it stops and
				// a late result is not delivered to a stopped screen.
				locationClient.getLastLocation()
		        .addOnSuccessListener(getActivity(), new com.google.android.gms.tasks.OnSuccessListener<Location>() {
	                @Override
	                public void onSuccess(Location location) {
	                	// getLastLocation can succeed with a null Location when no fix is cached;
	                	// the NullPointerException from getLatitude is caught and shown as a
	                	// toast.
	                	try{
	                		// Both pairs are updated: latitude and longitude feed loadPrayerTimes,
	                		// and the last pair is what onLocationSelected saves once the resolver
	                		// calls back.
	                		latitude = location.getLatitude();
		                    lastLatitude = latitude;
		                    longitude = location.getLongitude();
		                    lastLongitude = longitude;				                    
		                    
		                    // The resolver reports its result through onLocationSelected on this
		                    // fragment.
		                    CityNameResolver cityNameResolver = new CityNameResolver();
		                    cityNameResolver.setCallback(TimingFragment.this);
		                    cityNameResolver.resolve(getContext(), location);
	                	}catch(NullPointerException ex){
	                		Toast.makeText(getContext(), "Failed", Toast.LENGTH_SHORT).show();
	                	}		                	
	                }
		        })
		        .addOnFailureListener(getActivity(), new com.google.android.gms.tasks.OnFailureListener() {
	                @Override
	                public void onFailure(Exception e) {
	                	e.printStackTrace();
	                	Toast.makeText(getContext(), "Failed to Load", Toast.LENGTH_SHORT).show();
	                }
		        });
			}else{
				showGpsDialog();
			}
		}else{
			Toast.makeText(getContext(), "Please turn on your wifi in order update the salah salahTimings according to your location", Toast.LENGTH_LONG).show();								
		}
	}
	

	//--------------- Used to get saved location to load prayer time ---------------------------//
	private void loadSavedLocation(){				
		// Requires cachedLocation to be filled first; a missing or non-numeric coordinate throws
		// from parseDouble, and nothing here catches it.
		String city = cachedLocation.get("city_name");
		latitude = Double.parseDouble(cachedLocation.get("latitude"));
	    longitude = Double.parseDouble(cachedLocation.get("longitude"));
		// timeZoneId is taken from the device default zone, not from the saved location, and is
		// passed on to the calculator by loadPrayerTimes.
		timeZoneId = String.valueOf(TimeZone.getDefault());		
		
		// The fields must be set before this call because loadPrayerTimes reads the latitude and
		// longitude fields; the arguments only decide whether loading runs.
		refreshPrayerTimes(city, latitude, longitude);
		
		if(city!=null && !city.equals("")){	
			
			locationCity.setText(city);
		}
		
		if(locationStatusText!=null){
			locationStatusText.setText(city);
		}
		
		if(progressBar!=null){
			progressBar.setVisibility(View.GONE);
		}		
	}
	
	//---------------- Used to bind the views to respective ids --------------------------------//
	private void bindViews(View v){

		// Rebinding the static time and icon fields here makes the static alarm methods act on the
		// latest inflated layout.
		locationLayout = v.findViewById(R.id.location_layout);
		locationCity = v.findViewById(R.id.location_city);
	
		fajarTime = v.findViewById(R.id.fajar_time);
		duhrTime = v.findViewById(R.id.duhr_time);
		asrTime = v.findViewById(R.id.asar_time);
		maghribTime = v.findViewById(R.id.maghrib_time);
		ishaTime = v.findViewById(R.id.isha_time);
		
		upcomingTimeText = v.findViewById(R.id.upcoming_namaz_time);
		
		fajarAlarmIcon = v.findViewById(R.id.fajar_alarm_icon);
		duhrAlarmIcon = v.findViewById(R.id.duhr_alarm_icon);
		asrAlarmIcon = v.findViewById(R.id.asr_alarm_icon);
		maghribAlarmIcon = v.findViewById(R.id.maghrib_alarm_icon);
		ishaAlarmIcon = v.findViewById(R.id.isha_alarm_icon);
		
	
		fajarLayout = v.findViewById(R.id.fajar_layout);
		duhrLayout = v.findViewById(R.id.duhr_layout);
		asrLayout = v.findViewById(R.id.asr_layout);
		maghribLayout = v.findViewById(R.id.maghrib_layout);
		ishaLayout = v.findViewById(R.id.isha_layout);
		// Must run after the icons are bound, since it sets their bell images.
		restoreAlarmState();
		
		
	}
	
	//------------------- Show OK toast on alarm icon click -----------------------------------//	
	private void showToast(String msg){		
				
		// The toast is cancelled after 500 ms, shorter than LENGTH_SHORT, so it only flashes.
		final Toast okToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);			
		okToast.show(); 		
					
		// Handler() binds to the calling thread's looper, so this must be called on the main
		// thread, as click handling is.
		Handler hanlder = new Handler();
		hanlder.postDelayed(new Runnable()
		{
		   @Override
		   public void run()
		   {
		       okToast.cancel(); 
		   }
		}, 500); 
	}
	
	
	/* Updating alarms icons to on or off according to the current state.
	 * As per the alarm icon state, this method also schedule a new alarm
	 * or clear the old one
	 */
	
	//---------- Alarm id: 1 = Fajar, 2 = Duhr, 3 =Asr. 4 = Maghrib, 5 = Isha ------------------//
	public static void updateAlarm(int alarmId){
		// Each case reads the prayer's displayed text, which has the same "h:mm a" shape
		// updateNextPrayer parses: "5:07 AM" splits on ":" into "5" and "07 AM", then on a space
		// into "07" and "AM", giving hour 5 and minute 7. Empty text or the "-" placeholder
		// cancels the alarm instead. The static views, flags, context and appPreferences must
		// already be set.
		switch (alarmId) {
		//							=========== Fajar ============							
		case 1:					
			if(fajarAlarmOn){
				fajarAlarmIcon.setImageResource(R.drawable.ic_bell_on);
				String requestTime = fajarTime.getText().toString();								
							
				if(!requestTime.equals(null)&&!requestTime.equals("")&&!requestTime.equals("-")){
					
					// The text must hold ":" and a space after the minutes; otherwise splitting or
					// parsing throws, and this method does not catch it.
					String[] timeValues = requestTime.split(":");
					String [] amPM = timeValues[1].split(" ");

					int Hour = Integer.parseInt(timeValues[0]);
					int Minute = Integer.parseInt(amPM[0]);
					Calendar fajarAlarmCal = buildPrayerCalendar(Hour, Minute, amPM [1]);
					scheduleAlarm(alarmId, fajarAlarmCal, true);
				}else {
					// Clear old alarm
					scheduleAlarm(alarmId, null, false);
				}
			}else{
				fajarAlarmIcon.setImageResource(R.drawable.ic_bell_off);
				// Clear old alarm
				scheduleAlarm(alarmId, null, false);
				
			}
			break;
		
	//							=========== Duhr ============								
		case 2:
			
			if(duhrAlarmOn){
				duhrAlarmIcon.setImageResource(R.drawable.ic_bell_on);
				String requestTime = duhrTime.getText().toString();
				if(!requestTime.equals(null)&&!requestTime.equals("")&&!requestTime.equals("-")){
					
					String[] timeValues = requestTime.split(":");
					String [] amPM = timeValues[1].split(" ");

					int Hour = Integer.parseInt(timeValues[0]);
					int Minute = Integer.parseInt(amPM[0]);
					Calendar duhrAlarmCal = buildPrayerCalendar(Hour, Minute, amPM [1]);
					
					scheduleAlarm(alarmId, duhrAlarmCal, true);
				}else {					
					scheduleAlarm(alarmId, null, false);
				}
			}else{
				duhrAlarmIcon.setImageResource(R.drawable.ic_bell_off);
			// Clear old alarm
				scheduleAlarm(alarmId, null, false);			
			}
			break;	
			
	//							=========== Asr ============								
		case 3:
			
			if(asrAlarmOn){
				asrAlarmIcon.setImageResource(R.drawable.ic_bell_on);
				String requestTime = asrTime.getText().toString();
				if(!requestTime.equals(null)&&!requestTime.equals("")&&!requestTime.equals("-")){
					
					String[] timeValues = requestTime.split(":");
					String [] amPM = timeValues[1].split(" ");

					int Hour = Integer.parseInt(timeValues[0]);
					int Minute = Integer.parseInt(amPM[0]);
					Calendar asrAlarmCal = buildPrayerCalendar(Hour, Minute, amPM [1]);
					
					scheduleAlarm(alarmId, asrAlarmCal, true);
				}else {
					scheduleAlarm(alarmId, null, false);
				}
			}else{
				asrAlarmIcon.setImageResource(R.drawable.ic_bell_off);
				// Clear old alarm
				scheduleAlarm(alarmId, null, false);
			}
			break;		
	
		//							=========== Maghrib ============								
		case 4:			
			
			if(maghribAlarmOn){
				maghribAlarmIcon.setImageResource(R.drawable.ic_bell_on);
				String requestTime = maghribTime.getText().toString();
				if(!requestTime.equals(null)&&!requestTime.equals("")&&!requestTime.equals("-")){
					
					String[] timeValues = requestTime.split(":");
					String [] amPM = timeValues[1].split(" ");

					int Hour = Integer.parseInt(timeValues[0]);
					int Minute = Integer.parseInt(amPM[0]);
					Calendar maghribAlarmCal = buildPrayerCalendar(Hour, Minute, amPM [1]);
					
					scheduleAlarm(alarmId, maghribAlarmCal, true);
				}else {
					scheduleAlarm(alarmId, null, false);
				}
				
			}else{
				maghribAlarmIcon.setImageResource(R.drawable.ic_bell_off);
				// Clear old alarm
				scheduleAlarm(alarmId, null, false);
			}
			break;
			
	//							=========== Isha ============								
		case 5:
			
			if(ishaAlarmOn){
				ishaAlarmIcon.setImageResource(R.drawable.ic_bell_on);
				String requestTime = ishaTime.getText().toString();
				if(!requestTime.equals(null)&&!requestTime.equals("")&&!requestTime.equals("-")){
					
					String[] timeValues = requestTime.split(":");
					String [] amPM = timeValues[1].split(" ");

					// Only this case trims the parts, so spaces around the hour or minute are
					// tolerated for Isha alone.
					int Hour = Integer.parseInt(timeValues[0].trim());
					int Minute = Integer.parseInt(amPM[0].trim());
					Calendar ishaAlarmCal = buildPrayerCalendar(Hour, Minute, amPM [1]);
					
					scheduleAlarm(alarmId, ishaAlarmCal, true);
				}else {
					scheduleAlarm(alarmId, null, false);
				}
			}else{
				ishaAlarmIcon.setImageResource(R.drawable.ic_bell_off);
				// Clear old alarm
				scheduleAlarm(alarmId, null, false);
			}
			break;
			
		default:
			break;
		}
		
		
		// All five flags are persisted on every call, even for an unknown id that changes nothing.
		appPreferences.saveEnabledPrayers(fajarAlarmOn, duhrAlarmOn, asrAlarmOn, maghribAlarmOn, ishaAlarmOn);		
		
	}
	//--------------------------------------------------------------------------------------//
	
	
	//-------------- Fragment inflater --------------------//
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The layout is inflated without a parent; tracker already exists here because onCreate
		// runs before onCreateView.
		View v = inflater.inflate(R.layout.fragment_timing, null);
		bindViews(v);	
		tracker.trackScreen(getActivity(), "Timings Screen");
		return v;	
	}
	
	
	//--------------- Start countdown to the upcoming prayer ----------------//
		public void startCountdown(long diffMillis){				    		   
		    
		    //Convert milliseconds to hours, minutes and seconds   
		   
		    daysPart = (int) (diffMillis / (1000*60*60*24));
		    // The difference is split into whole hours, minutes and seconds. For example,
		    // 5,430,000 ms gives 1 h 30 min 30 s.
		    hoursPart = (int) (diffMillis - (daysPart*1000*60*60*24)) / (1000*60*60);
		    minutesPart = (int) (diffMillis - (daysPart*1000*60*60*24) - (hoursPart*1000*60*60)) / (1000*60);
		    secondsPart = (int) (diffMillis - (daysPart*1000*60*60*24) - (hoursPart*1000*60*60) - (minutesPart*1000*60)) / 1000; 
		    //new countdown
		    
		    long hoursMillis = hoursPart * 1000 * 60 * 60;
		    long minutesMillis = minutesPart * 1000 * 60;
		    long secondsMillis = secondsPart * 1000;
		    
			// finalCountDown leaves out daysPart, so a difference of 26 hours counts down from
			// 2:00:00; the before-Fajr case in updateNextPrayer produces such values.
			long finalCountDown =  hoursMillis + minutesMillis +	secondsMillis;
			
			// The old timer is cancelled and its onFinish run by hand, which shows 00:00:00 until
			// the new timer's first tick replaces it.
			if(countdownTimer!=null){
				countdownTimer.cancel();
				countdownTimer.onFinish();
			}
			
			
			// Ticks every second and writes hh:mm:ss to upcomingTimeText, which therefore must be
			// bound.
			countdownTimer = new CountDownTimer(finalCountDown, 1000){
		    
		    @Override
		    public void onTick(long millisUntilFinished) {
		        // Show the remaining time as hh:mm:ss
		        long second = (millisUntilFinished / 1000) % 60;
		        long minute = (millisUntilFinished / (1000 * 60) % 60);
		        // Hours wrap at 24, matching the day part already removed from the total.
		        long hour = (millisUntilFinished / (1000 * 60 * 60) % 24);		
		        
		        String time = String.format("%02d:%02d:%02d", hour, minute, second);	
		        upcomingTimeText.setText(time);		
		    }
	
		    @Override
		    public void onFinish() {
		    	upcomingTimeText.setText("00:00:00");		    	
		    }
		}.start();
	}

	//-------------- Initializations on fragment created ------------------//
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Preferences, tracker, static context and dialog are built here, before any view exists,
		// because onCreateView, the lifecycle callbacks and the static alarm methods use them.
		super.onCreate(savedInstanceState);
		locationClient = new com.google.android.gms.location.FusedLocationProviderClient(getContext());

		locationPrefs = new LocationPreferences(getContext());
		appPreferences = new AppPreferences(getContext());
		tracker = new AnalyticsTracker(getContext());
		// Stored statically for scheduleAlarm, which has no instance to ask.
		context = getContext();
		locationDialog = new LocationDialog(getContext());

		// When the location has changed, clear the alarms
		// and detect the location again
		if(locationPrefs.isFirstTime()){
			// On a first run the saved location is reset, all five alarms are cancelled and stored
			// off, and auto-detection starts; the flag is marked done so the branch runs once.
			locationPrefs.resetLocation();
			locationPrefs.setFirstTimeDone();
			clearAllAlarms();
			// Runs before any view is bound; its result arrives later through onLocationSelected.
			detectLocation();
			// Unless the label still reads "Set Location", this saves a state with only Maghrib
			// on. The label is bound only in onCreateView, and until then it reads as unset.
			if(locationCity!=null && !locationCity.getText().equals("Set Location")){
				appPreferences.saveEnabledPrayers(false, false, false, true, false);
			}
		}
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		// The calculator is created here, so times can load only once the view exists.
		prayerCalculator = new PrayerTimeCalculator(getContext());

		// Shows the "-" placeholders until onResume loads the location; updateAlarm treats "-" as
		// no time.
		resetLocationViews();
		
		// OnClick Listeners
		locationLayout.setOnClickListener(this);
		fajarLayout.setOnClickListener(this);
		duhrLayout.setOnClickListener(this);
		asrLayout.setOnClickListener(this);
		maghribLayout.setOnClickListener(this);
		ishaLayout.setOnClickListener(this);
		fajarAlarmIcon.setOnClickListener(this);
		duhrAlarmIcon.setOnClickListener(this);
		asrAlarmIcon.setOnClickListener(this);
		maghribAlarmIcon.setOnClickListener(this);
		ishaAlarmIcon.setOnClickListener(this);
		
	}

    //-------------- Used to load calculate the prayer times -------------------//
	public void refreshPrayerTimes(String currentCity, double latitude, double longitude){
		// The arguments are only a gate: the load itself uses the latitude and longitude fields
		// and timeZoneId, so callers set those first. The calendar is reset to now so the times
		// are computed for today.
		try{

			// Loading is skipped only when the city is empty and both coordinates are -2.0; a null
			// city throws and is caught below.
			if(!currentCity.equals("") || latitude != -2.0 || longitude != -2.0){

				Date today = new Date();
				prayerCalendar = Calendar.getInstance();
				prayerCalendar.setTime(today);
								
				loadPrayerTimes();
				
			}

		}catch(Exception e){
			e.printStackTrace();
		}
	}

	//------------- Callback when the detected location is resolved -----------//
	@Override
	public void onLocationSelected(String city, String country, double latitude, double longitude) {
		// cachedLocation is refreshed from preferences before the saved city is checked.
		cachedLocation = locationPrefs.getLocationDetails();
		String cacheCity = cachedLocation.get("city_name");

		if(!cacheCity.equals(null) || cacheCity.equals("")){			
			if(latitude!=-2.0 && longitude!=-2.0){
				// The city is expected as "name, country"; only then is the location saved and the
				// times reloaded. For example "A, B" gives cityName "A" and countryName "B".
				if(city.contains(",")){					
					TimeZone tmz = TimeZone.getDefault();

					String [] locationValues = city.split(",");					
					// The saved zone string joins the short display name and the ID: a default
					// zone of America/Los_Angeles outside daylight time gives
					// "PSTAmerica/Los_Angeles".
					String  cityName = locationValues[0],
							countryName = locationValues[1].trim(),
							timeZone = tmz.getDisplayName(false, TimeZone.SHORT) + tmz.getID();
					
					//save location
					locationPrefs.saveLocation(cityName, 
									countryName, 
									String.valueOf(lastLatitude), 
									String.valueOf(lastLongitude), 
									timeZone);
					locationPrefs.saveCountryCode(country);
					
					
					// The saved coordinates and this reload use lastLatitude and lastLongitude
					// from detectLocation, not the coordinates passed in; the fields set there are
					// also what loadPrayerTimes reads.
					refreshPrayerTimes(city, lastLatitude, lastLongitude);
					
					if(city!=null && !city.equals("")){
						locationCity.setText(cityName.trim());	
					}			
					
				}

				if(locationStatusText!=null){
					
					// For a value containing "N.A" the dialog shows only the part before the first
					// comma.
					if(city.contains("N.A")){
						String [] locationValues = city.split(",");					
						String  cityName = locationValues[0],
								countryName = locationValues[1];
						
						locationStatusText.setText(cityName);
					}else{					
						locationStatusText.setText(city);
					}					
				}	

				if(progressBar!=null){
					progressBar.setVisibility(View.GONE);
				}
			}else{

				if(locationStatusText!=null){
					locationStatusText.setText(city);
				}	

				if(progressBar!=null){
					progressBar.setVisibility(View.GONE);
				}
			}

		}else {

			if(locationStatusText!=null){
				locationStatusText.setText(city);
			}	

			if(progressBar!=null){
				progressBar.setVisibility(View.GONE);
			}
		}		
	}

	//------------ Check if network/internet connection is available -------------//
	public boolean isNetworkConnected() {    
	    // No active network counts as disconnected.
	    ConnectivityManager cm = (ConnectivityManager) getContext()
	    		.getSystemService((Context.CONNECTIVITY_SERVICE));
	    NetworkInfo ni = cm.getActiveNetworkInfo();
	    if (ni != null) {
	        return ni.isConnected();
	    } else {
	        return false;
	    }
	}

	/**
	 * Cancels ids 1 to 5 and stores every flag off; the bell icons are not redrawn here.
	 */
	public void clearAllAlarms(){
		scheduleAlarm(1, null, false);
		scheduleAlarm(2, null, false);
		scheduleAlarm(3, null, false);
		scheduleAlarm(4, null, false);
		scheduleAlarm(5, null, false);
		appPreferences.saveEnabledPrayers(false, false, false, false, false);
	}

	//----------------- Used to display Location on Timing screen ---------------//
	public void refreshLocation(){
		 // Chooses where the times come from: with a non-empty saved city, or when preferences
		 // report a location set, the saved one is loaded; otherwise detection starts.
		 cachedLocation = locationPrefs.getLocationDetails();

		if(!locationPrefs.isLocationSet()){
			String city = cachedLocation.get("city_name");
			if(!city.equals(null) && !city.equals("")){
				loadSavedLocation();
			} else {
				detectLocation();

			}
		}else{
			loadSavedLocation();
		}		
	}
	
	
	//--------------- Load prayer times --------------//
	public void loadPrayerTimes(){
		// Fills the five time views from calculator indices 0, 2, 3, 5 and 6; indices 1 and 4 are
		// not displayed. Any failure, including a calculator not yet created, is caught and only
		// printed.
		try{
			
			// updateNextPrayer then reads this same list, so it must come after the fill.
			prayerTimes = prayerCalculator.getPrayerTimes(prayerCalendar, latitude, longitude, timeZoneId);
						
			fajarTime.setText(prayerTimes.get(0));	// Fajr			
			duhrTime.setText(prayerTimes.get(2));	// Dhuhar			
			asrTime.setText(prayerTimes.get(3));	// Asr			
			maghribTime.setText(prayerTimes.get(5)); // Maghrib			
			ishaTime.setText(prayerTimes.get(6));	// Isha
		
			updateNextPrayer();   
		}catch (Exception e) {
			e.printStackTrace();   
		}
	}
	
	//----------- Load updated upcoming prayer time ---------------// 
	public void updateNextPrayer(){
		// Picks the current prayer period by time of day: now is formatted and reparsed with the
		// same "h:mm a" format as the prayer times, so every value lies on one reference date and
		// seconds are dropped. Each period runs from its prayer, inclusive, up to the next; at
		// 1:30 PM with Duhr 12:15 PM and Asr 3:45 PM, Duhr is highlighted and the countdown starts
		// at 2:15:00.
		try{
			
			Date currentDate;

			// Locale.US keeps the AM and PM markers parseable whatever the device language is.
			SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.US);
			String currentTime = sdf.format(Calendar.getInstance().getTime());			
		
			Date fajarDate = sdf.parse(prayerTimes.get(0));
			Date duhrDate = sdf.parse(prayerTimes.get(2));
			Date asrDate = sdf.parse(prayerTimes.get(3));
			Date maghribDate = sdf.parse(prayerTimes.get(5));
			Date ishaDate = sdf.parse(prayerTimes.get(6));
		
			currentDate = sdf.parse(currentTime);
							
			if(currentDate.before(duhrDate) && (currentDate.after(fajarDate) || currentDate.equals(fajarDate))){

				// The Fajr period uses the hover drawable, while the other periods use
				// background_current_salah_time.
				fajarLayout.setBackgroundResource(R.drawable.background_round_corner_hover);				
				
				duhrLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				asrLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				maghribLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				ishaLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				
				long currentDateInMillis = currentDate.getTime();
				long inMillis =  duhrDate.getTime()-currentDateInMillis;
				startCountdown(inMillis);				
				
			}else if(currentDate.before(asrDate) && (currentDate.after(duhrDate) || currentDate.equals(duhrDate))){

				fajarLayout.setBackgroundResource(R.drawable.selector_round_corner_background);				
				duhrLayout.setBackgroundResource(R.drawable.background_current_salah_time);			
				asrLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				maghribLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				ishaLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				
				long currentDateInMillis = currentDate.getTime();
				long inMillis =  asrDate.getTime()-currentDateInMillis;
							
				startCountdown(inMillis);					
				
			}else if(currentDate.before(maghribDate) && (currentDate.after(asrDate) || currentDate.equals(asrDate))){

				fajarLayout.setBackgroundResource(R.drawable.selector_round_corner_background);				
				asrLayout.setBackgroundResource(R.drawable.background_current_salah_time);				
				duhrLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				maghribLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				ishaLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				
				long currentDateInMillis = currentDate.getTime();
				long inMillis =  maghribDate.getTime()-currentDateInMillis;
				
				startCountdown(inMillis);						
				
			}else if(currentDate.before(ishaDate) && (currentDate.after(maghribDate) || currentDate.equals(maghribDate))){

				fajarLayout.setBackgroundResource(R.drawable.selector_round_corner_background);				
				maghribLayout.setBackgroundResource(R.drawable.background_current_salah_time);				
				duhrLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				asrLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				
				ishaLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				
				long currentDateInMillis = currentDate.getTime();
				long inMillis =  ishaDate.getTime()-currentDateInMillis;
				
				startCountdown(inMillis);								
				
			}else if(currentDate.after(ishaDate) || currentDate.equals(ishaDate) || currentDate.before(fajarDate)) {

				// After Isha or before Fajr the Isha row stays highlighted and the count runs to
				// Fajr across midnight.
				fajarLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				duhrLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				asrLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				maghribLayout.setBackgroundResource(R.drawable.selector_round_corner_background);
				ishaLayout.setBackgroundResource(R.drawable.background_current_salah_time);
				
				// Parsed with the same format, so both lie on the reference date: 12:00 AM is its
				// start and 11:59 PM plus one minute is its end.
				Date endTime = sdf.parse("11:59 PM");
				Date startTime = sdf.parse("12:00 AM");
				
				long midnightMillis = endTime.getTime() + 60*1000; // midnight, one minute after 11:59 PM
				long dayStartMillis = startTime.getTime();
				long currentDateInMillis = currentDate.getTime();				
				
				// The time left is measured to midnight and then midnight to Fajr is added. For
				// example, at 10:00 PM with Fajr at 5:00 AM this gives 2:00 + 5:00 = 7:00.
				if(currentDateInMillis<=midnightMillis){
					// Every parsed time lies on the reference date, so the current time here is
					// before midnight. At 3:00 AM with Fajr at 5:00 AM this gives 21 h to midnight
					// plus 5 h, 26 h in all, and startCountdown drops the whole day to count from
					// 2:00:00.
					long inMillis = midnightMillis - currentDateInMillis; // Difference between end and current time
					
					long bitweenInMillis = Math.abs(dayStartMillis - fajarDate.getTime()); // Difference between mid night and fajr time 
					
					long totalInMillis = inMillis+bitweenInMillis;// toatal time left						
					
					startCountdown(totalInMillis);

				}else{
					
					long inMillis = fajarDate.getTime() - currentDateInMillis; // Difference between fajr and current time					
					startCountdown(inMillis);
						
				}								
				
			}else{				
				// Reached when the current time falls in none of the windows above; the previous
				// countdown is not cancelled.
				upcomingTimeText.setText("-");
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	// ------------------ Restore alarm state ----------------------------------//
	public void restoreAlarmState(){
		// Reloads the stored prayer flags, then redraws the bells from the static flags; used by
		// bindViews and before a manual location is submitted.
		appPreferences.loadPrayerFlags();
		updateAlarmIcons();
	}
	
	//------------------- Update alarms icons ---------------------------------//
	public void updateAlarmIcons(){
		
		// Only the icons change; no alarm is set or cancelled here, unlike updateAlarm.
		if(fajarAlarmOn){
			fajarAlarmIcon.setImageResource(R.drawable.ic_bell_on);	
		}else{
			fajarAlarmIcon.setImageResource(R.drawable.ic_bell_off);	
		}
		
		if(duhrAlarmOn){
			duhrAlarmIcon.setImageResource(R.drawable.ic_bell_on);			
		}else{
			duhrAlarmIcon.setImageResource(R.drawable.ic_bell_off);				
		}		
		
		if(asrAlarmOn){
			asrAlarmIcon.setImageResource(R.drawable.ic_bell_on);			
		}else{
			asrAlarmIcon.setImageResource(R.drawable.ic_bell_off);			
		}		
		
		if(maghribAlarmOn){
			maghribAlarmIcon.setImageResource(R.drawable.ic_bell_on);			
		}else{
			maghribAlarmIcon.setImageResource(R.drawable.ic_bell_off);				
		}		
		
		if(ishaAlarmOn){
			ishaAlarmIcon.setImageResource(R.drawable.ic_bell_on);			
		}else{
			ishaAlarmIcon.setImageResource(R.drawable.ic_bell_off);			
		}
		
		// The flags are written back unchanged after drawing.
		appPreferences.saveEnabledPrayers(fajarAlarmOn, duhrAlarmOn, asrAlarmOn, maghribAlarmOn, ishaAlarmOn);

	}
	
	/**
	 * Blanks every time and the countdown to "-", which updateAlarm treats as no time, and puts
	 * the set-location label back.
	 */
	public void resetLocationViews(){
		locationCity.setText(R.string.set_location);		
		fajarTime.setText("-");		
		duhrTime.setText("-");
		asrTime.setText("-");
		maghribTime.setText("-");
		ishaTime.setText("-");
		upcomingTimeText.setText("-");		
	}
	
	/**
	 * Location counts as on when the mode is anything but off on KitKat and later, or when the
	 * allowed-providers list is non-empty on older releases.
	 */
	public boolean isLocationEnabled(Context context) {
	    int locationMode = 0;
	    String locationProviders;

	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

	        try {
	            // If the setting is missing the mode stays 0, which is LOCATION_MODE_OFF, so
	            // location is reported off.
	            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

	        } catch (Settings.SettingNotFoundException e) {
	            e.printStackTrace();
	        }

	        return locationMode != Settings.Secure.LOCATION_MODE_OFF;

	    }else{
	        locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
	        return !TextUtils.isEmpty(locationProviders);
	    }

	}
		
	//-------------- Called when a prayer row, alarm icon or the location is clicked ----------------//
	@Override
	public void onClick(View v) {
					
		// Prayer rows open the tone screen for that prayer. A bell tap flips its flag, opens the
		// tone screen only when switching on, then calls updateAlarm with the matching id so the
		// icon, the alarm and the stored flags follow the new state.
		switch (v.getId()) {
		
		case R.id.location_layout:			
			
			locationDialog.show();		
			
			break;
			
		case R.id.fajar_layout:
			
			startActivity(new Intent(getActivity(), AlarmToneActivity.class).putExtra("alarmName", "Fajar"));
			
			break;
			
		case R.id.duhr_layout:
			
			startActivity(new Intent(getActivity(), AlarmToneActivity.class).putExtra("alarmName", "Duhr"));
			
			break;
			
		case R.id.asr_layout:
			
			startActivity(new Intent(getActivity(), AlarmToneActivity.class).putExtra("alarmName", "Asr"));
			
			break;
			
		case R.id.maghrib_layout:
			
			startActivity(new Intent(getActivity(), AlarmToneActivity.class).putExtra("alarmName", "Maghrib"));
			
			break;
			
		case R.id.isha_layout:
			
			startActivity(new Intent(getActivity(), AlarmToneActivity.class).putExtra("alarmName", "Isha"));
			
			break;
			
		case R.id.fajar_alarm_icon:

			// alarmName is set before the toggle because the tone screen is opened with it.
			alarmName = "Fajar";
			
			if(fajarAlarmOn){
				showToast("Fajar Alarm Off");
				fajarAlarmOn = false;
			}else{
				showToast("Fajar Alarm On");
				fajarAlarmOn = true;
			
				startActivity(new Intent(getActivity(), AlarmToneActivity.class).putExtra("alarmName", alarmName));
				
			}
									
			updateAlarm(1);			
			break;		
		
		case R.id.duhr_alarm_icon:
			
			alarmName = "Duhr";
			
			if(duhrAlarmOn){
				showToast("Duhr Alarm Off");
				duhrAlarmOn = false;
			}else{
				showToast("Duhr Alarm On");
				duhrAlarmOn = true;
				startActivity(new Intent(getActivity(), AlarmToneActivity.class).putExtra("alarmName", alarmName));				
			}			
			
			updateAlarm(2);						
			break;
			
		case R.id.asr_alarm_icon:
			
			alarmName = "Asr";
			
			if(asrAlarmOn){
				showToast("Asr Alarm Off");
				asrAlarmOn = false;
			}else{
				showToast("Asr Alarm On");
				asrAlarmOn = true;
				
				startActivity(new Intent(getActivity(), AlarmToneActivity.class).putExtra("alarmName", alarmName));
				
			}									
			
			updateAlarm(3);
			
			break;
			
		case R.id.maghrib_alarm_icon:
			
			alarmName = "Maghrib";
			
			if(maghribAlarmOn){
				showToast("Maghrib Alarm Off");
				maghribAlarmOn = false;
			}else{
				showToast("Maghrib Alarm On");
				maghribAlarmOn = true;
				startActivity(new Intent(getActivity(), AlarmToneActivity.class).putExtra("alarmName", alarmName));				
			}										
			
			updateAlarm(4);	
			
			break;
			
		case R.id.isha_alarm_icon:
						
			alarmName = "Isha";
			
			if(ishaAlarmOn){
				showToast("Isha Alarm Off");
				ishaAlarmOn = false;
			}else{
				showToast("Isha Alarm On");
				ishaAlarmOn = true;			
				
				startActivity(new Intent(getActivity(), AlarmToneActivity.class).putExtra("alarmName", alarmName));
				
			}									
					
			updateAlarm(5);		
			
			break;		

		default:
			break;
		}

	}
	
	
	//------------ Location Dialog (auto-detect or manual entry) --------------------//
	public class LocationDialog extends Dialog{
		/**
		 * Inner class, so its methods reach the fragment's fields and methods: onCreate assigns
		 * the fragment's locationStatusText and progressBar, and the buttons call the fragment's
		 * detectLocation and onResume.
		 */
		private Context context;
		private TextView autoDetectTab, manualTab, okayButton, cancelButton;
		private RelativeLayout dialogLocationLayout;
		private AutoCompleteTextView manualInput;
		/**
		 * manualMode decides what the okay button does; showManualTab and showAutoDetectTab set
		 * it.
		 */
		private boolean manualMode, inputInvalid = false,
				lookupPending = false;
		/**
		 * Parsed from the manual entry by submitManualInput and read by lookupCity.
		 */
		private String city, country; 

		public LocationDialog(Context context) {
			super(context);
			this.context = context;

		}

		//------------ Hiding Dialog toast --------------------------//
		private void showDialogToast(String msg){

			final Toast okToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
			// Centered and shifted 60 pixels down, then cancelled after 500 ms like showToast.
			okToast.setGravity(Gravity.CENTER,0,60);
			okToast.show();

			Handler hanlder = new Handler();
			hanlder.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					okToast.cancel();
				}
			}, 500);
		}

		//-------------- On click Listener -------//
		public View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				switch (v.getId()) {

				case R.id.dialog_location_manual:

					showManualTab();
					break;

				case R.id.dialog_location_auto:
					// Switching to auto-detect clears the typed text and hides the keyboard;
					// showAutoDetectTab then shows the spinner, which the detection result or the
					// offline branch hides again.
					manualInput.setText("");
					hideKeyboard();
					showAutoDetectTab();

					if(isNetworkConnected()){
						
						if(isLocationEnabled(context)){

					    	detectLocation();
						}else{
							
							showGpsDialog();
						}	
					}else{
						// Offline: the spinner is hidden at once and the reason is shown in the
						// dialog.
						progressBar.setVisibility(View.GONE);
						locationStatusText.setText("Unable to detect location, please turn your WiFi to 'On' or enter location manually.");	
					}				

					break;

				case R.id.dialog_okay:

					if(manualMode){
						// manual mode is activated, check for input validation
						if(countdownTimer!=null){
							countdownTimer.cancel();
							countdownTimer.onFinish();
						}

						// In manual mode the running countdown is stopped and the bell icons
						// redrawn before the entry is checked; the dialog stays open unless
						// lookupCity finds a match.
						restoreAlarmState();
						submitManualInput();						
					}else{						
						// auto detect mode is activated close LocationDialog
						onResume();
						// In auto mode the fragment's onResume has just rerun refreshLocation to
						// show what detection saved; the keyboard is hidden before the dialog
						// closes.
						hideKeyboard();
						LocationDialog.this.dismiss();
					}

					break;

				case R.id.dialog_cancel:
					hideKeyboard();
					LocationDialog.this.dismiss();
					// Cancel also reruns the fragment's onResume after dismissing, so the screen
					// reflects the stored location.
					onResume();					
					break;
				}

			}
		};
		
		
		//----------- Show the keyboard for manual city entry -----------//
		public void showKeyboard() {		  
		        
		      // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, which
		      // hideKeyboard does before each dismiss and in onPause.
		      InputMethodManager imm =  (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		      
		      imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
		}
		
		//-------------- city list for auto-complete using city database ---//
		public void populateCityList(){
			// Builds "city, country" suggestions from every database row; that shape is what
			// submitManualInput splits into two parts. With no rows no adapter is set, and the
			// cursor and database are closed either way.
			CityDatabase cityDatabase = new CityDatabase(context);
			cityDatabase.open();
			Cursor cursor = cityDatabase.getAllCities();
			
			// moveToFirst positions on the first row, and the loop reads each row before it
			// advances, so every row fills its slot.
			if(cursor.moveToFirst()){
				String [] cityList = new String[cursor.getCount()];
				int i=0;
				do{
					cityList[i]= cursor.getString(cursor.getColumnIndex("city"))
							+", "+cursor.getString(cursor.getColumnIndex("country"));
					i++;
				}while(cursor.moveToNext());
				
				String [] finalCityList = new String [cityList.length];
				for(int j=0; j<cityList.length; j++){
					finalCityList[j] = cityList[j];
				}
				
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, 
						android.R.layout.simple_dropdown_item_1line, finalCityList);
				
				// Suggestions appear after the first typed character.
				manualInput.setThreshold(1);
				manualInput.setAdapter(adapter);					
			}
			
			// Closed after the rows are copied into the adapter's array, which does not read the
			// cursor again.
			cursor.close();
			cityDatabase.close();
		}

		//----------- Hide the manual entry keyboard -----------------------//
		public void hideKeyboard(){
			
			// Uses manualInput's window token, so the dialog's onCreate must have bound
			// manualInput first.
			InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(manualInput.getWindowToken(), 0);
		}

		//------- Show auto-detect location dialog-----------------//
		public void showAutoDetectTab(){
			
			// Shows the spinner and status line and hides the text box; the tab colours swap with
			// those set in showManualTab.
			progressBar.setVisibility(View.VISIBLE);
			manualMode = false;

			locationStatusText.setText(""); 			
			autoDetectTab.setBackgroundColor(getResources()
					.getColor(R.color.colorPrimary));
			manualTab.setBackgroundResource(R.drawable.selector_below_tab);			
			autoDetectTab.setTextColor(getResources()
					.getColor(R.color.white));
			manualTab.setTextColor(getResources()
					.getColorStateList(R.color.selector_dialog_tab));

			dialogLocationLayout.setVisibility(View.VISIBLE);
			locationStatusText.setVisibility(View.VISIBLE);
			manualInput.setVisibility(View.GONE);

		}

		/**
		 * Hides the spinner as well, since nothing is being detected in manual mode.
		 */
		public void showManualTab(){
			
			manualMode = true;
			manualTab.setBackgroundColor(getResources()
					.getColor(R.color.colorPrimary));
			autoDetectTab.setBackgroundResource(R.drawable.selector_below_tab);				
			manualTab.setTextColor(getResources()
					.getColor(R.color.white));
			autoDetectTab.setTextColor(getResources()
					.getColorStateList(R.color.selector_dialog_tab));

			dialogLocationLayout.setVisibility(View.GONE);
			locationStatusText.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			manualInput.setVisibility(View.VISIBLE);
		}

		//-------------- validation after user input ---------//
		public void submitManualInput(){
			
			// The length check runs before trimming, so an entry of only spaces passes and is
			// looked up with an empty city.
			if(manualInput.getText().toString().length()>0){

				inputInvalid = false;
				
				// split drops trailing empty parts, so "A," yields one part and falls to the
				// default case.
				String [] inputData = manualInput.getText().toString().trim().split(",");		
				
				// Two parts give city and country; three give a two-part city and a country, so
				// "A, B, C" becomes city "A, B" and country "C".
				switch (inputData.length) {
				
				case 2:					
					city = inputData[0].trim();
					country = inputData[1].trim();
					break;
					
				case 3:					
					city = inputData[0].trim()+", "+inputData[1].trim();
					country = inputData[2].trim();
					break;

				// One part, or four or more, keeps only the first part as city with an empty
				// country.
				default:					
					city = inputData[0].trim();
					country = "";
					break;
				}				
				
				lookupCity();
				
			}else{				
				showDialogToast("No location entered.");				
			}

		}

		
		//------- Search city and country on database on user input ----------//
		public void lookupCity(){
			// Looks up the parsed city and country; findCity takes the country first.
			CityDatabase cityDatabase = new CityDatabase(context);
			cityDatabase.open();			
		
			Cursor cursor = cityDatabase.findCity(country, city);

			// Only the first matching row is used. On a match the location is saved, the
			// fragment's onResume reloads the times from it and the dialog closes; on no match the
			// box is cleared and the dialog stays open.
			if(cursor.moveToFirst()){
				lookupPending = false;
				String city = cursor.getString(cursor.getColumnIndex("city"));
				String country = cursor.getString(cursor.getColumnIndex("country"));
				String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
				String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
				
				String timeZone = cursor.getString(cursor.getColumnIndex("time_zone"));	
				// The zone is the text from the second character up to the first ")": a stored
				// value "(X) rest" gives "X". The stored value must contain ")" for substring to
				// succeed.
				String zone = timeZone.substring(1, timeZone.indexOf(")"));
				
				Log.e("Time Zone", timeZone);
				
				// Coordinates are saved as the database strings; loadSavedLocation later parses
				// them with parseDouble.
				locationPrefs.saveLocation(city, country, latitude, longitude, zone);
				
				onResume();
				cursor.close();
				hideKeyboard();
				LocationDialog.this.dismiss();

			}else{				
				showDialogToast("Please provide correct city and country name");	
				manualInput.setText("");
				cursor.close();		
			}			
			
			cityDatabase.close();
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// requestWindowFeature must come before setContentView, which is why the title is
			// removed first.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.layout_location_dialog);
			getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));	
			// Not cancelable: back and outside taps do nothing, so the okay and cancel buttons and
			// a successful lookup are the only ways out, each hiding the keyboard first.
			setCancelable(false);

			manualInput = findViewById(R.id.dialog_manual_view);		
			dialogLocationLayout = findViewById(R.id.location_layout);
			// These two are the fragment's fields, shared with onLocationSelected,
			// loadSavedLocation and the GPS dialog.
			locationStatusText = findViewById(R.id.location_txt);
			progressBar = findViewById(R.id.progress_bar);
			autoDetectTab = findViewById(R.id.dialog_location_auto);
			manualTab = findViewById(R.id.dialog_location_manual);
			okayButton = findViewById(R.id.dialog_okay);
			cancelButton = findViewById(R.id.dialog_cancel);

			// Listeners
			autoDetectTab.setOnClickListener(clickListener);
			manualTab.setOnClickListener(clickListener);
			okayButton.setOnClickListener(clickListener);
			cancelButton.setOnClickListener(clickListener);	
			// Runs last because it sets the adapter on the manualInput bound above.
			populateCityList();
			
		}

		@Override
		protected void onStart() {
			super.onStart();
			
			// Each time the dialog is shown it opens on the manual tab with the keyboard up.
			showManualTab();
			showKeyboard();					
		}
	}
	
	
	//-------------------------- Fragment based callback --------------------//
	@Override
	public void onResume() {		
		// The host activity must be a MainActivity; the casts in this method throw otherwise.
		super.onResume();	
		((MainActivity) getActivity()).toolbar.setTitle(getString(R.string.timings));
		
		// Runs on every resume, and again whenever the dialog calls onResume, so the location and
		// times are reloaded each time.
		refreshLocation();
		
		// If the dialog is still up, its status text is cleared and it is put back on the manual
		// tab.
		if(locationDialog!=null && locationDialog.isShowing()){			
			locationStatusText.setText("");
			locationDialog.showManualTab();
		}
				
		((MainActivity) getActivity()).animateDrawerOpen();

	}	

	@Override
	public void onPause() {
		super.onPause();
		// The forced keyboard from showKeyboard is hidden while the screen is paused.
		if(locationDialog!=null && locationDialog.isShowing()){			
			locationDialog.hideKeyboard();	
		}
	}
	
	@Override
	public void onStop() {	
		// The host must be a MainActivity; its drawer is re-enabled and closed as this screen
		// stops.
		super.onStop();
		((MainActivity) getActivity()).setDrawerEnabled(true);	
		((MainActivity) getActivity()).animateDrawerClose();
	}
}
