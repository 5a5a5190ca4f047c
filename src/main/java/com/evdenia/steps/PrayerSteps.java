package com.evdenia.steps;

import com.salahmethod.stepbystepsalat.prayertime.R;

/**
 * Each title string embeds its own "(n of N)" counter, so adding or removing a step means
 * renumbering every title in that prayer. Keeping N equal to the array length keeps the counter
 * and the index in step.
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
     * This array has 26 entries, one per hanafiWitrTitles step. Index 15 uses a separate witr
     * standing text, and index 16 repeats the takbeer for the extra raising before the third
     * rakat's recitation.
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
     * This is parallel to hanafiWitrMaleTexts and also has 26 entries. Where no female-specific
     * text exists, it reuses the shared tashahhud and salam resources.
     */
    public static final int[] hanafiWitrFemaleTexts = {
        R.string.niyah_4_sunnah_male_hanfi,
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
     * Sajdah and jalsa drawables repeat on purpose: each prostration and each sitting is its own
     * step, so the same picture appears at indexes 6 and 8, 7 and 9, 14 and 16. The order must
     * match the step titles, since a step index picks the image directly.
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
     * This is the male counterpart of shafiFemaleImages. The two arrays hold the same poses in the
     * same order, so one step index serves both; a step added to one has to go into the other at
     * the same position.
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
     * These 20 titles line up one-to-one with the 20 entries of shafiMaleImages and
     * shafiFemaleImages. Index 9 is the rest sitting, which shows the jalsa image again. Index 17
     * is the only tashshahud, because a two-rakat prayer sits for it just once before the salam.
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
     * This array has 20 entries, one per twoRakatTitles step. It uses the two-fard form of the
     * final tashahhud at index 17 rather than the text the four-rakat list uses.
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
     * The female sequence reads some male string resources, such as the qauma, sajdah and jalsa
     * texts, where no separate female text is referenced.
     */
    public static final int[] twoRakatFemaleTexts = {
        R.string.niyah_2_fard,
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
        R.string.tashad_male_last,
        R.string.salam_right_male,
        R.string.salam_left_male
    };

    /**
     * The counter runs to 37. Index 17 is the middle tashshahud after the second rakat, and index
     * 34 is the final one before the two salam steps. Titles 19 and 21 both name rafa yadain, one
     * on each side of the standing at index 19.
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
     * This array has 37 entries to match fourRakatTitles. Index 17 uses the middle tashahhud text
     * and index 34 the last one; swapping them would show the closing words too early.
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

}
