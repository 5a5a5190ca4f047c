/*
 * Drives each prayer guide end to end under Robolectric, for every mix of gender and school. The
 * test sets the two choices in AppPreferences, launches MainActivity and opens a guide row. It
 * then builds the SalahActivity that the row started and walks its pager with the right arrow. On
 * each page it checks the heading, the text, the image and the audio clip against PrayerSteps
 * tables chosen by `pick`. The fields `male` and `hanafi` carry the current mix into `pick`,
 * `steps` and `niyah`, so they must be set before those tables are built. A separate test walks
 * the wudu pager the same way.
 */
package com.evdenia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdenia.activity.MainActivity;
import com.evdenia.activity.SalahActivity;
import com.evdenia.preference.AppPreferences;
import com.evdenia.preference.LocationPreferences;
import com.evdenia.steps.PrayerSteps;
import com.salahmethod.stepbystepsalat.prayertime.R;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.util.DataSource;

/** Jobs J8 (daily prayer guides), J9 (occasional prayer guides) and J10 (wudu guide). */
@RunWith(RobolectricTestRunner.class)
public class GuidesTest {

    /**
     * Application context shared by the setup and the preference writes, so both tests work on the
     * same preference files.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * One-slot array so the create-listener lambda can store into it. It holds the shadow of the
     * most recently created MediaPlayer, because each new player overwrites it.
     */
    private final ShadowMediaPlayer[] created = new ShadowMediaPlayer[1];
    private MainActivity main;
    /**
     * The gender and school under test. `pick`, `steps` and `niyah` read them when the tables are
     * built.
     */
    private boolean male, hanafi;

    @Before
    public void start() {
        // Before each test, marks the first-run choices as made and saves a fixed Karachi
        // location, so every launch starts from an already configured app.
        new AppPreferences(app).setPreferenceSet(true);
        LocationPreferences location = new LocationPreferences(app);
        location.setFirstTimeDone();
        location.saveLocation("Karachi", "Pakistan", "24.8607", "67.0011", "GMT+05:00");
        // Records every MediaPlayer the app creates, so a play click can be traced to the player
        // it made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = shadow);
    }

    private void launch() {
        // `setup()` runs the activity through create, start and resume. The idle that follows runs
        // work posted to the main looper, such as fragment transactions.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private void openGridItem(int position) {
        ((GridView) main.findViewById(R.id.home_grid_view)).performItemClick(null, position, position);
        idle();
    }

    /** The table of the user's gender and school, in the order male Hanafi, female Hanafi, male Shafi, female Shafi. */
    private <T> T pick(T[] tables) {
        // Gender picks the low slot and school picks the high slot. For example, female Shafi
        // gives 1 + 2 = 3, and male Hanafi gives 0 + 0 = 0.
        return tables[(male ? 0 : 1) + (hanafi ? 0 : 2)];
    }

    private Object[] steps(String[] hanafiTitles, String[] shafiTitles, int[][] texts, int[][] images, int[][] audio) {
        // Packs the expected titles, texts, images and audio in that order, which is the order
        // `openGuide` unpacks them. Titles vary only by school, while the other three vary by both
        // choices.
        return new Object[]{hanafi ? hanafiTitles : shafiTitles, pick(texts), pick(images), pick(audio)};
    }

    /** The niyah StepsPagerAdapter must show on step 1 for the user's gender and school. */
    private int niyah(int maleHanafi, int femaleHanafi, int shafi) {
        // Hanafi has separate male and female niyah strings, but Shafi uses one string for both
        // genders.
        return hanafi ? (male ? maleHanafi : femaleHanafi) : shafi;
    }

    @Test
    public void eachGuideShowsAndPlaysEveryStepForEachGenderAndSchool() {
        // Covers all four gender and school mixes. The fields are set first because `steps` and
        // `niyah` read them while the expected tables are built.
        for (boolean isMale : new boolean[]{true, false}) {
            for (boolean isHanafi : new boolean[]{true, false}) {
                male = isMale;
                hanafi = isHanafi;
                // The choices are saved before `launch()` so the guides opened later read this
                // mix.
                AppPreferences preferences = new AppPreferences(app);
                preferences.setGender(male);
                preferences.setSchoolOfThoughtFlag(hanafi);
                // The two-rakat guide serves Fajr and also Jumma and Istikhara further down. Its
                // Shafi text table is the same for both genders.
                Object[] two = steps(PrayerSteps.twoRakatStepsSchoolOn, PrayerSteps.twoRakatTitles,
                        new int[][]{PrayerSteps.twoRakatDetailsGenderOnSchoolOn, PrayerSteps.twoRakatDetailsGenderOffSchoolOn, PrayerSteps.twoRakatMaleTexts, PrayerSteps.twoRakatMaleTexts},
                        new int[][]{PrayerSteps.twoRakatImagesGenderOnSchoolOn, PrayerSteps.twoRakatImagesGenderOffSchoolOn, PrayerSteps.shafiMaleImages, PrayerSteps.shafiFemaleImages},
                        new int[][]{PrayerSteps.twoRakatAudioGenderOnSchoolOn, PrayerSteps.twoRakatAudioGenderOffSchoolOn, PrayerSteps.twoRakatAudioGenderOnSchoolOff, PrayerSteps.twoRakatAudioGenderOffSchoolOff});
                Object[] threeFard = steps(PrayerSteps.threeRakatFardStepsSchoolOn, PrayerSteps.threeRakatFardStepsSchoolOff,
                        new int[][]{PrayerSteps.threeRakatFardDetailsGenderOnSchoolOn, PrayerSteps.threeRakatFardDetailsGenderOffSchoolOn, PrayerSteps.threeRakatFardDetailsSchoolOff, PrayerSteps.threeRakatFardDetailsSchoolOff},
                        new int[][]{PrayerSteps.threeRakatFardImagesGenderOnSchoolOn, PrayerSteps.threeRakatFardImagesGenderOffSchoolOn, PrayerSteps.threeRakatFardImagesGenderOnSchoolOff, PrayerSteps.threeRakatFardImagesGenderOffSchoolOff},
                        new int[][]{PrayerSteps.threeRakatFardAudioGenderOnSchoolOn, PrayerSteps.threeRakatFardAudioGenderOffSchoolOn, PrayerSteps.threeRakatFardAudioGenderOnSchoolOff, PrayerSteps.threeRakatFardAudioGenderOffSchoolOff});
                Object[] witr = steps(PrayerSteps.hanafiWitrTitles, PrayerSteps.stepLabels,
                        new int[][]{PrayerSteps.hanafiWitrMaleTexts, PrayerSteps.hanafiWitrFemaleTexts, PrayerSteps.witrMaleStepTextIds, PrayerSteps.witrMaleStepTextIds},
                        new int[][]{PrayerSteps.threeRakatNonFardImagesGenderOnSchoolOn, PrayerSteps.threeRakatNonFardImagesGenderOffSchoolOn, PrayerSteps.threeRakatNonFardImagesGenderOnSchoolOff, PrayerSteps.threeRakatNonFardImagesGenderOffSchoolOff},
                        new int[][]{PrayerSteps.threeRakatNonFardAudioGenderOnSchoolOn, PrayerSteps.threeRakatNonFardAudioGenderOffSchoolOn, PrayerSteps.threeRakatNonFardAudioGenderOnSchoolOff, PrayerSteps.threeRakatNonFardAudioGenderOffSchoolOff});
                // The four-rakat image and audio tables are shared by the fard, sunnah and tasbih
                // guides, so they are built once.
                int[][] fourImages = {PrayerSteps.fourRakatImagesGenderOnSchoolOn, PrayerSteps.fourRakatImagesGenderOffSchoolOn, PrayerSteps.maleShafiStepImages, PrayerSteps.femaleShafiStepImages};
                int[][] fourAudio = {PrayerSteps.fourRakatAudioGenderOnSchoolOn, PrayerSteps.fourRakatAudioGenderOffSchoolOn, PrayerSteps.fourRakatAudioGenderOnSchoolOff, PrayerSteps.femaleAudioSteps};
                Object[] fourFard = steps(PrayerSteps.fourRakatStepsSchoolOn, PrayerSteps.fourRakatTitles,
                        new int[][]{PrayerSteps.fourRakatFardDetailsGenderOnSchoolOn, PrayerSteps.fourRakatFardDetailsGenderOffSchoolOn, PrayerSteps.fourRakatMaleTexts, PrayerSteps.fourRakatMaleTexts}, fourImages, fourAudio);
                Object[] fourSunnah = steps(PrayerSteps.fourRakatStepsSchoolOn, PrayerSteps.fourRakatTitles,
                        new int[][]{PrayerSteps.fourRakatNonFardDetailsGenderOnSchoolOn, PrayerSteps.fourRakatNonFardDetailsGenderOffSchoolOn, PrayerSteps.sunnahMaleStepTextIds, PrayerSteps.sunnahMaleStepTextIds}, fourImages, fourAudio);
                Object[] tasbih = steps(PrayerSteps.tasbihStepLabels, PrayerSteps.stepDescriptions2,
                        new int[][]{PrayerSteps.tasbihStepStrings, PrayerSteps.femaleStepTextIds, PrayerSteps.maleStepTextIds2, PrayerSteps.stepTextIds}, fourImages, fourAudio);
                // The female slots are null because the funeral guide is opened only when `male`
                // is true, so those entries are never read.
                Object[] funeral = steps(PrayerSteps.hanafiFuneralStepLabels, PrayerSteps.shafiFuneralStepLabels,
                        new int[][]{PrayerSteps.hanafiFuneralStepStrings, null, PrayerSteps.shafiFuneralStepStrings, null},
                        new int[][]{PrayerSteps.hanafiFuneralMaleImages, null, PrayerSteps.shafiFuneralMaleImages, null},
                        new int[][]{PrayerSteps.hanafiFuneralMaleAudio, null, PrayerSteps.shafiFuneralMaleAudio, null});
                Object[] eid = steps(PrayerSteps.stepLabels20, PrayerSteps.stepLabels24,
                        new int[][]{PrayerSteps.maleStepNames20, PrayerSteps.femaleStepNames20, PrayerSteps.maleStepNames24, PrayerSteps.femaleStepNames24},
                        new int[][]{PrayerSteps.maleStepImages20, PrayerSteps.femaleStepImages20, PrayerSteps.maleShafiPrayerImages, PrayerSteps.femaleShafiPrayerImages},
                        new int[][]{PrayerSteps.maleAudioSteps, PrayerSteps.femaleAudioSteps20, PrayerSteps.maleShafiPrayerAudio, PrayerSteps.femaleShafiPrayerAudio});

                // A fresh MainActivity for each mix, so the guides are built from the preferences
                // just saved.
                launch();
                openGridItem(0);
                // The daily tabs are opened in the order 0, 3, 4, 1, 2. Each call selects its tab
                // itself, so the order does not matter.
                openGuide(R.id.daily_prayer_pager, 0, R.id.fajar_2_rakat_farz_namaz_layout, two, niyah(R.string.niyah_2_fard_fajar_hanfi, R.string.niyah_2_fard_fajar_female_hanfi, R.string.niyah_2_Fard_fajar_shafi));
                openGuide(R.id.daily_prayer_pager, 3, R.id.maghrib_3_rakat_farz_namaz_layout, threeFard, niyah(R.string.niyah_3_fard_maghrib_hanfi, R.string.niyah_3_fard_maghrib_female_hanfi, R.string.niyah_3_fard_maghrib_shafi));
                openGuide(R.id.daily_prayer_pager, 4, R.id.isha_3_rakat_witr_namaz_layout, witr, niyah(R.string.niyah_3_witr_isha_hanfi, R.string.niyah_3_witr_isha_hanfi, R.string.niyah_3_witr_isha_shafi));
                openGuide(R.id.daily_prayer_pager, 1, R.id.duhr_4_rakat_farz_namaz_layout, fourFard, niyah(R.string.niyah_4_fard_zuhar_hanfi, R.string.niyah_4_fard_zuhar_female_hanfi, R.string.niyah_4_fard_Duhr_shafi));
                openGuide(R.id.daily_prayer_pager, 2, R.id.asr_4_rakat_sunnah_namaz_layout, fourSunnah, niyah(R.string.niyah_4_sunah_asar_hanfi, R.string.niyah_4_sunah_asar_female_hanfi, R.string.niyah_4_sunah_asar_shafi));
                // Goes back from the daily prayer screen to the home grid so that grid item 1 can
                // be clicked.
                main.onBackPressed();
                idle();
                openGridItem(1);
                // Both Jumma rows sit on tab 0 of the occasional pager. The two-rakat row reuses
                // the Fajr tables with Jumma niyah strings.
                openGuide(R.id.ocassional_prayer_pager, 0, R.id.jumma_2_rakat_farz_namaz_layout, two, niyah(R.string.niyah_2_fard_jumma_hanfi, R.string.niyah_2_fard_jumma_female_hanfi, R.string.niyah_2_Fard_jumma_shafi));
                openGuide(R.id.ocassional_prayer_pager, 0, R.id.jumma_4_rakat_sunnah_namaz_layout, fourSunnah, niyah(R.string.niyah_4_sunah_jumma_hanfi, R.string.niyah_4_sunah_jumma_female_hanfi, R.string.niyah_4_sunah_Duhr_shafi));
                if (male) {
                    // The 0 passed for female Hanafi is never used, since this branch runs only
                    // for men.
                    openGuide(R.id.ocassional_prayer_pager, 1, R.id.funeral_namaz_layout, funeral, niyah(R.string.niyah_funeral_hanafi, 0, R.string.niyah_funeral_shafi));
                }
                // The tasbih guide must tell the user to say the tasbih 300 times in total. For
                // example, four pages that each say "75 times" add up to 4 * 75.
                assertEquals(4 * 75, openGuide(R.id.ocassional_prayer_pager, 2, R.id.tasbeeh_namaz_layout, tasbih, R.string.niyah_tasbih));
                openGuide(R.id.ocassional_prayer_pager, 3, R.id.istikhara_namaz_layout, two, R.string.niyah_2_Istikhara);
                openGuide(R.id.ocassional_prayer_pager, 4, R.id.eid_ul_fitr_namaz_layout, eid, R.string.niyah_eid);
            }
        }
    }

    /**
     * Taps a row of a tab, opens the SalahActivity it starts and walks its pages with the arrows, playing each one.
     * A call pauses the audio, also after the user leaves and comes back; stop and the clip's end release the player.
     * Returns how many times in all the pages that name the prayer's tasbih tell the user to say it.
     */
    private int openGuide(int tabPager, int tab, int row, Object[] expected, int niyah) {
        // `expected` comes from `steps`: slot 0 holds the titles and slots 1 to 3 hold the text,
        // image and audio ids.
        String[] titles = (String[]) expected[0];
        int[] texts = (int[]) expected[1], images = (int[]) expected[2], audio = (int[]) expected[3];
        ((ViewPager) main.findViewById(tabPager)).setCurrentItem(tab, false);
        idle();
        main.findViewById(row).performClick();
        // The row click must have started SalahActivity. Its intent, which carries the "title"
        // extra used in the messages, is reused to build that activity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SalahActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SalahActivity> controller = Robolectric.buildActivity(SalahActivity.class, intent).setup();
        SalahActivity salah = controller.get();
        idle();
        // Registers a 1000 ms clip with no prepare delay for each audio resource URI, so the
        // shadow player can prepare and play it. The one-second idle further down relies on this
        // length.
        for (int id : audio) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + salah.getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        ViewPager pager = salah.findViewById(R.id.salah_steps_pager);
        String name = intent.getStringExtra("title");
        // One page per expected title, so a table with the wrong length fails here rather than on
        // a later page.
        assertEquals(name, titles.length, pager.getAdapter().getCount());
        int tasbih = 0;
        for (int i = 0; i < titles.length; i++) {
            // Each right-arrow click must move exactly one page, starting from page 0.
            assertEquals(name, i, pager.getCurrentItem());
            // Looks the page up by heading rather than by child index, because the pager's
            // children are not in page order.
            View page = page(pager, R.id.steps_heading, titles[i]);
            CharSequence text = ((TextView) page.findViewById(R.id.steps_detail_text)).getText();
            // Page 0 shows the niyah for the user's mix in place of `texts[0]`. Each string is
            // passed through `Html.fromHtml` so it matches the rendered text.
            assertEquals(name + " " + titles[i], Html.fromHtml(salah.getString(i == 0 ? niyah : texts[i])).toString(), text.toString());
            Matcher times = Pattern.compile("(\\d+) times").matcher(text);
            // The tasbih phrase gates the count. On such a page every "N times" adds N. For
            // example, "25 times ... 10 times" adds 35, while a page without the phrase adds
            // nothing.
            while (text.toString().contains("Subhan Allah wal hamdu lillah wa la ilaha illallah wallahu akbar") && times.find()) {
                tasbih += Integer.parseInt(times.group(1));
            }
            assertEquals(name + " " + titles[i], images[i], imageOf(page.findViewById(R.id.steps_image)));
            // Cleared before the click so that `assertNotNull` proves this click made a new
            // player.
            created[0] = null;
            salah.findViewById(R.id.play_button).performClick();
            assertNotNull(name + " " + titles[i], created[0]);
            assertEquals(name + " " + titles[i], audio[i], created[0].getSourceResId());
            // The shadow player must reach STARTED, which needs the media info registered above.
            assertEquals(State.STARTED, created[0].getState());
            // The last page is skipped because it has nowhere further to go.
            if (i < titles.length - 1) {
                page.findViewById(R.id.right_arrow).performClick();
                idle();
            }
        }
        // With a player running, play toggles between pause and resume on that same player.
        salah.findViewById(R.id.play_button).performClick();
        assertEquals(State.PAUSED, created[0].getState());
        salah.findViewById(R.id.play_button).performClick();
        assertEquals(State.STARTED, created[0].getState());
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) salah.getSystemService(Context.TELEPHONY_SERVICE));
        // A ringing call must pause playback through the app's call-state listener.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(name + " a call pauses the audio", State.PAUSED, created[0].getState());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        // Stop on a paused player must release it, which the shadow reports as END.
        salah.findViewById(R.id.stop_button).performClick();
        assertEquals(name + " stop releases a paused player", State.END, created[0].getState());
        // Takes the activity through a pause, stop, restart and resume cycle, then plays again.
        // The next call must still pause the new player, so the call listener is still active
        // after the return.
        controller.pause().stop().restart().resume();
        salah.findViewById(R.id.play_button).performClick();
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertEquals(name + " a call after coming back pauses the audio", State.PAUSED, created[0].getState());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        salah.findViewById(R.id.play_button).performClick();
        // Advancing one second passes the 1000 ms clip length, so completion fires and the app
        // must release the player.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(name + " a finished player is released", State.END, created[0].getState());
        // Tears the guide down before the next `openGuide` builds another SalahActivity.
        controller.pause().stop().destroy();
        // Total "times" count gathered only from pages that contain the tasbih phrase.
        return tasbih;
    }

    /**
     * Scans the pager's current children for one whose heading equals `title`. Pages that are not
     * attached fail with an AssertionError naming the title.
     */
    private static View page(ViewPager pager, int headingId, String title) {
        for (int c = 0; c < pager.getChildCount(); c++) {
            TextView heading = pager.getChildAt(c).findViewById(headingId);
            if (heading != null && title.contentEquals(heading.getText())) {
                return pager.getChildAt(c);
            }
        }
        throw new AssertionError("no page shows " + title);
    }

    /**
     * Resource id that the view's drawable was loaded from, as recorded by its shadow.
     */
    private static int imageOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void wuduPagerShowsEveryStepAndTheArrowsMove() {
        launch();
        // Grid cell 4 opens the wudu screen.
        openGridItem(4);
        ViewPager pager = main.findViewById(R.id.wudu_pager);
        String[] content = main.getResources().getStringArray(R.array.wudu_content);
        String[] titles = PrayerSteps.washStepNames;
        assertEquals(titles.length, content.length);
        // There is one fewer image than there are steps, because page 0 has no image. Page i
        // therefore shows `washImageIds[i - 1]`.
        assertEquals(titles.length - 1, PrayerSteps.washImageIds.length);
        assertEquals(titles.length, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(i, pager.getCurrentItem());
            View page = page(pager, R.id.wudu_steps_heading, titles[i]);
            if (i == 0) {
                // The first page shows its text in a different view from the later pages.
                assertEquals(content[0], ((TextView) page.findViewById(R.id.firstStep)).getText().toString());
            } else {
                assertEquals(content[i], ((TextView) page.findViewById(R.id.steps_wudu)).getText().toString());
                assertEquals(titles[i], PrayerSteps.washImageIds[i - 1], imageOf(page.findViewById(R.id.wudu_steps_image)));
            }
            if (i < titles.length - 1) {
                page.findViewById(R.id.right_arrow).performClick();
                idle();
            }
        }
        // The left arrow on the last page must step back exactly one page, for example from page 7
        // to page 6 when there are 8 steps.
        page(pager, R.id.wudu_steps_heading, titles[titles.length - 1]).findViewById(R.id.left_arrow).performClick();
        assertEquals(titles.length - 2, pager.getCurrentItem());
    }
}
