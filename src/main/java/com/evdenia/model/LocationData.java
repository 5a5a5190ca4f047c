/*
 * Mutable holder for a location's city, country name, country code and time zone strings, plus
 * three integer settings: madhab, latitude adjustment and calculation method. Each field has a
 * plain getter and setter with no checks, so strings stay null and integers stay zero until set.
 */
package com.evdenia.model;

public class LocationData {
    /**
     * These four strings are package-private, unlike the three int fields, so classes in
     * com.evdenia.model can read and write them directly without the setters.
     */
    String cityName;
    String countryName;
    String countryCode;
    String timeZone;
    private int madhab;
    private int latitudeAdjustment;
    private int calculationMethod;

    public int getCalculationMethod() {
        return calculationMethod;
    }

    public void setCalculationMethod(int calculationMethod) {
        this.calculationMethod = calculationMethod;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getLatitudeAdjustment() {
        return latitudeAdjustment;
    }

    public void setLatitudeAdjustment(int latitudeAdjustment) {
        this.latitudeAdjustment = latitudeAdjustment;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getMadhab() {
        return madhab;
    }

    public void setMadhab(int madhab) {
        this.madhab = madhab;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getTimeZone() {
        return timeZone;
    }
}
