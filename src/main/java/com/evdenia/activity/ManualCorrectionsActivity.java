/*
 * Lets the user view and change a minute offset for each of the five daily prayers, and shows a
 * banner ad that is reloaded when the network allows. onCreate gathers the views, sets up the ad,
 * shows the stored offsets read through AutoSettingsPrefs and builds the list of minute choices
 * from -60 to 60. Tapping a prayer's row opens a single-choice dialog over those choices. Picking
 * one writes the new offset to the store, and dismissing the dialog redraws all five labels. The
 * lifecycle callbacks resume, pause and destroy the ad view, and a Handler posts reloadAdRunnable
 * to fetch an ad or retry.
 */
package com.evdenia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evdenia.analytics.AnalyticsTracker;
import com.evdenia.preference.AutoSettingsPrefs;
import com.salahmethod.stepbystepsalat.prayertime.R;

import java.util.Arrays;

public class ManualCorrectionsActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout fajarTab, duhrTab, asrTab, maghribTab, ishaTab;
    private TextView fajarText, duhrText, asrText, maghribText, ishaText;
    private Toolbar toolbar;
    /**
     * Source and sink of the five per-prayer offsets; every dialog writes through it and
     * showCorrections reads back from it.
     */
    private AutoSettingsPrefs correctionStore;
    private AnalyticsTracker tracker;
    private AdView adView;
    /**
     * Holds the most recently opened correction dialog; each tap replaces it.
     */
    private AlertDialog dialog;
    /**
     * Assigned the same array as minuteOptions in onCreate and used as the dialog's item labels,
     * so a list position maps directly to a minute string.
     */
    private CharSequence[] options;
    /**
     * Position of the current offset within minuteOptions, recomputed before each dialog opens; -1
     * when the stored value is not in the list, in which case no item starts checked.
     */
    private int selectedIndex = 0;
    private int retryDelay = 3000;
    private int noNetworkDelay = 10000;
    /**
     * Index i holds the string for minute i - 60, so index 0 is "-60", index 60 is "0" and index
     * 120 is "60"; filled in onCreate.
     */
    private String[] minuteOptions = new String[121]; // -60 to 60
    /**
     * Created on the main thread, so reloadAdRunnable and therefore loadAd run on the UI thread.
     */
    private final Handler handler = new Handler();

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
     * Maps an AdMob error code to a short label for the log; any code not listed yields an empty
     * string.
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
        // getSupportActionBar returns the toolbar only after the setSupportActionBar call above,
        // so these two lines must keep their order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.manual_corrections));
        // Toolbar elevation exists only from Lollipop on; older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            toolbar.setElevation(getResources().getDimension(R.dimen._5sdp));
        fajarTab = (RelativeLayout) findViewById(R.id.fajar_correction_tab);
        duhrTab = (RelativeLayout) findViewById(R.id.duhr_correction_tab);
        asrTab = (RelativeLayout) findViewById(R.id.asr_correction_tab);
        maghribTab = (RelativeLayout) findViewById(R.id.maghrib_correction_tab);
        ishaTab = (RelativeLayout) findViewById(R.id.isha_correction_tab);

        fajarText = (TextView) findViewById(R.id.fajar_correction_text);
        duhrText = (TextView) findViewById(R.id.duhr_correction_text);
        asrText = (TextView) findViewById(R.id.asr_correction_text);
        maghribText = (TextView) findViewById(R.id.maghrib_correction_text);
        ishaText = (TextView) findViewById(R.id.isha_correction_text);
    }

    /**
     * Shows the current correction of each prayer
     */
    private void showCorrections() {
        // Each label joins the stored int with the unit, e.g. an offset of -5 becomes "-5
        // minutes"; called at start and after every dialog dismissal so the labels match the
        // store.
        fajarText.setText(String.valueOf(correctionStore.getFajarCorrection() + " minutes"));
        duhrText.setText(String.valueOf(correctionStore.getDuhrCorrection() + " minutes"));
        asrText.setText(String.valueOf(correctionStore.getAsrCorrection() + " minutes"));
        maghribText.setText(String.valueOf(correctionStore.getMaghribCorrection() + " minutes"));
        ishaText.setText(String.valueOf(correctionStore.getIshaCorrection() + " minutes"));
    }

    /**
     * Sets up the ad view
     */
    private void setupAd() {
        adView = (AdView) findViewById(R.id.adView);
        // Starts hidden, then becomes visible only when a network is present; the listener hides
        // it again if a load fails. No request is sent here, because loading starts from resumeAd.
        adView.setVisibility(View.GONE);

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
        // With a network, one request is sent and the listener handles the result. Without one,
        // the runnable is rescheduled after noNetworkDelay (10 s), so the check repeats every 10 s
        // until a network appears or pauseAd cancels it.
        if (isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            retryDelay = noNetworkDelay;
            // Removing pending posts first keeps at most one retry queued.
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
                // A successful load shows the banner even if setupAd or resumeAd hid it for lack
                // of network.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("Ads", "onAdFailedToLoad: " + getAdErrorMessage(errorCode));
                // On failure the banner is hidden; no retry is scheduled from here.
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
     * Checks for network connectivity
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself both connected and available;
        // a null result from getActiveNetworkInfo yields false.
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
        // The removeCallbacks and zero-delay post below run loadAd on the next pass of the main
        // loop and drop any retry that was already queued, so only one load is pending.
        adView.resume();
        handler.removeCallbacks(reloadAdRunnable);
        handler.postDelayed(reloadAdRunnable, 0);
    }

    /**
     * Stops loading the ad
     */
    public void pauseAd() {
        Log.e("Ads", "Ends");
        // Cancels any queued load or retry so nothing runs while the screen is in the background.
        handler.removeCallbacks(reloadAdRunnable);
        adView.pause();
    }

    /**
     * Prepares a complete shutdown of AdMob banner
     */
    public void destroyAd() {
        Log.e("Ads", "Destroy");
        adView.destroy();
        // adView must not be touched after this; onDestroy calls it after onPause has already
        // cancelled the runnable.
        adView = null;
    }

    @Override
    public void onClick(View v) {
        // All five cases follow the same steps with a different getter and setter. Each finds the
        // stored offset's position, builds a single-choice dialog over options, saves and
        // dismisses on a pick, and redraws the labels on dismiss. For example, a stored Asr offset
        // of 3 is found at index 63, and that row starts checked.
        switch (v.getId()) {
            case R.id.fajar_correction_tab:
                AlertDialog.Builder fajarDialog = new
                        AlertDialog.Builder(ManualCorrectionsActivity.this, R.style.CustomDialog);
                fajarDialog.setTitle(Html.fromHtml("<font color=#0052CC> Fajar Correction </font>"));
                // Lookup is by string, so the stored int is converted with Integer.toString to
                // match the entries built in onCreate.
                selectedIndex = Arrays.asList(minuteOptions).indexOf(
                        Integer.toString(correctionStore.getFajarCorrection()));
                fajarDialog.setSingleChoiceItems(options, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index, so minuteOptions[which] parses back to
                        // the chosen minute, e.g. row 55 gives -5.
                        correctionStore.setFajarCorrection(Integer.parseInt(minuteOptions[which]));
                        dialog.dismiss();
                    }
                });
                // The dismiss listener also fires when the dialog is cancelled without a pick; the
                // labels are then redrawn unchanged.
                fajarDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showCorrections();
                    }
                });
                dialog = fajarDialog.create();
                dialog.show();
                break;
            case R.id.duhr_correction_tab:
                AlertDialog.Builder duhrDialog = new
                        AlertDialog.Builder(ManualCorrectionsActivity.this, R.style.CustomDialog);
                duhrDialog.setTitle(Html.fromHtml("<font color=#0052CC> Duhr Correction </font>"));
                selectedIndex = Arrays.asList(minuteOptions).indexOf(
                        Integer.toString(correctionStore.getDuhrCorrection()));
                duhrDialog.setSingleChoiceItems(options, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        correctionStore.setDuhrCorrection(Integer.parseInt(minuteOptions[which]));
                        dialog.dismiss();
                    }
                });
                duhrDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showCorrections();
                    }
                });
                dialog = duhrDialog.create();
                dialog.show();
                break;
            case R.id.asr_correction_tab:
                AlertDialog.Builder asrDialog = new
                        AlertDialog.Builder(ManualCorrectionsActivity.this, R.style.CustomDialog);
                asrDialog.setTitle(Html.fromHtml("<font color=#0052CC> Asr Correction </font>"));
                selectedIndex = Arrays.asList(minuteOptions).indexOf(
                        Integer.toString(correctionStore.getAsrCorrection()));
                asrDialog.setSingleChoiceItems(options, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        correctionStore.setAsrCorrection(Integer.parseInt(minuteOptions[which]));
                        dialog.dismiss();
                    }
                });
                asrDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showCorrections();
                    }
                });
                dialog = asrDialog.create();
                dialog.show();
                break;
            case R.id.maghrib_correction_tab:
                AlertDialog.Builder maghribDialog = new
                        AlertDialog.Builder(ManualCorrectionsActivity.this, R.style.CustomDialog);
                maghribDialog.setTitle(Html.fromHtml("<font color=#0052CC> Maghrib Correction </font>"));
                selectedIndex = Arrays.asList(minuteOptions).indexOf(
                        Integer.toString(correctionStore.getMaghribCorrection()));
                maghribDialog.setSingleChoiceItems(options, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        correctionStore.setMaghribCorrection(Integer.parseInt(minuteOptions[which]));
                        dialog.dismiss();
                    }
                });
                maghribDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showCorrections();
                    }
                });
                dialog = maghribDialog.create();
                dialog.show();
                break;
            case R.id.isha_correction_tab:
                AlertDialog.Builder ishaDialog = new
                        AlertDialog.Builder(ManualCorrectionsActivity.this, R.style.CustomDialog);
                ishaDialog.setTitle(Html.fromHtml("<font color=#0052CC> Isha Correction </font>"));
                selectedIndex = Arrays.asList(minuteOptions).indexOf(
                        Integer.toString(correctionStore.getIshaCorrection()));
                ishaDialog.setSingleChoiceItems(options, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        correctionStore.setIshaCorrection(Integer.parseInt(minuteOptions[which]));
                        dialog.dismiss();
                    }
                });
                ishaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showCorrections();
                    }
                });
                dialog = ishaDialog.create();
                dialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_correction);

        // The store must exist before showCorrections below reads from it.
        correctionStore = new AutoSettingsPrefs(this);
        tracker = new AnalyticsTracker(this);
        initViews();
        setupAd();
        // Labels depend only on the store, so they can be shown before the minute list is built.
        showCorrections();

        // Counts up from -60 across the 121 slots so the last entry is "60".
        int minute = -60;
        for (int i = 0; i < minuteOptions.length; i++) {
            minuteOptions[i] = Integer.toString(minute++);
        }
        // The row listeners below are attached only after options is filled, so no dialog can open
        // with an empty list.
        options = minuteOptions;

        fajarTab.setOnClickListener(this);
        duhrTab.setOnClickListener(this);
        asrTab.setOnClickListener(this);
        maghribTab.setOnClickListener(this);
        ishaTab.setOnClickListener(this);

        // Tracking the screen
        tracker.trackScreen(this,"Manual Correction Screen");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner after the superclass teardown; adView is null afterwards.
        destroyAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the method returns false for every item.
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
        // Pauses the ad and cancels queued loads whenever the screen leaves the foreground.
        pauseAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground rechecks the network, resumes the ad and queues an
        // immediate load attempt.
        resumeAd();
    }
}
