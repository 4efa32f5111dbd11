package com.teltetia.music.sequencer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Step sequencer, held in landscape. A song is a tempo, a kit (1 to 4) and a mute flag for each of
 * the eight rows, and eight patterns of 8 x 8 steps. Row N plays sample N of its kit; the kits are
 * the four top-row kits of Pads, in the same order. Started with the extra "LOAD" (1 to 4) it shows
 * the song saved in that slot, otherwise a new song.
 */
public class NewSong extends Activity implements OnClickListener,
		SeekBar.OnSeekBarChangeListener {
	/** Lowest tempo. seekBar1's progress is added to it, so the tempo never reaches 0. */
	static final int MIN_BPM = 40;

	static final int[][] SAMPLES = {
			{ R.raw.kick01, R.raw.snare02, R.raw.snare03, R.raw.hat04, R.raw.openhat05, R.raw.tam06,
					R.raw.clave07, R.raw.eff08 },
			{ R.raw.kick11, R.raw.snare12, R.raw.hat13, R.raw.hat14, R.raw.clap15, R.raw.rim16,
					R.raw.cym17, R.raw.eff18 },
			{ R.raw.sclap, R.raw.click, R.raw.shout, R.raw.cream, R.raw.stab, R.raw.tube,
					R.raw.drop, R.raw.sweep },
			{ R.raw.chime01, R.raw.chime02, R.raw.chime03, R.raw.chime04, R.raw.chime05,
					R.raw.chime06, R.raw.chime07, R.raw.chime08 } };

	/** The names Pads.onClick writes on pad01-pad08 for each kit. */
	static final String[][] NAMES = {
			{ "Kick", "Snare 1", "Snare 2", "Hi Cl", "Hi Op", "Tam", "Clave", "SFX" },
			{ "Kick", "Snare", "Hi Cl1", "Hi Cl2", "Clap", "Rim", "Cym", "SFX" },
			{ "Clap", "Click", "Scream", "Creach", "Stab", "Tube", "Drop", "Sweep" },
			{ "C3", "D3", "E3", "F3", "G3", "A4", "B4", "C4" } };

	static final int[] KITS = { R.id.kit1, R.id.kit2, R.id.kit3, R.id.kit4, R.id.kit5, R.id.kit6,
			R.id.kit7, R.id.kit8 };
	static final int[] MUTES = { R.id.mute1, R.id.mute2, R.id.mute3, R.id.mute4, R.id.mute5,
			R.id.mute6, R.id.mute7, R.id.mute8 };
	static final int[] INS = { R.id.ins1, R.id.ins2, R.id.ins3, R.id.ins4, R.id.ins5, R.id.ins6,
			R.id.ins7, R.id.ins8 };
	static final int[] TOPS = { R.id.top1, R.id.top2, R.id.top3, R.id.top4, R.id.top5, R.id.top6,
			R.id.top7, R.id.top8 };
	static final int[] PATS = { R.id.pat1, R.id.pat2, R.id.pat3, R.id.pat4, R.id.pat5, R.id.pat6,
			R.id.pat7, R.id.pat8 };
	static final int[] SLOTS = { R.id.sbutton1, R.id.sbutton2, R.id.sbutton3, R.id.sbutton4 };
	/** Step buttons, row by row. */
	static final int[][] STEPS = {
			{ R.id.one1, R.id.one2, R.id.one3, R.id.one4, R.id.one5, R.id.one6, R.id.one7, R.id.one8 },
			{ R.id.two1, R.id.two2, R.id.two3, R.id.two4, R.id.two5, R.id.two6, R.id.two7, R.id.two8 },
			{ R.id.thr1, R.id.thr2, R.id.thr3, R.id.thr4, R.id.thr5, R.id.thr6, R.id.thr7, R.id.thr8 },
			{ R.id.fou1, R.id.fou2, R.id.fou3, R.id.fou4, R.id.fou5, R.id.fou6, R.id.fou7, R.id.fou8 },
			{ R.id.fiv1, R.id.fiv2, R.id.fiv3, R.id.fiv4, R.id.fiv5, R.id.fiv6, R.id.fiv7, R.id.fiv8 },
			{ R.id.six1, R.id.six2, R.id.six3, R.id.six4, R.id.six5, R.id.six6, R.id.six7, R.id.six8 },
			{ R.id.sev1, R.id.sev2, R.id.sev3, R.id.sev4, R.id.sev5, R.id.sev6, R.id.sev7, R.id.sev8 },
			{ R.id.eig1, R.id.eig2, R.id.eig3, R.id.eig4, R.id.eig5, R.id.eig6, R.id.eig7, R.id.eig8 } };

	int bpm = 140;
	int[] kit = { 1, 1, 1, 1, 1, 1, 1, 1 };
	boolean[] mute = new boolean[8];
	/** steps[pattern][row][step] */
	boolean[][][] steps = new boolean[8][8][8];
	int pattern = 0;
	boolean playing;
	/** The step being played, 0 to 7, or -1 when stopped. */
	int step = -1;

	SoundPool sp;
	/** Sound IDs from sp.load, by kit and row. */
	int[][] wav = new int[4][8];
	Handler handler = new Handler(Looper.getMainLooper());

	/** Plays the next step, lights it and comes back one sixteenth note later. */
	Runnable tick = new Runnable() {
		public void run() {
			step = (step + 1) % 8;
			AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			float streamVolume = streamVolumeCurrent / streamVolumeMax;
			for (int r = 0; r < 8; r++) {
				if (!mute[r] && steps[pattern][r][step])
					sp.play(wav[kit[r] - 1][r], streamVolume, streamVolume, 1, 0, 1f);
			}
			show();
			handler.postDelayed(this, 60000 / bpm / 4);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_song);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		sp = new SoundPool(128, AudioManager.STREAM_MUSIC, 0);
		for (int k = 0; k < 4; k++) {
			for (int r = 0; r < 8; r++)
				wav[k][r] = sp.load(this, SAMPLES[k][r], 1);
		}
		findViewById(R.id.play).setOnClickListener(this);
		findViewById(R.id.stop).setOnClickListener(this);
		findViewById(R.id.about).setOnClickListener(this);
		for (int r = 0; r < 8; r++) {
			findViewById(KITS[r]).setOnClickListener(this);
			findViewById(MUTES[r]).setOnClickListener(this);
			findViewById(PATS[r]).setOnClickListener(this);
			for (int s = 0; s < 8; s++)
				findViewById(STEPS[r][s]).setOnClickListener(this);
		}
		load(getIntent().getIntExtra("LOAD", 0));
		SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar1);
		seekBar.setOnSeekBarChangeListener(this);
		seekBar.setProgress(bpm - MIN_BPM);
		show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sp.release();
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.play) {
			if (!playing) {
				playing = true;
				handler.post(tick);
			}
		} else if (id == R.id.stop) {
			stop();
		} else if (id == R.id.about) {
			showPopup(this);
		}
		for (int r = 0; r < 8; r++) {
			if (id == KITS[r])
				kit[r] = kit[r] % 4 + 1;
			if (id == MUTES[r])
				mute[r] = !mute[r];
			if (id == PATS[r])
				pattern = r;
			for (int s = 0; s < 8; s++) {
				if (id == STEPS[r][s])
					steps[pattern][r][s] = !steps[pattern][r][s];
			}
		}
		show();
	}

	void stop() {
		handler.removeCallbacks(tick);
		playing = false;
		step = -1;
		show();
	}

	/** Makes every control show the song's state and the step being played. */
	void show() {
		for (int r = 0; r < 8; r++) {
			((Button) findViewById(KITS[r])).setText("Kit " + kit[r]);
			((TextView) findViewById(INS[r])).setText(NAMES[kit[r] - 1][r]);
			findViewById(MUTES[r]).setBackgroundResource(mute[r] ? R.drawable.quch : R.drawable.but1);
			findViewById(PATS[r]).setBackgroundResource(r == pattern ? R.drawable.main : R.drawable.kit);
			findViewById(TOPS[r]).setBackgroundResource(r == step ? R.drawable.track2 : R.drawable.track1);
			for (int s = 0; s < 8; s++) {
				findViewById(STEPS[r][s]).setBackgroundResource(
						steps[pattern][r][s] ? R.drawable.row3 : R.drawable.test1);
			}
		}
		((TextView) findViewById(R.id.textProgress)).setText(bpm + " " + getString(R.string.bpm));
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		bpm = MIN_BPM + progress;
		show();
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Stores the song in slot 1 to 4: the tempo, and a text of the eight kits, the eight mute
	 * flags and every step, pattern by pattern and row by row.
	 */
	void save(int slot) {
		StringBuilder song = new StringBuilder();
		for (int r = 0; r < 8; r++)
			song.append(kit[r]);
		for (int r = 0; r < 8; r++)
			song.append(mute[r] ? '1' : '0');
		for (int i = 0; i < 512; i++)
			song.append(steps[i / 64][i / 8 % 8][i % 8] ? '1' : '0');
		getSharedPreferences("songs", MODE_PRIVATE).edit().putInt("bpm" + slot, bpm)
				.putString("song" + slot, song.toString()).apply();
	}

	/** Reads the song saved in the slot; a slot never saved leaves the new song as it is. */
	void load(int slot) {
		SharedPreferences prefs = getSharedPreferences("songs", MODE_PRIVATE);
		String song = prefs.getString("song" + slot, null);
		if (song == null)
			return;
		bpm = prefs.getInt("bpm" + slot, bpm);
		for (int r = 0; r < 8; r++) {
			kit[r] = song.charAt(r) - '0';
			mute[r] = song.charAt(8 + r) == '1';
		}
		for (int i = 0; i < 512; i++)
			steps[i / 64][i / 8 % 8][i % 8] = song.charAt(16 + i) == '1';
	}

	/**
	 * Builds and shows the "Save to" popup; each song button saves to its slot and closes it.
	 */
	private void showPopup(final Activity context) {
		int popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
		int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
		LinearLayout viewGroup = (LinearLayout) context.findViewById(R.id.popup);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.popup, viewGroup);
		final PopupWindow popup = new PopupWindow(context);
		popup.setContentView(layout);
		popup.setWidth(popupWidth);
		popup.setHeight(popupHeight);
		popup.setFocusable(true);
		popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
		for (int k = 0; k < 4; k++) {
			final int slot = k + 1;
			layout.findViewById(SLOTS[k]).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					save(slot);
					popup.dismiss();
				}
			});
		}
	}
}
