/*
 * Shows the prayer-time calculation methods as fourteen tappable rows with radio-style icons, and
 * saves the tapped choice through AppPreferences as a method code plus a list index. onCreate
 * reads the saved index, turns it into a display name through the string array, and lights the
 * matching icon through applySelectedMethod. Each tap goes through onClick, which repaints the
 * icons with one of the select methods and then writes both values. A banner ad shares the
 * activity's lifecycle: onResume posts adRetryTask to load it, loadAd reposts that task every ten
 * seconds while offline, onPause cancels pending retries, and onDestroy releases the AdView.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evdenia.analytics.AnalyticsTracker;
import com.evdenia.preference.AppPreferences;
import com.salahmethod.stepbystepsalat.prayertime.R;

/**
 * Activity to display Calculation methods
 *
 */
public class CalculationMethodActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Calculation method Name
	 */
	private String selectedMethodName;
	/**
	 * Calculation methods Names Array
	 */
	private String[] calculationMethodNames;
	/**
	 * AppPreferences instance
	 */
	private AppPreferences settings;
	/**
	 * Toolbar instance
	 */
	private Toolbar toolbar;
	/**
	 * Radio icons, one per method row; exactly one of them shows radio_button_on after any select
	 * method runs, and they stay null until initViews has run.
	 */
	private ImageView algerianMinisterIcon;
	private ImageView egyptIcon;
	private ImageView egyptianGeneralBisIcon;
	private ImageView fixedAngleIcon;
	private ImageView mwlIcon;
	private ImageView makkahIcon;
	private ImageView karachiIcon;
	private ImageView isnaIcon;
	private ImageView jakimIcon;
	private ImageView kemenagIcon;
	private ImageView muisIcon;
	private ImageView tehranIcon;
	private ImageView uaeIcon;
	private ImageView jafariIcon;
	/**
	 * Clickable rows whose view ids are what onClick switches on to decide which method was
	 * tapped.
	 */
	private RelativeLayout algerianMinisterLayout;
	private RelativeLayout egyptLayout;
	private RelativeLayout egyptianGeneralBisLayout;
	private RelativeLayout fixedAngleLayout;
	private RelativeLayout mwlLayout;
	private RelativeLayout makkahLayout;
	private RelativeLayout karachiLayout;
	private RelativeLayout isnaLayout;
	private RelativeLayout jakimLayout;
	private RelativeLayout kemenagLayout;
	private RelativeLayout muisLayout;
	private RelativeLayout tehranLayout;
	private RelativeLayout uaeLayout;
	private RelativeLayout jafariLayout;
	/**
	 * Used once in onCreate to report this screen.
	 */
	private AnalyticsTracker tracker;

	/** The Ad view. */
	private AdView adView;
	/**
	 * Handler to retry loading the Ad.
	 */
	private final Handler handler = new Handler();
	/** The retry delay. */
	private int retryDelayMs = 3000;
	/** The no network retry delay. */
	private int noNetworkRetryDelayMs = 10000;

	/**
	 * Initializes views
	 */
	private void initViews() {
		// The layout from onCreate must contain R.id.toolbar, or the cast result is null and the
		// next call fails.
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// getSupportActionBar is non-null here only because setSupportActionBar was just called;
		// enabling the up arrow makes taps arrive in onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.calculation_method));
		// View.setElevation exists only from API 21 (Lollipop), so older devices keep a flat
		// toolbar instead of crashing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			toolbar.setElevation(getResources().getDimension(
					R.dimen._5sdp));
		}
		// Row and icon lookups must finish before onCreate registers click listeners and calls
		// applySelectedMethod, because both use these fields.
		algerianMinisterLayout = (RelativeLayout) findViewById(R.id.algerian_minister_layout);
		egyptLayout = (RelativeLayout) findViewById(R.id.egypt_layout);
		egyptianGeneralBisLayout = (RelativeLayout) findViewById(R.id.egyptian_general_bis_layout);
		fixedAngleLayout = (RelativeLayout) findViewById(R.id.fixed_angle_layout);
		mwlLayout = (RelativeLayout) findViewById(R.id.mwl_layout);
		makkahLayout = (RelativeLayout) findViewById(R.id.makkah_layout);
		karachiLayout = (RelativeLayout) findViewById(R.id.karachi_layout);
		isnaLayout = (RelativeLayout) findViewById(R.id.isna_layout);
		jakimLayout = (RelativeLayout) findViewById(R.id.jakim_layout);
		kemenagLayout = (RelativeLayout) findViewById(R.id.kemenag_layout);
		muisLayout = (RelativeLayout) findViewById(R.id.muis_layout);
		tehranLayout = (RelativeLayout) findViewById(R.id.tehran_layout);
		uaeLayout = (RelativeLayout) findViewById(R.id.uae_layout);
		jafariLayout = (RelativeLayout) findViewById(R.id.jafari_layout);

		// Each select method writes to all fourteen icons, so a single missing id here gives a
		// NullPointerException on the first repaint.
		algerianMinisterIcon = (ImageView) findViewById(R.id.algerian_minister_icon);
		egyptIcon = (ImageView) findViewById(R.id.egypt_icon);
		egyptianGeneralBisIcon = (ImageView) findViewById(R.id.egyptian_general_bis_icon);
		fixedAngleIcon = (ImageView) findViewById(R.id.fixed_angle_icon);
		mwlIcon = (ImageView) findViewById(R.id.mwl_icon);
		makkahIcon = (ImageView) findViewById(R.id.makkah_icon);
		karachiIcon = (ImageView) findViewById(R.id.karachi_icon);
		isnaIcon = (ImageView) findViewById(R.id.isna_icon);
		jakimIcon = (ImageView) findViewById(R.id.jakim_icon);
		kemenagIcon = (ImageView) findViewById(R.id.kemenag_icon);
		muisIcon = (ImageView) findViewById(R.id.muis_icon);
		tehranIcon = (ImageView) findViewById(R.id.tehran_icon);
		uaeIcon = (ImageView) findViewById(R.id.uae_icon);
		jafariIcon = (ImageView) findViewById(R.id.jafari_icon);
	}

	/**
	 * Apply selected methodName
	 */
	private void applySelectedMethod() {
		// Matches the saved method's display name exactly; a name that matches no case (for
		// example a changed or translated array entry) lights no icon and leaves every row looking
		// unselected.
		switch (selectedMethodName) {
		case "Algerian Minister of Religious Affairs and Wakfs":
			selectAlgerianMinister();
			break;

		case "Egyptian General Authority":
			selectEgypt();
			break;
		case "Egyptian General Authority (BIS)":
			selectEgyptianGeneralBis();
			break;
		case "Fixed Isha Angle Interval":
			selectFixedAngle();
			break;
		case "MWL (Muslim World League)":
			selectMwl();
			break;
		case "Umm Al-Qura, Makkah":
			selectMakkah();
			break;

		case "Islamic University, Karachi":
			selectKarachi();
			break;
		case "ISNA (Islamic State of North America)":
			selectIsna();
			break;
		case "JAKIM (Jabatan Kemajuan Islam Malaysia)":
			selectJakim();
			break;
		case "KEMENAG (Kementerian Agama RI)":
			selectKemenag();
			break;
		case "MUIS (Majlis Ugama Islam Singapura)":
			selectMuis();
			break;
		case "University of Tehran":
			selectTehran();
			break;
		case "UAE General Authority of Islamic Affairs":
			selectUae();
			break;
		case "Shia Athna Ashari (Jafari)":
			selectJafari();
			break;

		}
	}

	/**
	 * Initializes Ads
	 */
	private void initAds() {
		// The AdView must be present in activity_calculation_method; later ad methods use this
		// field without a null check.
		adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);

		// Starts hidden and is shown at once only when a network is up; a failed load hides it
		// again through the listener.
		adView.setVisibility(View.GONE);
		if (isNetworkAvailable()) {
			adView.setVisibility(View.VISIBLE);
		} else {
			adView.setVisibility(View.GONE);
		}
		// Only attaches the listener; no request is made here, as the first load comes from the
		// zero-delay post in resumeAds, which runs after onCreate.
		setupAdListener();
	}
	/** A Runnable task to redo Ad. */
	private Runnable adRetryTask = new Runnable() {
		@Override
		public void run() {
			// Runs on the main thread through the handler, so loadAd can touch the AdView
			// directly.
			Log.v("Ads", "Recall");
			loadAd();
		}
	};

	/**
	 * Load ads.
	 */
	private final void loadAd() {
		// With a connection, a plain request is sent and the listener reports the outcome; no
		// retry is scheduled on this path.
		if (isNetworkAvailable()) {
			AdRequest adRequest = new AdRequest.Builder()
			.build();

			adView.loadAd(adRequest);
		} else {
			// Offline, the delay is switched to the no-network value (10000 ms), so the task keeps
			// polling every ten seconds until a connection appears or pauseAds cancels it.
			this.retryDelayMs = this.noNetworkRetryDelayMs;
			// Removing before posting keeps at most one retry pending, even if loadAd is reached
			// again before the last post ran.
			this.handler.removeCallbacks(this.adRetryTask);
			this.handler.postDelayed(this.adRetryTask, this.retryDelayMs);
		}
	}
	/**
	 * Listen Ad events
	 */
	private void setupAdListener() {
		// Only onAdLoaded and onAdFailedToLoad change the UI; the other callbacks just log.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d("Ads", "onAdLoaded");
				// Makes the banner visible once content exists, even if resumeAds hid it earlier
				// for lack of a network.
				adView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Turns the numeric code into readable text for the log only; an unknown code logs
				// an empty reason.
				String errorReason = getAdErrorMessage(errorCode);
				Log.d("Ads", "onAdFailedToLoad: "
						+ errorReason);
				// Hides the empty banner space after a failure; no retry is scheduled from here.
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
	 * To get ad failure reasons
	 * 
	 * @param errorCode
	 *            error code
	 * @return error message
	 */
	private String getAdErrorMessage(final int errorCode) {
		// Empty text is the result for any code other than 0 to 3, for example errorCode 7 gives
		// "".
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
		default:
			break;
		}
		return message;
	}
	/**
	 * Pause ads
	 */
	public void pauseAds() {
		// Called from onPause, so leaving the screen always stops the offline polling loop.
		Log.e("Ads", "Ends");
		// Cancelling the pending task here is what keeps adRetryTask from running after onDestroy
		// has nulled adView, since onPause always comes before onDestroy.
		this.handler.removeCallbacks(this.adRetryTask);
		// Lets the ad SDK suspend its own work while the activity is in the background; resumeAds
		// undoes this.
		adView.pause();
	}

	/**
	 * Destroy ads
	 */
	public void destroyAds() {
		Log.e("Ads", "Destroy");
		// Releases the SDK's resources for this view; after this the AdView must not be used
		// again.
		adView.destroy();
		// Any later call to pauseAds, resumeAds or loadAd would throw, so this must stay the last
		// ad call in the lifecycle.
		adView = null;
	}

	/**
	 * Apply selected methodName for Algerian Minister of Religious Affairs and
	 * Wakfs
	 */
	public void selectAlgerianMinister() {
		// Every select method sets all fourteen icons, not only the new one, so the previous
		// choice is cleared without tracking which row was on before.
		algerianMinisterIcon.setImageResource(R.drawable.radio_button_on);
		egyptIcon.setImageResource(R.drawable.radio_button);
		egyptianGeneralBisIcon.setImageResource(R.drawable.radio_button);
		fixedAngleIcon.setImageResource(R.drawable.radio_button);
		mwlIcon.setImageResource(R.drawable.radio_button);
		makkahIcon.setImageResource(R.drawable.radio_button);
		karachiIcon.setImageResource(R.drawable.radio_button);
		isnaIcon.setImageResource(R.drawable.radio_button);
		jakimIcon.setImageResource(R.drawable.radio_button);
		kemenagIcon.setImageResource(R.drawable.radio_button);
		muisIcon.setImageResource(R.drawable.radio_button);
		tehranIcon.setImageResource(R.drawable.radio_button);
		uaeIcon.setImageResource(R.drawable.radio_button);
		jafariIcon.setImageResource(R.drawable.radio_button);

	}

	/**
	 * Apply selected methodName for Egyptian General Authority
	 */
	public void selectEgypt() {
		// Same full repaint, with only the Egyptian General Authority icon turned on.
		algerianMinisterIcon.setImageResource(R.drawable.radio_button);
		egyptIcon.setImageResource(R.drawable.radio_button_on);
		egyptianGeneralBisIcon.setImageResource(R.drawable.radio_button);
		fixedAngleIcon.setImageResource(R.drawable.radio_button);
		mwlIcon.setImageResource(R.drawable.radio_button);
		makkahIcon.setImageResource(R.drawable.radio_button);
		karachiIcon.setImageResource(R.drawable.radio_button);
		isnaIcon.setImageResource(R.drawable.radio_button);
		jakimIcon.setImageResource(R.drawable.radio_button);
		kemenagIcon.setImageResource(R.drawable.radio_button);
		muisIcon.setImageResource(R.drawable.radio_button);
		tehranIcon.setImageResource(R.drawable.radio_button);
		uaeIcon.setImageResource(R.drawable.radio_button);
		jafariIcon.setImageResource(R.drawable.radio_button);
	}

	/**
	 * Apply selected methodName Egyptian General Authority (BIS)
	 */
	public void selectEgyptianGeneralBis() {
		// Same full repaint, with only the BIS icon turned on.
		algerianMinisterIcon.setImageResource(R.drawable.radio_button);
		egyptIcon.setImageResource(R.drawable.radio_button);
		egyptianGeneralBisIcon.setImageResource(R.drawable.radio_button_on);
		fixedAngleIcon.setImageResource(R.drawable.radio_button);
		mwlIcon.setImageResource(R.drawable.radio_button);
		makkahIcon.setImageResource(R.drawable.radio_button);
		karachiIcon.setImageResource(R.drawable.radio_button);
		isnaIcon.setImageResource(R.drawable.radio_button);
		jakimIcon.setImageResource(R.drawable.radio_button);
		kemenagIcon.setImageResource(R.drawable.radio_button);
		muisIcon.setImageResource(R.drawable.radio_button);
		tehranIcon.setImageResource(R.drawable.radio_button);
		uaeIcon.setImageResource(R.drawable.radio_button);
		jafariIcon.setImageResource(R.drawable.radio_button);

	}

	/**
	 * Apply selected method for Fixed Isha Angle Interval
	 */
	public void selectFixedAngle() {
		// Same full repaint, with only the fixed-angle icon turned on.
		algerianMinisterIcon.setImageResource(R.drawable.radio_button);
		egyptIcon.setImageResource(R.drawable.radio_button);
		egyptianGeneralBisIcon.setImageResource(R.drawable.radio_button);
		fixedAngleIcon.setImageResource(R.drawable.radio_button_on);
		mwlIcon.setImageResource(R.drawable.radio_button);
		makkahIcon.setImageResource(R.drawable.radio_button);
		karachiIcon.setImageResource(R.drawable.radio_button);
		isnaIcon.setImageResource(R.drawable.radio_button);
		jakimIcon.setImageResource(R.drawable.radio_button);
		kemenagIcon.setImageResource(R.drawable.radio_button);
		muisIcon.setImageResource(R.drawable.radio_button);
		tehranIcon.setImageResource(R.drawable.radio_button);
		uaeIcon.setImageResource(R.drawable.radio_button);
		jafariIcon.setImageResource(R.drawable.radio_button);
	}

	/**
	 * Apply selected methodName Muslim World League (MWL)
	 */
	public void selectMwl() {
		// Same full repaint, with only the MWL icon turned on.
		algerianMinisterIcon.setImageResource(R.drawable.radio_button);
		egyptIcon.setImageResource(R.drawable.radio_button);
		egyptianGeneralBisIcon.setImageResource(R.drawable.radio_button);
		fixedAngleIcon.setImageResource(R.drawable.radio_button);
		mwlIcon.setImageResource(R.drawable.radio_button_on);
		makkahIcon.setImageResource(R.drawable.radio_button);
		karachiIcon.setImageResource(R.drawable.radio_button);
		isnaIcon.setImageResource(R.drawable.radio_button);
		jakimIcon.setImageResource(R.drawable.radio_button);
		kemenagIcon.setImageResource(R.drawable.radio_button);
		muisIcon.setImageResource(R.drawable.radio_button);
		tehranIcon.setImageResource(R.drawable.radio_button);
		uaeIcon.setImageResource(R.drawable.radio_button);
		jafariIcon.setImageResource(R.drawable.radio_button);

	}

	@Override
	public void onClick(View v) {
		// Each case repaints first and then saves two values: a method code for
		// setCalculationMethod and the position in array_calculation_methods for
		// setCalculationMethodIndex, which onCreate uses to restore the choice.
		switch (v.getId()) {

		case R.id.algerian_minister_layout:
			selectAlgerianMinister();
			// Saved index 0 means onCreate will later read entry 0 of the name array, which must
			// be the Algerian name in applySelectedMethod for this row to be lit again.
			settings.setCalculationMethod(12);
			settings.setCalculationMethodIndex(0);
			break;
		case R.id.egypt_layout:
			selectEgypt();
			settings.setCalculationMethod(5);
			settings.setCalculationMethodIndex(1);
			break;
		case R.id.egyptian_general_bis_layout:
			selectEgyptianGeneralBis();
			settings.setCalculationMethod(7);
			settings.setCalculationMethodIndex(2);
			break;
		case R.id.fixed_angle_layout:
			selectFixedAngle();
			settings.setCalculationMethod(10);
			settings.setCalculationMethodIndex(3);
			break;
		case R.id.mwl_layout:
			selectMwl();
			settings.setCalculationMethod(3);
			// The index is not the row order: MWL is the fifth row but saves 9, so entry 9 of the
			// array must hold "MWL (Muslim World League)" for a reopened screen to show this row
			// as selected.
			settings.setCalculationMethodIndex(9);
			break;
		case R.id.makkah_layout:
			selectMakkah();
			settings.setCalculationMethod(4);
			// Saves index 12, so entry 12 of the array must be "Umm Al-Qura, Makkah".
			settings.setCalculationMethodIndex(12);
			break;

		case R.id.karachi_layout:
			selectKarachi();
			settings.setCalculationMethod(1);
			settings.setCalculationMethodIndex(4);
			break;
		case R.id.isna_layout:
			selectIsna();
			settings.setCalculationMethod(2);
			settings.setCalculationMethodIndex(5);
			break;
		case R.id.jakim_layout:
			selectJakim();
			settings.setCalculationMethod(11);
			settings.setCalculationMethodIndex(6);
			break;
		case R.id.kemenag_layout:
			selectKemenag();
			settings.setCalculationMethod(8);
			settings.setCalculationMethodIndex(7);
			break;
		case R.id.muis_layout:
			selectMuis();
			settings.setCalculationMethod(9);
			settings.setCalculationMethodIndex(8);
			break;
		case R.id.tehran_layout:
			selectTehran();
			settings.setCalculationMethod(6);
			settings.setCalculationMethodIndex(13);
			break;
		case R.id.uae_layout:
			selectUae();
			// Stores method code 10, the same code the fixed-angle row stores; only the index, 11
			// here against 3, tells the two rows apart when the screen is rebuilt.
			settings.setCalculationMethod(10);
			settings.setCalculationMethodIndex(11);
			break;
		case R.id.jafari_layout:
			selectJafari();
			// Method code 0 with index 10; a change to either number must match the array order
			// and whatever reads the code back from AppPreferences.
			settings.setCalculationMethod(0);
			settings.setCalculationMethodIndex(10);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculation_method);
		// Preferences must exist before the saved index is read two lines below.
		settings = new AppPreferences(this);
		tracker = new AnalyticsTracker(this);
		calculationMethodNames = getResources().getStringArray(
				R.array.array_calculation_methods);
		// The saved index picks the display name; an index outside the array's bounds throws
		// ArrayIndexOutOfBoundsException here, before any view is set up.
		selectedMethodName = calculationMethodNames[settings.getCalculationMethodIndex()];
		// Views first, then ads, then listeners, then applySelectedMethod: each later step uses
		// fields the earlier one filled in.
		initViews();
		initAds();
		// The activity itself handles every row, and onClick tells them apart by view id.
		algerianMinisterLayout.setOnClickListener(this);
		egyptLayout.setOnClickListener(this);
		egyptianGeneralBisLayout.setOnClickListener(this);
		fixedAngleLayout.setOnClickListener(this);
		mwlLayout.setOnClickListener(this);
		makkahLayout.setOnClickListener(this);
		karachiLayout.setOnClickListener(this);
		isnaLayout.setOnClickListener(this);
		jakimLayout.setOnClickListener(this);
		kemenagLayout.setOnClickListener(this);
		muisLayout.setOnClickListener(this);
		tehranLayout.setOnClickListener(this);
		uaeLayout.setOnClickListener(this);
		jafariLayout.setOnClickListener(this);
		// Restores the saved choice on screen without writing to preferences, since it calls only
		// the select methods and never onClick.
		applySelectedMethod();
		tracker.trackScreen(this, "Calculation Method Screen");
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after onPause, which has already cancelled any pending ad retry.
		destroyAds();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The toolbar's up arrow closes the screen; the choice is already saved by onClick, so
			// nothing more needs to be written here.
			finish();
			break;

		default:
			break;
		}
		// Returns false in every case, including after finish() for the home item.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the retry loop and pauses the banner whenever the screen leaves the foreground.
		pauseAds();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs right after onCreate, which is where the first ad request is triggered.
		resumeAds();
	}

	/**
	 * Apply selected methodName for Umm Al-Qura, Makkah
	 */
	public void selectMakkah() {
		// Same full repaint, with only the Makkah icon turned on.
		algerianMinisterIcon.setImageResource(R.drawable.radio_button);
		egyptIcon.setImageResource(R.drawable.radio_button);
		egyptianGeneralBisIcon.setImageResource(R.drawable.radio_button);
		fixedAngleIcon.setImageResource(R.drawable.radio_button);
		mwlIcon.setImageResource(R.drawable.radio_button);
		makkahIcon.setImageResource(R.drawable.radio_button_on);
		karachiIcon.setImageResource(R.drawable.radio_button);
		isnaIcon.setImageResource(R.drawable.radio_button);
		jakimIcon.setImageResource(R.drawable.radio_button);
		kemenagIcon.setImageResource(R.drawable.radio_button);
		muisIcon.setImageResource(R.drawable.radio_button);
		tehranIcon.setImageResource(R.drawable.radio_button);
		uaeIcon.setImageResource(R.drawable.radio_button);
		jafariIcon.setImageResource(R.drawable.radio_button);

	}

	/**
	 * Apply selected methodName for Islamic University, Karachi
	 */
	public void selectKarachi() {
		// Same full repaint, with only the Karachi icon turned on.
		algerianMinisterIcon.setImageResource(R.drawable.radio_button);
		egyptIcon.setImageResource(R.drawable.radio_button);
		egyptianGeneralBisIcon.setImageResource(R.drawable.radio_button);
		fixedAngleIcon.setImageResource(R.drawable.radio_button);
		mwlIcon.setImageResource(R.drawable.radio_button);
		makkahIcon.setImageResource(R.drawable.radio_button);
		karachiIcon.setImageResource(R.drawable.radio_button_on);
		isnaIcon.setImageResource(R.drawable.radio_button);
		jakimIcon.setImageResource(R.drawable.radio_button);
		kemenagIcon.setImageResource(R.drawable.radio_button);
		muisIcon.setImageResource(R.drawable.radio_button);
		tehranIcon.setImageResource(R.drawable.radio_button);
		uaeIcon.setImageResource(R.drawable.radio_button);
		jafariIcon.setImageResource(R.drawable.radio_button);

	}

	/**
	 * Apply selected methodName for ISNA (Islamic State of North America)
	 */
	public void selectIsna() {
		// Same full repaint, with only the ISNA icon turned on.
		algerianMinisterIcon.setImageResource(R.drawable.radio_button);
		egyptIcon.setImageResource(R.drawable.radio_button);
		egyptianGeneralBisIcon.setImageResource(R.drawable.radio_button);
		fixedAngleIcon.setImageResource(R.drawable.radio_button);
		mwlIcon.setImageResource(R.drawable.radio_button);
		makkahIcon.setImageResource(R.drawable.radio_button);
		karachiIcon.setImageResource(R.drawable.radio_button);
		isnaIcon.setImageResource(R.drawable.radio_button_on);
		jakimIcon.setImageResource(R.drawable.radio_button);
		kemenagIcon.setImageResource(R.drawable.radio_button);
		muisIcon.setImageResource(R.drawable.radio_button);
		tehranIcon.setImageResource(R.drawable.radio_button);
		uaeIcon.setImageResource(R.drawable.radio_button);
		jafariIcon.setImageResource(R.drawable.radio_button);

	}

	/**
	 * Apply selected methodName for JAKIM (Jabatan Kemajuan Islam Malaysia)
	 */
	public void selectJakim() {
		// Same full repaint, with only the JAKIM icon turned on.
		algerianMinisterIcon.setImageResource(R.drawable.radio_button);
		egyptIcon.setImageResource(R.drawable.radio_button);
		egyptianGeneralBisIcon.setImageResource(R.drawable.radio_button);
		fixedAngleIcon.setImageResource(R.drawable.radio_button);
		mwlIcon.setImageResource(R.drawable.radio_button);
		makkahIcon.setImageResource(R.drawable.radio_button);
		karachiIcon.setImageResource(R.drawable.radio_button);
		isnaIcon.setImageResource(R.drawable.radio_button);
		jakimIcon.setImageResource(R.drawable.radio_button_on);
		kemenagIcon.setImageResource(R.drawable.radio_button);
		muisIcon.setImageResource(R.drawable.radio_button);
		tehranIcon.setImageResource(R.drawable.radio_button);
		uaeIcon.setImageResource(R.drawable.radio_button);
		jafariIcon.setImageResource(R.drawable.radio_button);

	}

	/**
	 * Apply selected methodName for KEMENAG (Kementerian Agama RI)
	 */
	public void selectKemenag() {
		// Same full repaint, with only the KEMENAG icon turned on.
		algerianMinisterIcon.setImageResource(R.drawable.radio_button);
		egyptIcon.setImageResource(R.drawable.radio_button);
		egyptianGeneralBisIcon.setImageResource(R.drawable.radio_button);
		fixedAngleIcon.setImageResource(R.drawable.radio_button);
		mwlIcon.setImageResource(R.drawable.radio_button);
		makkahIcon.setImageResource(R.drawable.radio_button);
		karachiIcon.setImageResource(R.drawable.radio_button);
		isnaIcon.setImageResource(R.drawable.radio_button);
		jakimIcon.setImageResource(R.drawable.radio_button);
		kemenagIcon.setImageResource(R.drawable.radio_button_on);
		muisIcon.setImageResource(R.drawable.radio_button);
		tehranIcon.setImageResource(R.drawable.radio_button);
		uaeIcon.setImageResource(R.drawable.radio_button);
		jafariIcon.setImageResource(R.drawable.radio_button);

	}

	/**
	 * Apply selected methodName for MUIS (Majlis Ugama Islam Singapura)
	 */
	public void selectMuis() {
		// Same full repaint, with only the MUIS icon turned on.
		algerianMinisterIcon.setImageResource(R.drawable.radio_button);
		egyptIcon.setImageResource(R.drawable.radio_button);
		egyptianGeneralBisIcon.setImageResource(R.drawable.radio_button);
		fixedAngleIcon.setImageResource(R.drawable.radio_button);
		mwlIcon.setImageResource(R.drawable.radio_button);
		makkahIcon.setImageResource(R.drawable.radio_button);
		karachiIcon.setImageResource(R.drawable.radio_button);
		isnaIcon.setImageResource(R.drawable.radio_button);
		jakimIcon.setImageResource(R.drawable.radio_button);
		kemenagIcon.setImageResource(R.drawable.radio_button);
		muisIcon.setImageResource(R.drawable.radio_button_on);
		tehranIcon.setImageResource(R.drawable.radio_button);
		uaeIcon.setImageResource(R.drawable.radio_button);
		jafariIcon.setImageResource(R.drawable.radio_button);

	}

	/**
	 * Apply selected methodName for University of Tehran
	 */
	public void selectTehran() {
		// Same full repaint, with only the Tehran icon turned on.
		algerianMinisterIcon.setImageResource(R.drawable.radio_button);
		egyptIcon.setImageResource(R.drawable.radio_button);
		egyptianGeneralBisIcon.setImageResource(R.drawable.radio_button);
		fixedAngleIcon.setImageResource(R.drawable.radio_button);
		mwlIcon.setImageResource(R.drawable.radio_button);
		makkahIcon.setImageResource(R.drawable.radio_button);
		karachiIcon.setImageResource(R.drawable.radio_button);
		isnaIcon.setImageResource(R.drawable.radio_button);
		jakimIcon.setImageResource(R.drawable.radio_button);
		kemenagIcon.setImageResource(R.drawable.radio_button);
		muisIcon.setImageResource(R.drawable.radio_button);
		tehranIcon.setImageResource(R.drawable.radio_button_on);
		uaeIcon.setImageResource(R.drawable.radio_button);
		jafariIcon.setImageResource(R.drawable.radio_button);

	}

	/**
	 * Apply selected methodName for UAE General Authority of Islamic Affairs
	 */
	public void selectUae() {
		// Same full repaint, with only the UAE icon turned on.
		algerianMinisterIcon.setImageResource(R.drawable.radio_button);
		egyptIcon.setImageResource(R.drawable.radio_button);
		egyptianGeneralBisIcon.setImageResource(R.drawable.radio_button);
		fixedAngleIcon.setImageResource(R.drawable.radio_button);
		mwlIcon.setImageResource(R.drawable.radio_button);
		makkahIcon.setImageResource(R.drawable.radio_button);
		karachiIcon.setImageResource(R.drawable.radio_button);
		isnaIcon.setImageResource(R.drawable.radio_button);
		jakimIcon.setImageResource(R.drawable.radio_button);
		kemenagIcon.setImageResource(R.drawable.radio_button);
		muisIcon.setImageResource(R.drawable.radio_button);
		tehranIcon.setImageResource(R.drawable.radio_button);
		uaeIcon.setImageResource(R.drawable.radio_button_on);
		jafariIcon.setImageResource(R.drawable.radio_button);

	}

	/**
	 * Apply selected methodName for Shia Athna Ashari
	 */
	public void selectJafari() {
		// Same full repaint, with only the Jafari icon turned on.
		algerianMinisterIcon.setImageResource(R.drawable.radio_button);
		egyptIcon.setImageResource(R.drawable.radio_button);
		egyptianGeneralBisIcon.setImageResource(R.drawable.radio_button);
		fixedAngleIcon.setImageResource(R.drawable.radio_button);
		mwlIcon.setImageResource(R.drawable.radio_button);
		makkahIcon.setImageResource(R.drawable.radio_button);
		karachiIcon.setImageResource(R.drawable.radio_button);
		isnaIcon.setImageResource(R.drawable.radio_button);
		jakimIcon.setImageResource(R.drawable.radio_button);
		kemenagIcon.setImageResource(R.drawable.radio_button);
		muisIcon.setImageResource(R.drawable.radio_button);
		tehranIcon.setImageResource(R.drawable.radio_button);
		uaeIcon.setImageResource(R.drawable.radio_button);
		jafariIcon.setImageResource(R.drawable.radio_button_on);

	}
	/**
	 * Check network availability.
	 * 
	 * @return true, if network is available
	 */
	public boolean isNetworkAvailable() {
		// Used by initAds, loadAd and resumeAds to decide between showing or loading the banner
		// and waiting.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, which the check below
		// treats as offline.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// All three conditions must hold; a network that exists but is not connected counts as
		// unavailable.
		if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
			return true;
		}
		return false;
	}

	/**
	 * Resume ads
	 */
	public void resumeAds() {
		Log.i("Ads", "Starts");
		// The banner is shown or hidden from the current connection before any load result
		// arrives; the listener may change this again.
		if (isNetworkAvailable()) {
			adView.setVisibility(View.VISIBLE);
		} else {
			adView.setVisibility(View.GONE);
		}
		// Undoes the adView.pause() from pauseAds.
		adView.resume();
		// Clears any stale retry before posting a fresh one, so repeated resumes never stack
		// tasks.
		this.handler.removeCallbacks(this.adRetryTask);
		// Zero delay runs loadAd on the next pass of the main loop, so each return to the screen
		// requests a new ad or starts the offline polling loop.
		this.handler.postDelayed(this.adRetryTask, 0L);
	}

}
