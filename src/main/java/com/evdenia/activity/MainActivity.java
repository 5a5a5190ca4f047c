/*
 * Hosts the app's fragments in frame_container, under a toolbar, a navigation drawer and a banner
 * ad. onCreate sets up preferences, analytics, the toolbar, the ad view and the reminder manager,
 * adds HomeFragment on a fresh start, then attaches the drawer toggle. Drawer taps go through
 * handleMenuItem, which logs an analytics event and then opens a store page, starts
 * AboutUsActivity, shares the app or swaps fragments. The back key first closes the drawer, then
 * unwinds the fragment back stack, and at the root shows a rating prompt until the feedbackDone
 * flag is saved. Ads follow the same resume, pause and retry loop as the other screens.
 */
package com.evdenia.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evdenia.analytics.AnalyticsTracker;
import com.evdenia.fragments.HomeFragment;
import com.evdenia.fragments.SettingsFragment;
import com.evdenia.manager.ReminderManager;
import com.evdenia.preference.AppPreferences;
import com.salahmethod.stepbystepsalat.prayertime.R;

public class MainActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public NavigationView navigationView;
    public Dialog feedbackDialog;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private AppPreferences appSettings;
    private AnalyticsTracker screenTracker;
    private AdView adView;
    /**
     * Runs retryRunnable on the main thread; pauseAds removes whatever is queued.
     */
    private final Handler retryHandler = new Handler();
    private int retryDelay = 3000; // 3 Seconds.
    private int maxRetryDelay = 10000; // 10 Seconds.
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
     * Returns true for every tap so each one counts as handled; handleMenuItem decides what
     * actually happens.
     */
    private void setupNavigation(NavigationView navView) {
        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            // This method will trigger on item Click of navigation menu
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                handleMenuItem(menuItem);

                return true;
            }
        });
    }

    /**
     * A tap on an item that is already checked only reaches drawerLayout.closeDrawers(). Other items are
     * routed by id, and every routed tap also ends with drawerLayout.closeDrawers(), even for ids not listed.
     */
    private void handleMenuItem(MenuItem menuItem) {
        // Check to see which item was being clicked and perform appropriate action
        if (menuItem.isChecked()) {
            drawerLayout.closeDrawers();
        } else {
            switch (menuItem.getItemId()) {
                case R.id.rate_us:
                    // Each branch logs an event named after its button before it acts.
                    screenTracker.trackEvent("Rate Us Drawer Button", "Button Tapped");

                    // Built from getPackageName at run time, so the link follows whatever package
                    // this build is installed under.
                    Uri uriRateUs = Uri.parse("https" + "://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent goToMarketRateUs = new Intent(Intent.ACTION_VIEW, uriRateUs);

                    startActivity(goToMarketRateUs);
                    break;
                case R.id.more_apps:
                    screenTracker.trackEvent("More Apps Drawer Button", "Button Tapped");

                    // This query is fixed in code, unlike the rate link, which depends on the
                    // package name.
                    Uri uriMoreApps = Uri.parse("https" +
                            "://play.google.com/store/apps/developer?id="
                            + "Sample%20Studio&hl=en");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uriMoreApps);

                    startActivity(goToMarket);
                    break;
                case R.id.about_us:
                    screenTracker.trackEvent("About Us Drawer Button", "Button Tapped");
                    Intent aboutUsIntent = new Intent(MainActivity.this, AboutUsActivity.class);
                    startActivity(aboutUsIntent);
                    break;
                case R.id.settings:
                    screenTracker.trackEvent("Settings Drawer Button", "Button Tapped");

                    // Every tap makes a new SettingsFragment; it is passed with the tag "Settings"
                    // and the name "home".
                    SettingsFragment settingsFragment = new SettingsFragment();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.frame_container, settingsFragment, "Settings")
                            .addToBackStack("home").commit();
                    ;
                    break;
                case R.id.home:
                    screenTracker.trackEvent("Home Drawer Button", "Button Tapped");

                    // There are three cases, based on the count from getBackStackEntryCount(). Above 1, the branch
                    // below runs. Exactly 1, a single popBackStack() is called. At 0, nothing is done and
                    // the current fragment stays.
                    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                        // Pop the whole back stack inclusively before showing home
                        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        HomeFragment homeFragment = new HomeFragment();
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.frame_container, homeFragment)
                                .commit();
                    } else {
                        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
                            getSupportFragmentManager().popBackStack();
                    }

                    break;
                case R.id.share:
                    screenTracker.trackEvent("Share Drawer Button", "Button Tapped");

                    // The message includes a link built from the package name, so shared text
                    // always points at this build.
                    String shareMessage = "I just found this wonderful Islamic app " +
                            "\"Salat & Prayer Times\". " +
                            "Here is the link:\nhttps://play.google.com/store/apps/details?id=" +
                            getPackageName();
                    Intent intentShare = new Intent(Intent.ACTION_SEND);
                    intentShare.setType("text/plain");
                    intentShare.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    intentShare.putExtra(Intent.EXTRA_TEXT, shareMessage);

                    // createChooser shows the app picker on every share instead of using a saved
                    // default.
                    startActivity(Intent.createChooser(intentShare, "Share via"));
                    break;
            }
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Log label for an ad error code; unknown codes give an empty string.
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

    /**
     * Also binds drawerLayout and navigationView, which createDrawerToggle and setupNavigation
     * need, so onCreate must call this first.
     */
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(getResources().getDimension(R.dimen._5sdp));
        }
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);

        // A null tint list makes NavigationView draw menu icons in their own colours instead of
        // applying its default tint.
        navigationView.setItemIconTintList(null);
    }

    /**
     * Needs drawerLayout and toolbar to be bound already, so it can only run after initToolbar.
     */
    private ActionBarDrawerToggle createDrawerToggle() {
        return new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    /**
     * Only binds the banner and sets its visibility; the first request comes later from resumeAds.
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
     * One request when online; offline, it clears the queued retry and queues another 10 s later.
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
     * A failed load hides the banner so it takes no space; the handler that logs onAdLoaded shows
     * it again.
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
     * Runs on each creation of this activity, with the activity as context.
     */
    private void startReminderManager() {
        ReminderManager.getInstance(this).start();
    }

    /**
     * true unlocks the drawer; false locks it closed and sends toolbar navigation clicks to
     * onBackPressed. Both paths flip the same toggle and action-bar flags in opposite directions
     * and then call drawerToggle.syncState().
     */
    public void setDrawerEnabled(boolean enabled) {
        if (enabled) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            drawerToggle.setDrawerIndicatorEnabled(true);
            drawerToggle.syncState();
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerToggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            drawerToggle.syncState();
            // Attached only on the locked path; enabling the drawer again later does not remove
            // this listener.
            drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Creates a new dialog on each call and keeps it in feedbackDialog so the click handlers can
     * dismiss it. The okay choice opens the store page and saves feedbackDone. The exit choice and
     * the back key both finish the activity without saving it.
     */
    public void showFeedbackDialog() {
        feedbackDialog = new Dialog(this);
        feedbackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.layout_feedback_dialog, null, false);

        feedbackDialog.setCanceledOnTouchOutside(true);
        feedbackDialog.setContentView(dialogView);
        // Returns true for every key, so no key ever reaches the dialog's own handling. Back
        // closes the dialog and finishes the activity, and other keys are swallowed.
        feedbackDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    feedbackDialog.dismiss();
                    finish();
                }
                return true;
            }
        });

        TextView dialogHeader = (TextView) feedbackDialog.findViewById(R.id.dialog_header);
        TextView dialogOkayTextView = (TextView) feedbackDialog.findViewById(R.id.dialog_okay);
        TextView dialogExitTextView = (TextView) feedbackDialog.findViewById(R.id.dialog_exit);

        dialogHeader.setBackgroundColor(getResources().
                getColor(R.color.colorPrimary));

        dialogOkayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://market.android.com/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);

                // This is the only place the flag is saved, so leaving by exit or back shows the
                // prompt again on the next back press at the root.
                appSettings.setFeedbackDone(true);
                feedbackDialog.dismiss();
            }
        });
        dialogExitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackDialog.dismiss();
                finish();
            }
        });

        feedbackDialog.show();
    }

    /**
     * Feeds the toggle values from 0 to 1 over 500 ms through onDrawerSlide, which animates the
     * toolbar icon without moving the drawer itself. When the animation ends,
     * setDrawerEnabled(false) locks the drawer closed.
     */
    public void animateDrawerOpen() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float slideOffset = (Float) animation.getAnimatedValue();
                MainActivity.this.drawerToggle.onDrawerSlide(drawerLayout, slideOffset);
            }
        });

        valueAnimator.setInterpolator(new DecelerateInterpolator());
        // You can change this duration to more closely match that of the default animation.
        valueAnimator.setDuration(500);
        valueAnimator.start();

        // Added after start() but still called, because the end of a 500 ms animation arrives on a
        // later frame.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setDrawerEnabled(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Same as animateDrawerOpen but from 1 to 0. Its end callback is empty, so the drawer lock
     * state is left unchanged.
     */
    public void animateDrawerClose() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float slideOffset = (Float) animation.getAnimatedValue();
                MainActivity.this.drawerToggle.onDrawerSlide(drawerLayout, slideOffset);
            }
        });

        valueAnimator.setInterpolator(new DecelerateInterpolator());
        // You can change this duration to more closely match that of the default animation.
        valueAnimator.setDuration(500);
        valueAnimator.start();

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * True only for an active network that is both connected and available; no active network
     * gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }


    /**
     * Called from onResume; clears any queued retry and posts a new one with zero delay so loading
     * starts on the next main-loop pass.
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

    @Override
    public void onBackPressed() {
        // The checks run in a fixed order: drawerLayout.isDrawerOpen(Gravity.START) first, then the count
        // from getBackStackEntryCount(), then the saved feedbackDone flag. The default back handling runs only when
        // all three fall through.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                if (!appSettings.getFeedbackDone()) {
                    showFeedbackDialog();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        appSettings = new AppPreferences(this);
        screenTracker = new AnalyticsTracker(this);

        initToolbar();
        initAdView();
        startReminderManager();

        // Only on a fresh start; after recreation the fragment manager restores the fragments it
        // had, and adding here again would put a second HomeFragment on top.
        if (savedInstanceState == null) {

            HomeFragment homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_container, homeFragment)
                    .commit();

            // Marks the first drawer item as current, so a later tap on it takes the
            // already-checked path in handleMenuItem.
            navigationView.getMenu().getItem(0).setChecked(true);
        }
        setupNavigation(navigationView);

        /* drawer Toggle*/
        drawerToggle = createDrawerToggle();

        /* Setup the Toggle button Listener */
        drawerLayout.addDrawerListener(drawerToggle);

        /* Show the drawer Toggle*/
        drawerToggle.syncState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyAds();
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

    /**
     * Clears the queued retry first, so loadAd cannot run while the activity is paused.
     */
    public void pauseAds() {
        Log.e("Ads", "Ends");
        retryHandler.removeCallbacks(retryRunnable);
        adView.pause();
    }

    ;

    /**
     * Must be the last ad call, because adView is null afterwards; onPause has already removed any
     * queued retry by then.
     */
    public void destroyAds() {
        Log.e("Ads", "Destroy");
        adView.destroy();
        adView = null;
    }

    ;
}
