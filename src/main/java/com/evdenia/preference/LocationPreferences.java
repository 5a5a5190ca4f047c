/*
 * Stores the user's chosen location in the private "location_preference" SharedPreferences file,
 * committing every write synchronously through one editor created in the constructor. The
 * is_value_set flag marks whether a location is saved. The country code and the first-run flag sit
 * under separate keys that saveLocation and resetLocation leave untouched.
 */
package com.evdenia.preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class LocationPreferences {

    /**
     * The mode passed to getSharedPreferences.
     */
    private int mode = Context.MODE_PRIVATE;
    private Context context;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public LocationPreferences(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences("location_preference", mode);
        editor = preferences.edit();
    }

    /**
     * Clears only the flag; the city, country and coordinate strings remain, and
     * getLocationDetails still returns them.
     */
    public void resetLocation() {
        editor.putBoolean("is_value_set", false);
        editor.commit();
    }
    public void saveCountryCode(String countryCode) {
        editor.putString("country_code", countryCode);
        editor.commit();
    }
    /**
     * Latitude and longitude are kept as strings, so readers must parse them. The flag is set in
     * the same commit as the values.
     */
    public void saveLocation(String cityName, String countryName, String latitude, String longitude, String timeZone) {
        editor.putBoolean("is_value_set", true);
        editor.putString("city_name",cityName);
        editor.putString("country_name",countryName);
        editor.putString("latitude",latitude);
        editor.putString("longitude",longitude);
        editor.putString("timeZone",timeZone);
        editor.commit();
    }
    public boolean isLocationSet(){
        return preferences.getBoolean("is_value_set", false);
    }
    /**
     * Reads every key whether or not isLocationSet is true and uses an empty string for any
     * missing value, so callers should check isLocationSet first.
     */
    public HashMap<String,String> getLocationDetails(){
        HashMap<String,String>map= new HashMap<>();
        map.put("city_name",preferences.getString("city_name",""));
        map.put("country_name",preferences.getString("country_name",""));
        map.put("latitude",preferences.getString("latitude",""));
        map.put("longitude",preferences.getString("longitude",""));
        map.put("timeZone",preferences.getString("timeZone",""));
        return  map;
    }

    public void setFirstTimeDone() {
        editor.putBoolean("first_time", false);
        editor.commit();
    }

    public String getCountryCode() {
        return preferences.getString("country_code", "");
    }

    /**
     * True on a fresh install until setFirstTimeDone writes false.
     */
    public boolean isFirstTime(){
        return preferences.getBoolean("first_time", true);
    }
}
