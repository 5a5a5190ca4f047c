/*
 * Guides the user through one occasional prayer as a set of swipeable step pages, with optional
 * spoken audio for the page on screen. onCreate reads the host activity's intent extras and the
 * stored preferences. onViewCreated uses them through selectAdapterForType to choose one of the
 * build*Adapter methods, which fill the pager. The play and stop buttons, page changes, track
 * completion, the phone-state listener and the lifecycle callbacks all drive one shared
 * MediaPlayer through startAudio, pauseAudio, resumeAudio and stopAudio. The audioPrepared and
 * isPlaying flags record whether a player is loaded and whether it is sounding. startAudio picks
 * its audio array through the same gender, school, type and rakat branches as the adapter
 * builders, and indexes it by the current page.
 */
package com.evdenia.fragments;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdenia.adapters.StepsPagerAdapter;
import com.evdenia.preference.AppPreferences;
import com.evdenia.steps.PrayerSteps;
import com.salahmethod.stepbystepsalat.prayertime.R;

/**
 * Acts as the click listener for its three buttons and as the completion listener for each player
 * that startAudio creates.
 */
public class OccasionalSalahFragment extends Fragment implements MediaPlayer.OnCompletionListener, View.OnClickListener {
    /**
     * An overlay shown on the first visit only; okayButton hides it, and on later visits it starts
     * hidden.
     */
    private LinearLayout calibrationLayout;
    private TextView okayButton;
    private RelativeLayout playButton;
    private RelativeLayout stopButton;
    private ImageView playIcon;
    private ViewPager stepsPager;
    /**
     * Null when no audio is loaded. stopAudio releases it and sets it back to null, and startAudio
     * assigns a new player.
     */
    private MediaPlayer mediaPlayer;
    private StepsPagerAdapter adapter;
    /**
     * The index of the selected pager page, kept up to date by the page listener; the play button
     * passes it to startAudio as the audio array index, and it starts at 0 because a ViewPager
     * opens on its first page.
     */
    private int currentPage = 0;
    /**
     * Set when a ringing or off-hook call pauses sounding audio; cleared when the call state
     * returns to idle, without restarting playback.
     */
    private boolean pausedByCall = false;
    /**
     * True from a successful startAudio until stopAudio. While it is true, the play button toggles
     * pause and resume instead of loading a new track.
     */
    private boolean audioPrepared = false;
    /**
     * Tracks whether audio is sounding; it decides which way the play button toggles and matches
     * the icon shown in playIcon.
     */
    private boolean isPlaying = false;
    /**
     * Created in onViewCreated, which runs before onStart registers the phone listener that uses
     * it.
     */
    private Handler handler;

    /**
     * Null on devices without a telephony service; onStart and onStop both check for that before
     * registering or removing the listener.
     */
    private TelephonyManager telephonyManager;

    private AppPreferences settings;

    /**
     * The extras of the host activity's intent. The keys used are type, namaz, fard, nafl and
     * namazName, and type must be present because every branch calls equals on it.
     */
    private Bundle arguments;

    /**
     * Called from onCreateView, so every field it sets is ready before onViewCreated attaches
     * listeners and the adapter.
     */
    private void bindViews(View view) {
        calibrationLayout = (LinearLayout) view.findViewById(R.id.calibration_layout);

        okayButton = (TextView) view.findViewById(R.id.okay_button);
        playButton = (RelativeLayout) view.findViewById(R.id.play_button);
        stopButton = (RelativeLayout) view.findViewById(R.id.stop_button);

        playIcon = (ImageView) view.findViewById(R.id.play_icon);

        stepsPager = (ViewPager) view.findViewById(R.id.salah_steps_pager);
    }

    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {

            handler.postDelayed(this,0L );
        }
    } ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no root, so the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_occasional_salah, null);

        bindViews(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Supplies the calibration state, gender and school of thought that both adapter selection
        // and audio selection read.
        settings = new AppPreferences(getContext());

        // Read from the activity's intent, not from the fragment's own arguments, so every key
        // this class reads must come from the launching intent.
        arguments = getActivity().getIntent().getExtras();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first view marks calibration as done at once, so the overlay appears only once even
        // if the user leaves without pressing okay.
        if(!settings.isCalibrated()) {
            calibrationLayout.setVisibility(View.VISIBLE);
            settings.markCalibrated();
        } else {
            calibrationLayout.setVisibility(View.GONE);
        }

        okayButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);

        // Must run before setAdapter, because this call is what assigns the adapter field.
        selectAdapterForType();
        stepsPager.setAdapter(adapter);

        // Every page change stops and releases the player, so the next play press loads the audio
        // for the newly selected page.
        stepsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Updated before stopAudio runs, so the page index and the released player stay in
                // step for the next play press.
                currentPage = position;
                stopAudio();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        handler = new Handler();

        // The listener is registered in onStart only when a telephony service exists. It is
        // unregistered in onStop with the same null check.
        telephonyManager = (TelephonyManager)getContext().getSystemService(Context.TELEPHONY_SERVICE);

    }

    /**
     * Handles type jumma. It picks the titles, texts and images by gender, school and the namaz
     * rakat count, and for 3 and 4 rakat also by the fard flag. The count passed to the adapter
     * equals the rakat count, and the boolean after it is true only for the three-rakat non-fard
     * case. For example, male, hanafi, namaz 3 and fard false give the hanafiWitr titles with the
     * male texts, plus 3 and true.
     */
    public void buildSalahAdapter(boolean isMale, boolean isHanafi) {
        if(isMale && isHanafi) {
            // Bundle.getInt returns 0 for a missing key, which matches no case, so a missing or
            // out-of-range namaz leaves the adapter as it was.
            switch (arguments.getInt("namaz")) {
                case 2:
                    // namazName and the fard and nafl flags pass straight from the extras into the
                    // adapter in every branch.
                    adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.twoRakatStepsSchoolOn, PrayerSteps.twoRakatDetailsGenderOnSchoolOn,
                            PrayerSteps.twoRakatImagesGenderOnSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 2, false, stepsPager);
                    break;
                case 3:
                    if (arguments.getBoolean("fard")) {
                        adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.threeRakatFardStepsSchoolOn, PrayerSteps.threeRakatFardDetailsGenderOnSchoolOn, PrayerSteps.threeRakatFardImagesGenderOnSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 3, false, stepsPager);
                    } else {
                        adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.hanafiWitrTitles, PrayerSteps.hanafiWitrMaleTexts, PrayerSteps.threeRakatNonFardImagesGenderOnSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 3, true, stepsPager);
                    }
                    break;
                case 4:
                    if (arguments.getBoolean("fard")) {
                        adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.fourRakatStepsSchoolOn, PrayerSteps.fourRakatFardDetailsGenderOnSchoolOn, PrayerSteps.fourRakatImagesGenderOnSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 4, false, stepsPager);
                    } else {
                        adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.fourRakatStepsSchoolOn, PrayerSteps.fourRakatNonFardDetailsGenderOnSchoolOn, PrayerSteps.fourRakatImagesGenderOnSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 4, false, stepsPager);
                    }
                    break;
                default: break;
            }
        } else if(isMale && !isHanafi) {
            // The male non-hanafi arrays are the SchoolOff and plain twoRakat and fourRakat sets;
            // for four rakat the fard flag switches only the text array and keeps the same titles
            // and images.
            switch (arguments.getInt("namaz")) {
                case 2:
                    adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.twoRakatTitles, PrayerSteps.twoRakatMaleTexts,
                            PrayerSteps.shafiMaleImages, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 2, false, stepsPager);
                    break;
                case 3:
                    if (arguments.getBoolean("fard")) {
                        adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.threeRakatFardStepsSchoolOff, PrayerSteps.threeRakatFardDetailsSchoolOff, PrayerSteps.threeRakatFardImagesGenderOnSchoolOff, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 3, false, stepsPager);
                    } else {
                        adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.stepLabels, PrayerSteps.witrMaleStepTextIds, PrayerSteps.threeRakatNonFardImagesGenderOnSchoolOff, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 3, true, stepsPager);
                    }
                    break;
                case 4:
                    if (arguments.getBoolean("fard")) {
                        adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.fourRakatTitles, PrayerSteps.fourRakatMaleTexts, PrayerSteps.maleShafiStepImages, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 4, false, stepsPager);
                    } else {
                        adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.fourRakatTitles, PrayerSteps.sunnahMaleStepTextIds, PrayerSteps.maleShafiStepImages, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 4, false, stepsPager);
                    }
                    break;
                default: break;
            }
        } else if(!isMale && isHanafi) {
            // The female hanafi branch mirrors the male hanafi branch, using the GenderOff text
            // and image arrays.
            switch (arguments.getInt("namaz")) {
                case 2:
                    adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.twoRakatStepsSchoolOn, PrayerSteps.twoRakatDetailsGenderOffSchoolOn,
                            PrayerSteps.twoRakatImagesGenderOffSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 2, false, stepsPager);
                    break;
                case 3:
                    if (arguments.getBoolean("fard")) {
                        adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.threeRakatFardStepsSchoolOn, PrayerSteps.threeRakatFardDetailsGenderOffSchoolOn, PrayerSteps.threeRakatFardImagesGenderOffSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 3, false, stepsPager);
                    } else {
                        adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.hanafiWitrTitles, PrayerSteps.hanafiWitrFemaleTexts, PrayerSteps.threeRakatNonFardImagesGenderOffSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 3, true, stepsPager);
                    }
                    break;
                case 4:
                    if (arguments.getBoolean("fard")) {
                        adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.fourRakatStepsSchoolOn, PrayerSteps.fourRakatFardDetailsGenderOffSchoolOn, PrayerSteps.fourRakatImagesGenderOffSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 4, false, stepsPager);
                    } else {
                        adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.fourRakatStepsSchoolOn, PrayerSteps.fourRakatNonFardDetailsGenderOffSchoolOn, PrayerSteps.fourRakatImagesGenderOffSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 4, false, stepsPager);
                    }
                    break;
                default: break;
            }
        } else if(!isMale && !isHanafi) {
            // The female non-hanafi branch reuses the male non-hanafi title and text arrays and
            // changes only the image arrays.
            switch (arguments.getInt("namaz")) {
                case 2:
                    adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.twoRakatTitles, PrayerSteps.twoRakatMaleTexts,
                            PrayerSteps.shafiFemaleImages, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 2, false, stepsPager);
                    break;
                case 3:
                    if (arguments.getBoolean("fard")) {
                        adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.threeRakatFardStepsSchoolOff, PrayerSteps.threeRakatFardDetailsSchoolOff, PrayerSteps.threeRakatFardImagesGenderOffSchoolOff, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 3, false, stepsPager);
                    } else {
                        adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.stepLabels, PrayerSteps.witrMaleStepTextIds, PrayerSteps.threeRakatNonFardImagesGenderOffSchoolOff, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 3, true, stepsPager);
                    }
                    break;
                case 4:
                    if (arguments.getBoolean("fard")) {
                        adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.fourRakatTitles, PrayerSteps.fourRakatMaleTexts, PrayerSteps.femaleShafiStepImages, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 4, false, stepsPager);
                    } else {
                        adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.fourRakatTitles, PrayerSteps.sunnahMaleStepTextIds, PrayerSteps.femaleShafiStepImages, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 4, false, stepsPager);
                    }
                    break;
                default: break;
            }
        }
    }

    /**
     * Pauses only a sounding player, but always resets isPlaying and the icon. It leaves
     * audioPrepared set, so the next play press goes to resumeAudio and continues from the paused
     * position; exceptions are printed and ignored.
     */
    public void pauseAudio() {
        try {
            if(mediaPlayer != null) {
                if(mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }
            isPlaying = false;
            playIcon.setImageResource(R.drawable.ic_play);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from page changes, track completion, the stop button and onStop. With no player it
     * changes nothing, so the flags and the icon keep their current values.
     */
    public void stopAudio() {
        try {
            // The player is stopped while it is playing and released whether it was playing,
            // paused or finished, so the next play call creates a new one through playTrack.
            if(mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
                isPlaying = false;
                audioPrepared = false;
                playIcon.setImageResource(R.drawable.ic_play);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the type extra to a builder: jumma goes to buildSalahAdapter, and funeral, tasbih,
     * istikhara and eid go to their own builders. The gender preference is passed as the male flag
     * and the school preference as the hanafi flag. The four blocks differ only in those two
     * flags, and an unlisted type calls no builder.
     */
    public void selectAdapterForType() {
        if(settings.getGender()) {
            if(settings.getSchoolOfThought()) {
                if(arguments.getString("type").equals("jumma")) {
                    buildSalahAdapter(true, true);
                } else if(arguments.getString("type").equals("funeral")) {
                    buildFuneralAdapter(true, true);
                } else if(arguments.getString("type").equals("tasbih")) {
                    buildTasbihAdapter(true, true);
                } else if(arguments.getString("type").equals("istikhara")) {
                    buildIstikharaAdapter(true, true);
                } else if(arguments.getString("type").equals("eid")) {
                    buildEidAdapter(true, true);
                }
            } else {
                if(arguments.getString("type").equals("jumma")) {
                    buildSalahAdapter(true, false);
                } else if(arguments.getString("type").equals("funeral")) {
                    buildFuneralAdapter(true, false);
                } else if(arguments.getString("type").equals("tasbih")) {
                    buildTasbihAdapter(true, false);
                } else if(arguments.getString("type").equals("istikhara")) {
                    buildIstikharaAdapter(true, false);
                } else if(arguments.getString("type").equals("eid")) {
                    buildEidAdapter(true, false);
                }
            }
        }
        else {
            if(settings.getSchoolOfThought()) {
                if(arguments.getString("type").equals("jumma")) {
                    buildSalahAdapter(false, true);
                } else if(arguments.getString("type").equals("funeral")) {
                    buildFuneralAdapter(false, true);
                } else if(arguments.getString("type").equals("tasbih")) {
                    buildTasbihAdapter(false, true);
                } else if(arguments.getString("type").equals("istikhara")) {
                    buildIstikharaAdapter(false, true);
                } else if(arguments.getString("type").equals("eid")) {
                    buildEidAdapter(false, true);
                }
            } else {
                if(arguments.getString("type").equals("jumma")) {
                    buildSalahAdapter(false, false);
                } else if(arguments.getString("type").equals("funeral")) {
                    buildFuneralAdapter(false, false);
                } else if(arguments.getString("type").equals("tasbih")) {
                    buildTasbihAdapter(false, false);
                } else if(arguments.getString("type").equals("istikhara")) {
                    buildIstikharaAdapter(false, false);
                } else if(arguments.getString("type").equals("eid")) {
                    buildEidAdapter(false, false);
                }
            }
        }
    }


    /**
     * Restarts the existing player from where pauseAudio left it. With no player, it still sets
     * the flags and icon to playing. A failure shows a short toast instead of propagating.
     */
    public void resumeAudio() {
        try {
            if(mediaPlayer != null) {
                mediaPlayer.start();
            }
            isPlaying = true;
            playIcon.setImageResource(R.drawable.ic_pause);
        } catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "There was a problem while playing the audio", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the shorter StepsPagerAdapter constructor, which takes no rakat or fard arguments. The
     * female hanafi case passes null titles and images along with the hanafi funeral texts, and
     * the female non-hanafi combination matches no branch, so the adapter is left as it was.
     */
    public void buildFuneralAdapter(boolean male, boolean hanafi) {
        if(male && hanafi) {
            adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.hanafiFuneralStepLabels, PrayerSteps.hanafiFuneralStepStrings, PrayerSteps.hanafiFuneralMaleImages, arguments.getString("namazName"), stepsPager);
        } else if(male && !hanafi){
            adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.shafiFuneralStepLabels, PrayerSteps.shafiFuneralStepStrings, PrayerSteps.shafiFuneralMaleImages, arguments.getString("namazName"), stepsPager);
        } else if(!male && hanafi) {
            adapter = new StepsPagerAdapter(getActivity(), null, PrayerSteps.hanafiFuneralStepStrings, null, arguments.getString("namazName"), stepsPager);
        }
    }

    /**
     * Ignores the namaz and fard extras. Each gender and school combination gets its own text and
     * image arrays, and the two hanafi cases share tasbihStepLabels.
     */
    public void buildTasbihAdapter(boolean male, boolean hanafi) {
        if(male && hanafi) {
            adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.tasbihStepLabels, PrayerSteps.tasbihStepStrings, PrayerSteps.maleStepImageIds, arguments.getString("namazName"), stepsPager);
        } else if(male && !hanafi){
            adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.stepDescriptions2, PrayerSteps.maleStepTextIds2, PrayerSteps.maleShafiImageIds, arguments.getString("namazName"), stepsPager);
        } else if(!male && hanafi) {
            adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.tasbihStepLabels, PrayerSteps.femaleStepTextIds, PrayerSteps.femaleStepImageIds, arguments.getString("namazName"), stepsPager);
        } else if(!male && !hanafi){
            adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.stepDescriptions2, PrayerSteps.stepTextIds, PrayerSteps.femaleShafiImageIds, arguments.getString("namazName"), stepsPager);
        }
    }

    /**
     * Releases a sounding player and clears audioPrepared before loading; both branches end in
     * startAudio, which assigns the player for the given page.
     */
    public void playTrack(int page) {
        if(mediaPlayer == null) {
            startAudio(page);
        } else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                audioPrepared = false;
            }
            startAudio(page);
        }
    }

    /**
     * Uses the same two-rakat arrays that buildSalahAdapter uses for namaz 2, through the shorter
     * constructor and regardless of the namaz extra.
     */
    public void buildIstikharaAdapter(boolean male, boolean hanafi) {
        if(male && hanafi) {
            adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.twoRakatStepsSchoolOn, PrayerSteps.twoRakatDetailsGenderOnSchoolOn, PrayerSteps.twoRakatImagesGenderOnSchoolOn, arguments.getString("namazName"), stepsPager);
        } else if(male && !hanafi){
            adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.twoRakatTitles, PrayerSteps.twoRakatMaleTexts, PrayerSteps.shafiMaleImages, arguments.getString("namazName"), stepsPager);
        } else if(!male && hanafi){
            adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.twoRakatStepsSchoolOn, PrayerSteps.twoRakatDetailsGenderOffSchoolOn, PrayerSteps.twoRakatImagesGenderOffSchoolOn, arguments.getString("namazName"), stepsPager);
        } else if(!male && !hanafi){
            adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.twoRakatTitles, PrayerSteps.twoRakatMaleTexts, PrayerSteps.shafiFemaleImages, arguments.getString("namazName"), stepsPager);
        }
    }

    /**
     * selectedAudio is the pager index and must be below the chosen array's length; an index past
     * the end throws inside the try and shows the error toast. Branching mirrors the adapter
     * builders: gender and school first, then type, then for jumma the namaz count and fard flag.
     * For example, female, non-hanafi, jumma, namaz 4 and page 2 play femaleAudioSteps[2].
     * MediaPlayer.create returns null when it cannot build a player; then, or when no branch
     * assigns one while mediaPlayer is null, the start call throws and the same toast appears.
     */
    public void startAudio(int selectedAudio) {
        try {
            if(settings.getGender() && settings.getSchoolOfThought()) {
                if(arguments.getString("type").equals("jumma")) {
                    switch (arguments.getInt("namaz")) {
                        case 2:
                            mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.twoRakatAudioGenderOnSchoolOn[selectedAudio]);
                            break;
                        case 3:
                            if(arguments.getBoolean("fard")) {
                                mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.threeRakatFardAudioGenderOnSchoolOn[selectedAudio]);
                            } else {
                                mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.threeRakatNonFardAudioGenderOnSchoolOn[selectedAudio]);
                            }
                            break;
                        case 4:
                            mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.fourRakatAudioGenderOnSchoolOn[selectedAudio]);
                            break;
                        default: break;
                    }
                } else if(arguments.getString("type").equals("eid")) {
                    // Types other than jumma use one array each, indexed by page alone, with no
                    // namaz or fard branching.
                    mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.maleAudioSteps[selectedAudio]);
                } else if(arguments.getString("type").equals("funeral")) {
                    mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.hanafiFuneralMaleAudio[selectedAudio]);
                } else if(arguments.getString("type").equals("tasbih")) {
                    mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.maleStepAudioIds[selectedAudio]);
                } else if(arguments.getString("type").equals("istikhara")) {
                    mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.twoRakatAudioGenderOnSchoolOn[selectedAudio]);
                }
            } else if(settings.getGender() && !settings.getSchoolOfThought()) {
                if(arguments.getString("type").equals("jumma")) {
                    switch (arguments.getInt("namaz")) {
                        case 2:
                            mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.twoRakatAudioGenderOnSchoolOff[selectedAudio]);
                            break;
                        case 3:
                            if(arguments.getBoolean("fard")) {
                                mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.threeRakatFardAudioGenderOnSchoolOff[selectedAudio]);
                            } else {
                                mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.threeRakatNonFardAudioGenderOnSchoolOff[selectedAudio]);
                            }
                            break;
                        case 4:
                            mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.fourRakatAudioGenderOnSchoolOff[selectedAudio]);
                            break;
                        default: break;
                    }
                } else if(arguments.getString("type").equals("eid")) {
                    mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.maleShafiPrayerAudio[selectedAudio]);
                } else if(arguments.getString("type").equals("funeral")) {
                    mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.shafiFuneralMaleAudio[selectedAudio]);
                } else if(arguments.getString("type").equals("tasbih")) {
                    mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.maleAudioIds[selectedAudio]);
                } else if(arguments.getString("type").equals("istikhara")) {
                    mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.twoRakatAudioGenderOnSchoolOff[selectedAudio]);
                }
            } else if(!settings.getGender() && settings.getSchoolOfThought()) {
                if(arguments.getString("type").equals("jumma")) {
                    switch (arguments.getInt("namaz")) {
                        case 2:
                            mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.twoRakatAudioGenderOffSchoolOn[selectedAudio]);
                            break;
                        case 3:
                            if(arguments.getBoolean("fard")) {
                                mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.threeRakatFardAudioGenderOffSchoolOn[selectedAudio]);
                            } else {
                                mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.threeRakatNonFardAudioGenderOffSchoolOn[selectedAudio]);
                            }
                            break;
                        case 4:
                            mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.fourRakatAudioGenderOffSchoolOn[selectedAudio]);
                            break;
                        default: break;
                    }
                } else if(arguments.getString("type").equals("eid")) {
                    mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.femaleAudioSteps20[selectedAudio]);
                } else if(arguments.getString("type").equals("funeral")) {
                    // no funeral audio for this combination
                } else if(arguments.getString("type").equals("tasbih")) {
                    mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.femaleStepAudioIds[selectedAudio]);
                } else if(arguments.getString("type").equals("istikhara")) {
                    mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.twoRakatAudioGenderOffSchoolOn[selectedAudio]);
                }
            } else if(!settings.getGender() && !settings.getSchoolOfThought()) {
                if(arguments.getString("type").equals("jumma")) {
                    switch (arguments.getInt("namaz")) {
                        case 2:
                            mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.twoRakatAudioGenderOffSchoolOff[selectedAudio]);
                            break;
                        case 3:
                            if(arguments.getBoolean("fard")) {
                                mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.threeRakatFardAudioGenderOffSchoolOff[selectedAudio]);
                            } else {
                                mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.threeRakatNonFardAudioGenderOffSchoolOff[selectedAudio]);
                            }
                            break;
                        case 4:
                            mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.femaleAudioSteps[selectedAudio]);
                            break;
                        default: break;
                    }
                } else if(arguments.getString("type").equals("eid")) {
                    mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.femaleShafiPrayerAudio[selectedAudio]);
                } else if(arguments.getString("type").equals("funeral")) {
                    // no funeral audio for this combination
                } else if(arguments.getString("type").equals("tasbih")) {
                    mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.femaleAudioIds[selectedAudio]);
                } else if(arguments.getString("type").equals("istikhara")) {
                    mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.twoRakatAudioGenderOffSchoolOff[selectedAudio]);
                }
            }
            // A player returned by MediaPlayer.create is already prepared, so start can follow it
            // directly.
            mediaPlayer.start();
            // Set only after start succeeds, so a failed load leaves the play button on the load
            // path for the next press.
            audioPrepared = true;
            isPlaying = true;
            playIcon.setImageResource(R.drawable.ic_pause);
            // Completion calls stopAudio, which resets the icon and the flags and releases the
            // player.
            mediaPlayer.setOnCompletionListener(this);
        } catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "There was an error while loading audio for this salah", Toast.LENGTH_SHORT).show();
        }
    }

    public void buildEidAdapter(boolean male, boolean hanafi) {
        if(male && hanafi) {
            adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.stepLabels20, PrayerSteps.maleStepNames20, PrayerSteps.maleStepImages20, arguments.getString("namazName"), stepsPager);
        } else if(male && !hanafi){
            adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.stepLabels24, PrayerSteps.maleStepNames24, PrayerSteps.maleShafiPrayerImages, arguments.getString("namazName"), stepsPager);
        } else if(!male && hanafi) {
            adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.stepLabels20, PrayerSteps.femaleStepNames20, PrayerSteps.femaleStepImages20, arguments.getString("namazName"), stepsPager);
        } else if(!male && !hanafi){
            adapter = new StepsPagerAdapter(getActivity(), PrayerSteps.stepLabels24, PrayerSteps.femaleStepNames24, PrayerSteps.femaleShafiPrayerImages, arguments.getString("namazName"), stepsPager);
        }
    }

    // PhoneStateListener
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        // Ringing and off-hook both pause a sounding player and set pausedByCall. Idle only clears
        // that flag, so playback stays paused until the user presses play, which resumes because
        // audioPrepared is still true. Nothing happens while no player exists.
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (mediaPlayer != null) {
                if(state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    //START CALL
                    handler.removeCallbacks(pollRunnable);
                    if(mediaPlayer.isPlaying()) {
                        pausedByCall = true;
                        pauseAudio();
                    }
                }
                else if(state == TelephonyManager.CALL_STATE_IDLE) {
                    //STOP CALL
                    if(pausedByCall) {
                        if(mediaPlayer != null) {
                            pausedByCall = false;
                        }
                    }
                }
                else if(state == TelephonyManager.CALL_STATE_RINGING) {
                    //RINGING
                    handler.removeCallbacks(pollRunnable);
                    if(mediaPlayer.isPlaying()) {
                        pausedByCall = true;
                        pauseAudio();
                    }
                }
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    /**
     * The play button loads the current page's track when nothing is prepared, and otherwise
     * toggles between pause and resume. The okay button only hides the overlay, since
     * onViewCreated already marked calibration done.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.okay_button:
                calibrationLayout.setVisibility(View.GONE);
                break;
            case R.id.play_button:
                if(audioPrepared) {
                    if(isPlaying) {
                        pauseAudio();
                    } else {
                        resumeAudio();
                    }
                } else {
                    playTrack(currentPage);
                }
                break;
            case R.id.stop_button:
                stopAudio();
                break;
            default: break;
        }
    }

    /**
     * Releasing at the end of the track means the next play press reloads the same page's track
     * from the start through playTrack.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        stopAudio();
    }

    /**
     * Only pauses and keeps the player loaded; onStop is where the player is released.
     */
    @Override
    public void onPause() {
        super.onPause();
        pauseAudio();
    }

    /**
     * Listens for call state only while the fragment is started; onStop removes the listener again
     * with LISTEN_NONE.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Releases the player when the fragment stops, so returning to it always begins with no
        // audio loaded and the play icon showing.
        stopAudio();

        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }
}
