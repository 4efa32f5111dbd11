/*
 * Drives NewSong through its buttons, seek bar and popup under Robolectric, and checks the result
 * by sound and by drawable. Each test gets a fresh activity from the field initializers.
 * ShadowSoundPool records each play by raw resource, background reads which drawable a view shows,
 * and run moves the main looper's clock so the tick Runnable fires at its posted times.
 */
package com.teltetia.music.sequencer;

import static com.teltetia.music.sequencer.PadsTest.assertReleased;
import static com.teltetia.music.sequencer.PadsTest.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

/** A new song, composing and playing it, saving it and loading it back. */
@RunWith(RobolectricTestRunner.class)
public class NewSongTest {
	private ActivityController<NewSong> controller = Robolectric.buildActivity(NewSong.class).setup();
	private NewSong song = controller.get();

	private static NewSong open(int slot) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSong.class);
		return Robolectric.buildActivity(NewSong.class, intent.putExtra("LOAD", slot)).setup().get();
	}

	private void click(int... ids) {
		for (int id : ids)
			song.findViewById(id).performClick();
	}

	private static String text(NewSong s, int id) {
		return ((TextView) s.findViewById(id)).getText().toString();
	}

	private ShadowSoundPool pool() {
		return shadowOf(song.sp);
	}

	/** Lets the main looper run for ms milliseconds, a millisecond at a time. */
	private static void run(long ms) {
		// idle first runs what is already due, so run(0) plays only the tick that play posted,
		// which is step 0.
		shadowOf(Looper.getMainLooper()).idle();
		for (long i = 0; i < ms; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
	}

	/**
	 * The defaults are 140 BPM, every row on kit 1 and unmuted, pattern 1 empty and selected, and
	 * row 2 named NAMES[0][1].
	 */
	private static void assertNewSong(NewSong s) {
		assertEquals("140 BPM", text(s, R.id.textProgress));
		for (int r = 0; r < 8; r++) {
			assertEquals("Kit 1", text(s, NewSong.KITS[r]));
			assertEquals(R.drawable.but1, background(s.findViewById(NewSong.MUTES[r])));
			for (int st = 0; st < 8; st++)
				assertEquals(R.drawable.test1, background(s.findViewById(NewSong.STEPS[r][st])));
		}
		assertEquals(R.drawable.main, background(s.findViewById(R.id.pat1)));
		assertEquals("Snare 1", text(s, R.id.ins2));
	}

	@Test
	public void newSongFromTheMenuIsEmpty() {
		TrapMusicSequencerActivity menu = Robolectric.buildActivity(TrapMusicSequencerActivity.class).setup().get();
		// The menu's intent carries no LOAD, so load(0) looks for song0, which the Save to popup
		// never writes.
		menu.findViewById(R.id.button2).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertNewSong(Robolectric.buildActivity(NewSong.class, intent).setup().get());
	}

	@Test
	public void playLoopsOverTheStepsAndStopEndsIt() {
		// The second play is ignored because playing is already set; a second chain of ticks would
		// double each sound. At 140 BPM a step lasts 60000 / 140 / 4 = 107 ms in integer division.
		click(R.id.one1, R.id.two2, R.id.play, R.id.play);
		assertEquals(R.drawable.row3, background(song.findViewById(R.id.one1)));
		run(0);
		assertEquals(1, pool().getResourcePlaybacks(R.raw.kick01).size());
		assertFalse(pool().wasResourcePlayed(R.raw.snare02));
		assertEquals(R.drawable.track2, background(song.findViewById(R.id.top1)));
		run(107);
		assertTrue(pool().wasResourcePlayed(R.raw.snare02));
		assertEquals(R.drawable.track2, background(song.findViewById(R.id.top2)));
		assertEquals(R.drawable.track1, background(song.findViewById(R.id.top1)));
		// Time is now 8 x 107 = 856 ms, the ninth tick, and step wraps from 7 to 0, so kick01
		// sounds a second time.
		run(7 * 107);
		assertEquals(2, pool().getResourcePlaybacks(R.raw.kick01).size());

		click(R.id.stop);
		assertEquals(R.drawable.track1, background(song.findViewById(R.id.top1)));
		pool().clearPlayed();
		run(2000);
		assertFalse(pool().wasResourcePlayed(R.raw.kick01));
	}

	@Test
	public void leavingTheScreenStopsTheLoopAndReleasesTheSounds() {
		click(R.id.one1, R.id.play);
		// onPause calls stop, which removes the pending tick, so no later step plays.
		controller.pause();
		run(2000);
		assertFalse(pool().wasResourcePlayed(R.raw.kick01));
		controller.stop().destroy();
		assertReleased(song.sp);
	}

	@Test
	public void mutedRowPlaysNothing() {
		// mute1 silences row 1's kick01, while row 2's snare02 on the same step still plays.
		click(R.id.one1, R.id.two1, R.id.mute1, R.id.play);
		run(0);
		assertEquals(R.drawable.quch, background(song.findViewById(R.id.mute1)));
		assertFalse(pool().wasResourcePlayed(R.raw.kick01));
		assertTrue(pool().wasResourcePlayed(R.raw.snare02));
	}

	@Test
	public void kitButtonCyclesTheRowsSampleAndName() {
		// kit[r] % 4 + 1 takes row 2 from 1 to 2 to 3, which gives SAMPLES[2][1], click, and
		// NAMES[2][1]. Two more clicks go from 3 to 4 to 1.
		click(R.id.kit2, R.id.kit2, R.id.two1, R.id.play);
		run(0);
		assertEquals("Kit 3", text(song, R.id.kit2));
		assertEquals("Click", text(song, R.id.ins2));
		assertTrue(pool().wasResourcePlayed(R.raw.click));
		click(R.id.kit2, R.id.kit2);
		assertEquals("Kit 1", text(song, R.id.kit2));
		assertEquals("Snare 1", text(song, R.id.ins2));
	}

	@Test
	public void eachPatternKeepsItsOwnSteps() {
		// one1 is set in pattern 1 only. Pattern 2 starts empty, and its one3 is step 2, so the
		// tick at step 0 plays nothing.
		click(R.id.one1, R.id.pat2);
		assertEquals(R.drawable.test1, background(song.findViewById(R.id.one1)));
		assertEquals(R.drawable.main, background(song.findViewById(R.id.pat2)));
		assertEquals(R.drawable.kit, background(song.findViewById(R.id.pat1)));
		click(R.id.one3, R.id.play);
		run(0);
		assertFalse(pool().wasResourcePlayed(R.raw.kick01));
		click(R.id.pat1);
		assertEquals(R.drawable.row3, background(song.findViewById(R.id.one1)));
		assertEquals(R.drawable.test1, background(song.findViewById(R.id.one3)));
	}

	@Test
	public void tempoSetsTheStepLengthAndNeverReachesZero() {
		SeekBar seekBar = (SeekBar) song.findViewById(R.id.seekBar1);
		// Progress 0 gives MIN_BPM, 40. Progress 20 gives 60 BPM, a step of 60000 / 60 / 4 = 250
		// ms, so the kick of one2 on step 1 falls at 250 ms and not at 249.
		seekBar.setProgress(0);
		assertEquals("40 BPM", text(song, R.id.textProgress));
		seekBar.setProgress(20);
		assertEquals("60 BPM", text(song, R.id.textProgress));
		click(R.id.one2, R.id.play);
		run(249);
		assertFalse(pool().wasResourcePlayed(R.raw.kick01));
		run(1);
		assertTrue(pool().wasResourcePlayed(R.raw.kick01));
	}

	@Test
	public void savedSongLoadsBackFromItsSlot() {
		((SeekBar) song.findViewById(R.id.seekBar1)).setProgress(50);
		// Progress 50 above gives 90 BPM. one1 is clicked after pat5, so it lands in pattern 5 at
		// steps index 4 x 64 = 256, which is character 272 of the saved text; eig8 stays in
		// pattern 1.
		click(R.id.kit3, R.id.mute4, R.id.eig8, R.id.pat5, R.id.one1, R.id.about);
		PopupWindow popup = shadowOf(song.getApplication()).getLatestPopupWindow();
		assertEquals("Save to",
				((TextView) popup.getContentView().findViewById(R.id.textView1)).getText().toString());
		popup.getContentView().findViewById(R.id.sbutton2).performClick();
		assertFalse(popup.isShowing());

		NewSong loaded = open(2);
		assertEquals("90 BPM", text(loaded, R.id.textProgress));
		assertEquals("Kit 2", text(loaded, R.id.kit3));
		assertEquals(R.drawable.quch, background(loaded.findViewById(R.id.mute4)));
		assertEquals(R.drawable.row3, background(loaded.findViewById(R.id.eig8)));
		// The selected pattern is not saved, so the loaded song opens on pattern 1, which shows
		// eig8 but not one1.
		assertEquals(R.drawable.test1, background(loaded.findViewById(R.id.one1)));
		loaded.findViewById(R.id.pat5).performClick();
		assertEquals(R.drawable.row3, background(loaded.findViewById(R.id.one1)));
		assertEquals(R.drawable.test1, background(loaded.findViewById(R.id.eig8)));

		// Slot 4 was never saved in this test, so load returns early and the defaults remain.
		assertNewSong(open(4));
	}
}
