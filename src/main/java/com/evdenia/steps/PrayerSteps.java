/*
 * Static lookup tables for a step-by-step prayer guide: step titles that carry their own "n of
 * total" position, plus Android string, drawable and raw resource IDs for each step's text,
 * picture and audio. They cover two-, three- and four-rakat prayers, witr, the tasbih prayer,
 * funeral prayers and the washing steps. Within a sequence the tables run in parallel: indexes 0
 * to 19 of twoRakatTitles, twoRakatMaleTexts, shafiMaleImages and twoRakatAudioGenderOnSchoolOff
 * describe the same 20 steps. GenderOn or GenderOff selects male or female resources, and SchoolOn
 * or SchoolOff selects the _hanfi or _shafi set. Every field is set at class initialization in
 * declaration order, and the last few alias earlier arrays.
 */
package com.evdenia.steps;

import com.salahmethod.stepbystepsalat.prayertime.R;

/**
 * Every member is a public static final array. final fixes only the reference, so an element
 * written through any name changes that table for every reader, including the alias fields near
 * the end that point at the same arrays. Each array is built once, when the class is first
 * initialized, from the generated R constants.
 */
public class PrayerSteps {
    // Step titles, descriptions and images; the arrays of one prayer are read by step index.

    public static final String[] hanafiWitrTitles = {
        "Niyah (1 of 26)",
        "Takbeer (2 of 26)",
        "Qayyam (3 of 26)",
        "Ruku (4 of 26)",
        "Qauma (5 of 26)",
        "First Sajdah (6 of 26)",
        "Jalsa (7 of 26)",
        "Second Sajdah (8 of 26)",
        "Qayyam (9 of 26)",
        "Ruku (10 of 26)",
        "Qauma (11 of 26)",
        "First Sajdah (12 of 26)",
        "Jalsa (13 of 26)",
        "Second Sajdah (14 of 26)",
        "Tashshahud (15 of 26)",
        "Qayyam (16 of 26)",
        "Takbeer (17 of 26)",
        "Qayyam (18 of 26)",
        "Ruku (19 of 26)",
        "Qauma (20 of 26)",
        "First Sajdah (21 of 26)",
        "Jalsa (22 of 26)",
        "Second Sajdah (23 of 26)",
        "Tashshahud (24 of 26)",
        "Salam (25 of 26)",
        "Salam (26 of 26)"
    };

    /**
     * Male text IDs for the 26 hanafiWitrTitles steps. Step 16 uses qayam3_witr_hanfi and step 18
     * uses qayam_witr_hanfi, with takbeer_male_hanfi between them for "Takbeer (17 of 26)", so the
     * third rakat reads standing, takbeer, standing before its ruku. The middle sitting uses
     * tashad_mid_hanfi and the final one uses tashad_last_3fard_hanfi.
     */
    public static final int[] hanafiWitrMaleTexts = {
        R.string.niyah_3_witr_isha_hanfi,
        R.string.takbeer_male_hanfi,
        R.string.qayam_male_hanfi,
        R.string.ruku_hanfi,
        R.string.qauma_hanfi,
        R.string.sajdah1_hanfi,
        R.string.jalsa_hanfi,
        R.string.sajdah2_hanfi,
        R.string.qayam1_hanfi,
        R.string.ruku_hanfi,
        R.string.qauma_hanfi,
        R.string.sajdah1_hanfi,
        R.string.jalsa_hanfi,
        R.string.sajdah2_hanfi,
        R.string.tashad_mid_hanfi,
        R.string.qayam3_witr_hanfi,
        R.string.takbeer_male_hanfi,
        R.string.qayam_witr_hanfi,
        R.string.ruku_hanfi,
        R.string.qauma_hanfi,
        R.string.sajdah1_hanfi,
        R.string.jalsa_hanfi,
        R.string.sajdah2_hanfi,
        R.string.tashad_last_3fard_hanfi,
        R.string.salam_right_hanfi,
        R.string.salam_left_hanfi
    };

    /**
     * Female counterpart of hanafiWitrMaleTexts, with the same 26 positions. The niyah, both
     * tashahhud texts and both salams are the same resources as in the male table, and the other
     * steps use _female_hanfi texts. At step 16 it shows qayam1_female_hanfi, the same text as the
     * second-rakat standing at step 9, while step 18 has its own qayam_witr_female_hanfi.
     */
    public static final int[] hanafiWitrFemaleTexts = {
        R.string.niyah_3_witr_isha_hanfi,
        R.string.takbeer_witar_female_hanfi,
        R.string.qayam_female_hanfi,
        R.string.ruku_female_hanfi,
        R.string.qauma_female_hanfi,
        R.string.sajdah1_female_hanfi,
        R.string.jalsa_female_hanfi,
        R.string.sajdah2_female_hanfi,
        R.string.qayam1_female_hanfi,
        R.string.ruku_female_hanfi,
        R.string.qauma_female_hanfi,
        R.string.sajdah1_female_hanfi,
        R.string.jalsa_female_hanfi,
        R.string.sajdah2_female_hanfi,
        R.string.tashad_mid_hanfi,
        R.string.qayam1_female_hanfi,
        R.string.takbeer_witar_female_hanfi,
        R.string.qayam_witr_female_hanfi,
        R.string.ruku_female_hanfi,
        R.string.qauma_female_hanfi,
        R.string.sajdah1_female_hanfi,
        R.string.jalsa_female_hanfi,
        R.string.sajdah2_female_hanfi,
        R.string.tashad_last_3fard_hanfi,
        R.string.salam_right_hanfi,
        R.string.salam_left_hanfi
    };

    /**
     * Female _shafi pictures in the 20-step two-rakat order of twoRakatTitles. A picture stands
     * for a posture rather than a step, so jalsa_f_shafi appears at step 8 (between the sajdahs)
     * and again at step 10 (Jalsa Istaraahat), and sajdah_f_shafi appears at both sajdahs of each
     * rakat.
     */
    public static final int[] shafiFemaleImages = {
        R.drawable.niyat_f_shafi,
        R.drawable.takbeer_f_shafi,
        R.drawable.qayam_f_shafi,
        R.drawable.rafayadain_f_shafi,
        R.drawable.ruku_f_shafi,
        R.drawable.qauma_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.jalsa_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.jalsa_f_shafi,
        R.drawable.qayam_f_shafi,
        R.drawable.rafayadain_f_shafi,
        R.drawable.ruku_f_shafi,
        R.drawable.qauma_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.jalsa_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.tashad_f_shafi,
        R.drawable.salam_r_f_shafi,
        R.drawable.salam_l_f_shafi
    };

    /**
     * Male form of shafiFemaleImages, with the same 20 positions. rafayadain_m_shafi sits at steps
     * 4 and 12, just before each ruku, where twoRakatTitles has its two Rafa yadain titles.
     */
    public static final int[] shafiMaleImages = {
        R.drawable.niyat_m_shafi,
        R.drawable.takbeer_m_shafi,
        R.drawable.qayam_m_shafi,
        R.drawable.rafayadain_m_shafi,
        R.drawable.ruku_m_shafi,
        R.drawable.qauma_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.jalsa_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.jalsa_m_shafi,
        R.drawable.qayam_m_shafi,
        R.drawable.rafayadain_m_shafi,
        R.drawable.ruku_m_shafi,
        R.drawable.qauma_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.jalsa_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.tashad_m_shafi,
        R.drawable.salam_r_m_shafi,
        R.drawable.salam_l_m_shafi
    };

    /**
     * Titles for the 20-step two-rakat sequence that includes Rafa yadain and sitting-for-rest
     * steps. The "(n of 20)" counter is part of each string, so adding or removing a step means
     * renumbering every title and inserting at the same index in the parallel tables, such as
     * twoRakatMaleTexts, shafiMaleImages and twoRakatAudioGenderOnSchoolOff.
     */
    public static final String[] twoRakatTitles = {
        "Niyah (1 of 20)",
        "Takbeer Tahrimah (2 of 20)",
        "Qayyam (3 of 20)",
        "Rafa yadain - Raising Both Hands (4 of 20)",
        "Ruku (5 of 20)",
        "Qauma - Standing after Ruku (6 of 20)",
        "First Sajdah (7 of 20)",
        "Jalsa - Sitting between two Sajdas (8 of 20)",
        "Second Sajdah (9 of 20)",
        "Jalsa Istaraahat - Sitting for rest (10 of 20)",
        "Qayyam (11 of 20)",
        "Rafa yadain - Raising Both Hands (12 of 20)",
        "Ruku (13 of 20)",
        "Qauma - Standing after Ruku (14 of 20)",
        "First Sajdah (15 of 20)",
        "Jalsa - Sitting between two Sajdas (16 of 20)",
        "Second Sajdah (17 of 20)",
        "Tashshahud (18 of 20)",
        "Salam (19 of 20)",
        "Salam (20 of 20)"
    };

    /**
     * Male text IDs for twoRakatTitles, one per title. The first rakat stands with qayam_male and
     * the second with qayam1_male. The single sitting before the salams uses
     * tashad_2fard_male_last, which appears only in this table and its female twin.
     */
    public static final int[] twoRakatMaleTexts = {
        R.string.niyah_2_fard,
        R.string.takbeer,
        R.string.qayam_male,
        R.string.rafayadain_male,
        R.string.ruku_male,
        R.string.qauma_male,
        R.string.sajdah1_male,
        R.string.jalsa_male,
        R.string.sajdah2_male,
        R.string.jalsa_istaraahat,
        R.string.qayam1_male,
        R.string.rafayadain_male,
        R.string.ruku_male,
        R.string.qauma_male,
        R.string.sajdah1_male,
        R.string.jalsa_male,
        R.string.sajdah2_male,
        R.string.tashad_2fard_male_last,
        R.string.salam_right_male,
        R.string.salam_left_male
    };

    /**
     * Female text IDs for twoRakatTitles. Only the takbeer, standing, Rafa yadain and ruku steps
     * switch to _female texts. From qauma through the sajdahs, the sitting-for-rest, the tashahhud
     * and the salams it reuses the _male resources, so editing those strings changes both genders.
     */
    public static final int[] twoRakatFemaleTexts = {
        R.string.niyah_2_fard,
        R.string.takbeer_female,
        R.string.qayam_female,
        R.string.rafayadain_female,
        R.string.ruku_female,
        R.string.qauma_male,
        R.string.sajdah1_male,
        R.string.jalsa_male,
        R.string.sajdah2_male,
        R.string.jalsa_istaraahat,
        R.string.qayam1_female,
        R.string.rafayadain_female,
        R.string.ruku_female,
        R.string.qauma_male,
        R.string.sajdah1_male,
        R.string.jalsa_male,
        R.string.sajdah2_male,
        R.string.tashad_2fard_male_last,
        R.string.salam_right_male,
        R.string.salam_left_male
    };

    /**
     * Titles for the 37-step four-rakat sequence. Counting them gives 2 opening steps, rakat one
     * with 8 (it includes Rafa yadain and Jalsa Istaraahat), rakat two with 7, the middle
     * Tashshahud, rakat three with 9 (an extra Rafa yadain at step 19 right after the Tashshahud,
     * plus a rest sitting), rakat four with 7, then Tashshahud and two Salams: 2+8+7+1+9+7+1+2 =
     * 37.
     */
    public static final String[] fourRakatTitles = {
        "Niyah (1 of 37)",
        "Takbeer Tahrimah (2 of 37)",
        "Qayyam (3 of 37)",
        "Rafa yadain - Raising Both Hands (4 of 37)",
        "Ruku (5 of 37)",
        "Qauma - Standing after Ruku (6 of 37)",
        "First Sajdah (7 of 37)",
        "Jalsa - Sitting between two Sajdas (8 of 37)",
        "Second Sajdah (9 of 37)",
        "Jalsa Istaraahat - Sitting for rest (10 of 37)",
        "Qayyam (11 of 37)",
        "Rafa yadain - Raising Both Hands (12 of 37)",
        "Ruku (13 of 37)",
        "Qauma - Standing after Ruku (14 of 37)",
        "First Sajdah (15 of 37)",
        "Jalsa - Sitting between two Sajdas (16 of 37)",
        "Second Sajdah (17 of 37)",
        "Tashshahud (18 of 37)",
        "Rafa yadain - Raising Both Hands (19 of 37)",
        "Qayyam (20 of 37)",
        "Rafa yadain - Raising Both Hands (21 of 37)",
        "Ruku (22 of 37)",
        "Qauma - Standing after Ruku (23 of 37)",
        "First Sajdah (24 of 37)",
        "Jalsa - Sitting between two Sajdas (25 of 37)",
        "Second Sajdah (26 of 37)",
        "Jalsa Istaraahat - Sitting for rest (27 of 37)",
        "Qayyam (28 of 37)",
        "Rafa yadain - Raising Both Hands (29 of 37)",
        "Ruku (30 of 37)",
        "Qauma - Standing after Ruku (31 of 37)",
        "First Sajdah (32 of 37)",
        "Jalsa - Sitting between two Sajdas (33 of 37)",
        "Second Sajdah (34 of 37)",
        "Tashshahud (35 of 37)",
        "Salam (36 of 37)",
        "Salam (37 of 37)"
    };

    /**
     * Male text IDs for fourRakatTitles: 37 entries in title order. The third and fourth rakats
     * stand with qayam2_male, where the second stands with qayam1_male. The middle sitting at
     * index 17 is tashad_male_mid and the last sitting at index 34 is tashad_male_last, matching
     * "Tashshahud (18 of 37)" and "(35 of 37)".
     */
    public static final int[] fourRakatMaleTexts = {
        R.string.niyah_4_fard,
        R.string.takbeer,
        R.string.qayam_male,
        R.string.rafayadain_male,
        R.string.ruku_male,
        R.string.qauma_male,
        R.string.sajdah1_male,
        R.string.jalsa_male,
        R.string.sajdah2_male,
        R.string.jalsa_istaraahat,
        R.string.qayam1_male,
        R.string.rafayadain_male,
        R.string.ruku_male,
        R.string.qauma_male,
        R.string.sajdah1_male,
        R.string.jalsa_male,
        R.string.sajdah2_male,
        R.string.tashad_male_mid,
        R.string.rafayadain_male,
        R.string.qayam2_male,
        R.string.rafayadain_male,
        R.string.ruku_male,
        R.string.qauma_male,
        R.string.sajdah1_male,
        R.string.jalsa_male,
        R.string.sajdah2_male,
        R.string.jalsa_istaraahat,
        R.string.qayam2_male,
        R.string.rafayadain_male,
        R.string.ruku_male,
        R.string.qauma_male,
        R.string.sajdah1_male,
        R.string.jalsa_male,
        R.string.sajdah2_male,
        R.string.tashad_male_last,
        R.string.salam_right_male,
        R.string.salam_left_male
    };

    // Tables of step text resource IDs, image resource IDs and step labels for the prayer sequences.

    // Resource IDs for step text
    public static final int[] fardMaleStepTextIds = {
            R.string.niyah_4_fard,
            R.string.takbeer,
            R.string.qayam_male,
            R.string.rafayadain_male,
            R.string.ruku_male,
            R.string.qauma_male,
            R.string.rafayadain_male,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.qayam1_male,
            R.string.rafayadain_male,
            R.string.ruku_male,
            R.string.qauma_male,
            R.string.rafayadain_male,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.tashad_male_mid,
            R.string.rafayadain_male,
            R.string.qayam2_male,
            R.string.rafayadain_male,
            R.string.ruku_male,
            R.string.qauma_male,
            R.string.rafayadain_male,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.qayam2_male,
            R.string.rafayadain_male,
            R.string.ruku_male,
            R.string.qauma_male,
            R.string.rafayadain_male,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.tashad_male_last,
            R.string.salam_right_male,
            R.string.salam_left_male
    };
    // Image resource IDs for the male Shafi steps
    public static final int[] maleShafiStepImages = {
            R.drawable.niyat_m_shafi,
            R.drawable.takbeer_m_shafi,
            R.drawable.qayam_m_shafi,
            R.drawable.takbeer_m_shafi,
            R.drawable.ruku_m_shafi,
            R.drawable.qauma_m_shafi,
            R.drawable.sajdah_m_shafi,
            R.drawable.jalsa_m_shafi,
            R.drawable.sajdah_m_shafi,
            R.drawable.jalsa_m_shafi,
            R.drawable.qayam_m_shafi,
            R.drawable.takbeer_m_shafi,
            R.drawable.ruku_m_shafi,
            R.drawable.qauma_m_shafi,
            R.drawable.sajdah_m_shafi,
            R.drawable.jalsa_m_shafi,
            R.drawable.sajdah_m_shafi,
            R.drawable.tashad_m_shafi,
            R.drawable.takbeer_m_shafi,
            R.drawable.qayam_m_shafi,
            R.drawable.takbeer_m_shafi,
            R.drawable.ruku_m_shafi,
            R.drawable.qauma_m_shafi,
            R.drawable.sajdah_m_shafi,
            R.drawable.jalsa_m_shafi,
            R.drawable.sajdah_m_shafi,
            R.drawable.jalsa_m_shafi,
            R.drawable.qayam_m_shafi,
            R.drawable.takbeer_m_shafi,
            R.drawable.ruku_m_shafi,
            R.drawable.qauma_m_shafi,
            R.drawable.sajdah_m_shafi,
            R.drawable.jalsa_m_shafi,
            R.drawable.sajdah_m_shafi,
            R.drawable.tashad_m_shafi,
            R.drawable.salam_r_m_shafi,
            R.drawable.salam_l_m_shafi
    };

    // Image resource IDs for the female Shafi steps
    public static final int[] femaleShafiStepImages = {
            R.drawable.niyat_f_shafi,
            R.drawable.takbeer_f_shafi,
            R.drawable.qayam_f_shafi,
            R.drawable.takbeer_f_shafi,
            R.drawable.ruku_f_shafi,
            R.drawable.qauma_f_shafi,
            R.drawable.sajdah_f_shafi,
            R.drawable.jalsa_f_shafi,
            R.drawable.sajdah_f_shafi,
            R.drawable.jalsa_f_shafi,
            R.drawable.qayam_f_shafi,
            R.drawable.takbeer_f_shafi,
            R.drawable.ruku_f_shafi,
            R.drawable.qauma_f_shafi,
            R.drawable.sajdah_f_shafi,
            R.drawable.jalsa_f_shafi,
            R.drawable.sajdah_f_shafi,
            R.drawable.tashad_f_shafi,
            R.drawable.takbeer_f_shafi,
            R.drawable.qayam_f_shafi,
            R.drawable.takbeer_f_shafi,
            R.drawable.ruku_f_shafi,
            R.drawable.qauma_f_shafi,
            R.drawable.sajdah_f_shafi,
            R.drawable.jalsa_f_shafi,
            R.drawable.sajdah_f_shafi,
            R.drawable.jalsa_f_shafi,
            R.drawable.qayam_f_shafi,
            R.drawable.takbeer_f_shafi,
            R.drawable.ruku_f_shafi,
            R.drawable.qauma_f_shafi,
            R.drawable.sajdah_f_shafi,
            R.drawable.jalsa_f_shafi,
            R.drawable.sajdah_f_shafi,
            R.drawable.tashad_f_shafi,
            R.drawable.salam_r_f_shafi,
            R.drawable.salam_l_f_shafi
    };

    // Resource IDs for step text
    public static final int[] sunnahMaleStepTextIds = {
            R.string.niyah_4_sunnah,
            R.string.takbeer,
            R.string.qayam_male,
            R.string.rafayadain_male,
            R.string.ruku_male,
            R.string.qauma_male,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.jalsa_istaraahat,
            R.string.qayam1_male,
            R.string.rafayadain_male,
            R.string.ruku_male,
            R.string.qauma_male,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.tashad_male_mid,
            R.string.rafayadain_male,
            R.string.qayam1_male,
            R.string.rafayadain_male,
            R.string.ruku_male,
            R.string.qauma_male,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.jalsa_istaraahat,
            R.string.qayam1_male,
            R.string.rafayadain_male,
            R.string.ruku_male,
            R.string.qauma_male,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.tashad_male_last,
            R.string.salam_right_male,
            R.string.salam_left_male
    };

    /**
     * Female text IDs that open with niyah_4_sunnah, 39 entries in all. Like fardMaleStepTextIds,
     * it places a Rafa yadain text both before every ruku and after every qauma, and it has no
     * sitting-for-rest entry. Its index i therefore lines up with fardMaleStepTextIds rather than
     * with the 37-entry layout of fourRakatTitles and sunnahMaleStepTextIds.
     */
    public static final int[] sunnahFemaleStepTextIds = {
            R.string.niyah_4_sunnah,
            R.string.takbeer_female,
            R.string.qayam_female,
            R.string.rafayadain_female,
            R.string.ruku_female,
            R.string.qauma_male,
            R.string.rafayadain_female,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.qayam1_female,
            R.string.rafayadain_female,
            R.string.ruku_female,
            R.string.qauma_male,
            R.string.rafayadain_female,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.tashad_male_mid,
            R.string.rafayadain_female,
            R.string.qayam1_female,
            R.string.rafayadain_female,
            R.string.ruku_female,
            R.string.qauma_male,
            R.string.rafayadain_female,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.qayam1_female,
            R.string.rafayadain_female,
            R.string.ruku_female,
            R.string.qauma_male,
            R.string.rafayadain_female,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.tashad_male_last,
            R.string.salam_right_male,
            R.string.salam_left_male
    };

    // Step titles shown for the witr sequence
    public static final String[] stepLabels = new String[]{
                "Niyah (1 of 30)",
                "Takbeer Tahrimah (2 of 30)",
                "Qayyam (3 of 30)",
                "Rafa yadain - Raising Both Hands (4 of 30)",
                "Ruku (5 of 30)",
                "Qauma - Standing after Ruku (6 of 30)",
                "First Sajdah (7 of 30)",
                "Jalsa - Sitting between two Sajdas (8 of 30)",
                "Second Sajdah (9 of 30)",
                "Jalsa Istaraahat - Sitting for rest (10 of 30)",
                "Qayyam (11 of 30)",
                "Rafa yadain - Raising Both Hands (12 of 30)",
                "Ruku (13 of 30)",
                "Qauma - Standing after Ruku (14 of 30)",
                "First Sajdah (15 of 30)",
                "Jalsa - Sitting between two Sajdas (16 of 30)",
                "Second Sajdah (17 of 30)",
                "Tashshahud (18 of 30)",
                "Rafa yadain - Raising Both Hands (19 of 30)",
                "Qayyam (20 of 30)",
                "Dua e Qunoot (21 of 30)",
                "Rafa yadain - Raising Both Hands (22 of 30)",
                "Ruku (23 of 30)",
                "Qauma - Standing after Ruku (24 of 30)",
                "First Sajdah (25 of 30)",
                "Jalsa - Sitting between two Sajdas (26 of 30)",
                "Second Sajdah (27 of 30)",
                "Tashshahud (28 of 30)",
                "Salam (29 of 30)",
                "Salam (30 of 30)"
        };

    /**
     * Male text IDs for the 30 witr labels in stepLabels, in label order. The third rakat stands
     * twice: index 19 holds qayam1_male for "Qayyam (20 of 30)" and index 20 holds qayam_witr for
     * "Dua e Qunoot (21 of 30)". Then a Rafa yadain precedes the ruku. The last sitting uses
     * tashad_3Witar_male_last instead of tashad_male_last.
     */
    public static final int[] witrMaleStepTextIds = {
            R.string.niyah_3_witr,
            R.string.takbeer,
            R.string.qayam_male,
            R.string.rafayadain_male,
            R.string.ruku_male,
            R.string.qauma_male,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.jalsa_istaraahat,
            R.string.qayam1_male,
            R.string.rafayadain_male,
            R.string.ruku_male,
            R.string.qauma_male,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.tashad_male_mid,
            R.string.rafayadain_male,
            R.string.qayam1_male,
            R.string.qayam_witr,
            R.string.rafayadain_male,
            R.string.ruku_male,
            R.string.qauma_male,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.tashad_3Witar_male_last,
            R.string.salam_right_male,
            R.string.salam_left_male
    };

    /**
     * Female audio in the 37-step four-rakat order of fourRakatTitles; it is the female twin of
     * fourRakatAudioGenderOnSchoolOff and is also reached as femaleAudioIds. Sound follows the
     * spoken phrase, not the posture: each Rafa yadain, Jalsa and Jalsa Istaraahat plays
     * takbeer_female, each Qauma plays samiallah_female, and Niyah plays no_audio_female. The
     * middle sitting plays tashad_female1 and the last plays tashshahud_female.
     */
    public static final int[] femaleAudioSteps = new int[]{R.raw.no_audio_female, R.raw.takbeer_female, R.raw.qayam_female1, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.qayam_female2, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashad_female1, R.raw.takbeer_female, R.raw.qayam_female2, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.qayam_female2, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashshahud_female, R.raw.salam_female, R.raw.salam_female};
    /**
     * Titles for a 20-step sequence whose texts open with niyah_eid. After the opening Takbeer
     * come Thana and a second Takbeer before the first Qayyam, while in the second rakat Qayyam
     * (11) comes before its Takbeer (12) and the Ruku. There is no Rafa yadain step and only one
     * Tashshahud, at 18.
     */
    public static final String[] stepLabels20 = new String[]{"Niyah (1 of 20)", "Takbeer (2 of 20)", "Thana (3 of 20)", "Takbeer (4 of 20)", "Qayyam (5 of 20)", "Ruku (6 of 20)", "Qauma (7 of 20)", "First Sajdah (8 of 20)", "Jalsa (9 of 20)", "Second Sajdah (10 of 20)", "Qayyam (11 of 20)", "Takbeer (12 of 20)", "Ruku (13 of 20)", "Qauma (14 of 20)", "First Sajdah (15 of 20)", "Jalsa (16 of 20)", "Second Sajdah (17 of 20)", "Tashshahud (18 of 20)", "Salam (19 of 20)", "Salam (20 of 20)"};
    /**
     * Male text IDs for stepLabels20, one per title. Both extra takbeer steps, index 3 in the
     * first rakat and index 11 in the second, show takbir_2_3_4_male, and Thana at index 2 shows
     * eid_thana_male. The funeral text table reuses these two resources.
     */
    public static final int[] maleStepNames20 = new int[]{R.string.niyah_eid, R.string.takbeer, R.string.eid_thana_male, R.string.takbir_2_3_4_male, R.string.qayam1_male, R.string.ruku_male, R.string.qauma_male, R.string.sajdah1_male, R.string.jalsa_male, R.string.sajdah2_male, R.string.qayam1_male, R.string.takbir_2_3_4_male, R.string.ruku_male, R.string.qauma_male, R.string.sajdah1_male, R.string.jalsa_male, R.string.sajdah2_male, R.string.tashad_male_last, R.string.salam_right_male, R.string.salam_left_male};
    /**
     * Female twin of maleStepNames20. It uses _female texts for the takbeer, thana, standing and
     * ruku steps and the shared _male texts from qauma through the salams. Its first standing uses
     * qayam2_female, where the male table has qayam1_male.
     */
    public static final int[] femaleStepNames20 = new int[]{R.string.niyah_eid, R.string.takbeer_female, R.string.eid_thana_female, R.string.takbir_2_3_4_female, R.string.qayam2_female, R.string.ruku_female, R.string.qauma_male, R.string.sajdah1_male, R.string.jalsa_male, R.string.sajdah2_male, R.string.qayam1_female, R.string.takbir_2_3_4_female, R.string.ruku_female, R.string.qauma_male, R.string.sajdah1_male, R.string.jalsa_male, R.string.sajdah2_male, R.string.tashad_male_last, R.string.salam_right_male, R.string.salam_left_male};
    /**
     * Male _hanfi pictures for stepLabels20. Indexes 0 to 4 alternate between poses: qauma_m_hanfi
     * for Niyah, takbeer, qayam for Thana, takbeer, then qayam for the first Qayyam. The second
     * rakat shows takbeer_m_hanfi at index 11 after its standing picture.
     */
    public static final int[] maleStepImages20 = new int[]{R.drawable.qauma_m_hanfi, R.drawable.takbeer_m_hanfi, R.drawable.qayam_m_hanfi, R.drawable.takbeer_m_hanfi, R.drawable.qayam_m_hanfi, R.drawable.ruku_m_hanfi, R.drawable.qauma_m_hanfi, R.drawable.sajdah_m_hanfi, R.drawable.jalsa_m_hanfi, R.drawable.sajdah_m_hanfi, R.drawable.qayam_m_hanfi, R.drawable.takbeer_m_hanfi, R.drawable.ruku_m_hanfi, R.drawable.qauma_m_hanfi, R.drawable.sajdah_m_hanfi, R.drawable.jalsa_m_hanfi, R.drawable.sajdah_m_hanfi, R.drawable.tashad_m_hanfi, R.drawable.salam_r_m_hanfi, R.drawable.salam_l_m_hanfi};
    /**
     * Female form of maleStepImages20, with the same 20 positions. Like every female _hanfi
     * picture table here, it shows tashad_f_shafi for its Tashshahud step, at index 17.
     */
    public static final int[] femaleStepImages20 = new int[]{R.drawable.qauma_f_hanfi, R.drawable.takbeer_f_hanfi, R.drawable.qayam_f_hanfi, R.drawable.takbeer_f_hanfi, R.drawable.qayam_f_hanfi, R.drawable.ruku_f_hanfi, R.drawable.qauma_f_hanfi, R.drawable.sajdah_f_hanfi, R.drawable.jalsa_f_hanfi, R.drawable.sajdah_f_hanfi, R.drawable.qayam_f_hanfi, R.drawable.takbeer_f_hanfi, R.drawable.ruku_f_hanfi, R.drawable.qauma_f_hanfi, R.drawable.sajdah_f_hanfi, R.drawable.jalsa_f_hanfi, R.drawable.sajdah_f_hanfi, R.drawable.tashad_f_shafi, R.drawable.salam_r_f_hanfi, R.drawable.salam_l_f_hanfi};
    /**
     * Male audio for stepLabels20, with 20 entries. Niyah plays no_audio_male and Thana plays
     * thana_male. Each extra takbeer plays takbeer_male, and so does the Jalsa between the sajdahs
     * (indexes 8 and 15), so a file can repeat at positions whose pictures differ.
     */
    public static final int[] maleAudioSteps = new int[]{R.raw.no_audio_male, R.raw.takbeer_male, R.raw.thana_male, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.salam_male, R.raw.salam_male};
    /**
     * Female twin of maleAudioSteps for stepLabels20, with the same 20 positions and _female
     * files. It plays qayam_female2 at both standing steps, and its ruku plays ruku_female rather
     * than the shafi_ruku_female file that the _shafi female audio tables use.
     */
    public static final int[] femaleAudioSteps20 = new int[]{R.raw.no_audio_female, R.raw.takbeer_female, R.raw.thana_female, R.raw.takbeer_female, R.raw.qayam_female2, R.raw.ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.qayam_female2, R.raw.takbeer_female, R.raw.ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashshahud_female, R.raw.salam_female, R.raw.salam_female};
    public static final String[] stepLabels24 = new String[]{"Niyah (1 of 24)", "Takbeer (2 of 24)", "Thana (3 of 24)", "Takbeer (4 of 24)", "Qayyam (5 of 24)", "Rafa yadain (6 of 24)", "Ruku (7 of 24)", "Qauma (8 of 24)", "Rafa yadain (9 of 24)", "First Sajdah (10 of 24)", "Jalsa (11 of 24)", "Second Sajdah (12 of 24)", "Takbeer (13 of 24)", "Qayyam (14 of 24)", "Rafa yadain (15 of 24)", "Ruku (16 of 24)", "Qauma (17 of 24)", "Rafa yadain (18 of 24)", "First Sajdah (19 of 24)", "Jalsa (20 of 24)", "Second Sajdah (21 of 24)", "Tashshahud (22 of 24)", "Salam (23 of 24)", "Salam (24 of 24)"};
    public static final int[] maleStepNames24 = new int[]{R.string.niyah_eid, R.string.takbeer, R.string.eid_thana_male, R.string.takbir_shafi_1_6_male, R.string.qayam1_male, R.string.rafayadain_male, R.string.ruku_male, R.string.qauma_male, R.string.rafayadain_male, R.string.sajdah1_male, R.string.jalsa_male, R.string.sajdah2_male, R.string.takbir_shafi_1_5_male, R.string.qayam1_male, R.string.rafayadain_male, R.string.ruku_male, R.string.qauma_male, R.string.rafayadain_male, R.string.sajdah1_male, R.string.jalsa_male, R.string.sajdah2_male, R.string.tashad_male_last, R.string.salam_right_male, R.string.salam_left_male};
    public static final int[] femaleStepNames24 = new int[]{R.string.niyah_eid, R.string.takbeer_female, R.string.eid_thana_female, R.string.takbir_shafi_1_6_female, R.string.qayam_female, R.string.rafayadain_female, R.string.ruku_female, R.string.qauma_male, R.string.rafayadain_female, R.string.sajdah1_male, R.string.jalsa_male, R.string.sajdah2_male, R.string.takbir_shafi_1_5_female, R.string.qayam1_female, R.string.rafayadain_female, R.string.ruku_female, R.string.qauma_male, R.string.rafayadain_female, R.string.sajdah1_male, R.string.jalsa_male, R.string.sajdah2_male, R.string.tashad_male_last, R.string.salam_right_male, R.string.salam_left_male};

    /**
     * Titles for the 17-step _hanfi two-rakat sequence, which has no Rafa yadain or
     * sitting-for-rest steps. Each rakat is Qayyam, Ruku, Qauma, two Sajdahs with a Jalsa, six
     * steps in all, so 2 opening + 6 + 6 + Tashshahud + 2 Salams = 17.
     */
    public static final String[] twoRakatStepsSchoolOn = {
        "Niyah (1 of 17)",
        "Takbeer (2 of 17)",
        "Qayyam (3 of 17)",
        "Ruku (4 of 17)",
        "Qauma (5 of 17)",
        "First Sajdah (6 of 17)",
        "Jalsa (7 of 17)",
        "Second Sajdah (8 of 17)",
        "Qayyam (9 of 17)",
        "Ruku (10 of 17)",
        "Qauma (11 of 17)",
        "First Sajdah (12 of 17)",
        "Jalsa (13 of 17)",
        "Second Sajdah (14 of 17)",
        "Tashshahud (15 of 17)",
        "Salam (16 of 17)",
        "Salam (17 of 17)"
    };

    /**
     * Male _hanfi text IDs for twoRakatStepsSchoolOn, 17 entries in title order. Its one sitting,
     * at index 14, uses tashad_last_3fard_hanfi, the same final-sitting text that the _hanfi
     * three- and four-rakat tables end with. The niyah is the shared niyah_2_fard.
     */
    public static final int[] twoRakatDetailsGenderOnSchoolOn = {
        R.string.niyah_2_fard,
        R.string.takbeer_male_hanfi,
        R.string.qayam_male_hanfi,
        R.string.ruku_hanfi,
        R.string.qauma_hanfi,
        R.string.sajdah1_hanfi,
        R.string.jalsa_hanfi,
        R.string.sajdah2_hanfi,
        R.string.qayam1_hanfi,
        R.string.ruku_hanfi,
        R.string.qauma_hanfi,
        R.string.sajdah1_hanfi,
        R.string.jalsa_hanfi,
        R.string.sajdah2_hanfi,
        R.string.tashad_last_3fard_hanfi,
        R.string.salam_right_hanfi,
        R.string.salam_left_hanfi
    };

    /**
     * Female _hanfi text IDs for twoRakatStepsSchoolOn. The takbeer uses
     * takbeer_witar_female_hanfi, the female takbeer text shared by the witr, three-rakat,
     * four-rakat and tasbih female _hanfi tables. The niyah, the tashahhud and both salams are the
     * same resources as in the male table.
     */
    public static final int[] twoRakatDetailsGenderOffSchoolOn = {
        R.string.niyah_2_fard,
        R.string.takbeer_witar_female_hanfi,
        R.string.qayam_female_hanfi,
        R.string.ruku_female_hanfi,
        R.string.qauma_female_hanfi,
        R.string.sajdah1_female_hanfi,
        R.string.jalsa_female_hanfi,
        R.string.sajdah2_female_hanfi,
        R.string.qayam1_female_hanfi,
        R.string.ruku_female_hanfi,
        R.string.qauma_female_hanfi,
        R.string.sajdah1_female_hanfi,
        R.string.jalsa_female_hanfi,
        R.string.sajdah2_female_hanfi,
        R.string.tashad_last_3fard_hanfi,
        R.string.salam_right_hanfi,
        R.string.salam_left_hanfi
    };

    /**
     * Male _hanfi pictures for twoRakatStepsSchoolOn. As in every _hanfi picture table here, the
     * first (Niyah) slot holds a standing picture, qauma_m_hanfi. The Tashshahud at index 14 shows
     * tashad_m_hanfi.
     */
    public static final int[] twoRakatImagesGenderOnSchoolOn = {
        R.drawable.qauma_m_hanfi,
        R.drawable.takbeer_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.ruku_m_hanfi,
        R.drawable.qauma_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.jalsa_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.ruku_m_hanfi,
        R.drawable.qauma_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.jalsa_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.tashad_m_hanfi,
        R.drawable.salam_r_m_hanfi,
        R.drawable.salam_l_m_hanfi
    };

    /**
     * Female twin of twoRakatImagesGenderOnSchoolOn, with the same 17 positions. Its Tashshahud
     * picture at index 14 is tashad_f_shafi.
     */
    public static final int[] twoRakatImagesGenderOffSchoolOn = {
        R.drawable.qauma_f_hanfi,
        R.drawable.takbeer_f_hanfi,
        R.drawable.qayam_f_hanfi,
        R.drawable.ruku_f_hanfi,
        R.drawable.qauma_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.jalsa_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.qayam_f_hanfi,
        R.drawable.ruku_f_hanfi,
        R.drawable.qauma_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.jalsa_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.tashad_f_shafi,
        R.drawable.salam_r_f_hanfi,
        R.drawable.salam_l_f_hanfi
    };

    /**
     * Titles for the 24-step _hanfi three-rakat fard sequence. It has two 6-step rakats, the
     * middle Tashshahud at 15, a third 6-step rakat from Qayyam (16) to Second Sajdah (21), then
     * Tashshahud and two Salams: 2 + 6 + 6 + 1 + 6 + 1 + 2 = 24.
     */
    public static final String[] threeRakatFardStepsSchoolOn = {
        "Niyah (1 of 24)",
        "Takbeer (2 of 24)",
        "Qayyam (3 of 24)",
        "Ruku (4 of 24)",
        "Qauma (5 of 24)",
        "First Sajdah (6 of 24)",
        "Jalsa (7 of 24)",
        "Second Sajdah (8 of 24)",
        "Qayyam (9 of 24)",
        "Ruku (10 of 24)",
        "Qauma (11 of 24)",
        "First Sajdah (12 of 24)",
        "Jalsa (13 of 24)",
        "Second Sajdah (14 of 24)",
        "Tashshahud (15 of 24)",
        "Qayyam (16 of 24)",
        "Ruku (17 of 24)",
        "Qauma (18 of 24)",
        "First Sajdah (19 of 24)",
        "Jalsa (20 of 24)",
        "Second Sajdah (21 of 24)",
        "Tashshahud (22 of 24)",
        "Salam (23 of 24)",
        "Salam (24 of 24)"
    };

    /**
     * Male text IDs for threeRakatFardStepsSchoolOn, opening with niyah_3_fard_maghrib_hanfi. The
     * middle sitting at index 14 uses tashad_mid_hanfi and the last sitting at index 21 uses
     * tashad_last_3fard_hanfi. The third-rakat standing at index 15 is qayam2_male, a resource
     * without the _hanfi suffix.
     */
    public static final int[] threeRakatFardDetailsGenderOnSchoolOn = {
        R.string.niyah_3_fard_maghrib_hanfi,
        R.string.takbeer_male_hanfi,
        R.string.qayam_male_hanfi,
        R.string.ruku_hanfi,
        R.string.qauma_hanfi,
        R.string.sajdah1_hanfi,
        R.string.jalsa_hanfi,
        R.string.sajdah2_hanfi,
        R.string.qayam1_hanfi,
        R.string.ruku_hanfi,
        R.string.qauma_hanfi,
        R.string.sajdah1_hanfi,
        R.string.jalsa_hanfi,
        R.string.sajdah2_hanfi,
        R.string.tashad_mid_hanfi,
        R.string.qayam2_male,
        R.string.ruku_hanfi,
        R.string.qauma_hanfi,
        R.string.sajdah1_hanfi,
        R.string.jalsa_hanfi,
        R.string.sajdah2_hanfi,
        R.string.tashad_last_3fard_hanfi,
        R.string.salam_right_hanfi,
        R.string.salam_left_hanfi
    };

    /**
     * Female twin of threeRakatFardDetailsGenderOnSchoolOn, with its own
     * niyah_3_fard_maghrib_female_hanfi. Like the male table, it stands in the third rakat with
     * qayam2_male, and its two tashahhud texts and both salams are the same _hanfi resources.
     */
    public static final int[] threeRakatFardDetailsGenderOffSchoolOn = {
        R.string.niyah_3_fard_maghrib_female_hanfi,
        R.string.takbeer_witar_female_hanfi,
        R.string.qayam_female_hanfi,
        R.string.ruku_female_hanfi,
        R.string.qauma_female_hanfi,
        R.string.sajdah1_female_hanfi,
        R.string.jalsa_female_hanfi,
        R.string.sajdah2_female_hanfi,
        R.string.qayam1_female_hanfi,
        R.string.ruku_female_hanfi,
        R.string.qauma_female_hanfi,
        R.string.sajdah1_female_hanfi,
        R.string.jalsa_female_hanfi,
        R.string.sajdah2_female_hanfi,
        R.string.tashad_mid_hanfi,
        R.string.qayam2_male,
        R.string.ruku_female_hanfi,
        R.string.qauma_female_hanfi,
        R.string.sajdah1_female_hanfi,
        R.string.jalsa_female_hanfi,
        R.string.sajdah2_female_hanfi,
        R.string.tashad_last_3fard_hanfi,
        R.string.salam_right_hanfi,
        R.string.salam_left_hanfi
    };

    /**
     * Male _hanfi pictures for the 24 three-rakat fard titles. tashad_m_hanfi appears at both
     * sittings, indexes 14 and 21, and the third rakat repeats the six-picture run qayam, ruku,
     * qauma, sajdah, jalsa, sajdah.
     */
    public static final int[] threeRakatFardImagesGenderOnSchoolOn = {
        R.drawable.qauma_m_hanfi,
        R.drawable.takbeer_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.ruku_m_hanfi,
        R.drawable.qauma_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.jalsa_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.ruku_m_hanfi,
        R.drawable.qauma_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.jalsa_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.tashad_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.ruku_m_hanfi,
        R.drawable.qauma_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.jalsa_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.tashad_m_hanfi,
        R.drawable.salam_r_m_hanfi,
        R.drawable.salam_l_m_hanfi
    };

    /**
     * Female form of the 24 three-rakat fard pictures. Both sittings, at indexes 14 and 21, show
     * tashad_f_shafi.
     */
    public static final int[] threeRakatFardImagesGenderOffSchoolOn = {
        R.drawable.qauma_f_hanfi,
        R.drawable.takbeer_f_hanfi,
        R.drawable.qayam_f_hanfi,
        R.drawable.ruku_f_hanfi,
        R.drawable.qauma_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.jalsa_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.qayam_f_hanfi,
        R.drawable.ruku_f_hanfi,
        R.drawable.qauma_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.jalsa_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.tashad_f_shafi,
        R.drawable.qayam_f_hanfi,
        R.drawable.ruku_f_hanfi,
        R.drawable.qauma_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.jalsa_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.tashad_f_shafi,
        R.drawable.salam_r_f_hanfi,
        R.drawable.salam_l_f_hanfi
    };

    /**
     * Male _hanfi pictures in the 26-step witr order of hanafiWitrTitles. It is identical to
     * threeRakatFardImagesGenderOnSchoolOn through the middle Tashshahud, then shows qayam,
     * takbeer, qayam at indexes 15 to 17 before the last rakat's ruku, which gives 24 + 2 = 26
     * entries.
     */
    public static final int[] threeRakatNonFardImagesGenderOnSchoolOn = {
        R.drawable.qauma_m_hanfi,
        R.drawable.takbeer_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.ruku_m_hanfi,
        R.drawable.qauma_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.jalsa_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.ruku_m_hanfi,
        R.drawable.qauma_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.jalsa_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.tashad_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.takbeer_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.ruku_m_hanfi,
        R.drawable.qauma_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.jalsa_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.tashad_m_hanfi,
        R.drawable.salam_r_m_hanfi,
        R.drawable.salam_l_m_hanfi
    };

    /**
     * Female form of the 26 witr-order pictures, with takbeer_f_hanfi at index 16 between the two
     * standing pictures and tashad_f_shafi at both sittings.
     */
    public static final int[] threeRakatNonFardImagesGenderOffSchoolOn = {
        R.drawable.qauma_f_hanfi,
        R.drawable.takbeer_f_hanfi,
        R.drawable.qayam_f_hanfi,
        R.drawable.ruku_f_hanfi,
        R.drawable.qauma_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.jalsa_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.qayam_f_hanfi,
        R.drawable.ruku_f_hanfi,
        R.drawable.qauma_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.jalsa_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.tashad_f_shafi,
        R.drawable.qayam_f_hanfi,
        R.drawable.takbeer_f_hanfi,
        R.drawable.qayam_f_hanfi,
        R.drawable.ruku_f_hanfi,
        R.drawable.qauma_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.jalsa_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.tashad_f_shafi,
        R.drawable.salam_r_f_hanfi,
        R.drawable.salam_l_f_hanfi
    };

    /**
     * Titles for the 30-step _hanfi four-rakat sequence: 2 opening steps, four 6-step rakats, a
     * Tashshahud after the second rakat and another after the fourth, and two Salams, so 2 + 24 +
     * 2 + 2 = 30. The fard and non-fard text tables and fourRakatImagesGenderOnSchoolOn share
     * these 30 positions.
     */
    public static final String[] fourRakatStepsSchoolOn = {
        "Niyah (1 of 30)",
        "Takbeer (2 of 30)",
        "Qayyam (3 of 30)",
        "Ruku (4 of 30)",
        "Qauma (5 of 30)",
        "First Sajdah (6 of 30)",
        "Jalsa (7 of 30)",
        "Second Sajdah (8 of 30)",
        "Qayyam (9 of 30)",
        "Ruku (10 of 30)",
        "Qauma (11 of 30)",
        "First Sajdah (12 of 30)",
        "Jalsa (13 of 30)",
        "Second Sajdah (14 of 30)",
        "Tashshahud (15 of 30)",
        "Qayyam (16 of 30)",
        "Ruku (17 of 30)",
        "Qauma (18 of 30)",
        "First Sajdah (19 of 30)",
        "Jalsa (20 of 30)",
        "Second Sajdah (21 of 30)",
        "Qayyam (22 of 30)",
        "Ruku (23 of 30)",
        "Qauma (24 of 30)",
        "First Sajdah (25 of 30)",
        "Jalsa (26 of 30)",
        "Second Sajdah (27 of 30)",
        "Tashshahud (28 of 30)",
        "Salam (29 of 30)",
        "Salam (30 of 30)"
    };

    /**
     * Male fard text IDs for fourRakatStepsSchoolOn. The third and fourth rakats both stand with
     * qayam2_male (indexes 15 and 21), and the second stands with qayam1_hanfi. The middle sitting
     * at index 14 is tashad_mid_hanfi and the last, at index 27, is tashad_last_3fard_hanfi.
     */
    public static final int[] fourRakatFardDetailsGenderOnSchoolOn = {
        R.string.niyah_4_fard,
        R.string.takbeer_male_hanfi,
        R.string.qayam_male_hanfi,
        R.string.ruku_hanfi,
        R.string.qauma_hanfi,
        R.string.sajdah1_hanfi,
        R.string.jalsa_hanfi,
        R.string.sajdah2_hanfi,
        R.string.qayam1_hanfi,
        R.string.ruku_hanfi,
        R.string.qauma_hanfi,
        R.string.sajdah1_hanfi,
        R.string.jalsa_hanfi,
        R.string.sajdah2_hanfi,
        R.string.tashad_mid_hanfi,
        R.string.qayam2_male,
        R.string.ruku_hanfi,
        R.string.qauma_hanfi,
        R.string.sajdah1_hanfi,
        R.string.jalsa_hanfi,
        R.string.sajdah2_hanfi,
        R.string.qayam2_male,
        R.string.ruku_hanfi,
        R.string.qauma_hanfi,
        R.string.sajdah1_hanfi,
        R.string.jalsa_hanfi,
        R.string.sajdah2_hanfi,
        R.string.tashad_last_3fard_hanfi,
        R.string.salam_right_hanfi,
        R.string.salam_left_hanfi
    };

    /**
     * Female fard text IDs for the same 30 positions. niyah_4_fard, the two tashahhud texts and
     * both salams are shared with the male table, and the third and fourth rakats likewise stand
     * with qayam2_male.
     */
    public static final int[] fourRakatFardDetailsGenderOffSchoolOn = {
        R.string.niyah_4_fard,
        R.string.takbeer_witar_female_hanfi,
        R.string.qayam_female_hanfi,
        R.string.ruku_female_hanfi,
        R.string.qauma_female_hanfi,
        R.string.sajdah1_female_hanfi,
        R.string.jalsa_female_hanfi,
        R.string.sajdah2_female_hanfi,
        R.string.qayam1_female_hanfi,
        R.string.ruku_female_hanfi,
        R.string.qauma_female_hanfi,
        R.string.sajdah1_female_hanfi,
        R.string.jalsa_female_hanfi,
        R.string.sajdah2_female_hanfi,
        R.string.tashad_mid_hanfi,
        R.string.qayam2_male,
        R.string.ruku_female_hanfi,
        R.string.qauma_female_hanfi,
        R.string.sajdah1_female_hanfi,
        R.string.jalsa_female_hanfi,
        R.string.sajdah2_female_hanfi,
        R.string.qayam2_male,
        R.string.ruku_female_hanfi,
        R.string.qauma_female_hanfi,
        R.string.sajdah1_female_hanfi,
        R.string.jalsa_female_hanfi,
        R.string.sajdah2_female_hanfi,
        R.string.tashad_last_3fard_hanfi,
        R.string.salam_right_hanfi,
        R.string.salam_left_hanfi
    };

    /**
     * Male non-fard text IDs for fourRakatStepsSchoolOn, opening with niyah_4_sunnah_male_hanfi.
     * It differs from the male fard table in only three places: the niyah, and the third and
     * fourth standings (indexes 15 and 21), which use qayam1_hanfi instead of qayam2_male.
     */
    public static final int[] fourRakatNonFardDetailsGenderOnSchoolOn = {
        R.string.niyah_4_sunnah_male_hanfi,
        R.string.takbeer_male_hanfi,
        R.string.qayam_male_hanfi,
        R.string.ruku_hanfi,
        R.string.qauma_hanfi,
        R.string.sajdah1_hanfi,
        R.string.jalsa_hanfi,
        R.string.sajdah2_hanfi,
        R.string.qayam1_hanfi,
        R.string.ruku_hanfi,
        R.string.qauma_hanfi,
        R.string.sajdah1_hanfi,
        R.string.jalsa_hanfi,
        R.string.sajdah2_hanfi,
        R.string.tashad_mid_hanfi,
        R.string.qayam1_hanfi,
        R.string.ruku_hanfi,
        R.string.qauma_hanfi,
        R.string.sajdah1_hanfi,
        R.string.jalsa_hanfi,
        R.string.sajdah2_hanfi,
        R.string.qayam1_hanfi,
        R.string.ruku_hanfi,
        R.string.qauma_hanfi,
        R.string.sajdah1_hanfi,
        R.string.jalsa_hanfi,
        R.string.sajdah2_hanfi,
        R.string.tashad_last_3fard_hanfi,
        R.string.salam_right_hanfi,
        R.string.salam_left_hanfi
    };

    /**
     * Female non-fard text IDs for the 30 positions, opening with niyah_4_sunnah rather than a
     * _hanfi niyah. The third and fourth rakats stand with qayam1_female_hanfi, the same text as
     * the second rakat.
     */
    public static final int[] fourRakatNonFardDetailsGenderOffSchoolOn = {
        R.string.niyah_4_sunnah,
        R.string.takbeer_witar_female_hanfi,
        R.string.qayam_female_hanfi,
        R.string.ruku_female_hanfi,
        R.string.qauma_female_hanfi,
        R.string.sajdah1_female_hanfi,
        R.string.jalsa_female_hanfi,
        R.string.sajdah2_female_hanfi,
        R.string.qayam1_female_hanfi,
        R.string.ruku_female_hanfi,
        R.string.qauma_female_hanfi,
        R.string.sajdah1_female_hanfi,
        R.string.jalsa_female_hanfi,
        R.string.sajdah2_female_hanfi,
        R.string.tashad_mid_hanfi,
        R.string.qayam1_female_hanfi,
        R.string.ruku_female_hanfi,
        R.string.qauma_female_hanfi,
        R.string.sajdah1_female_hanfi,
        R.string.jalsa_female_hanfi,
        R.string.sajdah2_female_hanfi,
        R.string.qayam1_female_hanfi,
        R.string.ruku_female_hanfi,
        R.string.qauma_female_hanfi,
        R.string.sajdah1_female_hanfi,
        R.string.jalsa_female_hanfi,
        R.string.sajdah2_female_hanfi,
        R.string.tashad_last_3fard_hanfi,
        R.string.salam_right_hanfi,
        R.string.salam_left_hanfi
    };

    /**
     * Male _hanfi pictures for the 30 four-rakat positions. Both the fard and non-fard text tables
     * use these positions, and the array is reused as maleStepImageIds. tashad_m_hanfi sits at
     * indexes 14 and 27.
     */
    public static final int[] fourRakatImagesGenderOnSchoolOn = {
        R.drawable.qauma_m_hanfi,
        R.drawable.takbeer_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.ruku_m_hanfi,
        R.drawable.qauma_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.jalsa_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.ruku_m_hanfi,
        R.drawable.qauma_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.jalsa_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.tashad_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.ruku_m_hanfi,
        R.drawable.qauma_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.jalsa_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.ruku_m_hanfi,
        R.drawable.qauma_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.jalsa_m_hanfi,
        R.drawable.sajdah_m_hanfi,
        R.drawable.tashad_m_hanfi,
        R.drawable.salam_r_m_hanfi,
        R.drawable.salam_l_m_hanfi
    };

    /**
     * Female pictures for the same 30 positions, also reached as femaleStepImageIds. Both
     * sittings, at indexes 14 and 27, use tashad_f_shafi.
     */
    public static final int[] fourRakatImagesGenderOffSchoolOn = {
        R.drawable.qauma_f_hanfi,
        R.drawable.takbeer_f_hanfi,
        R.drawable.qayam_f_hanfi,
        R.drawable.ruku_f_hanfi,
        R.drawable.qauma_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.jalsa_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.qayam_f_hanfi,
        R.drawable.ruku_f_hanfi,
        R.drawable.qauma_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.jalsa_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.tashad_f_shafi,
        R.drawable.qayam_f_hanfi,
        R.drawable.ruku_f_hanfi,
        R.drawable.qauma_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.jalsa_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.qayam_f_hanfi,
        R.drawable.ruku_f_hanfi,
        R.drawable.qauma_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.jalsa_f_hanfi,
        R.drawable.sajdah_f_hanfi,
        R.drawable.tashad_f_shafi,
        R.drawable.salam_r_f_hanfi,
        R.drawable.salam_l_f_hanfi
    };

    /**
     * Salat al-Tasbih: the four-rakat steps with the tasbih said 75 times a rakat, 15 in the standing
     * and 10 at each other station, in each school's order. The pages show the four-rakat pictures
     * and play the four-rakat audio.
     */
    public static final String[] tasbihStepLabels = {
        "Niyah (1 of 30)",
        "Takbeer (2 of 30)",
        "Qayyam + Tasbih x15 and x10 (3 of 30)",
        "Ruku + Tasbih x10 (4 of 30)",
        "Qauma + Tasbih x10 (5 of 30)",
        "First Sajdah + Tasbih x10 (6 of 30)",
        "Jalsa + Tasbih x10 (7 of 30)",
        "Second Sajdah + Tasbih x10 (8 of 30)",
        "Qayyam + Tasbih x15 and x10 (9 of 30)",
        "Ruku + Tasbih x10 (10 of 30)",
        "Qauma + Tasbih x10 (11 of 30)",
        "First Sajdah + Tasbih x10 (12 of 30)",
        "Jalsa + Tasbih x10 (13 of 30)",
        "Second Sajdah + Tasbih x10 (14 of 30)",
        "Tashshahud (15 of 30)",
        "Qayyam + Tasbih x15 and x10 (16 of 30)",
        "Ruku + Tasbih x10 (17 of 30)",
        "Qauma + Tasbih x10 (18 of 30)",
        "First Sajdah + Tasbih x10 (19 of 30)",
        "Jalsa + Tasbih x10 (20 of 30)",
        "Second Sajdah + Tasbih x10 (21 of 30)",
        "Qayyam + Tasbih x15 and x10 (22 of 30)",
        "Ruku + Tasbih x10 (23 of 30)",
        "Qauma + Tasbih x10 (24 of 30)",
        "First Sajdah + Tasbih x10 (25 of 30)",
        "Jalsa + Tasbih x10 (26 of 30)",
        "Second Sajdah + Tasbih x10 (27 of 30)",
        "Tashshahud (28 of 30)",
        "Salam (29 of 30)",
        "Salam (30 of 30)"
    };

    /**
     * Male text IDs for the 30 tasbihStepLabels, in the _hanfi four-rakat order of
     * fourRakatStepsSchoolOn. The first standing uses tasbih_qayam_hanfi and the other three use
     * tasbih_qayam1_hanfi. The sittings at indexes 14 and 27 reuse the plain tashad_mid_hanfi and
     * tashad_last_3fard_hanfi, so no count is added there and the four rakats total 4 × 75 = 300.
     */
    public static final int[] tasbihStepStrings = {
        R.string.niyah_tasbih,
        R.string.takbeer_male_hanfi,
        R.string.tasbih_qayam_hanfi,
        R.string.tasbih_ruku_hanfi,
        R.string.tasbih_qauma,
        R.string.tasbih_sajdah1_hanfi,
        R.string.tasbih_jalsa,
        R.string.tasbih_sajdah2,
        R.string.tasbih_qayam1_hanfi,
        R.string.tasbih_ruku_hanfi,
        R.string.tasbih_qauma,
        R.string.tasbih_sajdah1_hanfi,
        R.string.tasbih_jalsa,
        R.string.tasbih_sajdah2,
        R.string.tashad_mid_hanfi,
        R.string.tasbih_qayam1_hanfi,
        R.string.tasbih_ruku_hanfi,
        R.string.tasbih_qauma,
        R.string.tasbih_sajdah1_hanfi,
        R.string.tasbih_jalsa,
        R.string.tasbih_sajdah2,
        R.string.tasbih_qayam1_hanfi,
        R.string.tasbih_ruku_hanfi,
        R.string.tasbih_qauma,
        R.string.tasbih_sajdah1_hanfi,
        R.string.tasbih_jalsa,
        R.string.tasbih_sajdah2,
        R.string.tashad_last_3fard_hanfi,
        R.string.salam_right_hanfi,
        R.string.salam_left_hanfi
    };

    /**
     * Female twin of tasbihStepStrings for the 30 tasbih positions. The takbeer, first standing,
     * ruku, sajdah and jalsa texts take _female_hanfi forms. Qauma, the later standings
     * (tasbih_qayam1_hanfi), the sittings and the salams share the male resources.
     */
    public static final int[] femaleStepTextIds = {
        R.string.niyah_tasbih,
        R.string.takbeer_witar_female_hanfi,
        R.string.tasbih_qayam_female_hanfi,
        R.string.tasbih_ruku_female_hanfi,
        R.string.tasbih_qauma,
        R.string.tasbih_sajdah1_female_hanfi,
        R.string.tasbih_jalsa_female_hanfi,
        R.string.tasbih_sajdah2_female_hanfi,
        R.string.tasbih_qayam1_hanfi,
        R.string.tasbih_ruku_female_hanfi,
        R.string.tasbih_qauma,
        R.string.tasbih_sajdah1_female_hanfi,
        R.string.tasbih_jalsa_female_hanfi,
        R.string.tasbih_sajdah2_female_hanfi,
        R.string.tashad_mid_hanfi,
        R.string.tasbih_qayam1_hanfi,
        R.string.tasbih_ruku_female_hanfi,
        R.string.tasbih_qauma,
        R.string.tasbih_sajdah1_female_hanfi,
        R.string.tasbih_jalsa_female_hanfi,
        R.string.tasbih_sajdah2_female_hanfi,
        R.string.tasbih_qayam1_hanfi,
        R.string.tasbih_ruku_female_hanfi,
        R.string.tasbih_qauma,
        R.string.tasbih_sajdah1_female_hanfi,
        R.string.tasbih_jalsa_female_hanfi,
        R.string.tasbih_sajdah2_female_hanfi,
        R.string.tashad_last_3fard_hanfi,
        R.string.salam_right_hanfi,
        R.string.salam_left_hanfi
    };

    /**
     * Titles for the 37-step tasbih order with Rafa yadain, matching fourRakatTitles step for
     * step. Each rakat has six x10 stations besides its x15 standing: rakats one and three count
     * the 10 at Jalsa Istaraahat, and rakats two and four count it at Tashshahud, so each rakat
     * still totals 15 + 6 × 10 = 75. The Rafa yadain steps carry no count.
     */
    public static final String[] stepDescriptions2 = {
        "Niyah (1 of 37)",
        "Takbeer Tahrimah (2 of 37)",
        "Qayyam + Tasbih x15 (3 of 37)",
        "Rafa yadain - Raising Both Hands (4 of 37)",
        "Ruku + Tasbih x10 (5 of 37)",
        "Qauma - Standing after Ruku + Tasbih x10 (6 of 37)",
        "First Sajdah + Tasbih x10 (7 of 37)",
        "Jalsa - Sitting between two Sajdas + Tasbih x10 (8 of 37)",
        "Second Sajdah + Tasbih x10 (9 of 37)",
        "Jalsa Istaraahat - Sitting for rest + Tasbih x10 (10 of 37)",
        "Qayyam + Tasbih x15 (11 of 37)",
        "Rafa yadain - Raising Both Hands (12 of 37)",
        "Ruku + Tasbih x10 (13 of 37)",
        "Qauma - Standing after Ruku + Tasbih x10 (14 of 37)",
        "First Sajdah + Tasbih x10 (15 of 37)",
        "Jalsa - Sitting between two Sajdas + Tasbih x10 (16 of 37)",
        "Second Sajdah + Tasbih x10 (17 of 37)",
        "Tashshahud + Tasbih x10 (18 of 37)",
        "Rafa yadain - Raising Both Hands (19 of 37)",
        "Qayyam + Tasbih x15 (20 of 37)",
        "Rafa yadain - Raising Both Hands (21 of 37)",
        "Ruku + Tasbih x10 (22 of 37)",
        "Qauma - Standing after Ruku + Tasbih x10 (23 of 37)",
        "First Sajdah + Tasbih x10 (24 of 37)",
        "Jalsa - Sitting between two Sajdas + Tasbih x10 (25 of 37)",
        "Second Sajdah + Tasbih x10 (26 of 37)",
        "Jalsa Istaraahat - Sitting for rest + Tasbih x10 (27 of 37)",
        "Qayyam + Tasbih x15 (28 of 37)",
        "Rafa yadain - Raising Both Hands (29 of 37)",
        "Ruku + Tasbih x10 (30 of 37)",
        "Qauma - Standing after Ruku + Tasbih x10 (31 of 37)",
        "First Sajdah + Tasbih x10 (32 of 37)",
        "Jalsa - Sitting between two Sajdas + Tasbih x10 (33 of 37)",
        "Second Sajdah + Tasbih x10 (34 of 37)",
        "Tashshahud + Tasbih x10 (35 of 37)",
        "Salam (36 of 37)",
        "Salam (37 of 37)"
    };

    /**
     * Male text IDs for stepDescriptions2, with 37 entries. Stations that carry a count use
     * tasbih_ texts, including tasbih_jalsa_istaraahat, tasbih_tashad_mid and tasbih_tashad_last.
     * The Rafa yadain steps keep the plain rafayadain_male text and the salams keep the plain
     * salam texts.
     */
    public static final int[] maleStepTextIds2 = {
        R.string.niyah_tasbih,
        R.string.takbeer,
        R.string.tasbih_qayam_male,
        R.string.rafayadain_male,
        R.string.tasbih_ruku_male,
        R.string.tasbih_qauma,
        R.string.tasbih_sajdah1_male,
        R.string.tasbih_jalsa,
        R.string.tasbih_sajdah2,
        R.string.tasbih_jalsa_istaraahat,
        R.string.tasbih_qayam1,
        R.string.rafayadain_male,
        R.string.tasbih_ruku_male,
        R.string.tasbih_qauma,
        R.string.tasbih_sajdah1_male,
        R.string.tasbih_jalsa,
        R.string.tasbih_sajdah2,
        R.string.tasbih_tashad_mid,
        R.string.rafayadain_male,
        R.string.tasbih_qayam1,
        R.string.rafayadain_male,
        R.string.tasbih_ruku_male,
        R.string.tasbih_qauma,
        R.string.tasbih_sajdah1_male,
        R.string.tasbih_jalsa,
        R.string.tasbih_sajdah2,
        R.string.tasbih_jalsa_istaraahat,
        R.string.tasbih_qayam1,
        R.string.rafayadain_male,
        R.string.tasbih_ruku_male,
        R.string.tasbih_qauma,
        R.string.tasbih_sajdah1_male,
        R.string.tasbih_jalsa,
        R.string.tasbih_sajdah2,
        R.string.tasbih_tashad_last,
        R.string.salam_right_male,
        R.string.salam_left_male
    };

    /**
     * Female text IDs for stepDescriptions2. The takbeer, the first standing, each Rafa yadain and
     * each ruku take _female forms. Every other position is the same resource as in
     * maleStepTextIds2, including tasbih_sajdah1_male and the male salams.
     */
    public static final int[] stepTextIds = {
        R.string.niyah_tasbih,
        R.string.takbeer_female,
        R.string.tasbih_qayam_female,
        R.string.rafayadain_female,
        R.string.tasbih_ruku_female,
        R.string.tasbih_qauma,
        R.string.tasbih_sajdah1_male,
        R.string.tasbih_jalsa,
        R.string.tasbih_sajdah2,
        R.string.tasbih_jalsa_istaraahat,
        R.string.tasbih_qayam1,
        R.string.rafayadain_female,
        R.string.tasbih_ruku_female,
        R.string.tasbih_qauma,
        R.string.tasbih_sajdah1_male,
        R.string.tasbih_jalsa,
        R.string.tasbih_sajdah2,
        R.string.tasbih_tashad_mid,
        R.string.rafayadain_female,
        R.string.tasbih_qayam1,
        R.string.rafayadain_female,
        R.string.tasbih_ruku_female,
        R.string.tasbih_qauma,
        R.string.tasbih_sajdah1_male,
        R.string.tasbih_jalsa,
        R.string.tasbih_sajdah2,
        R.string.tasbih_jalsa_istaraahat,
        R.string.tasbih_qayam1,
        R.string.rafayadain_female,
        R.string.tasbih_ruku_female,
        R.string.tasbih_qauma,
        R.string.tasbih_sajdah1_male,
        R.string.tasbih_jalsa,
        R.string.tasbih_sajdah2,
        R.string.tasbih_tashad_last,
        R.string.salam_right_male,
        R.string.salam_left_male
    };

    /**
     * Titles for the 29-step _shafi three-rakat fard sequence. It follows fourRakatTitles through
     * step 26, then closes with Tashshahud and two Salams, dropping the third rakat's Jalsa
     * Istaraahat and the whole fourth rakat: 37 − 1 − 7 = 29.
     */
    public static final String[] threeRakatFardStepsSchoolOff = {
        "Niyah (1 of 29)",
        "Takbeer Tahrimah (2 of 29)",
        "Qayyam (3 of 29)",
        "Rafa yadain - Raising Both Hands (4 of 29)",
        "Ruku (5 of 29)",
        "Qauma - Standing after Ruku (6 of 29)",
        "First Sajdah (7 of 29)",
        "Jalsa - Sitting between two Sajdas (8 of 29)",
        "Second Sajdah (9 of 29)",
        "Jalsa Istaraahat - Sitting for rest (10 of 29)",
        "Qayyam (11 of 29)",
        "Rafa yadain - Raising Both Hands (12 of 29)",
        "Ruku (13 of 29)",
        "Qauma - Standing after Ruku (14 of 29)",
        "First Sajdah (15 of 29)",
        "Jalsa - Sitting between two Sajdas (16 of 29)",
        "Second Sajdah (17 of 29)",
        "Tashshahud (18 of 29)",
        "Rafa yadain - Raising Both Hands (19 of 29)",
        "Qayyam (20 of 29)",
        "Rafa yadain - Raising Both Hands (21 of 29)",
        "Ruku (22 of 29)",
        "Qauma - Standing after Ruku (23 of 29)",
        "First Sajdah (24 of 29)",
        "Jalsa - Sitting between two Sajdas (25 of 29)",
        "Second Sajdah (26 of 29)",
        "Tashshahud (27 of 29)",
        "Salam (28 of 29)",
        "Salam (29 of 29)"
    };

    /**
     * Text IDs for threeRakatFardStepsSchoolOff, built from the plain _male resources and opening
     * with niyah_3_fard_maghrib_shafi. Apart from the niyah, it matches fourRakatMaleTexts through
     * index 25; index 26 then goes straight to tashad_male_last.
     */
    public static final int[] threeRakatFardDetailsSchoolOff = {
        R.string.niyah_3_fard_maghrib_shafi,
        R.string.takbeer,
        R.string.qayam_male,
        R.string.rafayadain_male,
        R.string.ruku_male,
        R.string.qauma_male,
        R.string.sajdah1_male,
        R.string.jalsa_male,
        R.string.sajdah2_male,
        R.string.jalsa_istaraahat,
        R.string.qayam1_male,
        R.string.rafayadain_male,
        R.string.ruku_male,
        R.string.qauma_male,
        R.string.sajdah1_male,
        R.string.jalsa_male,
        R.string.sajdah2_male,
        R.string.tashad_male_mid,
        R.string.rafayadain_male,
        R.string.qayam2_male,
        R.string.rafayadain_male,
        R.string.ruku_male,
        R.string.qauma_male,
        R.string.sajdah1_male,
        R.string.jalsa_male,
        R.string.sajdah2_male,
        R.string.tashad_male_last,
        R.string.salam_right_male,
        R.string.salam_left_male
    };

    /**
     * Male _shafi pictures for the 29 three-rakat fard titles. Each Rafa yadain title gets
     * rafayadain_m_shafi, including the one at index 18 just after the middle tashahhud, whereas
     * maleShafiStepImages shows takbeer_m_shafi at its Rafa yadain positions. The first rakat's
     * sitting-for-rest shows jalsa_m_shafi.
     */
    public static final int[] threeRakatFardImagesGenderOnSchoolOff = {
        R.drawable.niyat_m_shafi,
        R.drawable.takbeer_m_shafi,
        R.drawable.qayam_m_shafi,
        R.drawable.rafayadain_m_shafi,
        R.drawable.ruku_m_shafi,
        R.drawable.qauma_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.jalsa_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.jalsa_m_shafi,
        R.drawable.qayam_m_shafi,
        R.drawable.rafayadain_m_shafi,
        R.drawable.ruku_m_shafi,
        R.drawable.qauma_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.jalsa_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.tashad_m_shafi,
        R.drawable.rafayadain_m_shafi,
        R.drawable.qayam_m_shafi,
        R.drawable.rafayadain_m_shafi,
        R.drawable.ruku_m_shafi,
        R.drawable.qauma_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.jalsa_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.tashad_m_shafi,
        R.drawable.salam_r_m_shafi,
        R.drawable.salam_l_m_shafi
    };

    /**
     * Female twin of the 29 three-rakat fard pictures, with rafayadain_f_shafi at each of the four
     * Rafa yadain positions (indexes 3, 11, 18 and 20) and tashad_f_shafi at both sittings.
     */
    public static final int[] threeRakatFardImagesGenderOffSchoolOff = {
        R.drawable.niyat_f_shafi,
        R.drawable.takbeer_f_shafi,
        R.drawable.qayam_f_shafi,
        R.drawable.rafayadain_f_shafi,
        R.drawable.ruku_f_shafi,
        R.drawable.qauma_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.jalsa_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.jalsa_f_shafi,
        R.drawable.qayam_f_shafi,
        R.drawable.rafayadain_f_shafi,
        R.drawable.ruku_f_shafi,
        R.drawable.qauma_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.jalsa_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.tashad_f_shafi,
        R.drawable.rafayadain_f_shafi,
        R.drawable.qayam_f_shafi,
        R.drawable.rafayadain_f_shafi,
        R.drawable.ruku_f_shafi,
        R.drawable.qauma_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.jalsa_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.tashad_f_shafi,
        R.drawable.salam_r_f_shafi,
        R.drawable.salam_l_f_shafi
    };

    /**
     * Male _shafi pictures in the 30-step witr order of stepLabels. They match the three-rakat
     * fard pictures through index 19, then show a second qayam_m_shafi at index 20 for the Dua e
     * Qunoot step, before the Rafa yadain and ruku. The third rakat has no sitting-for-rest
     * picture.
     */
    public static final int[] threeRakatNonFardImagesGenderOnSchoolOff = {
        R.drawable.niyat_m_shafi,
        R.drawable.takbeer_m_shafi,
        R.drawable.qayam_m_shafi,
        R.drawable.rafayadain_m_shafi,
        R.drawable.ruku_m_shafi,
        R.drawable.qauma_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.jalsa_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.jalsa_m_shafi,
        R.drawable.qayam_m_shafi,
        R.drawable.rafayadain_m_shafi,
        R.drawable.ruku_m_shafi,
        R.drawable.qauma_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.jalsa_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.tashad_m_shafi,
        R.drawable.rafayadain_m_shafi,
        R.drawable.qayam_m_shafi,
        R.drawable.qayam_m_shafi,
        R.drawable.rafayadain_m_shafi,
        R.drawable.ruku_m_shafi,
        R.drawable.qauma_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.jalsa_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.tashad_m_shafi,
        R.drawable.salam_r_m_shafi,
        R.drawable.salam_l_m_shafi
    };

    /**
     * Female form of the 30 witr-order pictures, showing qayam_f_shafi at both index 19 and index
     * 20, the Qayyam and Dua e Qunoot steps.
     */
    public static final int[] threeRakatNonFardImagesGenderOffSchoolOff = {
        R.drawable.niyat_f_shafi,
        R.drawable.takbeer_f_shafi,
        R.drawable.qayam_f_shafi,
        R.drawable.rafayadain_f_shafi,
        R.drawable.ruku_f_shafi,
        R.drawable.qauma_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.jalsa_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.jalsa_f_shafi,
        R.drawable.qayam_f_shafi,
        R.drawable.rafayadain_f_shafi,
        R.drawable.ruku_f_shafi,
        R.drawable.qauma_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.jalsa_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.tashad_f_shafi,
        R.drawable.rafayadain_f_shafi,
        R.drawable.qayam_f_shafi,
        R.drawable.qayam_f_shafi,
        R.drawable.rafayadain_f_shafi,
        R.drawable.ruku_f_shafi,
        R.drawable.qauma_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.jalsa_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.tashad_f_shafi,
        R.drawable.salam_r_f_shafi,
        R.drawable.salam_l_f_shafi
    };

    /**
     * Male _shafi pictures for stepLabels24. Thana at index 2 shows the standing picture, and both
     * extra takbeer steps (indexes 3 and 12) show takbeer_m_shafi. Each Rafa yadain position (5,
     * 8, 14 and 17) shows rafayadain_m_shafi.
     */
    public static final int[] maleShafiPrayerImages = {
        R.drawable.niyat_m_shafi,
        R.drawable.takbeer_m_shafi,
        R.drawable.qayam_m_shafi,
        R.drawable.takbeer_m_shafi,
        R.drawable.qayam_m_shafi,
        R.drawable.rafayadain_m_shafi,
        R.drawable.ruku_m_shafi,
        R.drawable.qauma_m_shafi,
        R.drawable.rafayadain_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.jalsa_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.takbeer_m_shafi,
        R.drawable.qayam_m_shafi,
        R.drawable.rafayadain_m_shafi,
        R.drawable.ruku_m_shafi,
        R.drawable.qauma_m_shafi,
        R.drawable.rafayadain_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.jalsa_m_shafi,
        R.drawable.sajdah_m_shafi,
        R.drawable.tashad_m_shafi,
        R.drawable.salam_r_m_shafi,
        R.drawable.salam_l_m_shafi
    };

    /**
     * Female twin of maleShafiPrayerImages, with the same 24 positions and the same pose at each
     * one, drawn from the _f_shafi set.
     */
    public static final int[] femaleShafiPrayerImages = {
        R.drawable.niyat_f_shafi,
        R.drawable.takbeer_f_shafi,
        R.drawable.qayam_f_shafi,
        R.drawable.takbeer_f_shafi,
        R.drawable.qayam_f_shafi,
        R.drawable.rafayadain_f_shafi,
        R.drawable.ruku_f_shafi,
        R.drawable.qauma_f_shafi,
        R.drawable.rafayadain_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.jalsa_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.takbeer_f_shafi,
        R.drawable.qayam_f_shafi,
        R.drawable.rafayadain_f_shafi,
        R.drawable.ruku_f_shafi,
        R.drawable.qauma_f_shafi,
        R.drawable.rafayadain_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.jalsa_f_shafi,
        R.drawable.sajdah_f_shafi,
        R.drawable.tashad_f_shafi,
        R.drawable.salam_r_f_shafi,
        R.drawable.salam_l_f_shafi
    };

    /**
     * Titles for the 10-step _hanfi funeral sequence. It has the opening Takbeer plus three more;
     * each of the first three is followed by a recitation (Thana, Durood, Dua), and the fourth
     * leads straight into the two Salams.
     */
    public static final String[] hanafiFuneralStepLabels = {
        "Niyah (1 of 10)",
        "Takbeer (2 of 10)",
        "Thana (3 of 10)",
        "Takbeer (4 of 10)",
        "Durood (5 of 10)",
        "Takbeer (6 of 10)",
        "Dua (7 of 10)",
        "Takbeer (8 of 10)",
        "Salam (9 of 10)",
        "Salam (10 of 10)"
    };

    /**
     * Text IDs for the 10 _hanfi funeral titles. The three later Takbeer steps reuse
     * takbir_2_3_4_male and Thana reuses eid_thana_male, the same resources as maleStepNames20, so
     * changing those strings changes both sequences.
     */
    public static final int[] hanafiFuneralStepStrings = {
        R.string.niyah_funeral_hanafi,
        R.string.takbeer_male_hanfi,
        R.string.eid_thana_male,
        R.string.takbir_2_3_4_male,
        R.string.funeral_durood,
        R.string.takbir_2_3_4_male,
        R.string.funeral_dua,
        R.string.takbir_2_3_4_male,
        R.string.salam_right_hanfi,
        R.string.salam_left_hanfi
    };

    /**
     * Male _hanfi pictures for the funeral steps. After the niyah and the opening takbeer, all six
     * steps from Thana to the last Takbeer show qayam_m_hanfi, so only the text and audio change
     * across them.
     */
    public static final int[] hanafiFuneralMaleImages = {
        R.drawable.qauma_m_hanfi,
        R.drawable.takbeer_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.qayam_m_hanfi,
        R.drawable.salam_r_m_hanfi,
        R.drawable.salam_l_m_hanfi
    };

    /**
     * Titles for the 10-step _shafi funeral sequence. Its positions match hanafiFuneralStepLabels,
     * except that step 2 is Takbeer Tahrimah and step 3 is Qayyam instead of Thana.
     */
    public static final String[] shafiFuneralStepLabels = {
        "Niyah (1 of 10)",
        "Takbeer Tahrimah (2 of 10)",
        "Qayyam (3 of 10)",
        "Takbeer (4 of 10)",
        "Durood (5 of 10)",
        "Takbeer (6 of 10)",
        "Dua (7 of 10)",
        "Takbeer (8 of 10)",
        "Salam (9 of 10)",
        "Salam (10 of 10)"
    };

    /**
     * Text IDs for the _shafi funeral titles. Step 3 shows funeral_fatiha where the _hanfi table
     * has Thana, and indexes 3 to 7 are the same takbir, durood and dua resources as in
     * hanafiFuneralStepStrings.
     */
    public static final int[] shafiFuneralStepStrings = {
        R.string.niyah_funeral_shafi,
        R.string.takbeer,
        R.string.funeral_fatiha,
        R.string.takbir_2_3_4_male,
        R.string.funeral_durood,
        R.string.takbir_2_3_4_male,
        R.string.funeral_dua,
        R.string.takbir_2_3_4_male,
        R.string.salam_right_male,
        R.string.salam_left_male
    };

    /**
     * Male _shafi funeral pictures. Unlike the _hanfi table, each later Takbeer step (indexes 3, 5
     * and 7) shows takbeer_m_shafi, and each recitation between them shows qayam_m_shafi.
     */
    public static final int[] shafiFuneralMaleImages = {
        R.drawable.niyat_m_shafi,
        R.drawable.takbeer_m_shafi,
        R.drawable.qayam_m_shafi,
        R.drawable.takbeer_m_shafi,
        R.drawable.qayam_m_shafi,
        R.drawable.takbeer_m_shafi,
        R.drawable.qayam_m_shafi,
        R.drawable.takbeer_m_shafi,
        R.drawable.salam_r_m_shafi,
        R.drawable.salam_l_m_shafi
    };

    /**
     * Male _hanfi audio for twoRakatStepsSchoolOn, with 17 entries. Qauma plays samiallah_male,
     * the Jalsa between the sajdahs plays takbeer_male, and both salam positions play the same
     * salam_male file.
     */
    public static final int[] twoRakatAudioGenderOnSchoolOn = new int[]{R.raw.no_audio_male, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.qayam_male2, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.salam_male, R.raw.salam_male};
    /**
     * Female twin for the 17 _hanfi two-rakat steps. The first standing plays qayam_female1 and
     * the second plays qayam_female2, whereas the male table plays qayam_male2 at both.
     */
    public static final int[] twoRakatAudioGenderOffSchoolOn = new int[]{R.raw.no_audio_female, R.raw.takbeer_female, R.raw.qayam_female1, R.raw.ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.qayam_female2, R.raw.ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashshahud_female, R.raw.salam_female, R.raw.salam_female};
    /**
     * Male _shafi audio for the 20 twoRakatTitles steps. Each Rafa yadain (indexes 3 and 11) and
     * the Jalsa Istaraahat at index 9 play takbeer_male; these three steps are why it is 3 entries
     * longer than the 17-entry _hanfi table.
     */
    public static final int[] twoRakatAudioGenderOnSchoolOff = new int[]{R.raw.no_audio_male, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.salam_male, R.raw.salam_male};
    /**
     * Female _shafi audio for the 20 two-rakat steps. Its ruku plays shafi_ruku_female rather than
     * the ruku_female file used by the _hanfi female tables.
     */
    public static final int[] twoRakatAudioGenderOffSchoolOff = new int[]{R.raw.no_audio_female, R.raw.takbeer_female, R.raw.qayam_female1, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.qayam_female2, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashshahud_female, R.raw.salam_female, R.raw.salam_female};
    /**
     * Male _hanfi audio for the 24 three-rakat fard titles. Both tashahhud positions (indexes 14
     * and 21) play tashshahud_male, and qayam_male2 plays at all three standings.
     */
    public static final int[] threeRakatFardAudioGenderOnSchoolOn = new int[]{R.raw.no_audio_male, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.qayam_male2, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.qayam_male2, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.salam_male, R.raw.salam_male};
    /**
     * Female _hanfi audio for the 24 three-rakat fard steps. The middle sitting at index 14 plays
     * tashad_female1 and the last at index 21 plays tashshahud_female, a split the male table does
     * not make.
     */
    public static final int[] threeRakatFardAudioGenderOffSchoolOn = new int[]{R.raw.no_audio_female, R.raw.takbeer_female, R.raw.qayam_female1, R.raw.ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.qayam_female2, R.raw.ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashad_female1, R.raw.qayam_female2, R.raw.ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashshahud_female, R.raw.salam_female, R.raw.salam_female};
    /**
     * Male _shafi audio for the 29 threeRakatFardStepsSchoolOff steps. takbeer_male covers every
     * Rafa yadain and Jalsa and the first rakat's Jalsa Istaraahat, including index 18 right after
     * the middle tashshahud and index 20 before the third ruku.
     */
    public static final int[] threeRakatFardAudioGenderOnSchoolOff = new int[]{R.raw.no_audio_male, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.salam_male, R.raw.salam_male};
    /**
     * Female version for the same 29 steps, with tashad_female1 at the middle sitting (index 17),
     * tashshahud_female at the last (index 26) and shafi_ruku_female at each ruku.
     */
    public static final int[] threeRakatFardAudioGenderOffSchoolOff = new int[]{R.raw.no_audio_female, R.raw.takbeer_female, R.raw.qayam_female1, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.qayam_female2, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashad_female1, R.raw.takbeer_female, R.raw.qayam_female2, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashshahud_female, R.raw.salam_female, R.raw.salam_female};
    /**
     * Male _hanfi audio in the 26-step hanafiWitrTitles order. Index 16 plays takbeer_male for
     * "Takbeer (17 of 26)", and the standing after it, index 17, plays no_audio_male, the same
     * file that the Niyah step uses.
     */
    public static final int[] threeRakatNonFardAudioGenderOnSchoolOn = new int[]{R.raw.no_audio_male, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.qayam_male2, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.no_audio_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.salam_male, R.raw.salam_male};
    /**
     * Female form of the 26 witr steps. It is silent at index 17 with no_audio_female and plays
     * tashad_female1 at the middle sitting and tashshahud_female at the last.
     */
    public static final int[] threeRakatNonFardAudioGenderOffSchoolOn = new int[]{R.raw.no_audio_female, R.raw.takbeer_female, R.raw.qayam_female1, R.raw.ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.qayam_female2, R.raw.ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashad_female1, R.raw.qayam_female2, R.raw.takbeer_female, R.raw.no_audio_female, R.raw.ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashshahud_female, R.raw.salam_female, R.raw.salam_female};
    /**
     * Male _shafi audio in the 30-step witr order of stepLabels. Index 20, "Dua e Qunoot (21 of
     * 30)", plays no_audio_male between qayam_male2 at index 19 and the takbeer_male of the Rafa
     * yadain at index 21.
     */
    public static final int[] threeRakatNonFardAudioGenderOnSchoolOff = new int[]{R.raw.no_audio_male, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.no_audio_male, R.raw.takbeer_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.salam_male, R.raw.salam_male};
    /**
     * Female twin of the 30-step witr audio, silent at index 20 with no_audio_female and using
     * shafi_ruku_female at each ruku and tashad_female1 at the middle sitting.
     */
    public static final int[] threeRakatNonFardAudioGenderOffSchoolOff = new int[]{R.raw.no_audio_female, R.raw.takbeer_female, R.raw.qayam_female1, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.qayam_female2, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashad_female1, R.raw.takbeer_female, R.raw.qayam_female2, R.raw.no_audio_female, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashshahud_female, R.raw.salam_female, R.raw.salam_female};
    /**
     * Male _hanfi audio for the 30 fourRakatStepsSchoolOn positions, also reached as
     * maleStepAudioIds. qayam_male2 plays at all four standings (indexes 2, 8, 15 and 21), and
     * tashshahud_male plays at both sittings.
     */
    public static final int[] fourRakatAudioGenderOnSchoolOn = new int[]{R.raw.no_audio_male, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.qayam_male2, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.qayam_male2, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.qayam_male2, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.salam_male, R.raw.salam_male};
    /**
     * Female _hanfi audio for the same 30 positions, reached as femaleStepAudioIds. qayam_female1
     * plays only at the first standing and qayam_female2 at the other three.
     */
    public static final int[] fourRakatAudioGenderOffSchoolOn = new int[]{R.raw.no_audio_female, R.raw.takbeer_female, R.raw.qayam_female1, R.raw.ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.qayam_female2, R.raw.ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashad_female1, R.raw.qayam_female2, R.raw.ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.qayam_female2, R.raw.ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashshahud_female, R.raw.salam_female, R.raw.salam_female};
    /**
     * Male _shafi audio for the 37 fourRakatTitles steps, reached as maleAudioIds and twin of
     * femaleAudioSteps. takbeer_male fills each of the five Rafa yadain positions (indexes 3, 11,
     * 18, 20 and 28).
     */
    public static final int[] fourRakatAudioGenderOnSchoolOff = new int[]{R.raw.no_audio_male, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.salam_male, R.raw.salam_male};
    /**
     * Audio for the _hanfi funeral steps. Each Takbeer plays takbeer_male and Thana plays
     * thana_male, while Niyah, Durood and Dua play no_audio_male.
     */
    public static final int[] hanafiFuneralMaleAudio = new int[]{R.raw.no_audio_male, R.raw.takbeer_male, R.raw.thana_male, R.raw.takbeer_male, R.raw.no_audio_male, R.raw.takbeer_male, R.raw.no_audio_male, R.raw.takbeer_male, R.raw.salam_male, R.raw.salam_male};
    /**
     * Audio for the _shafi funeral steps. It differs from hanafiFuneralMaleAudio only at index 2,
     * where the Qayyam step plays qayam_male2 in place of thana_male.
     */
    public static final int[] shafiFuneralMaleAudio = new int[]{R.raw.no_audio_male, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.no_audio_male, R.raw.takbeer_male, R.raw.no_audio_male, R.raw.takbeer_male, R.raw.salam_male, R.raw.salam_male};
    /**
     * Male _shafi audio for stepLabels24. takbeer_male fills 9 of the 24 slots: the opening
     * takbeer, the two extra takbeers (3 and 12), the four Rafa yadain steps (5, 8, 14 and 17) and
     * the Jalsa of each rakat (10 and 19).
     */
    public static final int[] maleShafiPrayerAudio = new int[]{R.raw.no_audio_male, R.raw.takbeer_male, R.raw.thana_male, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.salam_male, R.raw.salam_male};
    /**
     * Female twin of maleShafiPrayerAudio, with the same 24 positions. Thana plays thana_female at
     * index 2, and each ruku plays shafi_ruku_female.
     */
    public static final int[] femaleShafiPrayerAudio = new int[]{R.raw.no_audio_female, R.raw.takbeer_female, R.raw.thana_female, R.raw.takbeer_female, R.raw.qayam_female2, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.qayam_female2, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashshahud_female, R.raw.salam_female, R.raw.salam_female};

    // The tasbih guide's pictures and audio are those of the four-rakat prayer.
    public static final int[] maleStepImageIds = fourRakatImagesGenderOnSchoolOn;
    /**
     * Like the alias above, this is the same array object as fourRakatImagesGenderOffSchoolOn, not
     * a copy, so its 30 entries match the 30 tasbih titles. Aliases must stay below their targets,
     * because a static initializer that names a later field by its simple name does not compile.
     */
    public static final int[] femaleStepImageIds = fourRakatImagesGenderOffSchoolOn;
    /**
     * Points at maleShafiStepImages: 37 pictures, the same length as stepDescriptions2 and
     * maleStepTextIds2. In that table, the Rafa yadain positions show takbeer_m_shafi.
     */
    public static final int[] maleShafiImageIds = maleShafiStepImages;
    /**
     * Points at femaleShafiStepImages, 37 pictures in the same order as maleShafiImageIds, drawn
     * from the _f_shafi set.
     */
    public static final int[] femaleShafiImageIds = femaleShafiStepImages;
    /**
     * Points at fourRakatAudioGenderOnSchoolOn, 30 entries, the same length as tasbihStepLabels
     * and tasbihStepStrings.
     */
    public static final int[] maleStepAudioIds = fourRakatAudioGenderOnSchoolOn;
    /**
     * Points at fourRakatAudioGenderOnSchoolOff, 37 entries, the male twin of femaleAudioIds and
     * the same length as stepDescriptions2.
     */
    public static final int[] maleAudioIds = fourRakatAudioGenderOnSchoolOff;
    /**
     * Points at fourRakatAudioGenderOffSchoolOn, 30 entries, the female twin of maleStepAudioIds.
     */
    public static final int[] femaleStepAudioIds = fourRakatAudioGenderOffSchoolOn;
    /**
     * Points at femaleAudioSteps, 37 entries; that array is declared far earlier in the class, so
     * it is already set when this alias is initialized.
     */
    public static final int[] femaleAudioIds = femaleAudioSteps;

    /**
     * Ten titles for the washing steps, from Niyah through Washing Feet. Unlike the prayer tables,
     * this sequence has no gender or school split, and the class keeps only these titles and
     * washImageIds for it.
     */
    public static final String[] washStepNames = {
        "Niyah (1 of 10)",
        "Washing Hands (2 of 10)",
        "Rinsing Mouth (3 of 10)",
        "Cleaning Nose (4 of 10)",
        "Washing Face (5 of 10)",
        "Washing Arms (6 of 10)",
        "Wiping Head (7 of 10)",
        "Wiping Ears (8 of 10)",
        "Wiping Neck (9 of 10)",
        "Washing Feet (10 of 10)"
    };

    /**
     * Nine pictures for the ten washStepNames titles. They follow the titles from "Washing Hands"
     * on, so picture k goes with title k+1 and no picture stands for Niyah; indexing this array
     * with a title index of 9 is out of range.
     */
    public static final int[] washImageIds = {
        R.drawable.wudu_hands,
        R.drawable.wudu_mouth,
        R.drawable.wudu_nose,
        R.drawable.wudu_face,
        R.drawable.wudu_arms,
        R.drawable.wudu_head,
        R.drawable.wudu_ears,
        R.drawable.wudu_neck,
        R.drawable.wudu_feet
    };
}
