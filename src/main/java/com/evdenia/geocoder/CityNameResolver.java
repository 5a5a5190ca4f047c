// Resolves a location to "City, Country" with android.location.Geocoder off the main thread.
package com.evdenia.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.evdenia.listener.LocationSelectCallback;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class CityNameResolver {

    /**
     * Read on the main thread when a result arrives, so it must be set before resolve is called.
     */
    private LocationSelectCallback callback;

    public void setCallback(LocationSelectCallback callback) {
        this.callback = callback;
    }

    /**
     * Each call starts its own thread for the blocking Geocoder lookup, which asks for at most one
     * address. The outcome is posted to the main looper, so the callback runs on the UI thread.
     */
    public void resolve(final Context context, final Location location) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Address address = null;
                try {
                    List<Address> addresses = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        address = addresses.get(0);
                    }
                } catch (IOException e) {
                    // A failed lookup leaves address null and is reported the same way as no
                    // match.
                    e.printStackTrace();
                }
                final Address found = address;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (found == null) {
                            // No address is reported as an empty name and code, with -2 for both
                            // coordinates.
                            callback.onLocationSelected("", "", -2, -2);
                        } else {
                            callback.onLocationSelected(orNotAvailable(found.getLocality()) + ", " + orNotAvailable(found.getCountryName()),
                                    orNotAvailable(found.getCountryCode()), location.getLatitude(), location.getLongitude());
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Null or empty parts become "N.A"; a match in Pakistan with no locality yields "N.A,
     * Pakistan".
     */
    private static String orNotAvailable(String part) {
        return part == null || part.equals("") ? "N.A" : part;
    }
}
