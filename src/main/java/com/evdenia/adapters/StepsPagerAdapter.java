/*
 * Supplies the pages of a step-by-step salah guide to a ViewPager, one page per entry of
 * stepTitles. Each page has a heading, an image, detail text in an asset font, and left/right
 * arrows that move the pager. instantiateItem inflates the page, stores its views in fields and
 * then calls updateNiyah, which writes into the stored detailText, so that field must be set
 * before the call. On page 0 the text is chosen from the prayer name, the fard/nafl/witr flags,
 * the rakah count and the school-of-thought and gender preferences; other pages take detailResIds
 * by position. The page's root view itself is the key ViewPager tracks.
 */
package com.evdenia.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evdenia.preference.AppPreferences;
import com.salahmethod.stepbystepsalat.prayertime.R;

public class StepsPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * stepTitles sets the page count, so detailResIds and imageResIds need at least as many
     * entries or a page throws when indexing them.
     */
    private String stepTitles[];
    private int detailResIds[];
    private int imageResIds[];
    /**
     * These view fields hold only the most recently instantiated page's views; each
     * instantiateItem call overwrites them.
     */
    private TextView detailText;
    private ImageView stepsImage;
    private ViewPager pager;
    private ImageButton leftArrow;
    private ImageButton rightArrow;
    private String prayerName;
    private RelativeLayout contentAvailableLayout;
    private RelativeLayout contentUnavailableLayout;
    private TextView noStepsText;
    /**
     * Like the view fields above, this points at the latest instantiated page's scroll view, which
     * is not necessarily the page on screen.
     */
    public ScrollView scrollView;
    /**
     * rakahCount, isFard, isNafl and isWitr are read only to choose the page-0 niyah.
     */
    private int rakahCount;
    private boolean isFard;
    private boolean isNafl;
    private boolean isWitr;
    /**
     * Created once per adapter but queried on each page-0 build, so a changed preference shows the
     * next time that page is instantiated.
     */
    private AppPreferences settings;

    /**
     * Leaves the flags false and rakahCount 0. Page 0 then takes the sunnah branch for Fajar and
     * Asar, and the non-fard, non-nafl branch for Duhr, Maghrib and Jumma. For Isha, since 0 is
     * not 2, it takes the four-rakah sunnah branch.
     */
    public StepsPagerAdapter(Context context, String stepTitles[], int detailStringsResIds[], int resIds[],
                             String prayerName, ViewPager pager) {
        this.context = context;
        this.stepTitles = stepTitles;
        this.detailResIds = detailStringsResIds;
        this.imageResIds = resIds;
        this.prayerName = prayerName;
        this.pager = pager;
        settings = new AppPreferences(this.context);
    }

    /**
     * The updateNiyah branches are tested in order. If fard and nafl are both true, the fard
     * branch wins for Duhr, Maghrib and Isha.
     */
    public StepsPagerAdapter(Context context, String stepTitles[], int detailStringsResIds[], int resIds[],
                             String prayerName, boolean fard, boolean nafl, int rakatCount, boolean witr, ViewPager pager) {
        this.context = context;
        this.stepTitles = stepTitles;
        this.detailResIds = detailStringsResIds;
        this.imageResIds = resIds;
        this.prayerName = prayerName;
        this.isFard = fard;
        this.isNafl = nafl;
        this.rakahCount = rakatCount;
        this.isWitr = witr;
        this.pager = pager;
        settings = new AppPreferences(this.context);
    }

    // The first page shows the niyah matching the prayer, school of thought and gender;
    // every other page shows its step text.
    @SuppressWarnings("deprecation")
    private void updateNiyah(int position) {
        // Every test starts with position == 0, so later pages go straight to the final else and
        // prayerName is compared only on page 0, where it must not be null. In the nested tests,
        // getSchoolOfThought true picks the hanfi strings and false the shafi ones, and getGender
        // true picks the strings without "female".
        if (position == 0 && prayerName.equals("Fajar") && !isFard) {

            // Fajar splits only on isFard, so any non-fard setting, nafl included, gets the
            // two-rakah sunnah niyah.
            if (settings.getSchoolOfThought()) {
                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_sunah_fajar_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_sunah_fajar_female_hanfi)));
                }
            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_sunnah_fajar_shafi)));

            }
        } else if (position == 0 && prayerName.equals("Fajar") && isFard) {

            if (settings.getSchoolOfThought()) {
                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_fard_fajar_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_fard_fajar_female_hanfi)));
                }

            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_Fard_fajar_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Duhr") && !isFard && isNafl) {

            // Reached for Duhr when isFard is false and isNafl true. With both false, the
            // four-rakah sunnah branch further down applies instead.
            if (settings.getSchoolOfThought()) {
                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_nafl_duhr_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_nafl_duhr_female_hanfi)));
                }

            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_nafl_duhr_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Duhr") && isFard) {

            if (settings.getSchoolOfThought()) {
                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_fard_zuhar_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_fard_zuhar_female_hanfi)));
                }

            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_fard_Duhr_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Duhr") && !isFard && !isNafl) {

            if (settings.getSchoolOfThought()) {

                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_sunah_zuhar_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_sunah_zuhar_female_hanfi)));
                }

            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_sunah_Duhr_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Asar") && isFard) {

            // Asar has two cases only: fard, or anything else (nafl included), which gets the
            // four-rakah sunnah niyah.
            if (settings.getSchoolOfThought()) {

                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_fard_asar_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_fard_asar_female_hanfi)));
                }

            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_fard_asar_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Asar") && !isFard) {

            if (settings.getSchoolOfThought()) {

                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_sunah_asar_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_sunah_asar_female_hanfi)));
                }

            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_sunah_asar_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Maghrib") && isFard) {

            if (settings.getSchoolOfThought()) {

                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_3_fard_maghrib_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_3_fard_maghrib_female_hanfi)));
                }

            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_3_fard_maghrib_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Maghrib") && !isFard && !isNafl) {

            // Maghrib with neither fard nor nafl uses the two-rakah sunnah niyah. The nafl branch
            // below is reached only when fard is false, because fard is tested first.
            if (settings.getSchoolOfThought()) {

                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_sunah_maghrib_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_sunah_maghrib_female_hanfi)));
                }

            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_sunah_maghrib_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Maghrib") && isNafl) {

            if (settings.getSchoolOfThought()) {

                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_nafl_maghrib_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_nafl_maghrib_female_hanfi)));
                }

            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_nafl_maghrib_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Isha") && !isFard && !isNafl && rakahCount != 2 && !isWitr) {

            // Isha's non-fard, non-nafl cases split on rakah count and witr. For example,
            // rakahCount 4 without witr lands here, rakahCount 2 lands in the two-rakah sunnah
            // branch, and witr with rakahCount 3 reaches the witr branch.
            if (settings.getSchoolOfThought()) {

                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_sunah_isha_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_sunah_isha_female_hanfi)));
                }

            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_sunah_isha_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Isha") && isFard) {

            if (settings.getSchoolOfThought()) {

                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_fard_isha_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_fard_isha_female_hanfi)));
                }

            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_fard_isha_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Isha") && !isFard && !isNafl && rakahCount == 2) {

            if (settings.getSchoolOfThought()) {

                if(settings.getGender()) {
                    // Chosen when rakahCount is exactly 2 and neither fard nor nafl is set.
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_sunah_isha_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_sunah_isha_female_hanfi)));
                }

            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_sunah_isha_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Isha") && isNafl) {

            if (settings.getSchoolOfThought()) {

                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_nafl_isha_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_nafl_isha_female_hanfi)));
                }

            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_nafl_isha_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Isha") && isWitr) {

            // Witr shows the same Hanafi niyah string for both genders.
            if (settings.getSchoolOfThought()) {

                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_3_witr_isha_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_3_witr_isha_hanfi)));
                }

            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_3_witr_isha_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Jumma") && isFard) {

            // Jumma covers fard and the non-fard, non-nafl case only. A nafl-only Jumma matches no
            // branch and falls to the else, which shows detailResIds[0].
            if (settings.getSchoolOfThought()) {

                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_fard_jumma_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_fard_jumma_female_hanfi)));
                }

            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_Fard_jumma_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Jumma") && !isFard && !isNafl) {

            if (settings.getSchoolOfThought()) {

                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_sunah_jumma_hanfi)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_sunah_jumma_female_hanfi)));
                }

            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_4_sunah_Duhr_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Funeral")) {

            // The Hanafi funeral niyah serves both genders, as its step texts do.
            if (settings.getSchoolOfThought()) {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_funeral_hanafi)));
            }else {
                detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_funeral_shafi)));
            }
        } else if (position == 0 && prayerName.equals("Tasbeeh")) {

            // Tasbeeh, Istikhara and Eid each show one niyah whatever the school or gender,
            // because every nested branch sets the same string.
            if (settings.getSchoolOfThought()) {

                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_tasbih)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_tasbih)));
                }

            }else {
                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_tasbih)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_tasbih)));
                }
            }
        } else if (position == 0 && prayerName.equals("Istikhara")) {

            if (settings.getSchoolOfThought()) {

                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_Istikhara)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_Istikhara)));
                }

            }else {
                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_Istikhara)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_2_Istikhara)));
                }
            }
        } else if (position == 0 && prayerName.equals("Eid")) {

            if (settings.getSchoolOfThought()) {

                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_eid)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_eid)));
                }

            }else {
                if(settings.getGender()) {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_eid)));
                }
                else {
                    detailText.setText(Html.fromHtml(context.getResources().getString(R.string.niyah_eid)));
                }
            }
        } else {
        // Used for every page after the first, and for page 0 when no branch matched, such as an
        // unlisted prayer name. The resource is parsed as HTML like the niyah texts.
        detailText.setText(Html.fromHtml(context.getResources().getString(detailResIds[position])));

       }

    }

    /**
     * Counts from the pager's current item rather than this page's position, so a click moves one
     * page from whatever is shown. On page 3, the right arrow requests page 4.
     */
    private int offsetPage(int offset) {
        return pager.getCurrentItem() + offset;
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // instantiateItem returns the page root itself as its key, so an identity comparison
        // matches page to key. The cast needs the layout root to be a RelativeLayout.
        return v == ((RelativeLayout) o);
    }

    @Override
    public int getCount() {
        // stepTitles alone sets the page count.
        return stepTitles.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching so the page can be added to the container explicitly further
        // down.
        View view = inflator.inflate(R.layout.layout_salah_steps, container, false);

        detailText = (TextView) view.findViewById(R.id.steps_detail_text);

        // Loads the font from assets each time a page is instantiated and applies it only to the
        // detail text, so the heading keeps the layout's font.
        Typeface fontToUse=Typeface.createFromAsset(context.getAssets(),"XBZarIndoPak.ttf");
        detailText.setTypeface(fontToUse);

        stepsImage = (ImageView) view.findViewById(R.id.steps_image);
        leftArrow = (ImageButton) view.findViewById(R.id.left_arrow);
        rightArrow = (ImageButton) view.findViewById(R.id.right_arrow);

        contentAvailableLayout = (RelativeLayout) view.findViewById(R.id.content_available_layout);
        contentUnavailableLayout = (RelativeLayout) view.findViewById(R.id.content_unavailable_layout);
        noStepsText = (TextView) view.findViewById(R.id.no_steps_text);
        scrollView=(ScrollView) view.findViewById(R.id.scroll_view);

        // Uses the same position as the titles, so each step pairs with the image at its own
        // index.
        stepsImage.setImageResource(imageResIds[position]);


        // Must run after detailText is assigned above, since updateNiyah writes into that field.
        updateNiyah(position);


        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(offsetPage(-1), true);
            }
        });

        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(offsetPage(+1), true);
            }
        });

        // The first page hides the left arrow and the last page hides the right one, so the arrows
        // do not request pages outside the range.
        final int lastPosition = getCount() - 1;

        if (position == 0) {
            leftArrow.setVisibility(View.GONE);
        } else if (position == lastPosition) {
            rightArrow.setVisibility(View.GONE);
        }

        TextView head=(TextView) view.findViewById(R.id.steps_heading);
        head.setText(stepTitles[position].toString());

        ((ViewPager) container).addView(view);

        // The root is both added to the container and returned as the page key; isViewFromObject
        // and destroyItem rely on that.
        return view;
    }

    /**
     * Removes the page root, the same object instantiateItem returned. The cast again requires a
     * RelativeLayout root.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

}
