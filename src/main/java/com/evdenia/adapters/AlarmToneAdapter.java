/*
 * Lists the alarm tone names and draws each row with its name, a tick on the selected tone and a
 * play or stop icon. The selected and playing rows live in static GlobalApplication fields:
 * handlers change them, then call notifyDataSetChanged so that getView redraws every row. Row 1
 * previews a generated beep, rows from 2 on play the raw file alarm_audio_N through one
 * MediaPlayer, and row 0 has no icon. Drawing the selected row saves its URI to AppPreferences,
 * and a call-state listener stops playback during calls.
 */
package com.evdenia.adapters;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdenia.activity.AlarmToneActivity;
import com.evdenia.application.GlobalApplication;
import com.evdenia.preference.AppPreferences;
import com.salahmethod.stepbystepsalat.prayertime.R;

public class AlarmToneAdapter extends BaseAdapter implements MediaPlayer.OnCompletionListener {

	private Context context;
	private String[] toneNames;
	/**
	 * Last row whose play icon was tapped, or -1 before any tap. A second tap on the same row
	 * while it plays stops playback instead of restarting it.
	 */
	public int selectedPosition = -1;
	public int toneCount = 0;
	public MediaPlayer player;
	public TelephonyManager telephonyManager;
	private boolean wasPlayingBeforeCall = false;
	private AppPreferences prefs;
	private String audioUri;
	/**
	 * Shared across getView calls and overwritten on each one. The click listener captures only
	 * the position.
	 */
	private AlarmRowHolder holder;
	private final Handler handler = new Handler();

	public class AlarmRowHolder {
		private TextView titleView;
		private ImageView selectIcon;
		private ImageView playIcon;
	}

	/**
	 * Ringing and off hook both stop playback and record whether a tone was playing. Idle only
	 * clears the flag and never resumes the tone.
	 */
	public PhoneStateListener phoneListener = new PhoneStateListener() {
		public void onCallStateChanged(int state, String incomingNumber) {
			if (player != null) {
				if (state == TelephonyManager.CALL_STATE_RINGING) {
					handler.removeCallbacks(ticker);
					if (player.isPlaying()) {
						wasPlayingBeforeCall = true;
						stopTone();
					}
				} else if (state == TelephonyManager.CALL_STATE_IDLE) {
					if (wasPlayingBeforeCall) {
						if (player != null) {
							wasPlayingBeforeCall = false;
						}
					}
				} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
					handler.removeCallbacks(ticker);
					if (player.isPlaying()) {
						wasPlayingBeforeCall = true;
						stopTone();
					}
				}
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	};
	/**
	 * Each run reposts itself with zero delay, so once posted it keeps running until the call
	 * listener removes it.
	 */
	private Runnable ticker = new Runnable() {
		public void run() {
			handler.postDelayed(this, 0);
		}
	};

	public AlarmToneAdapter(Context context) {
		this.context = context;
		// initialize player
		player = new MediaPlayer();
		toneNames = context.getResources().getStringArray(R.array.namaztones);
		// The row count equals the array length. For rows from 2 on, the position is also the N in
		// the raw file name alarm_audio_N.
		toneCount = toneNames.length;
		prefs = new AppPreferences(context);
	}

	/**
	 * Acts only while the player is playing: it stops the player, clears the playing row and
	 * redraws. Any exception is printed and swallowed.
	 */
	public void stopTone() {
		try {
			if (player.isPlaying()) {
				player.stop();
				GlobalApplication.playingTonePosition = -1;
				notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void playTone(int position) {
		try {
			if (player.isPlaying()) {
				player.stop();
			}
			// The playing row is set and redrawn before the audio loads, so the stop icon shows at
			// once.
			GlobalApplication.playingTonePosition = position;
			notifyDataSetChanged();
			String toneName = "alarm_audio_" + position;
			Uri myUri = Uri.parse("android.resource://" + context.getPackageName()
					+ "/raw/" + toneName);
			// Releases the previous player before replacing it. MediaPlayer.create returns null on
			// failure, and the following call then throws into the catch.
			player.release();
			player = MediaPlayer.create(context, myUri);
			player.setOnCompletionListener(this);
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public int getCount() {
		return toneCount;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only a new row inflates its three views and caches them in a holder. A recycled row
		// takes its holder from the tag.
		if (convertView == null) {
			holder = new AlarmRowHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.layout_alarm_row, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tvToneName);
			holder.selectIcon = (ImageView) convertView
					.findViewById(R.id.imgSelectTone);
			holder.playIcon = (ImageView) convertView
					.findViewById(R.id.imgPlayTone);

			// The selected position is recomputed only when a new row is inflated, not when a row
			// is reused.
			if (((AlarmToneActivity) context).toolbar.getTitle().toString()
					.equals("Fajar Alarm")) {
				// The cast requires the context to be an AlarmToneActivity. A toolbar titled
				// exactly "Fajar Alarm" takes the tick from the Fajar position, and any other
				// title uses the general one.
				GlobalApplication.selectedTonePosition = prefs.getFajarTonePosition();
			} else {
				GlobalApplication.selectedTonePosition = prefs.getTonePosition();
			}
			convertView.setTag(holder);
		} else {
			holder = (AlarmRowHolder) convertView.getTag();
		}

		holder.titleView.setText(toneNames[position]);

		// Drawing the selected row (from row 2 on) also writes its URI to preferences, so just
		// displaying the list persists the selection.
		if (position == GlobalApplication.selectedTonePosition) {
			holder.titleView.setTextColor(context.getResources().getColor(
					R.color.colorPrimary));
			holder.selectIcon.setVisibility(View.VISIBLE);
			if (position < 2) {
				// Rows 0 and 1 have no sound file: they keep the "Silent" or "BeepOnce" that the tap saved.
			} else if (((AlarmToneActivity) context).toolbar.getTitle().toString()
					.equals("Fajar Alarm")) {
				// Uses the same URI format as playTone, so the saved tone is the file the preview
				// played. Only this Fajar branch also saves the position.
				audioUri = "android.resource://" + context.getPackageName()
						+ "/raw/" + "alarm_audio_" + position;
				prefs.setFajarTone(audioUri);
				prefs.setFajarTonePosition(position);
			} else {
				audioUri = "android.resource://" + context.getPackageName()
						+ "/raw/" + "alarm_audio_" + position;

				prefs.setToneName(audioUri);
			}

		} else {
			holder.selectIcon.setVisibility(View.INVISIBLE);
			holder.titleView.setTextColor(context.getResources().getColor(
					R.color.black));
		}

		// A recycled row 0 comes back with its icon hidden, so every row starts visible.
		holder.playIcon.setVisibility(View.VISIBLE);
		// A playing row shows the stop image and any other row the play image. Row 0 hides the
		// icon in both cases.
		if (position == GlobalApplication.playingTonePosition) {
			if (position != 0) {
				holder.playIcon.setImageResource(R.drawable.ic_alarm_stop_hover);
			} else {
				holder.playIcon.setVisibility(View.GONE);
			}
		} else {
			if (position != 0) {
				holder.playIcon.setImageResource(R.drawable.ic_alarm_play_hover);
			} else {
				holder.playIcon.setVisibility(View.GONE);
			}

		}

        // Runs on every getView call, registering the listener for call-state changes. It is
        // skipped when the service lookup returns null.
        telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        if (telephonyManager != null) {
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
		
		holder.playIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (position != 0) {

					// Example: tapping row 3 plays it and sets selectedPosition to 3. Tapping row
					// 3 again while it plays stops it and clears the playing row.
					if (selectedPosition == position
							&& AlarmToneAdapter.this.player.isPlaying()) {
						AlarmToneAdapter.this.player.stop();
						GlobalApplication.playingTonePosition = -1;

						notifyDataSetChanged();
					} else if (position == 1) {
						if (AlarmToneAdapter.this.player.isPlaying()) {
							AlarmToneAdapter.this.player.stop();
						}

						GlobalApplication.playingTonePosition = position;
						notifyDataSetChanged();

						// Plays a 300 ms tone at volume 100 on the alarm stream. The row is reset
						// and the generator released after 400 ms, slightly after the tone ends.
						final ToneGenerator toneGenerator = new ToneGenerator(
								AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
						toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 300);
						new Handler().postDelayed(new Runnable() {
							public void run() {
								toneGenerator.release();
								GlobalApplication.playingTonePosition = -1;
								notifyDataSetChanged();
							}
						}, 400);
					} else {
						playTone(position);
					}
					// Recorded after every branch, so the next tap can detect a repeat on the same
					// row.
					selectedPosition = position;
				}
			}
		});
		return convertView;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// When a tone ends on its own, the player is no longer playing and stopTone does nothing.
		// The next two lines clear the playing row and restore the play icon.
		stopTone();
		GlobalApplication.playingTonePosition = -1;
		notifyDataSetChanged();

	}

}
