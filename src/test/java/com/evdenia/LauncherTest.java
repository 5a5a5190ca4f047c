/*
 * Launches the app the way a device does, by resolving the package's launch intent to its activity
 * class and building that activity. The first test walks the first-run choices through the popup
 * menus and toasts. It checks that nothing is saved or started until both choices are made. The
 * second test marks the choices as made and checks that launch goes straight to MainActivity,
 * which shows HomeFragment.
 */
package com.evdenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ListView;

import com.evdenia.activity.MainActivity;
import com.evdenia.activity.PreferenceSetActivity;
import com.evdenia.fragments.HomeFragment;
import com.evdenia.preference.AppPreferences;
import com.salahmethod.stepbystepsalat.prayertime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the app the way a device does: the manifest's MAIN/LAUNCHER activity (job J1). */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Reads and writes the same default preference store that the launched activities use.
     */
    private final AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());

    private Activity launch() throws Exception {
        // Takes the activity from the package manager's launch intent, so the test follows
        // whatever the manifest declares as the launcher rather than naming a class.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Builds the activity with that same intent and runs it through create, start and resume.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static void pick(Activity activity, int tabId, int itemId) {
        // Clicking the tab opens a popup menu. Its content is a ListView whose items are
        // MenuItems, found through the latest popup window.
        activity.findViewById(tabId).performClick();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches the item by menu id rather than by position, then clicks it in the list.
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no such menu item");
    }

    @Test
    public void firstRunSavesBothChoicesOnlyOnceBothArePicked() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof PreferenceSetActivity);

        // Done with nothing picked must ask for the gender first.
        activity.findViewById(R.id.done_button).performClick();
        assertEquals("Please select a gender", ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.gender_tab, R.id.muslim);
        activity.findViewById(R.id.done_button).performClick();
        assertEquals("Please select a school of thought", ShadowToast.getTextOfLatestToast());
        // Only the gender is picked at this point, so nothing may be saved and no activity may
        // start.
        assertFalse(preferences.isPreferenceSet());
        assertFalse(preferences.getGender());
        assertNull(shadowOf(activity).getNextStartedActivity());

        pick(activity, R.id.school_of_thought_tab, R.id.hanfi);
        activity.findViewById(R.id.done_button).performClick();
        // Only after both picks does Done save the gender, the school and the set flag, start
        // MainActivity and finish.
        assertTrue(preferences.getGender());
        assertTrue(preferences.getSchoolOfThought());
        assertTrue(preferences.isPreferenceSet());
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchGoesStraightToMainWithHome() throws Exception {
        // With the first-run flag already set, launch must skip the choices.
        preferences.setPreferenceSet(true);
        Activity activity = launch();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the intent that launch started, and its frame container must
        // hold HomeFragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container)
                instanceof HomeFragment);
    }
}
