/*
 * Runs a bead counter screen where a tap or right swipe adds one, a left swipe subtracts one, and
 * each count plays an animation plus either a sound or a short vibration. The counts live in int
 * fields and are mirrored into TextViews. saveCounters reads them back from that text, so the
 * displayed text is the persisted form. The ViewPager picks the store behind the counters: page 0
 * uses AppPreferences, and later pages use DhikrRepository sessions; each page change saves the
 * old page before restoring the new one. Lifecycle callbacks persist counters and sound/vibration
 * flags and start or stop a Handler loop that requests a banner ad once the network is up.
 */
package com.evdenia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.evdenia.adapters.DhikerPagerAdapter;
import com.evdenia.analytics.AnalyticsTracker;
import com.evdenia.database.DhikrRepository;
import com.evdenia.model.LocationData;
import com.evdenia.preference.AppPreferences;
import com.evdenia.manager.ReminderManager;
import com.salahmethod.stepbystepsalat.prayertime.R;

import java.util.ArrayList;

/**
 * One onClick serves the sound, reset and cycle-length buttons, told apart by view id; touches
 * reach the gesture detector through onTouchEvent.
 */
public class TasbeehActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Gives i mod n in the range 0 to n-1 even for negative i: for i = -1 and n = 33, -1 % 33 is
     * -1, adding 33 gives 32, and 32 % 33 stays 32. n must be nonzero or the division throws.
     */
    private int positiveModulo(int i, int n) {
        return (i % n + n) % n;
    }

    /**
     * Must run right after setContentView, because initAdView, restoreCounters and every handler
     * use the view fields found here.
     */
    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // setElevation exists only from API 21, so older devices keep a flat toolbar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(getResources().getDimension(R.dimen._5sdp));
        }
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Tasbeeh");

        soundIcon = (ImageButton) findViewById(R.id.sound_icon);
        resetIcon = (ImageButton) findViewById(R.id.reset_icon);
        counterValue = (TextView) findViewById(R.id.counter_value);
        totalCounterValue = (TextView) findViewById(R.id.total_counter_value);
        totalCounterValueIcon = (TextView) findViewById(R.id.total_counter_value_icon);
        totalValue = (TextView) findViewById(R.id.total_value);
        animationView = (ImageView) findViewById(R.id.tasbeeh_animation_view);
        dhikrPager = (ViewPager) findViewById(R.id.dhiker_pager);
    }

    // Page 0 is the free counter kept in preferences; other pages map to stored sessions.
    private void restoreCounters() {
        // Needs position, preferences, dhikrRepository and the views to be set already, which is
        // why onCreate calls it last among its setup steps.
        if (position == 0) {
            // A stored zero mode leaves the layout's own text in place; the total is always the
            // free counter's own stored total.
            if (preferences.getCountMode() != 0)
                totalCounterValue.setText(Integer.toString(preferences.getCountMode()));
            if (preferences.getCountMode() != 0)
                totalCounterValueIcon.setText(Integer.toString(preferences.getCountMode()));
            totalValue.setText(Integer.toString(preferences.getTotalReadTasbeeh()));
            totalCount = preferences.getTotalReadTasbeeh();
            counter = preferences.getTasbeehCount();
            counterValue.setText(Integer.toString(counter));
        } else {
            // Sessions are reloaded on every restore, and page n reads entry n-1 because page 0 is
            // the preference-backed counter, so position must stay within the session count.
            sessionList = dhikrRepository.getSessions();
            totalCounterValue.setText(String.valueOf(sessionList.get(position - 1).getLatitudeAdjustment()));
            totalCounterValueIcon.setText(String.valueOf(sessionList.get(position - 1).getLatitudeAdjustment()));
            totalValue.setText(String.valueOf(sessionList.get(position - 1).getCalculationMethod()));
            totalCount = sessionList.get(position - 1).getCalculationMethod();
            counter = sessionList.get(position - 1).getMadhab();
            counterValue.setText(Integer.toString(counter));
        }
        // Derives both cycle positions from the total, as counting does: a total of 40 gives 7 in
        // the 33 cycle and 40 in the 99 cycle, 66 gives 33, while a total up to the cycle length
        // is used as is.
        if (totalCount > 33) {
            cycle33Count = positiveModulo(totalCount - 1, 33) + 1;
        } else {
            cycle33Count = totalCount;
        }
        if (totalCount > 99) {
            cycle99Count = positiveModulo(totalCount - 1, 99) + 1;
        } else {
            cycle99Count = totalCount;
        }
        // Flags are copied only when a value is stored; otherwise the field defaults, sound on and
        // vibrate off, stay.
        if (preferences.getSoundMode() != null)
            soundOn = preferences.getSoundMode();
        if (preferences.getVibrationMode() != null)
            vibrateOn = preferences.getVibrationMode();
        // The three icon states match the order that onClick cycles through, so the icon and the
        // flags agree after a restore.
        if (preferences.getSoundMode()) {
            soundIcon.setImageResource(R.drawable.ic_toolbar_sound_on);
        } else if (!preferences.getSoundMode() && preferences.getVibrationMode()) {
            soundIcon.setImageResource(R.drawable.ic_toolbar_vibrate);
        } else if (!preferences.getSoundMode() && !preferences.getVibrationMode()) {
            soundIcon.setImageResource(R.drawable.ic_toolbar_sound_off);
        }
    }

    /**
     * Reads values back from the TextViews, so each must hold integer text or parsing throws
     * NumberFormatException. Page 0 writes three preference values; other pages pass the raw
     * strings and the page position to saveSession.
     */
    private void saveCounters() {
        if (position == 0) {
            preferences.setTasbeehCount(Integer.parseInt(counterValue.getText().toString()));
            preferences.setCountMode(Integer.valueOf(totalCounterValueIcon.getText().toString()));
            preferences.setTotalReadTasbeeh(Integer.valueOf(totalValue.getText().toString()));
        } else {
            dhikrRepository.saveSession(totalValue.getText().toString(), totalCounterValueIcon.getText().toString(), counterValue.getText().toString(), position);
        }
    }

    /**
     * Visibility here only reflects connectivity at creation; no ad is requested, since the
     * Handler loop started by startAds does that.
     */
    private void initAdView() {
        adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
        setupAdListener();
    }

    // Loads an ad when online, otherwise retries after adRetryDelay.
    private final void scheduleAdRequest() {
        if (isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            // adDelay is replaced by the 10 s retry delay, and removeCallbacks keeps at most one
            // pending run, so polling continues every 10 s until a load is issued; once online it
            // loads once and posts nothing more.
            adDelay = adRetryDelay;
            handler.removeCallbacks(adRunnable);
            handler.postDelayed(adRunnable, adDelay);
        }
    }

    private void setupAdListener() {
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Ads", "onAdLoaded");
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("Ads", "onAdFailedToLoad: " + getErrorMessage(errorCode));
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                Log.d("Ads", "onAdOpened");
            }

            @Override
            public void onAdClosed() {
                Log.d("Ads", "onAdClosed");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("Ads", "onAdLeftApplication");
            }
        });
    }

    /**
     * Turns codes 0 to 3 into labels for the log only; any other code yields an empty string. Case
     * order has no effect since each case breaks.
     */
    private String getErrorMessage(int errorCode) {
        String message = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                message = "Internal error";
                break;

            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                message = "Invalid request";
                break;

            case AdRequest.ERROR_CODE_NO_FILL:
                message = "No fill";
                break;

            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                message = "Network Error";
                break;
        }

        return message;
    }

    /**
     * Runs before preferences is created in onCreate, so it cannot rely on that field.
     */
    private void initSettings() {
        ReminderManager.getInstance(this).start();
    }


    /**
     * Both cycles advance on every count so the 33/99 toggle can switch the display without
     * recomputing. At 33 the next count wraps to 1, so the display reads 31, 32, 33, 1. Only the
     * exact text "33" selects the 33 cycle; any other text shows the 99 cycle.
     */
    public void incrementCounter() {

        totalCount++;
        totalValue.setText(Integer.toString(totalCount));

        if (cycle33Count < 33) {
            cycle33Count++;
        } else if (cycle33Count == 33) {
            cycle33Count = 1;
        }

        if (cycle99Count < 99) {
            cycle99Count++;
        } else if (cycle99Count == 99) {
            cycle99Count = 1;
        }

        if (totalCounterValue.getText().toString().equals("33")) {
            counterValue.setText("" + cycle33Count);
        } else {
            counterValue.setText("" + cycle99Count);
        }
    }

    /**
     * Callers must ensure totalCount is above zero; the fling handler checks this before calling.
     */
    public void decrementCounter() {

        totalCount--;
        totalValue.setText(Integer.toString(totalCount));

        if (cycle33Count > 1) {
            cycle33Count--;
        } else if (cycle33Count == 1) {
            // At 1 the cycle wraps to its full length when enough total remains, otherwise to the
            // new total: total 67 drops to 66 and cycle33Count goes from 1 to 33; total 100 drops
            // to 99, which is not over 99, so cycle99Count becomes 99. A cycle count of 0, as
            // after a reset, matches neither branch and stays 0.
            if (totalCount > 33) {
                cycle33Count = 33;
            } else {
                cycle33Count = totalCount;
            }
        }

        if (cycle99Count > 1) {
            cycle99Count--;
        } else if (cycle99Count == 1) {
            if (totalCount > 99) {
                cycle99Count = 99;
            } else {
                cycle99Count = totalCount;
            }
        }

        // Unlike incrementCounter's string compare, this parses the cycle-length text, so that
        // text must be numeric.
        if (Integer.parseInt(totalCounterValue.getText().toString()) == 33) {
            counterValue.setText("" + cycle33Count);
        } else {
            counterValue.setText("" + cycle99Count);
        }

    }

    /**
     * True only when an active network exists and reports itself both connected and available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        return (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable());
    }

    /**
     * Called from onResume; posts adRunnable with no delay so scheduleAdRequest runs on the next
     * pass of the message loop, and removeCallbacks first stops repeated resumes from starting a
     * second loop.
     */
    public void startAds() {
        Log.i("Ads", "Starts");
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
        adView.resume();
        handler.removeCallbacks(adRunnable);
        handler.postDelayed(adRunnable, 0);
    }

    /**
     * Called from onPause; cancels any pending retry so no ad request fires while the screen is
     * paused.
     */
    public void stopAds() {
        Log.e("Ads", "Ends");
        handler.removeCallbacks(adRunnable);
        adView.pause();
    }

    private int adDelay = 3000;

    /**
     * Milliseconds between offline retries in scheduleAdRequest.
     */
    private int adRetryDelay = 10000;
    /**
     * Created while the activity is constructed on the main thread, so adRunnable runs on that
     * thread, where adView may be touched.
     */
    private final Handler handler = new Handler();
    private Runnable adRunnable = new Runnable() {

        @Override
        public void run() {
            Log.v("Ads", "Recall");
            scheduleAdRequest();
        }
    };

    private TextView toolbarTitle, counterValue, totalCounterValue, totalCounterValueIcon, totalValue;
    private Toolbar toolbar;

    private AppPreferences preferences;

    private boolean soundOn = true;
    private boolean vibrateOn = false;

    private ImageView animationView;
    private AnimationDrawable animationDrawable;
    private MediaPlayer forwardSound, backwardSound;
    private Vibrator vibrator;

    /**
     * counter is the count restored for the page, cycle33Count and cycle99Count are positions
     * within each cycle, totalCount is every count on the page, and position is the current pager
     * page, with 0 as the free counter.
     */
    private int counter = 0, cycle33Count = 0, cycle99Count = 0, totalCount = 0, position = 0;

    private com.google.android.gms.ads.AdView adView;

    private ViewPager dhikrPager;
    private GestureDetectorCompat gestureDetector;
    private AnalyticsTracker analytics;
    private DhikerPagerAdapter adapter;
    /**
     * dhikrList feeds the pager; sessionList holds repository sessions for pages 1 onward.
     */
    private ArrayList<LocationData> dhikrList = new ArrayList<>();
    private ArrayList<LocationData> sessionList = new ArrayList<>();
    private DhikrRepository dhikrRepository;

    private ImageButton soundIcon, resetIcon;

    @Override
    public void onBackPressed() {
        // The save runs after super, but fields and views are still readable, so the same state is
        // persisted as in onPause.
        super.onBackPressed();
        saveCounters();
        preferences.setSoundMode(soundOn);
        preferences.setVibrationMode(vibrateOn);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sound_icon:
                // Cycles sound -> vibrate -> silent -> sound
                if (soundOn) {
                    soundOn = false;
                    vibrateOn = true;
                    soundIcon.setImageResource(R.drawable.ic_toolbar_vibrate);
                } else if (!soundOn && vibrateOn) {
                    soundOn = false;
                    vibrateOn = false;
                    soundIcon.setImageResource(R.drawable.ic_toolbar_sound_off);
                } else if (!soundOn && !vibrateOn) {
                    soundOn = true;
                    vibrateOn = false;
                    soundIcon.setImageResource(R.drawable.ic_toolbar_sound_on);
                }
                break;
            case R.id.reset_icon:
                // Clear zeroes the counts in the fields and on screen only; nothing is stored
                // until saveCounters next runs on pause, back, home or a page change. The chosen
                // cycle length is left as it is.
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_layout);
                TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    title.setElevation(getResources().getDimension(R.dimen._2sdp));
                }
                TextView text = (TextView) dialog.findViewById(R.id.dialog_message);
                TextView cancelButton = (TextView) dialog.findViewById(R.id.dialog_cancel);
                TextView okayButton = (TextView) dialog.findViewById(R.id.dialog_okay);
                title.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                title.setText("Confirm Action");
                text.setText("Are you sure to reset the current/total counter? This cannot be undone.");
                cancelButton.setText("Cancel");
                okayButton.setText("Clear");
                okayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        counter = 0;
                        cycle33Count = 0;
                        cycle99Count = 0;
                        counterValue.setText("0");
                        totalCount = 0;
                        totalValue.setText("0");
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.total_counter_value_icon:
                // Toggles between a 33 and a 99 bead cycle
                if (totalCounterValueIcon.getText().toString().equals("33")) {
                    totalCounterValueIcon.setText("99");
                    totalCounterValue.setText("99");
                    // Each cycle keeps counting in the background, so switching just shows the
                    // other cycle's current value; text other than 33 or 99 makes the click do
                    // nothing.
                    counterValue.setText("" + cycle99Count);
                } else if (totalCounterValueIcon.getText().toString().equals("99")) {
                    totalCounterValueIcon.setText("33");
                    totalCounterValue.setText("33");
                    counterValue.setText("" + cycle33Count);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasbeeh);
        initViews();
        initAdView();
        initSettings();
        preferences = new AppPreferences(this);
        analytics = new AnalyticsTracker(this);
        dhikrRepository = new DhikrRepository(this);
        Intent intent = getIntent();
        // A missing extra defaults to 0 and opens the free counter.
        position = intent.getIntExtra("position", 0);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        restoreCounters();
        animationView.setBackground(getResources().getDrawable(R.drawable.tasbeeh_increment_animation));

        // One player per direction is created here, reused for every count and released in
        // onDestroy.
        forwardSound = MediaPlayer.create(this, R.raw.tasbeeh_forward);
        backwardSound = MediaPlayer.create(this, R.raw.tasbeeh_backward);

        soundIcon.setOnClickListener(this);
        resetIcon.setOnClickListener(this);
        totalCounterValueIcon.setOnClickListener(this);

        // Tap or swipe right counts up, swipe left counts down
        gestureDetector = new GestureDetectorCompat(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The background is set again on each count because a left swipe may have swapped
                // in the decrement animation; start then runs the drawable just read back.
                animationView.setBackground(getResources().getDrawable(R.drawable.tasbeeh_increment_animation));
                animationDrawable = (AnimationDrawable) animationView.getBackground();
                animationDrawable.start();
                // Sound takes priority over vibration, a vibration lasts 100 ms, and with both off
                // the count is silent.
                if (soundOn) {
                    forwardSound.start();
                } else if (!soundOn && vibrateOn) {
                    vibrator.vibrate(100);
                }
                incrementCounter();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only horizontal direction matters; velocity and vertical movement are ignored,
                // and a deltaX of 0 changes nothing but still returns true.
                float deltaX = e2.getX() - e1.getX();
                if (deltaX > 0) {
                    animationView.setBackground(getResources().getDrawable(R.drawable.tasbeeh_increment_animation));
                    animationDrawable = (AnimationDrawable) animationView.getBackground();
                    animationDrawable.start();
                    if (soundOn) {
                        forwardSound.start();
                    } else if (!soundOn && vibrateOn) {
                        vibrator.vibrate(100);
                    }
                    incrementCounter();
                } else if (deltaX < 0) {
                    animationView.setBackground(getResources().getDrawable(R.drawable.tasbeeh_decrement_animation));
                    animationDrawable = (AnimationDrawable) animationView.getBackground();
                    animationDrawable.start();
                    if (soundOn) {
                        backwardSound.start();
                    } else if (!soundOn && vibrateOn) {
                        vibrator.vibrate(100);
                    }
                    // Animation and feedback still play at zero, but the guard keeps the total
                    // from going below zero.
                    if (totalCount > 0)
                        decrementCounter();
                }
                return true;
            }
        });

        dhikrList = dhikrRepository.getDhikrs();
        // Empty entry for the free counter page at index 0
        LocationData data = new LocationData();
        data.setCityName("");
        data.setCountryCode("");
        data.setTimeZone("");
        data.setCountryName("");
        // Inserting at index 0 shifts every stored entry one page right, matching the position - 1
        // index used for sessionList.
        dhikrList.add(0, data);
        adapter = new DhikerPagerAdapter(this, dhikrList);
        dhikrPager.setAdapter(adapter);
        // Opens on the page passed in the intent so the pager and the restored counters agree.
        dhikrPager.setCurrentItem(position);
        dhikrPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int page) {
                // Saving must come before position changes, because saveCounters writes to
                // whatever page position names; restoreCounters then reloads fields and text for
                // the new page.
                saveCounters();
                preferences.setSoundMode(soundOn);
                preferences.setVibrationMode(vibrateOn);
                position = page;
                restoreCounters();
                if (position != 0) {
                    totalCounterValueIcon.setText(String.valueOf(sessionList.get(position - 1).getLatitudeAdjustment()));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        analytics.trackScreen(this, "Tasbeeh Screen");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves again in case state changed after the last pause; destroyAds sets adView to null,
        // so no ad method may run after this.
        saveCounters();
        preferences.setSoundMode(soundOn);
        preferences.setVibrationMode(vibrateOn);
        forwardSound.release();
        backwardSound.release();
        destroyAds();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                saveCounters();
                preferences.setSoundMode(soundOn);
                preferences.setVibrationMode(vibrateOn);
                finish();
                break;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveCounters();
        preferences.setSoundMode(soundOn);
        preferences.setVibrationMode(vibrateOn);
        stopAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        startAds();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An activity only receives touches that its child views leave unconsumed; the detector's
        // result is ignored and super decides the return value.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void destroyAds() {
        Log.e("Ads", "Destroy");
        // adView is set to null after this, so startAds, stopAds or scheduleAdRequest must not run
        // afterwards.
        adView.destroy();
        adView = null;
    }
}
