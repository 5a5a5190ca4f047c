// Stand-in for the fused location client: the last location is the device's LocationManager's (GPS, else network).
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.b.c;
import com.google.android.gms.b.e;

import java.util.concurrent.Executor;

public class b {
    private final Context context;

    public b(Context context) {
        this.context = context;
    }

    public e<Location> c() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return new LastLocationTask(location);
    }

    private static final class LastLocationTask extends e<Location> {
        private final Location location;
        private final Exception exception;

        LastLocationTask(Location location) {
            this.location = location;
            this.exception = location == null ? new IllegalStateException("No last known location") : null;
        }

        @Override
        public e<Location> a(Activity activity, com.google.android.gms.b.b listener) {
            return a(Runnable::run, listener);
        }

        @Override
        public e<Location> a(Activity activity, c<? super Location> listener) {
            return a(Runnable::run, listener);
        }

        @Override
        public e<Location> a(Executor executor, com.google.android.gms.b.b listener) {
            if (exception != null) {
                executor.execute(() -> listener.a(exception));
            }
            return this;
        }

        @Override
        public e<Location> a(Executor executor, c<? super Location> listener) {
            if (location != null) {
                executor.execute(() -> listener.a(location));
            }
            return this;
        }

        @Override
        public boolean a() {
            return true;
        }

        @Override
        public boolean b() {
            return location != null;
        }

        @Override
        public Location c() {
            return location;
        }

        @Override
        public Exception d() {
            return exception;
        }
    }
}
