/*
 * Wraps the private "salah_app_preference" SharedPreferences file with typed getters and setters
 * for app-wide settings: database versions, alarm tones, sound and vibration, enabled prayer
 * alarms, tasbeeh counts and calculation options. One editor is created in the constructor and
 * shared by every setter, and each setter calls commit, which writes synchronously before
 * returning. Getters return a fixed default when a key is absent, so a fresh install reads those
 * defaults. Each setter must use the same key string as the getter that reads it.
 */
package com.evdenia.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdenia.fragments.TimingFragment;

public class AppPreferences {
    /**
     * Private mode limits the file to this app, or to apps running under the same user ID.
     */
    private int mode = Context.MODE_PRIVATE;
    private Context context;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences("salah_app_preference", mode);
        editor = preferences.edit();
    }

    public int getCitiesDbVersion() {
        // Defaults to 1 when no version has been saved yet, so a first run compares against
        // version 1.
        return preferences.getInt("cities_db_version", 1);
    }

    public void setCitiesDbVersion(int dbVersionSaved) {
        editor.putInt("cities_db_version", dbVersionSaved);
        editor.commit();
    }

    public void setSoundMode(Boolean soundMode){
        editor.putBoolean("sound_mode",soundMode);
        editor.commit();
    }
    public void setToneName(String toneName){
        editor.putString("ToneName", toneName);
        editor.commit();
    }
    public void setPreferenceSet(boolean preferenceSet){
        editor.putBoolean("is_preference_set", preferenceSet);
        editor.commit();
    }

    /**
     * Writes all five flags in a single commit. These keys are the ones loadPrayerFlags and the
     * per-prayer getters read, so renaming a key here means renaming it in those readers too.
     */
    public void saveEnabledPrayers(boolean fajarStatus, boolean zoharStatus, boolean asrStatus, boolean maghribStatus, boolean ishaStatus) {
        editor.putBoolean("FAJAR", fajarStatus);
        editor.putBoolean("ZOHAR", zoharStatus);
        editor.putBoolean("ASAR", asrStatus);
        editor.putBoolean("MAGHRIB", maghribStatus);
        editor.putBoolean("ISHA", ishaStatus);
        editor.commit();
    }

    public int getContentDbVersion(){
        return preferences.getInt("content_db_version", 1);
    }
    public void setContentDbVersion(int contentDbVersion) {
        editor.putInt("content_db_version", contentDbVersion);
        editor.commit();
    }

    public void setVibrationMode(Boolean vibrationMode){
        editor.putBoolean("vibration_mode", vibrationMode);
        editor.commit();
    }
    public void setFajarTone(String fajarTone) {
        editor.putString("fajar_tone", fajarTone);
        editor.commit();
    }
    public void setGender(boolean gender){
        editor.putBoolean("gender", gender);
        editor.commit();
    }
    /**
     * Returns false until setPreferenceSet(true) has been committed.
     */
    public  Boolean isPreferenceSet(){
        return preferences.getBoolean("is_preference_set", false);
    }
    public void setTasbeehCount(int count){
        editor.putInt("tasbeeh_count", count);
        editor.commit();
    }

    /**
     * Shares the "school_of_thought" key with getSchoolOfThought, which returns false when the key
     * is unset.
     */
    public void setSchoolOfThoughtFlag(boolean flag){
        editor.putBoolean("school_of_thought", flag);
        editor.commit();
    }
    /**
     * Stored as a boolean flag and false when never saved.
     */
    public Boolean getGender(){
        return preferences.getBoolean("gender", false);
    }
    public void setTotalReadTasbeeh(int count){
        editor.putInt("total_read_tasbeeh",count);
        editor.commit();
    }

    public void setFeedbackDone(boolean feedbackDone) {
        editor.putBoolean("feedback_done", feedbackDone);
        editor.commit();
    }

    public Boolean getSchoolOfThought(){
        return preferences.getBoolean("school_of_thought", false);
    }
    public void setCountMode(int countMode) {
        editor.putInt("count_mode",countMode);
        editor.commit();
    }

    /**
     * Written under "calculation_method" and read back by getCalculationMethod.
     */
    public void setCalculationMethod(int method) {
        editor.putInt("calculation_method",method);
        editor.commit();
    }

    /**
     * Defaults to 5, the code of the default index 1 (Egyptian General Authority).
     */
    public int getCalculationMethod() {
        return preferences.getInt("calculation_method", 5);
    }

    /**
     * Only markCalibrated writes this key, and only with true, so no method here sets it back to
     * false once it is set.
     */
    public boolean isCalibrated() {
        return preferences.getBoolean("calibration", false);
    }

    public void markCalibrated() {
        editor.putBoolean("calibration", true);
        editor.commit();
    }

    public void setCalculationMethodIndex(int methodIndex) {
        editor.putInt("calculation_method_index",methodIndex);
        editor.commit();
    }
    /**
     * The tasbeeh count and the running total both start at 0.
     */
    public int getTasbeehCount(){
        return preferences.getInt("tasbeeh_count",0);
    }

    public void setTonePosition(int tonePosition) {
        editor.putInt("tonePosition", tonePosition);
        editor.commit();
    }
    public int getTotalReadTasbeeh(){
        return preferences.getInt("total_read_tasbeeh",0);
    }

    public void setFajarTonePosition(int value){
        editor.putInt("fajar_tone_position",value);
        editor.commit();
    }

    public int getCountMode() {
        // Defaults to 33 when no count mode has been saved.
        return preferences.getInt("count_mode",33);
    }

    public void setLatitudeAdjustment(int latitudeAdjustment) {
        editor.putInt("latitude_adjustment",latitudeAdjustment);
        editor.commit();
    }

    public Boolean getSoundMode() {
        // Sound defaults to on, and vibration below defaults to off.
        return preferences.getBoolean("sound_mode",true);
    }
    public Boolean getVibrationMode() {
        return preferences.getBoolean("vibration_mode",false);
    }
    /**
     * Defaults to index 1, whose method code 5 is the default of getCalculationMethod. The index
     * and the code are saved under separate keys, so callers must set both to keep them in step.
     */
    public int getCalculationMethodIndex() {
        return  preferences.getInt("calculation_method_index", 1);
    }
    public String getToneName() {
        // The default URI names the raw resource alarm_audio_7, which matches the default tone
        // position 7 from getTonePosition.
        return preferences.getString("ToneName","android.resource://com.salahmethod.stepbystepsalat.prayertime/raw/alarm_audio_7");
    }
    public int getTonePosition() {
        return preferences.getInt("tonePosition",7);
    }
    public String getFajarTone() {
        // Default URI points at the raw resource of the default position 2 under the app's own
        // package, the same URI the tone screen builds for that row.
        return preferences.getString("fajar_tone","android.resource://com.salahmethod.stepbystepsalat.prayertime/raw/alarm_audio_2" );
    }
    public int getFajarTonePosition() {
        return preferences.getInt("fajar_tone_position", 2);
    }
    /**
     * Copies the five stored flags into static fields of TimingFragment, each false when unset.
     * Those fields keep these values until something reassigns them, so call this after
     * saveEnabledPrayers to refresh them.
     */
    public void loadPrayerFlags(){
        TimingFragment.fajarAlarmOn = preferences.getBoolean("FAJAR", false);
        TimingFragment.duhrAlarmOn = preferences.getBoolean("ZOHAR", false);
        TimingFragment.asrAlarmOn = preferences.getBoolean("ASAR", false);
        TimingFragment.maghribAlarmOn = preferences.getBoolean("MAGHRIB", false);
        TimingFragment.ishaAlarmOn = preferences.getBoolean("ISHA", false);
    }


    public Boolean getFajarEnabled(){
        return preferences.getBoolean("FAJAR", false);
    }
    public Boolean getZoharEnabled() {
        return preferences.getBoolean("ZOHAR", false);
    }
    public Boolean getAsrEnabled(){
        return preferences.getBoolean("ASAR", false);
    }
    public Boolean getMaghribEnabled() {
        return preferences.getBoolean("MAGHRIB", false);
    }
    public Boolean getIshaEnabled(){
        return preferences.getBoolean("ISHA", false);
    }
    public int getLatitudeAdjustment(){
        // Defaults to 1 when nothing was saved, unlike the zero that an unset LocationData field
        // holds.
        return  preferences.getInt("latitude_adjustment",1);
    }

    public Boolean getFeedbackDone() {
        return preferences.getBoolean("feedback_done",false);
    }
}
