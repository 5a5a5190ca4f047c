/*
 * Lets the user choose the alarm sound for the prayer named in the launching intent, previewing a
 * choice and saving it to preferences. AlarmToneAdapter holds the MediaPlayer and the telephony
 * listener. The click listener and playTone drive that player and set the static GlobalApplication
 * fields playingTonePosition and selectedTonePosition before calling notifyDataSetChanged. Row 0 maps
 * to "Silent", row 1 to a short generated beep, and any other row n to the raw resource
 * alarm_audio_n. The banner ad uses the same offline retry loop as the other screens: resumeAds
 * starts it and pauseAds stops it.
 */
package com.evdenia.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneStateListener;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evdenia.adapters.AlarmToneAdapter;
import com.evdenia.analytics.AnalyticsTracker;
import com.evdenia.application.GlobalApplication;
import com.evdenia.preference.AppPreferences;
import com.salahmethod.stepbystepsalat.prayertime.R;

public class AlarmToneActivity extends AppCompatActivity {

    public Toolbar toolbar;
    /**
     * Taken from the "alarmName" extra in onCreate. It must be present, because initToolbar builds
     * the title from it and the click listener calls equals on it.
     */
    private String alarmName;
    /**
     * Holds the value saved last: "Silent", "BeepOnce" or a raw-resource URI string.
     */
    private String selectedTone;
    private AppPreferences alarmSettings;
    private AlarmToneAdapter toneAdapter;
    private ListView alarmListView;
    private AnalyticsTracker screenTracker;
    private AdView adView;
    private final Handler retryHandler = new Handler();
    private int retryDelay = 3000; // 3 Seconds.
    private int maxRetryDelay = 10000; // 10 Seconds.
    /**
     * A preview starts here only when the adapter's player exists and is playing at the moment of
     * the click. Otherwise the click only records the row, refreshes the list and saves the
     * choice.
     */
    private AdapterView.OnItemClickListener onItemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    if (toneAdapter.player != null) {
                        if (toneAdapter.player.isPlaying()) {
                            // Stopping first means a new preview never plays on top of the
                            // previous sound.
                            toneAdapter.player.stop();

                            GlobalApplication.playingTonePosition = position;

                            // Row 0 is "Silent", so nothing is previewed; the stop above has
                            // already silenced the player.
                            if (position == 0) {

                            } else {
                                if (toneAdapter.selectedPosition == position && toneAdapter.player.isPlaying()) {
                                    toneAdapter.player.stop();
                                    GlobalApplication.playingTonePosition = -1;
                                    toneAdapter.notifyDataSetChanged();
                                } else {
                                    // Row 1 has no media file, so it is previewed with a
                                    // ToneGenerator on the alarm stream at volume 100 for 300 ms.
                                    if (position == 1) {
                                        if (toneAdapter.player.isPlaying()) {
                                            toneAdapter.player.stop();
                                        }

                                        GlobalApplication.playingTonePosition = position;
                                        toneAdapter.notifyDataSetChanged();
                                        final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
                                        toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 300);

                                        // Clears the playing mark and releases the generator 400
                                        // ms after the click, 100 ms after the 300 ms tone ended.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                toneGenerator.release();
                                                GlobalApplication.playingTonePosition = -1;
                                                toneAdapter.notifyDataSetChanged();
                                            }
                                        }, 400);
                                    } else {
                                        playTone(position);
                                    }
                                }
                                // Recorded so a later click can compare against the row chosen
                                // before it.
                                toneAdapter.selectedPosition = position;
                            }
                            toneAdapter.notifyDataSetChanged();
                        }
                    }

                    // Recorded for every click, whether previewed or not; onCreate seeds this same
                    // static field from preferences.
                    GlobalApplication.selectedTonePosition = position;
                    toneAdapter.notifyDataSetChanged();

                    if (position == 0) {
                        selectedTone = "Silent";
                    } else if (position == 1) {
                        selectedTone = "BeepOnce";
                    } else {
                        // Example: position 3 gives the package name followed by
                        // /raw/alarm_audio_3, the same URI that playTone builds for that row.
                        selectedTone = "android.resource://" + getPackageName()
                                + "/raw/" + "alarm_audio_" + position;
                    }

                    // Fajar keeps its own tone and position keys. All other prayers share one
                    // pair, so a choice made for one non-Fajar alarm applies to all of them.
                    if (alarmName.equals("Fajar")) {
                        alarmSettings.setFajarTone(selectedTone);
                        alarmSettings.setFajarTonePosition(position);
                    } else {
                        alarmSettings.setToneName(selectedTone);
                        alarmSettings.setTonePosition(position);
                    }
                }
            };

    /**
     * Posted with zero delay by resumeAds and reposted every 10 s by loadAd while offline.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            Log.v("Ads", "Recall");
            loadAd();
        }
    };

    /**
     * Log label for an ad error code; codes other than the four listed give an empty string.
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
        // The string passed is the alarm name plus " Alarm"; for example, "Fajar" gives "Fajar
        // Alarm".
        getSupportActionBar().setTitle(alarmName + " Alarm");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(getResources().getDimension(R.dimen._5sdp));
        }

        // Looked up here because onCreate attaches the adapter right after initToolbar; calling
        // them in the other order would leave alarmListView null.
        alarmListView = (ListView) findViewById(R.id.alarm_view);
    }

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
     * One request when online; offline, it clears the queued retry and queues another 10 s later,
     * so only one retry from this path waits at a time.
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
     * Failure hides the banner; the handler that logs onAdLoaded shows it again. The other
     * handlers only log.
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

    /**
     * Stops any current sound and marks the row as playing. It then releases the old player,
     * builds a fresh MediaPlayer from alarm_audio_ plus the position and stores it in the adapter,
     * where onPause and onDestroy can reach it. If create returns null, for example for a missing
     * resource, the start call throws, the exception is printed, and the playing mark stays set.
     */
    public void playTone(int position) {
        try {
            if (toneAdapter.player.isPlaying()) {
                toneAdapter.player.stop();
            }

            GlobalApplication.playingTonePosition = position;
            toneAdapter.notifyDataSetChanged();

            String audioNameString = "alarm_audio_" + position;
            Uri audioUri = Uri.parse("android.resource://"
                    + getPackageName() + "/raw/"
                    + audioNameString);

            toneAdapter.player.release();
            toneAdapter.player = MediaPlayer.create(this, audioUri);

            toneAdapter.player.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only for an active network that is both connected and available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }


    /**
     * Called from onResume; the zero-delay post makes the first load run on the next main-loop
     * pass.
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

    /**
     * Clears the queued retry before anything else so loadAd cannot run while paused.
     */
    public void pauseAds() {
        Log.e("Ads", "Ends");
        retryHandler.removeCallbacks(retryRunnable);
        adView.pause();
    }

    /**
     * Must run last, because adView is null afterwards.
     */
    public void destroyAds() {
        Log.e("Ads", "Destroy");
        adView.destroy();
        adView = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_tone);

        // alarmName has to be read before initToolbar, which builds the title from it.
        Intent intent = getIntent();
        alarmName = intent.getStringExtra("alarmName");

        alarmSettings = new AppPreferences(this);

        screenTracker = new AnalyticsTracker(this);

        initToolbar();
        initAdView();

        // Read from the shared tone-position key on every creation, before the adapter is built
        // and attached.
        GlobalApplication.selectedTonePosition = alarmSettings.getTonePosition();

        toneAdapter = new AlarmToneAdapter(this);
        alarmListView.setAdapter(toneAdapter);
        alarmListView.setOnItemClickListener(onItemClickListener);

        screenTracker.trackScreen(this, "Alarm Screen");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the preview player and unregisters the phone-state listener with LISTEN_NONE.
        // Any exception is printed so that destroyAds still runs.
        try {
            if (toneAdapter.player != null) {
                toneAdapter.player.release();
            }
            if (toneAdapter.telephonyManager != null) {
                toneAdapter.telephonyManager.listen(
                        toneAdapter.phoneListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        destroyAds();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Items other than the up arrow go on to the superclass handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the screen stops any preview and clears the playing mark before ads pause, so no
        // sound carries on in the background.
        toneAdapter.stopTone();
        GlobalApplication.playingTonePosition = -1;
        toneAdapter.notifyDataSetChanged();

        pauseAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeAds();
    }
}
