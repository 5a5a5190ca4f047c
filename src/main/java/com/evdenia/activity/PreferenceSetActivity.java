/*
 * Asks the user for a gender and a school of thought through two popup menus, then saves both and
 * opens MainActivity. A menu pick only updates the label on screen and a local flag, and nothing
 * is written until the done button passes its checks. On success both flags are stored through
 * AppPreferences, along with a marker that preferences have been set. Each choice is also reported
 * to AnalyticsTracker.
 */
package com.evdenia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdenia.analytics.AnalyticsTracker;
import com.evdenia.preference.AppPreferences;
import com.salahmethod.stepbystepsalat.prayertime.R;

public class PreferenceSetActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout genderTab, schoolTab;
    private TextView genderText, schoolText;
    /**
     * Both start false and change only through the popup menus. The done check requires each label
     * to have changed, which in this code only a menu pick does, so the saved flags match a real
     * choice.
     */
    private boolean isMale = false, isHanafi = false;
    /**
     * Button is a TextView subclass, so the Button cast in initViews fits this field; only its
     * click listener is used.
     */
    private TextView doneButton;
    private AppPreferences preferences;
    private AnalyticsTracker tracker;

    private void initViews() {
        genderTab = (RelativeLayout) findViewById(R.id.gender_tab);
        schoolTab = (RelativeLayout) findViewById(R.id.school_of_thought_tab);
        genderText = (TextView) findViewById(R.id.gender_text);
        schoolText = (TextView) findViewById(R.id.school_of_thought_text);
        doneButton = (Button) findViewById(R.id.done_button);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gender_tab:
                // Anchored to the tapped row so the menu opens next to it.
                PopupMenu genderPop = new PopupMenu(
                        PreferenceSetActivity.this, genderTab);
                genderPop.getMenuInflater().inflate(R.menu.gender_pop_up, genderPop.getMenu());
                genderPop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // An unmatched item id leaves state alone; the listener still returns
                        // true, consuming the click.
                        switch (item.getItemId()) {
                            case R.id.muslim:
                                isMale = true;
                                genderText.setText(getString(R.string.muslim));
                                break;
                            case R.id.muslimah:
                                isMale = false;
                                genderText.setText(getString(R.string.muslimah));
                                break;
                        }
                        return true;
                    }
                });
                genderPop.show();
                break;
            case R.id.school_of_thought_tab:
                PopupMenu schoolOfThoughtPop = new PopupMenu(
                        PreferenceSetActivity.this, schoolTab);
                schoolOfThoughtPop.getMenuInflater().inflate(R.menu.school_of_thought_pop_up,
                        schoolOfThoughtPop.getMenu());
                schoolOfThoughtPop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.hanfi:
                                isHanafi = true;
                                schoolText.setText(getString(R.string.hanfi));
                                break;
                            case R.id.shafi:
                                isHanafi = false;
                                schoolText.setText(getString(R.string.shafi));
                                break;
                        }
                        return true;
                    }
                });
                schoolOfThoughtPop.setGravity(Gravity.FILL_HORIZONTAL);
                schoolOfThoughtPop.show();
                break;

            case R.id.done_button:
                // Validation compares the label text with the literal strings "Gender" and "School
                // of thought", so it depends on those being the labels' initial text; gender is
                // checked first, and only one message is shown per tap.
                if (genderText.getText().equals("Gender")) {
                    Toast.makeText(PreferenceSetActivity.this,
                            "Please select a gender", Toast.LENGTH_SHORT).show();
                } else if (schoolText.getText().equals("School of thought")) {
                    Toast.makeText(PreferenceSetActivity.this,
                            "Please select a school of thought", Toast.LENGTH_SHORT).
                            show();
                } else {
                    // Each flag is saved and then its value is sent as an analytics event.
                    preferences.setGender(isMale);
                    //Track Gender Selected
                    if (isMale)
                        tracker.trackEvent("Gender Select","Male");
                    else
                        tracker.trackEvent("Gender Select","Female");

                    preferences.setSchoolOfThoughtFlag(isHanafi);
                    // Track school of thought select

                    if (isHanafi)
                        tracker.trackEvent("School of Thought Select","Hanfi");
                    else
                        tracker.trackEvent("School of Thought Select","Shafi");
                    // Written last, so the marker is set only after both choices are stored.
                    preferences.setPreferenceSet(true);
                    // finish takes this screen off the back stack, so going back from MainActivity
                    // does not return here.
                    finish();
                    startActivity(new Intent(PreferenceSetActivity.this,
                            MainActivity.class));
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new AppPreferences(this).isPreferenceSet()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_preference_set);

        initViews();

        preferences = new AppPreferences(this);
        tracker = new AnalyticsTracker(this);

        // All three views route to onClick and are told apart by id.
        genderTab.setOnClickListener(this);
        schoolTab.setOnClickListener(this);
        doneButton.setOnClickListener(this);

        // Tracking the screen
        tracker.trackScreen(this,"Preference Screen");
    }
}
