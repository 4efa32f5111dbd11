/*
 * Tests the Pads screen through touches and clicks. It checks which raw sample each pad plays, in
 * which SoundPool, and which drawable it shows. The static helpers background and assertReleased
 * are also used by NewSongTest.
 */
package com.teltetia.music.sequencer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The drum pads. */
@RunWith(RobolectricTestRunner.class)
public class PadsTest {
	private final ActivityController<Pads> controller = Robolectric.buildActivity(Pads.class).setup();
	private final Pads pads = controller.get();

	/**
	 * getCreatedFromResId gives the resource a drawable was loaded from, so tests compare
	 * R.drawable ids instead of pixels.
	 */
	static int background(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/**
	 * SoundPool keeps its player state in the private field mState. After release that field holds
	 * PLAYER_STATE_RELEASED, and this helper reads it by reflection for each pool given.
	 */
	static void assertReleased(SoundPool... pools) {
		for (SoundPool sp : pools)
			assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED,
					(int) ReflectionHelpers.getField(sp, "mState"));
	}

	/**
	 * Builds a touch event at 0, 0 with the given action and sends it straight to the pad. Down
	 * and up then reach the pad as separate events, which performClick would not give.
	 */
	private void touch(int pad, int action) {
		pads.findViewById(pad).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	@Test
	public void padPlaysItsSampleAndLightsWhileHeld() {
		View pad01 = pads.findViewById(R.id.pad01);
		assertEquals(R.drawable.test, background(pad01));
		touch(R.id.pad01, MotionEvent.ACTION_DOWN);
		assertTrue(shadowOf(pads.sp1).wasResourcePlayed(R.raw.kick01));
		assertEquals(R.drawable.row2, background(pad01));
		touch(R.id.pad01, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.test, background(pad01));
	}

	@Test
	public void kitButtonsSwitchTheSamplesHighlightAndLabels() {
		pads.findViewById(R.id.kit3).performClick();
		touch(R.id.pad02, MotionEvent.ACTION_DOWN);
		assertTrue(shadowOf(pads.sp8).wasResourcePlayed(R.raw.click));
		assertFalse(shadowOf(pads.sp1).wasResourcePlayed(R.raw.snare02));
		assertEquals("Click", ((Button) pads.findViewById(R.id.pad02)).getText().toString());
		assertEquals(R.drawable.main, background(pads.findViewById(R.id.kit3)));
		assertEquals(R.drawable.kit, background(pads.findViewById(R.id.kit1)));

		// After kit8, pad18 plays sub8 through sp3 and lights with row, and the kit8 button shows
		// but5 rather than main.
		pads.findViewById(R.id.kit8).performClick();
		touch(R.id.pad18, MotionEvent.ACTION_DOWN);
		assertTrue(shadowOf(pads.sp3).wasResourcePlayed(R.raw.sub8));
		assertEquals(R.drawable.row, background(pads.findViewById(R.id.pad18)));
		assertEquals(R.drawable.but5, background(pads.findViewById(R.id.kit8)));
	}

	@Test
	public void newSongButtonStartsNewSong() {
		pads.findViewById(R.id.button2).performClick();
		assertEquals(NewSong.class.getName(),
				shadowOf(pads).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void leavingThePadsReleasesTheirSoundPools() {
		controller.pause().stop().destroy();
		assertReleased(pads.sp1, pads.sp2, pads.sp3, pads.sp4, pads.sp5, pads.sp6, pads.sp7, pads.sp8);
	}
}
