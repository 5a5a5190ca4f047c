/*
 * Analytics stand-in: no analytics service can be had, so each screen view and event is written to the device log (tag "Analytics").
 */
package com.evdenia.analytics;

import android.content.Context;
import android.util.Log;

public class AnalyticsTracker {

    public AnalyticsTracker(Context context) {
    }

    public void trackScreen(Context context, String screenName) {
        Log.i("Analytics", "Screen: " + screenName);
    }

    public void trackEvent(String category, String action) {
        Log.i("Analytics", "Event: " + category + " / " + action);
    }
}
