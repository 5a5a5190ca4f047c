/*
 * Exercises the Settings fragment reached from the drawer and the two activities it starts,
 * CalculationMethodActivity and ManualCorrectionsActivity. It checks both the values written to
 * AppPreferences and AutoSettingsPrefs and the labels that show them. tapAndChoose clicks a row
 * and picks an item from the AlertDialog list it opens. openFromSettings clicks a row and builds
 * the activity from the recorded intent, because Robolectric records started activities rather
 * than launching them. The label checks are repeated after the fragment is rebuilt, or after
 * MainActivity pauses and resumes, to prove the values are read back.
 */
package com.evdenia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evdenia.activity.CalculationMethodActivity;
import com.evdenia.activity.MainActivity;
import com.evdenia.activity.ManualCorrectionsActivity;
import com.evdenia.preference.AppPreferences;
import com.evdenia.preference.AutoSettingsPrefs;
import com.salahmethod.stepbystepsalat.prayertime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job J13: the drawer's Settings screen and the two screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * These instances use the same application as the screens and are used only to read what the
     * screens saved.
     */
    private final AppPreferences appPrefs = new AppPreferences(RuntimeEnvironment.getApplication());
    private final AutoSettingsPrefs autoPrefs = new AutoSettingsPrefs(RuntimeEnvironment.getApplication());

    private static MainActivity openSettings() {
        MainActivity activity = MainScreenTest.startMain();
        MainScreenTest.tapDrawerItem(activity, R.string.settings);
        return activity;
    }

    private static void tapAndChoose(Activity activity, int rowId, int position) {
        activity.findViewById(rowId).performClick();
        // The row must open an AlertDialog with a list, since the cast would fail otherwise. The
        // chosen position doubles as the item id.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Activity openFromSettings(MainActivity main, int rowId, Class<? extends Activity> screen) {
        main.findViewById(rowId).performClick();
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void choicesAndTogglesAreSavedAndShownAgain() {
        MainActivity activity = openSettings();
        View manualRows = activity.findViewById(R.id.manual_settings_tabs);
        // On first open the manual rows are hidden, because auto settings start on, as the toggle
        // below shows.
        assertEquals(View.GONE, manualRows.getVisibility());

        tapAndChoose(activity, R.id.gender_tab, 0);
        assertTrue(appPrefs.getGender());
        assertEquals(activity.getString(R.string.muslim), text(activity, R.id.gender_text));
        tapAndChoose(activity, R.id.school_of_thought_tab, 0);
        assertTrue(appPrefs.getSchoolOfThought());
        assertEquals(activity.getString(R.string.hanfi), text(activity, R.id.school_of_thought_text));

        // Tapping the whole row turns auto settings off and shows the manual rows, while tapping
        // the checkbox itself turns them back on. Both the row and the checkbox toggle the same
        // value.
        activity.findViewById(R.id.auto_settings_tab).performClick();
        assertFalse(autoPrefs.isAutoSettingsEnabled());
        assertEquals(View.VISIBLE, manualRows.getVisibility());
        CheckBox auto = (CheckBox) activity.findViewById(R.id.auto_settings_checkbox);
        auto.performClick();
        assertTrue(autoPrefs.isAutoSettingsEnabled());
        assertEquals(View.GONE, manualRows.getVisibility());
        // The checkbox is clicked again so that auto settings stay off, and the daylight row then
        // turns daylight saving on.
        auto.performClick();
        activity.findViewById(R.id.daylight_saving_tab).performClick();
        assertTrue(autoPrefs.isDaylightSavingEnabled());

        // Position 2 in the latitude list is saved as 3 and labelled mid_night.
        tapAndChoose(activity, R.id.latitude_adjusment_tab, 2);
        assertEquals(3, appPrefs.getLatitudeAdjustment());
        assertEquals(activity.getString(R.string.mid_night), text(activity, R.id.latitude_adjusment_text));

        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        // The drawer was closed above so that back pops Settings instead of closing the drawer.
        // Reopening builds a new fragment, which must read the saved values back.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        MainScreenTest.tapDrawerItem(activity, R.string.settings);
        assertEquals(activity.getString(R.string.muslim), text(activity, R.id.gender_text));
        assertEquals(activity.getString(R.string.hanfi), text(activity, R.id.school_of_thought_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.manual_settings_tabs).getVisibility());
        assertTrue(((CheckBox) activity.findViewById(R.id.daylight_saving_checkbox)).isChecked());
        assertEquals(activity.getString(R.string.mid_night), text(activity, R.id.latitude_adjusment_text));
    }

    @Test
    public void calculationMethodRowIsSavedAndLitOnReopen() {
        MainActivity main = openSettings();
        Activity methods = openFromSettings(main, R.id.calculation_method_tab, CalculationMethodActivity.class);
        // The mwl row stores two values: method code 3 and list index 9.
        methods.findViewById(R.id.mwl_layout).performClick();
        assertEquals(3, appPrefs.getCalculationMethod());
        assertEquals(9, appPrefs.getCalculationMethodIndex());

        // A new CalculationMethodActivity marks the saved row with radio_button_on and the others
        // with radio_button, read from the drawable resource ids.
        methods = openFromSettings(main, R.id.calculation_method_tab, CalculationMethodActivity.class);
        assertEquals(R.drawable.radio_button_on, shadowOf(((ImageView) methods.findViewById(R.id.mwl_icon))
                .getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.radio_button, shadowOf(((ImageView) methods.findViewById(R.id.egypt_icon))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void methodAndCorrectionLabelsFollowOnComingBack() {
        // The controller is kept so that MainActivity can be paused and resumed, the way it is on
        // returning from the child screens, before the labels are checked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        MainScreenTest.tapDrawerItem(main, R.string.settings);
        openFromSettings(main, R.id.calculation_method_tab, CalculationMethodActivity.class).findViewById(R.id.mwl_layout).performClick();
        // Position 55 in the Fajar list saves -5, as the last test shows. The summary label lists
        // five corrections separated by commas, with Fajar first.
        tapAndChoose(openFromSettings(main, R.id.manual_corrections_tab, ManualCorrectionsActivity.class), R.id.fajar_correction_tab, 55);
        controller.pause().resume();
        // Index 9 of array_calculation_methods is the label for the index that the mwl row stored.
        assertEquals(main.getResources().getStringArray(R.array.array_calculation_methods)[9], text(main, R.id.calculation_method_text));
        assertEquals("-5, 0, 0, 0, 0", text(main, R.id.manual_corrections_text));
    }

    @Test
    public void correctionDialogSavesMinutesAndTheLabelShowsThem() {
        Activity corrections = openFromSettings(openSettings(), R.id.manual_corrections_tab, ManualCorrectionsActivity.class);
        assertEquals("0 minutes", text(corrections, R.id.fajar_correction_text));

        // Position 55 saves -5 minutes, and the row label updates from "0 minutes" to "-5
        // minutes".
        tapAndChoose(corrections, R.id.fajar_correction_tab, 55);
        assertEquals(-5, autoPrefs.getFajarCorrection());
        assertEquals("-5 minutes", text(corrections, R.id.fajar_correction_text));
    }
}
