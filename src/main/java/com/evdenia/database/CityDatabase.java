// The city database of the location dialogs: the shipped assets/cities.csv loaded into SQLite.
package com.evdenia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Callers must call open() before any query and close() when done; each Cursor returned belongs to
 * the caller, who must close it.
 */
public class CityDatabase {

    private static final String DATABASE_NAME = "cities.db";
    private static final int DATABASE_VERSION = 1;

    private Context context;
    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public CityDatabase(Context context) {
        this.context = context;
    }

    /**
     * The first writable open of a new database file runs DatabaseHelper.onCreate, so that call
     * also does the whole CSV load.
     */
    public void open() {
        helper = new DatabaseHelper(context);
        database = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    /**
     * rowid follows insertion order, so cities come back in the order of the CSV lines.
     */
    public Cursor getAllCities() {
        return database.rawQuery("SELECT city, country FROM cities ORDER BY rowid", null);
    }

    /**
     * An empty country matches the city in any country, so several rows can come back; both
     * comparisons ignore letter case.
     */
    public Cursor findCity(String country, String city) {
        if (country.equals("")) {
            return database.rawQuery("SELECT city, country, latitude, longitude, time_zone FROM cities"
                    + " WHERE city = ? COLLATE NOCASE", new String[]{city});
        }
        return database.rawQuery("SELECT city, country, latitude, longitude, time_zone FROM cities"
                + " WHERE city = ? COLLATE NOCASE AND country = ? COLLATE NOCASE", new String[]{city, country});
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        private Context context;

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Coordinates and the time zone are kept as TEXT, exactly as written in the CSV.
            db.execSQL("CREATE TABLE cities (city TEXT, country TEXT, latitude TEXT, longitude TEXT, time_zone TEXT)");
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("cities.csv"), "UTF-8"));
                // Discards the first line, the CSV header.
                reader.readLine();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Fields are taken by position as city, country, latitude, longitude and time
                    // zone; a line with fewer than five comma-separated fields throws
                    // ArrayIndexOutOfBoundsException.
                    String[] fields = line.split(",");
                    ContentValues values = new ContentValues();
                    values.put("city", fields[0]);
                    values.put("country", fields[1]);
                    values.put("latitude", fields[2]);
                    values.put("longitude", fields[3]);
                    values.put("time_zone", fields[4]);
                    db.insert("cities", null, values);
                }
                reader.close();
            } catch (IOException e) {
                // Rethrown unchecked, so a missing or unreadable asset makes open() fail.
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops the table and reloads it from the asset.
            db.execSQL("DROP TABLE IF EXISTS cities");
            onCreate(db);
        }
    }
}
