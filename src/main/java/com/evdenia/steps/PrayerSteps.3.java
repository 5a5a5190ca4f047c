package com.evdenia.steps;

import com.salahmethod.stepbystepsalat.prayertime.R;

/**
 * Each step is a position in a set of parallel arrays. Entry i of every array in one set describes
 * the same step, so adding, removing or reordering a step means editing every array in that set at
 * the same index.
 */
public class PrayerSteps {
    public static final int[] femaleAudioSteps = new int[]{R.raw.no_audio_female, R.raw.takbeer_female, R.raw.qayam_female1, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.qayam_female2, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashad_female1, R.raw.takbeer_female, R.raw.qayam_female2, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.qayam_female2, R.raw.takbeer_female, R.raw.shafi_ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashshahud_female, R.raw.salam_female, R.raw.salam_female};
    /**
     * The labels are fixed English text with a built-in "(n of 20)" counter. Inserting a step
     * means renumbering every label by hand and changing the total.
     */
    public static final String[] stepLabels20 = new String[]{"Niyah (1 of 20)", "Takbeer (2 of 20)", "Thana (3 of 20)", "Takbeer (4 of 20)", "Qayyam (5 of 20)", "Ruku (6 of 20)", "Qauma (7 of 20)", "First Sajdah (8 of 20)", "Jalsa (9 of 20)", "Second Sajdah (10 of 20)", "Qayyam (11 of 20)", "Takbeer (12 of 20)", "Ruku (13 of 20)", "Qauma (14 of 20)", "First Sajdah (15 of 20)", "Jalsa (16 of 20)", "Second Sajdah (17 of 20)", "Tashshahud (18 of 20)", "Salam (19 of 20)", "Salam (20 of 20)"};
    /**
     * Repeated steps reuse the same string IDs, for example positions 10 and 4 (Qayyam) and
     * positions 12 and 5 (Ruku). The step number can only be told from the label, not from the
     * text resource.
     */
    public static final int[] maleStepNames20 = new int[]{R.string.niyah_eid, R.string.takbeer, R.string.eid_thana_male, R.string.takbir_2_3_4_male, R.string.qayam1_male, R.string.ruku_male, R.string.qauma_male, R.string.sajdah1_male, R.string.jalsa_male, R.string.sajdah2_male, R.string.qayam1_male, R.string.takbir_2_3_4_male, R.string.ruku_male, R.string.qauma_male, R.string.sajdah1_male, R.string.jalsa_male, R.string.sajdah2_male, R.string.tashad_male_last, R.string.salam_right_male, R.string.salam_left_male};
    /**
     * Qauma, the sajdahs, Jalsa, Tashshahud and both Salams use the same male string IDs here as
     * in the male set. Only the Niyah-to-Ruku steps have separate female text.
     */
    public static final int[] femaleStepNames20 = new int[]{R.string.niyah_eid, R.string.takbeer_female, R.string.eid_thana_female, R.string.takbir_2_3_4_female, R.string.qayam2_female, R.string.ruku_female, R.string.qauma_male, R.string.sajdah1_male, R.string.jalsa_male, R.string.sajdah2_male, R.string.qayam1_female, R.string.takbir_2_3_4_female, R.string.ruku_female, R.string.qauma_male, R.string.sajdah1_male, R.string.jalsa_male, R.string.sajdah2_male, R.string.tashad_male_last, R.string.salam_right_male, R.string.salam_left_male};
    /**
     * Index 0 (Niyah) has no pose of its own and reuses the Qauma standing image. The last two
     * entries are the right and left Salam poses.
     */
    public static final int[] maleStepImages20 = new int[]{R.drawable.qauma_m_hanfi, R.drawable.takbeer_m_hanfi, R.drawable.qayam_m_hanfi, R.drawable.takbeer_m_hanfi, R.drawable.qayam_m_hanfi, R.drawable.ruku_m_hanfi, R.drawable.qauma_m_hanfi, R.drawable.sajdah_m_hanfi, R.drawable.jalsa_m_hanfi, R.drawable.sajdah_m_hanfi, R.drawable.qayam_m_hanfi, R.drawable.takbeer_m_hanfi, R.drawable.ruku_m_hanfi, R.drawable.qauma_m_hanfi, R.drawable.sajdah_m_hanfi, R.drawable.jalsa_m, R.drawable.sajdah_m_hanfi, R.drawable.tashad_m_hanfi, R.drawable.salam_r_m_hanfi, R.drawable.salam_l_m_hanfi};
    public static final int[] femaleStepImages20 = new int[]{R.drawable.qauma_f_hanfi, R.drawable.takbeer_f_hanfi, R.drawable.qayam_f_hanfi, R.drawable.takbeer_f_hanfi, R.drawable.qayam_f_hanfi, R.drawable.ruku_f_hanfi, R.drawable.qauma_f_hanfi, R.drawable.sajdah_f_hanfi, R.drawable.jalsa_f_hanfi, R.drawable.sajdah_f_hanfi, R.drawable.qayam_f_hanfi, R.drawable.takbeer_f_hanfi, R.drawable.ruku_f_hanfi, R.drawable.qauma_f_hanfi, R.drawable.sajdah_f_hanfi, R.drawable.jalsa_f_hanfi, R.drawable.sajdah_f_hanfi, R.drawable.tashad_f_shafi, R.drawable.salam_r_f_hanfi, R.drawable.salam_l_f_hanfi};
    /**
     * Index 0 plays a "no audio" resource rather than being skipped, which keeps every index in
     * step with the labels. Both Salam steps play the same file.
     */
    public static final int[] maleAudioSteps = new int[]{R.raw.no_audio_male, R.raw.takbeer_male, R.raw.thana_male, R.raw.takbeer_male, R.raw.qayam_male2, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.qayam_male2, R.raw.takbeer_male, R.raw.ruku_male, R.raw.samiallah_male, R.raw.sajdah_male1, R.raw.takbeer_male, R.raw.sajdah_male1, R.raw.tashshahud_male, R.raw.salam_male, R.raw.salam_male};
    public static final int[] femaleAudioSteps24 = new int[]{R.raw.no_audio_female, R.raw.takbeer_female, R.raw.thana_female, R.raw.takbeer_female, R.raw.qayam_female2, R.raw.ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.qayam_female2, R.raw.takbeer_female, R.raw.ruku_female, R.raw.samiallah_female, R.raw.sajdah_female1, R.raw.takbeer_female, R.raw.sajdah_female1, R.raw.tashshahud_female, R.raw.salam_female, R.raw.salam_female};
    /**
     * The 24-step order adds four "Rafa yadain" steps, one before and one after each Ruku/Qauma
     * pair, to the 20-step order. Everything from step 6 onward therefore shifts relative to the
     * 20-step arrays.
     */
    public static final String[] stepLabels24 = new String[]{"Niyah (1 of 24)", "Takbeer (2 of 24)", "Thana (3 of 24)", "Takbeer (4 of 24)", "Qayyam (5 of 24)", "Rafa yadain (6 of 24)", "Ruku (7 of 24)", "Qauma (8 of 24)", "Rafa yadain (9 of 24)", "First Sajdah (10 of 24)", "Jalsa (11 of 24)", "Second Sajdah (12 of 24)", "Takbeer (13 of 24)", "Qayyam (14 of 24)", "Rafa yadain (15 of 24)", "Ruku (16 of 24)", "Qauma (17 of 24)", "Rafa yadain (18 of 24)", "First Sajdah (19 of 24)", "Jalsa (20 of 24)", "Second Sajdah (21 of 24)", "Tashshahud (22 of 24)", "Salam (23 of 24)", "Salam (24 of 24)"};
    /**
     * Matches stepLabels24 one-to-one: 24 entries, with rafayadain at indices 5, 8, 14 and 17. The
     * opening takbirs use the takbir_shafi strings instead of takbir_2_3_4.
     */
    public static final int[] maleStepNames24 = new int[]{R.string.niyah_eid, R.string.takbeer, R.string.eid_thana_male, R.string.takbir_shafi_1_6_male, R.string.qayam1_male, R.string.rafayadain_male, R.string.ruku_male, R.string.qauma_male, R.string.rafayadain_male, R.string.sajdah1_male, R.string.jalsa_male, R.string.sajdah2_male, R.string.takbir_shafi_1_5_male, R.string.qayam1_male, R.string.rafayadain_male, R.string.ruku_male, R.string.qauma_male, R.string.rafayadain_male, R.string.sajdah1_male, R.string.jalsa_male, R.string.sajdah2_male, R.string.tashad_male_last, R.string.salam_right_male, R.string.salam_left_male};
    public static final int[] femaleStepNames24 = new int[]{R.string.niyah_eid, R.string.takbeer_female, R.string.eid_thana_female, R.string.takbir_shafi_1_6_female, R.string.qayam_female, R.string.rafayadain_female, R.string.ruku_female, R.string.qauma_male, R.string.rafayadain_female, R.string.sajdah1_male, R.string.jalsa_male, R.string.sajdah2_male, R.string.takbir_shafi_1_5_female, R.string.qayam1_female, R.string.rafayadain_female, R.string.ruku_female, R.string.qauma_male, R.string.rafayadain_female, R.string.sajdah1_male, R.string.jalsa_male, R.string.sajdah2_male, R.string.tashad_male_last, R.string.salam_right_male, R.string.salam_left_male};
}
