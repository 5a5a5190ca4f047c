/*
 * Tests the location dialog opened from home and from timings. It covers typed cities from the
 * shipped list, unknown or empty input, auto-detect from the device's last location through a
 * shadowed Geocoder, and cancelling the location-off prompt. Each test reads back what
 * LocationPreferences saved and what the screen shows. `openDialog` and `click` idle the main
 * looper after each action so the dialog and the saved values are up to date.
 */
package com.evdenia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.TextView;

import com.evdenia.activity.MainActivity;
import com.evdenia.preference.AppPreferences;
import com.evdenia.preference.LocationPreferences;
import com.salahmethod.stepbystepsalat.prayertime.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    Context app;
    LocationPreferences location;
    MainActivity activity;
    Dialog dialog;

    /** The device's geocoder: answers the address the test gives (ShadowGeocoder answers per instance only). */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static so it is set before the app creates its own Geocoder.
         */
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // Before each test, marks the first-run choices as made and the location's first run as
        // done, but saves no location.
        new AppPreferences(app).setPreferenceSet(true);
        location = new LocationPreferences(app);
        location.setFirstTimeDone();
    }

    void openDialog() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.find_location).performClick();
        shadowOf(getMainLooper()).idle();
        // The dialog that the find-location click opened, used by `click` and `enter`.
        dialog = ShadowDialog.getLatestDialog();
    }

    void click(int id) {
        dialog.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    void enter(String text) {
        ((AutoCompleteTextView) dialog.findViewById(R.id.dialog_manual_view)).setText(text);
        click(R.id.dialog_okay);
    }

    String homeCity() {
        return ((TextView) activity.findViewById(R.id.location_text)).getText().toString();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, sleeping 10 ms and idling the looper each time, which gives about
        // five seconds in all. It returns when the condition holds or the tries run out, and does
        // not fail by itself; the asserts that follow do.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void typingOffersShippedCitiesAndOkSavesTheCity() {
        openDialog();
        AutoCompleteTextView input = dialog.findViewById(R.id.dialog_manual_view);
        input.setText("Kar");
        shadowOf(getMainLooper()).idle();
        // Typing "Kar" must offer "Karachi, Pakistan" first from the city list.
        assertEquals("Karachi, Pakistan", input.getAdapter().getItem(0));

        enter("Karachi, Pakistan");
        HashMap<String, String> saved = location.getLocationDetails();
        // A known city saves its coordinates and time zone, closes the dialog and shows the city
        // on home.
        assertEquals("24.8607", saved.get("latitude"));
        assertEquals("67.0011", saved.get("longitude"));
        assertEquals("GMT+05:00", saved.get("timeZone"));
        assertFalse(dialog.isShowing());
        assertEquals("Karachi, Pakistan", homeCity());
    }

    @Test
    public void cityAloneIsFoundEvenWithAnApostrophe() {
        openDialog();
        // A city without a country must still be found, including one whose name holds an
        // apostrophe, and it is saved with its country.
        enter("N'Djamena");
        HashMap<String, String> saved = location.getLocationDetails();
        assertEquals("12.1348", saved.get("latitude"));
        assertEquals("GMT+01:00", saved.get("timeZone"));
        assertEquals("N'Djamena, Chad", homeCity());
    }

    @Test
    public void unknownOrEmptyInputToastsAndSavesNothing() {
        openDialog();
        enter("Atlantis, Nowhere");
        // An unknown city and an empty entry each show their own toast.
        assertTrue(ShadowToast.showedToast("Please provide correct city and country name"));
        enter("");
        assertTrue(ShadowToast.showedToast("No Location Entered"));
        assertFalse(location.isLocationSet());
        // After both bad entries no location is set and the saved city name is still the empty
        // string.
        assertEquals("", location.getLocationDetails().get("city_name"));
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void autoDetectResolvesSavesAndShowsTheCity() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.3891);
        fix.setLongitude(39.8579);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.US);
        address.setLocality("Mecca");
        address.setCountryName("Saudi Arabia");
        address.setCountryCode("SA");
        // Sets the device's last GPS fix and the address the geocoder will return for it.
        DeviceGeocoder.addresses = Collections.singletonList(address);

        openDialog();
        click(R.id.dialog_location_auto);
        TextView label = dialog.findViewById(R.id.location_txt);
        // Waits until the label gets text, which marks the point where the city was resolved and
        // saved.
        waitFor(() -> label.getText().length() > 0);
        assertEquals("Mecca", location.getLocationDetails().get("city_name"));
        assertEquals("21.3891", location.getLocationDetails().get("latitude"));
        // The country code comes from the geocoded address.
        assertEquals("SA", location.getCountryCode());
        assertEquals("Mecca, Saudi Arabia", label.getText().toString());
        // OK then carries the detected city to home.
        click(R.id.dialog_okay);
        assertEquals("Mecca, Saudi Arabia", homeCity());
    }

    @Test
    public void autoDetectWithoutLastLocationToastsFailure() {
        openDialog();
        click(R.id.dialog_location_auto);
        // With no last known location, auto-detect toasts its failure and saves nothing.
        assertTrue(ShadowToast.showedToast("Failed to retrieve current position"));
        assertFalse(location.isLocationSet());
    }

    @Test
    public void timingsDialogOffersCitiesAndSavesTheCity() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ((GridView) activity.findViewById(R.id.home_grid_view)).performItemClick(null, 5, 5);
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.location_layout).performClick();
        shadowOf(getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
        AutoCompleteTextView input = dialog.findViewById(R.id.dialog_manual_view);
        input.setText("Kar");
        shadowOf(getMainLooper()).idle();
        assertEquals("Karachi, Pakistan", input.getAdapter().getItem(0));
        enter("N'Djamena, Chad");
        assertEquals("12.1348", location.getLocationDetails().get("latitude"));
        // Timings shows only the city part of the saved "city, country" name.
        assertEquals("N'Djamena", ((TextView) activity.findViewById(R.id.location_city)).getText().toString());
    }

    @Test
    public void cancellingTheLocationOffPromptOnHomeAndTimingsKeepsThemRunning() {
        // Location services off makes MainActivity show a prompt on launch, and the test cancels
        // it with the negative button.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        cancelLatestPrompt();
        // Writes `first_time` back to true in the location preference file before timings opens.
        // The timings screen then shows its own prompt, which is cancelled too.
        app.getSharedPreferences("location_preference", 0).edit().putBoolean("first_time", true).commit();
        ((GridView) activity.findViewById(R.id.home_grid_view)).performItemClick(null, 5, 5);
        shadowOf(getMainLooper()).idle();
        cancelLatestPrompt();
        // After both cancels the timings screen still runs and shows the "set location" label.
        assertEquals(activity.getString(R.string.set_location), ((TextView) activity.findViewById(R.id.location_city)).getText().toString());
    }

    void cancelLatestPrompt() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
