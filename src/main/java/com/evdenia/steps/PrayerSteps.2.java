package com.evdenia.steps;

import com.salahmethod.stepbystepsalat.prayertime.R;

// Tables of step text resource IDs, image resource IDs and step labels for the prayer sequences.
public class PrayerSteps {

    // Resource IDs for step text
    public static final int[] fardMaleStepTextIds = {
            R.string.niyah_4_fard,
            R.string.takbeer,
            R.string.qayam_male,
            R.string.rafayadain_male,
            R.string.ruku_female,
            R.string.qauma_male,
            R.string.rafayadain_male,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.qayam1_male,
            R.string.rafayadain_male,
            R.string.ruku_female,
            R.string.qauma_male,
            R.string.rafayadain_male,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.tashad_male_mid,
            R.string.rafayadain_male,
            R.string.qayam2_male,
            R.string.rafayadain_male,
            R.string.ruku_female,
            R.string.qauma_male,
            R.string.rafayadain_male,
            R.string.sajdah1_male,
            R.string.jalsa_male,
            R.string.sajdah2_male,
            R.string.qayam2_male,
            R.string.rafayadain_male,
            R.string.ruku_female,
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
     * Female sunnah text table with 39 entries. Its step order matches fardMaleStepTextIds, where
     * rafayadain_female follows each ruku and qauma, and there is no jalsa_istaraahat. That makes
     * it two entries longer than the 37-entry sunnahMaleStepTextIds and the Shafi image tables.
     * Any index walked across this table and an image table has to be bounded by each table's own
     * length. A shared step position only pairs the same posture where the two layouts agree.
     * Index 18 is tashad_male_mid here but tashad_m_shafi sits at index 17 in the image tables, so
     * later positions are shifted. The sitting, prostration, tashahhud and salam steps reuse the
     * male string resources. Editing one of those strings changes the text shown in this female
     * sequence too. Only the standing, takbeer, raising and ruku steps have female-specific
     * strings.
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
                "Niyah (1 of 33)",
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
     * Three-unit witr text table with 30 entries. Index i is meant to be read together with
     * stepLabels[i]. For example, index 20 (qayam_witr) pairs with "Dua e Qunoot (21 of 30)", and
     * index 9 (jalsa_istaraahat) pairs with "Jalsa Istaraahat - Sitting for rest (10 of 30)".
     * Inserting or removing a step here means inserting or removing the matching label at the same
     * position. It also means renumbering the "n of 30" counters embedded in every later label,
     * since the counts are hard-coded text rather than computed. The middle tashahhud is at index
     * 17, after the second unit. It is followed by rafayadain and a return to standing (indices 18
     * and 19). The third unit then adds qayam_witr before its own rafayadain and ruku. Unlike the
     * first unit, the third unit's second sajdah (index 26) goes straight to the closing
     * tashad_3Witar_male_last with no resting sit. The sequence ends with the right salam then the
     * left salam, in that order, matching the last two labels.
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
}
