package com.evdenia.listener;

/**
 * Receives the chosen place; latitude and longitude arrive as doubles, not strings.
 */
public interface LocationSelectCallback {

    void onLocationSelected(String cityName, String countryName, double latitude, double longitude);
}
