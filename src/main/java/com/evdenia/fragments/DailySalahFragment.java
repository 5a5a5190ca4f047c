/*
 * Shows one salah as a swipeable pager of steps and plays the recorded audio for the step on
 * screen. The step text, image and audio arrays are chosen from two stored flags (getGender,
 * getSchoolOfThought) and from the "namaz", "fard" and "nafl" extras of the host activity's
 * intent. The first press of play creates a MediaPlayer for currentStep through restartAudioAt and
 * loadAndPlay, and later presses toggle between pauseAudio and playAudio. Changing page, pressing
 * stop, reaching the end of a clip and onStop all go through stopAudio, which releases the player
 * and resets both flags. A call-state listener, active between onStart and onStop, pauses audio
 * that is playing when a call rings or is answered.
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
 * Implements OnCompletionListener because loadAndPlay registers this fragment on each new player,
 * so the end of a clip calls onCompletion.
 */
public class DailySalahFragment extends Fragment implements MediaPlayer.OnCompletionListener, View.OnClickListener {
    private LinearLayout calibrationLayout;
    private TextView okayButton;
    private RelativeLayout playButtonLayout;
    private RelativeLayout stopButtonLayout;
    private ImageView playIcon;
    private ViewPager stepsPager;
    private StepsPagerAdapter stepsAdapter;
    private AppPreferences preferences;
    private Bundle arguments;
    private MediaPlayer mediaPlayer;
    private Handler handler;
    private TelephonyManager telephonyManager;
    /**
     * Pager index of the visible step, updated in onPageSelected and used as the index into the
     * audio array when play is pressed. It starts at 0, which matches the pager's first page.
     */
    private int currentStep = 0;
    /**
     * Set when a ringing or off-hook call pauses audio that is playing, and cleared when the call
     * state returns to idle. Audio stays paused after the call until play is pressed.
     */
    private boolean pausedByCall = false;
    // true once a player has been created for the current step
    private boolean audioStarted = false;
    // true while audio is playing (false when paused or stopped)
    private boolean audioPlaying = false;

    /**
     * Reposts itself with no delay and does nothing else, so once posted it keeps the main thread
     * busy until removeCallbacks is called. Nothing in this class ever posts it.
     */
    private Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 0L);
        }
    };

    /**
     * Called from onCreateView, so these fields are set before onViewCreated attaches listeners
     * and the adapter to them.
     */
    private void bindViews(View view) {
        calibrationLayout = (LinearLayout) view.findViewById(R.id.calibration_layout);
        okayButton = (TextView) view.findViewById(R.id.okay_button);
        playButtonLayout = (RelativeLayout) view.findViewById(R.id.play_button);
        stopButtonLayout = (RelativeLayout) view.findViewById(R.id.stop_button);
        playIcon = (ImageView) view.findViewById(R.id.play_icon);
        stepsPager = (ViewPager) view.findViewById(R.id.salah_steps_pager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout attributes are not resolved against
        // container; the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_daily_salah, null);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences hold the two flags that choose which step arrays and audio arrays are
        // used, both here and in loadAndPlay.
        preferences = new AppPreferences(getContext());
        // The extras come from the host activity's intent, not from the fragment's arguments.
        // setupAdapter reads getInt on this bundle without a null check, so the activity must be
        // started with extras.
        arguments = getActivity().getIntent().getExtras();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The calibration overlay is marked as shown the first time it appears, so every later
        // view of this screen hides it even if the okay button was never pressed.
        if (!preferences.isCalibrated()) {
            calibrationLayout.setVisibility(View.VISIBLE);
            preferences.markCalibrated();
        } else {
            calibrationLayout.setVisibility(View.GONE);
        }

        okayButton.setOnClickListener(this);
        playButtonLayout.setOnClickListener(this);
        stopButtonLayout.setOnClickListener(this);

        // Must run before setAdapter. If "namaz" is not 2, 3 or 4, no branch assigns stepsAdapter
        // and the pager receives null.
        setupAdapter();

        stepsPager.setAdapter(stepsAdapter);
        stepsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recording the index and then releasing the player means the next press of play
                // loads the new step's clip instead of resuming the previous step's clip.
                currentStep = position;
                stopAudio();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The handler is bound to the main thread's looper. phoneStateListener uses it only to
        // remove loopTask.
        handler = new Handler();
        // Call-state listening starts in onStart and ends in onStop, so calls are watched only
        // while the fragment is started.
        telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * On ringing or off-hook, audio is paused only if it is actually playing. On idle, only the
     * flag is cleared.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incommingNumber) {
            // With no player there is nothing to pause, so every state change passes straight
            // through to the superclass.
            if (mediaPlayer != null) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    handler.removeCallbacks(loopTask);
                    if (mediaPlayer.isPlaying()) {
                        pausedByCall = true;
                        pauseAudio();
                    }
                } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                    if (pausedByCall && mediaPlayer != null) {
                        pausedByCall = false;
                    }
                } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    handler.removeCallbacks(loopTask);
                    if (mediaPlayer.isPlaying()) {
                        pausedByCall = true;
                        pauseAudio();
                    }
                }
            }
            super.onCallStateChanged(state, incommingNumber);
        }
    };


    /**
     * Called by the play toggle, the call listener and onPause. It clears audioPlaying and shows
     * the play icon even when there is no player, but it leaves audioStarted unchanged. The next
     * press of play therefore resumes through playAudio rather than loading a new clip.
     */
    public void pauseAudio() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            audioPlaying = false;
            playIcon.setImageResource(R.drawable.ic_play);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on page change, by the stop button, on clip completion and in onStop. With no player
     * it changes nothing, not even the icon.
     */
    public void stopAudio() {
        try {
            // The player is stopped if it is still playing, and released whether it was playing,
            // paused or finished, so the next press of play loads a new player.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
                audioPlaying = false;
                audioStarted = false;
                playIcon.setImageResource(R.drawable.ic_play);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the adapter's title, detail and image arrays from the gender flag, the school flag,
     * the rakat count and "fard". The count passed to the adapter equals the case value. The ninth
     * argument is true only for 3-rakat non-fard. In each 4-rakat pair, fard and non-fard share
     * title and image arrays and differ only in detail texts.
     */
    public void setupAdapter() {
        if (preferences.getGender()) {
            if (preferences.getSchoolOfThought()) {
                // A missing "namaz" key reads as 0, which matches no case and leaves stepsAdapter
                // unassigned.
                switch (arguments.getInt("namaz")) {
                    case 2:
                        stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.twoRakatStepsSchoolOn, PrayerSteps.twoRakatDetailsGenderOnSchoolOn, PrayerSteps.twoRakatImagesGenderOnSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 2, false, stepsPager);
                        break;
                    case 3:
                        if (arguments.getBoolean("fard")) {
                            stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.threeRakatFardStepsSchoolOn, PrayerSteps.threeRakatFardDetailsGenderOnSchoolOn, PrayerSteps.threeRakatFardImagesGenderOnSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 3, false, stepsPager);
                        } else {
                            // Only the 3-rakat non-fard branches pass true as the ninth argument.
                            stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.hanafiWitrTitles, PrayerSteps.hanafiWitrMaleTexts, PrayerSteps.threeRakatNonFardImagesGenderOnSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 3, true, stepsPager);
                        }
                        break;
                    case 4:
                        if (arguments.getBoolean("fard")) {
                            stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.fourRakatStepsSchoolOn, PrayerSteps.fourRakatFardDetailsGenderOnSchoolOn, PrayerSteps.fourRakatImagesGenderOnSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 4, false, stepsPager);
                        } else {
                            stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.fourRakatStepsSchoolOn, PrayerSteps.fourRakatNonFardDetailsGenderOnSchoolOn, PrayerSteps.fourRakatImagesGenderOnSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 4, false, stepsPager);
                        }
                        break;
                }
            } else {
                switch (arguments.getInt("namaz")) {
                    case 2:
                        stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.twoRakatTitles, PrayerSteps.twoRakatMaleTexts, PrayerSteps.shafiMaleImages, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 2, false, stepsPager);
                        break;
                    case 3:
                        if (arguments.getBoolean("fard")) {
                            stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.threeRakatFardStepsSchoolOff, PrayerSteps.threeRakatFardDetailsSchoolOff, PrayerSteps.threeRakatFardImagesGenderOnSchoolOff, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 3, false, stepsPager);
                        } else {
                            stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.stepLabels, PrayerSteps.witrMaleStepTextIds, PrayerSteps.threeRakatNonFardImagesGenderOnSchoolOff, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 3, true, stepsPager);
                        }
                        break;
                    case 4:
                        if (arguments.getBoolean("fard")) {
                            stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.fourRakatTitles, PrayerSteps.fourRakatMaleTexts, PrayerSteps.maleShafiStepImages, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 4, false, stepsPager);
                        } else {
                            stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.fourRakatTitles, PrayerSteps.sunnahMaleStepTextIds, PrayerSteps.maleShafiStepImages, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 4, false, stepsPager);
                        }
                        break;
                }
            }
        } else {
            if (preferences.getSchoolOfThought()) {
                switch (arguments.getInt("namaz")) {
                    case 2:
                        stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.twoRakatStepsSchoolOn, PrayerSteps.twoRakatDetailsGenderOffSchoolOn, PrayerSteps.twoRakatImagesGenderOffSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 2, false, stepsPager);
                        break;
                    case 3:
                        if (arguments.getBoolean("fard")) {
                            stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.threeRakatFardStepsSchoolOn, PrayerSteps.threeRakatFardDetailsGenderOffSchoolOn, PrayerSteps.threeRakatFardImagesGenderOffSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 3, false, stepsPager);
                        } else {
                            stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.hanafiWitrTitles, PrayerSteps.hanafiWitrFemaleTexts, PrayerSteps.threeRakatNonFardImagesGenderOffSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 3, true, stepsPager);
                        }
                        break;
                    case 4:
                        if (arguments.getBoolean("fard")) {
                            stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.fourRakatStepsSchoolOn, PrayerSteps.fourRakatFardDetailsGenderOffSchoolOn, PrayerSteps.fourRakatImagesGenderOffSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 4, false, stepsPager);
                        } else {
                            stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.fourRakatStepsSchoolOn, PrayerSteps.fourRakatNonFardDetailsGenderOffSchoolOn, PrayerSteps.fourRakatImagesGenderOffSchoolOn, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 4, false, stepsPager);
                        }
                        break;
                }
            } else {
                switch (arguments.getInt("namaz")) {
                    case 2:
                        stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.twoRakatTitles, PrayerSteps.twoRakatMaleTexts, PrayerSteps.shafiFemaleImages, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 2, false, stepsPager);
                        break;
                    case 3:
                        if (arguments.getBoolean("fard")) {
                            stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.threeRakatFardStepsSchoolOff, PrayerSteps.threeRakatFardDetailsSchoolOff, PrayerSteps.threeRakatFardImagesGenderOffSchoolOff, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 3, false, stepsPager);
                        } else {
                            stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.stepLabels, PrayerSteps.witrMaleStepTextIds, PrayerSteps.threeRakatNonFardImagesGenderOffSchoolOff, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 3, true, stepsPager);
                        }
                        break;
                    case 4:
                        if (arguments.getBoolean("fard")) {
                            stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.fourRakatTitles, PrayerSteps.fourRakatMaleTexts, PrayerSteps.femaleShafiStepImages, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 4, false, stepsPager);
                        } else {
                            stepsAdapter = new StepsPagerAdapter(getContext(), PrayerSteps.fourRakatTitles, PrayerSteps.sunnahMaleStepTextIds, PrayerSteps.femaleShafiStepImages, arguments.getString("namazName"), arguments.getBoolean("fard"), arguments.getBoolean("nafl"), 4, false, stepsPager);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Resumes a paused player from its paused position. The flags and icon are set even when
     * mediaPlayer is null. If start throws, a toast is shown and the flag has already been set.
     */
    public void playAudio() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            audioPlaying = true;
            playIcon.setImageResource(R.drawable.ic_pause);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "There was a problem while playing the audio", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only a player that is still playing is stopped and released here, and then loadAndPlay
     * assigns a new player for position. From onClick this runs only while audioStarted is false,
     * and after stopAudio that normally means mediaPlayer is already null, so the else branch is
     * the usual path.
     */
    public void restartAudioAt(int position) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                audioStarted = false;
            }
            loadAndPlay(position);
        } else {
            loadAndPlay(position);
        }
    }

    /**
     * Picks the audio array by the same gender and school flags and the same "namaz" and "fard"
     * extras as setupAdapter, then indexes it with the pager position.
     */
    public void loadAndPlay(int position) {
        try {
            // The four else-if conditions cover every combination of the two flags, so exactly one
            // branch runs.
            if (preferences.getGender() && preferences.getSchoolOfThought()) {
                switch (arguments.getInt("namaz")) {
                    case 2:
                        mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.twoRakatAudioGenderOnSchoolOn[position]);
                        break;
                    case 3:
                        if (arguments.getBoolean("fard")) {
                            mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.threeRakatFardAudioGenderOnSchoolOn[position]);
                        } else {
                            mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.threeRakatNonFardAudioGenderOnSchoolOn[position]);
                        }
                        break;
                    case 4:
                        mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.fourRakatAudioGenderOnSchoolOn[position]);
                        break;
                }
            } else if (preferences.getGender() && !preferences.getSchoolOfThought()) {
                switch (arguments.getInt("namaz")) {
                    case 2:
                        mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.twoRakatAudioGenderOnSchoolOff[position]);
                        break;
                    case 3:
                        if (arguments.getBoolean("fard")) {
                            mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.threeRakatFardAudioGenderOnSchoolOff[position]);
                        } else {
                            mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.threeRakatNonFardAudioGenderOnSchoolOff[position]);
                        }
                        break;
                    case 4:
                        mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.fourRakatAudioGenderOnSchoolOff[position]);
                        break;
                }
            } else if (!preferences.getGender() && preferences.getSchoolOfThought()) {
                switch (arguments.getInt("namaz")) {
                    case 2:
                        mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.twoRakatAudioGenderOffSchoolOn[position]);
                        break;
                    case 3:
                        if (arguments.getBoolean("fard")) {
                            mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.threeRakatFardAudioGenderOffSchoolOn[position]);
                        } else {
                            mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.threeRakatNonFardAudioGenderOffSchoolOn[position]);
                        }
                        break;
                    case 4:
                        mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.fourRakatAudioGenderOffSchoolOn[position]);
                        break;
                }
            } else if (!preferences.getGender() && !preferences.getSchoolOfThought()) {
                switch (arguments.getInt("namaz")) {
                    case 2:
                        mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.twoRakatAudioGenderOffSchoolOff[position]);
                        break;
                    case 3:
                        if (arguments.getBoolean("fard")) {
                            mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.threeRakatFardAudioGenderOffSchoolOff[position]);
                        } else {
                            mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.threeRakatNonFardAudioGenderOffSchoolOff[position]);
                        }
                        break;
                    case 4:
                        mediaPlayer = MediaPlayer.create(getActivity(), PrayerSteps.femaleAudioSteps[position]);
                        break;
                }
            }
            // Every failure lands in the catch and shows the toast: a null result from
            // MediaPlayer.create, an unmatched "namaz" that leaves mediaPlayer null, or a position
            // past the end of the array, such as index 9 in a 9-entry array. Because audioStarted
            // is set only after start succeeds, a failed load lets the next press of play try
            // again.
            mediaPlayer.start();
            audioStarted = true;
            audioPlaying = true;
            playIcon.setImageResource(R.drawable.ic_pause);
            // When the clip finishes, onCompletion calls stopAudio. That resets the icon and
            // flags, so the next press replays the current step from the beginning.
            mediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "There was an error while loading audio for this salah", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only hides the overlay; it was already marked as calibrated when it was first shown.
            case R.id.okay_button:
                calibrationLayout.setVisibility(View.GONE);
                break;
            case R.id.play_button:
                // Worked sequence: the first press, with audioStarted false, creates and starts a
                // player. The second press, with audioPlaying true, pauses it. The third press
                // resumes it through playAudio.
                if (audioStarted) {
                    if (audioPlaying) {
                        pauseAudio();
                    } else {
                        playAudio();
                    }
                } else {
                    restartAudioAt(currentStep);
                }
                break;
            case R.id.stop_button:
                stopAudio();
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Releasing the player here keeps a finished clip from being resumed by playAudio, because
        // the next press takes the restartAudioAt path.
        stopAudio();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the player and its position. onStop, which follows whenever the screen is
        // no longer visible, releases the player altogether.
        pauseAudio();
    }

    @Override
    public void onStart() {
        super.onStart();
        // telephonyManager is assigned in onViewCreated, which runs before onStart, so the null
        // check matters only if no view was created.
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Audio is released before listening stops. Between onStop and the next onStart,
        // call-state changes are not delivered to this fragment.
        stopAudio();
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }
}
