// Stand-in for the fused location client: the last location is the device's LocationManager's (GPS, else network).
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class FusedLocationProviderClient {
    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return new LastLocationTask(location);
    }

    private static final class LastLocationTask extends Task<Location> {
        private final Location location;
        private final Exception exception;

        LastLocationTask(Location location) {
            this.location = location;
            // With no last location this task fails, while the library's task succeeds with a null
            // result.
            this.exception = location == null ? new IllegalStateException("No last known location") : null;
        }

        /**
         * The activity is ignored and the listener runs at once on the calling thread, unlike the
         * library, which uses the main thread.
         */
        @Override
        public Task<Location> addOnFailureListener(Activity activity, OnFailureListener listener) {
            return addOnFailureListener(Runnable::run, listener);
        }

        @Override
        public Task<Location> addOnSuccessListener(Activity activity, OnSuccessListener<? super Location> listener) {
            return addOnSuccessListener(Runnable::run, listener);
        }

        @Override
        public Task<Location> addOnFailureListener(Executor executor, OnFailureListener listener) {
            if (exception != null) {
                executor.execute(() -> listener.onFailure(exception));
            }
            return this;
        }

        @Override
        public Task<Location> addOnSuccessListener(Executor executor, OnSuccessListener<? super Location> listener) {
            if (location != null) {
                executor.execute(() -> listener.onSuccess(location));
            }
            return this;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return location != null;
        }

        @Override
        public Location getResult() {
            return location;
        }

        @Override
        public Exception getException() {
            return exception;
        }
    }
}
