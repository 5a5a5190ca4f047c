/*
 * Mutable bag of prayer-time calculation options, seeded by field initializers and the constructor
 * with defaults that the setters overwrite without validation. Only the calculation method, Asr
 * method and tune offsets can be read back; the other options have setters only.
 */
package com.evdenia.model;

public class PrayerSettings {
    private int calculationMethod;
    /**
     * Boxed so it can stay null, which is its state until setIshaAngle is called.
     */
    private Double ishaAngle;
    private String methodName;
    /**
     * Six per-prayer minute offsets. The setter and getter pass this same array reference, so a
     * caller that edits the array changes the stored settings.
     */
    private int[] tuneOffsets = {-2, -1, 0, 0, 0, 4};
    private int highLatitudeMethod = 0;
    private int midnightOffset = 0;

    private String methodCode = "MWL";
    private int schoolOfThought = 1;
    private int asrMethod = 3;

    public PrayerSettings() {
        this.methodName = "Standard";
    }

    public int getCalculationMethod() {
        return calculationMethod;
    }

    public void setCalculationMethod(int calculationMethod) {
        this.calculationMethod = calculationMethod;
    }

    public void setIshaAngle(Double ishaAngle) {
        this.ishaAngle = ishaAngle;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setTuneOffsets(int[] tuneOffsets) {
        this.tuneOffsets = tuneOffsets;
    }

    public int getAsrMethod() {
        return asrMethod;
    }

    public void setHighLatitudeMethod(int highLatitudeMethod) {
        this.highLatitudeMethod = highLatitudeMethod;
    }

    public void setMethodCode(String methodCode) {
        this.methodCode = methodCode;
    }

    public void setMidnightOffset(int midnightOffset) {
        this.midnightOffset = midnightOffset;
    }

    public int[] getTuneOffsets() {
        return tuneOffsets;
    }

    public void setSchoolOfThought(int schoolOfThought) {
        this.schoolOfThought = schoolOfThought;
    }

    public void setAsrMethod(int asrMethod) {
        this.asrMethod = asrMethod;
    }
}
