/*
 * Hosts either the occasional or the daily salah fragment, chosen by an intent extra, under a
 * toolbar whose title also comes from the intent, and shows a banner ad. onCreate reads the
 * extras, sets up the toolbar and the ad, asks ReminderManager to set reminders and adds the
 * fragment on a fresh start. onResume posts reloadAdRunnable at once. loadAd then requests an ad
 * or, without a network, reschedules itself every 10 s. onPause cancels that and pauses the view,
 * and onDestroy destroys it.
 */
package com.evdenia.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evdenia.analytics.AnalyticsTracker;
import com.evdenia.fragments.DailySalahFragment;
import com.evdenia.fragments.OccasionalSalahFragment;
import com.evdenia.manager.ReminderManager;
import com.salahmethod.stepbystepsalat.prayertime.R;

public class SalahActivity extends AppCompatActivity {

    public Toolbar toolbar;
    private AnalyticsTracker tracker;
    private AdView adView;
    /**
     * Intent extras read once in onCreate; the "occasional" flag inside them chooses the fragment.
     */
    private Bundle extras;
    /**
     * Read from the "title" string extra and used as the toolbar title.
     */
    private String title;
    private final Handler handler = new Handler();
    private int retryDelay = 3000;
    private int noNetworkDelay = 10000;
    /**
     * A runnable which tries to load the ad again
     */
    private Runnable reloadAdRunnable = new Runnable() {
        public void run() {
            Log.v("Ads", "Recall");
            loadAd();
        }
    };

    /**
     * Turns an AdMob error code into a short log label; unlisted codes give an empty string.
     */
    private String getAdErrorMessage(int errorCode) {
        String message = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                message = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                message = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                message = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                message = "No fill";
                break;
        }
        return message;
    }

    /**
     * Initializes all the views
     */
    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // title must already be read here, which is why onCreate sets it before calling initViews.
        getSupportActionBar().setTitle(title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            toolbar.setElevation(getResources().getDimension(R.dimen._5sdp));
    }

    /**
     * Sets up the ad view
     */
    private void setupAd() {
        adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);

        // Visibility here reflects only current connectivity; the listener later shows or hides
        // the banner by load result.
        if (isNetworkAvailable())
            adView.setVisibility(View.VISIBLE);
        else
            adView.setVisibility(View.GONE);

        setAdListener();
    }

    /**
     * Checks for network connectivity and loads advertisement
     */
    private final void loadAd() {
        // Without a network the runnable is removed and re-posted after noNetworkDelay (10 s),
        // keeping one retry queued; the loop continues until a network appears or pauseAd clears
        // it.
        if (isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            retryDelay = noNetworkDelay;
            handler.removeCallbacks(reloadAdRunnable);
            handler.postDelayed(reloadAdRunnable, retryDelay);
        }
    }

    /**
     * Sets a listener that shows the ad view when an ad is loaded and hides
     * it when loading fails
     */
    private void setAdListener() {
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Ads", "onAdLoaded");
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("Ads", "onAdFailedToLoad: " + getAdErrorMessage(errorCode));
                // Failure hides the banner without scheduling another attempt.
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

    private void setReminders() {
        // Runs on every creation of this activity, including recreation from saved state.
        ReminderManager.getInstance(SalahActivity.this).start();
    }

    /**
     * Checks for network connectivity
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network and yields false.
        return networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
    }

    /**
     * Starts the initial loading of the ad
     */
    public void resumeAd() {
        Log.i("Ads", "Starts");
        if (isNetworkAvailable())
            adView.setVisibility(View.VISIBLE);
        else
            adView.setVisibility(View.GONE);
        adView.resume();
        handler.removeCallbacks(reloadAdRunnable);
        // A zero delay queues the first load for the next main-loop pass; clearing first avoids a
        // second pending load.
        handler.postDelayed(reloadAdRunnable, 0);
    }

    /**
     * Stops loading the ad
     */
    public void pauseAd() {
        Log.e("Ads", "Ends");
        handler.removeCallbacks(reloadAdRunnable);
        adView.pause();
    }

    /**
     * Prepares a complete shutdown of AdMob banner
     */
    public void destroyAd() {
        Log.e("Ads", "Destroy");
        adView.destroy();
        // adView is unusable after this; onDestroy is its only caller.
        adView = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salah);

        extras = getIntent().getExtras();
        title = getIntent().getStringExtra("title");
        tracker = new AnalyticsTracker(this);
        initViews();
        setupAd();
        setReminders();
        // On recreation the fragment manager restores the fragment already in salah_frame, so
        // adding one only when there is no saved state avoids a duplicate.
        if (savedInstanceState == null) {
            // A missing "occasional" extra defaults to false and gives the daily fragment; an
            // intent carrying occasional=true shows OccasionalSalahFragment.
            if (extras.getBoolean("occasional", false))
                getSupportFragmentManager().beginTransaction().
                        add(R.id.salah_frame, new OccasionalSalahFragment()).
                        commit();

            else
                getSupportFragmentManager().beginTransaction().
                        add(R.id.salah_frame, new DailySalahFragment()).
                        commit();

        }

        // Tracking the screen
        tracker.trackScreen(this,"Salah Screen");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // The up arrow finishes the activity; false is returned for every item.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels queued ad loads and pauses the banner while in the background.
        pauseAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeAd();
    }
}
