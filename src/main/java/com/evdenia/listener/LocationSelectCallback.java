/*
 * Callback that receives a selected address, country code, latitude and longitude together.
 */
package com.evdenia.listener;

public interface LocationSelectCallback {

    void onLocationSelected(String address, String countryCode, double latitude, double longitude);
}
