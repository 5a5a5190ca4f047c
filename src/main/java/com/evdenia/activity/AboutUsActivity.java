/*
 * Shows a fixed information screen under a toolbar, with a banner ad, and starts the reminder
 * manager whenever the screen is created. onCreate inflates the layout, sets up the toolbar and ad
 * view, and records a screen view. After that, onResume and onPause start and stop ad loading.
 * Loading runs through retryHandler, which queues retryRunnable on the main thread. retryRunnable
 * calls loadAd, which either sends one ad request or, while offline, queues itself again, so the
 * loop runs until pauseAds removes it.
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
import com.evdenia.manager.ReminderManager;
import com.salahmethod.stepbystepsalat.prayertime.R;

public class AboutUsActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private AdView adView;
    private AnalyticsTracker screenTracker;
    /**
     * Created with no Looper argument while the activity is built, so queued retries run on the
     * main thread and may touch the views.
     */
    private final Handler retryHandler = new Handler();
    /**
     * The 3000 ms start value is never used for a post, because loadAd copies maxRetryDelay, 10000
     * ms, into it before every offline repost.
     */
    private int retryDelay = 3000; // 3 Seconds.
    private int maxRetryDelay = 10000; // 10 Seconds.
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            Log.v("Ads", "Recall");
            loadAd();
        }
    };

    /**
     * Turns an ad error code into a short label used only in the log; any code outside the four
     * listed gives an empty string.
     */
    private String describeAdError(final int error) {
        String msg = "";
        switch (error) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                msg = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                msg = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                msg = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                msg = "No fill";
                break;
            default:
        }
        return msg;
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.about_us));
        // setElevation exists only from Lollipop (API 21) onward, so older devices keep a flat
        // toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(getResources().getDimension(R.dimen._5sdp));
        }
    }

    /**
     * Only binds the banner, sets its visibility from the current connection and attaches the
     * listener; no request is sent here, because the first one comes from resumeAds through
     * retryRunnable.
     */
    private void initAdView() {
        adView = (AdView) findViewById(R.id.adView);

        // Temporarily remove ads view from layout
        adView.setVisibility(View.GONE);

        // If user has connected to Internet, add ads to view
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }

        registerAdListener();
    }

    /**
     * Sends one request when online. Offline, it removes any queued retry before posting the next
     * one 10 s later, so repeated offline checks never stack up in the queue.
     */
    private final void loadAd() {
        if (isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            retryDelay = maxRetryDelay;
            retryHandler.removeCallbacks(retryRunnable);
            retryHandler.postDelayed(retryRunnable, retryDelay);
        }
    }

    /**
     * A failed load hides the banner so an empty strip takes no layout space; the handler that
     * logs onAdLoaded makes it visible again.
     */
    private void registerAdListener() {
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(final int error) {
                Log.d("Ads", "onAdFailedToLoad: " + describeAdError(error));
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("Ads", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d("Ads", "onAdClosed");
            }

            @Override
            public void onAdLoaded() {
                Log.d("Ads", "onAdLoaded");
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                Log.d("Ads", "onAdOpened");
            }
        });
    }

    private void startReminderManager() {
        ReminderManager.getInstance(this).start();
    }

    /**
     * True only when an active network exists and reports both connected and available; having no
     * active network at all gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }


    /**
     * Runs from onResume. It clears any queued retry and posts retryRunnable with zero delay, so
     * loadAd runs on the next pass of the main loop rather than inside onResume.
     */
    public void resumeAds() {
        Log.i("Ads", "Starts");
        // If user has connected to Internet, add ads to view
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }

        adView.resume();
        retryHandler.removeCallbacks(retryRunnable);
        retryHandler.postDelayed(retryRunnable, 0);
    }

    public void pauseAds() {
        Log.e("Ads", "Ends");
        // Removing the retry first stops loadAd from firing while the screen is paused.
        retryHandler.removeCallbacks(retryRunnable);
        adView.pause();
    }

    /**
     * Must be the last ad call, because adView is null afterwards; onPause always comes before
     * onDestroy, so no retry is left queued by then.
     */
    public void destroyAds() {
        Log.e("Ads", "Destroy");
        adView.destroy();
        adView = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        screenTracker = new AnalyticsTracker(this);

        initToolbar();

        initAdView();
        // Runs on every creation of this screen, using the instance getInstance returns for this
        // activity as context.
        startReminderManager();

        screenTracker.trackScreen(this, "About Us Screen");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyAds();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; false is returned for every item, including that one, so
        // none is reported as consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeAds();
    }
}
