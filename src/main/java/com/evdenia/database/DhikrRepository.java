/*
 * Keeps the dhikrs shipped in assets/dhikrs.tsv in SQLite, each with its counter, count mode and total.
 */
package com.evdenia.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evdenia.model.LocationData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Opens dhikrs.db at version 1; the first database access creates the table and fills it.
 */
public class DhikrRepository extends SQLiteOpenHelper {

    private Context context;

    public DhikrRepository(Context context) {
        super(context, "dhikrs.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite assigns _id from 1 in file order, and saveSession uses it as the row's position;
        // counter and total start at 0.
        db.execSQL("CREATE TABLE dhikr (_id INTEGER PRIMARY KEY, arabic TEXT, transliteration TEXT, translation TEXT, reference TEXT, counter INTEGER DEFAULT 0, count_mode INTEGER, total INTEGER DEFAULT 0)");
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("dhikrs.tsv"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line must split into exactly five tab-separated values, bound in order to
                // the five placeholders; any other count makes the insert fail.
                db.execSQL("INSERT INTO dhikr (arabic, transliteration, translation, reference, count_mode) VALUES (?, ?, ?, ?, ?)", line.split("\t"));
            }
            reader.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Each row is packed into a LocationData by position: arabic into the city name,
     * transliteration into the country code, translation into the time zone, reference into the
     * country name, counter into madhab, count mode into latitude adjustment and total into
     * calculation method. Readers must use the same fields.
     */
    public ArrayList<LocationData> getDhikrs() {
        ArrayList<LocationData> dhikrs = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT arabic, transliteration, translation, reference, counter, count_mode, total FROM dhikr ORDER BY _id", null);
        while (cursor.moveToNext()) {
            LocationData data = new LocationData();
            data.setCityName(cursor.getString(0));
            data.setCountryCode(cursor.getString(1));
            data.setTimeZone(cursor.getString(2));
            data.setCountryName(cursor.getString(3));
            data.setMadhab(cursor.getInt(4));
            data.setLatitudeAdjustment(cursor.getInt(5));
            data.setCalculationMethod(cursor.getInt(6));
            dhikrs.add(data);
        }
        cursor.close();
        return dhikrs;
    }

    public ArrayList<LocationData> getSessions() {
        // Returns the same rows as getDhikrs, carrying the saved counter, count mode and total.
        return getDhikrs();
    }

    /**
     * position is the row's _id, so the first dhikr in the asset is 1. The INTEGER column affinity
     * stores the string values as numbers when they read as integers. An id that matches no row
     * changes nothing.
     */
    public void saveSession(String total, String countMode, String counter, int position) {
        getWritableDatabase().execSQL("UPDATE dhikr SET total = ?, count_mode = ?, counter = ? WHERE _id = ?", new Object[]{total, countMode, counter, position});
    }
}
