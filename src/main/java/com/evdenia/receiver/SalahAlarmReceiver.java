/*
 * Receives a prayer's daily alarm (extra "id": 1 Fajar .. 5 Isha) and plays the tone saved for that prayer.
 */
package com.evdenia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.net.Uri;

import com.evdenia.preference.AppPreferences;

public class SalahAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppPreferences appPreferences = new AppPreferences(context);
        String tone;
        // Id 1 is Fajar and gets its own tone; every other id, and a missing extra read as 0, uses
        // the general tone.
        if (intent.getIntExtra("id", 0) == 1) {
            tone = appPreferences.getFajarTone();
        } else {
            tone = appPreferences.getToneName();
        }

        try {
            // "BeepOnce" plays a 300 ms beep on the alarm stream, "Silent" plays nothing, and any
            // other value is parsed as a URI and played with MediaPlayer.
            if (tone.equals("BeepOnce")) {
                ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
                toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 300);
            } else if (!tone.equals("Silent")) {
                MediaPlayer player = MediaPlayer.create(context, Uri.parse(tone));
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
