/*
 * Checks the launcher's menu, its Load popup and the About screen under Robolectric. launch builds
 * the manifest's launcher activity through create, start and resume. started clicks a button and
 * returns the class name of the activity the click asked for, which Robolectric records rather
 * than starts.
 */
package com.teltetia.music.sequencer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The main menu from the launch intent, its Load popup, the About screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private ActivityController<? extends Activity> launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup();
	}

	/**
	 * Each call takes one recorded intent off Robolectric's list, so checking right after each
	 * click ties the class name to that button.
	 */
	private static String started(Activity activity, int button) {
		activity.findViewById(button).performClick();
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void startShowsTheMenuWhoseButtonsOpenEachScreen() throws Exception {
		Activity menu = launch().get();
		assertEquals(TrapMusicSequencerActivity.class, menu.getClass());
		assertEquals("Load", ((TextView) menu.findViewById(R.id.button1)).getText().toString());
		assertEquals(NewSong.class.getName(), started(menu, R.id.button2));
		assertEquals(AboutMain.class.getName(), started(menu, R.id.button3));
		assertEquals(Pads.class.getName(), started(menu, R.id.button4));
	}

	@Test
	public void loadOpensThePopupOnlyAfterFocusAndStartsNewSongWithTheSlot() throws Exception {
		ActivityController<? extends Activity> controller = launch();
		Activity menu = controller.get();
		menu.findViewById(R.id.button1).performClick();
		// Before the window has focus the click shows no popup; windowFocusChanged(true) below
		// gives it focus, and after that the same click opens it.
		assertNull(shadowOf(menu.getApplication()).getLatestPopupWindow());

		controller.windowFocusChanged(true);
		menu.findViewById(R.id.button1).performClick();
		PopupWindow popup = shadowOf(menu.getApplication()).getLatestPopupWindow();
		// Pressing the third song button starts NewSong with the extra LOAD set to 3, the slot
		// that NewSong.load reads.
		popup.getContentView().findViewById(R.id.sbutton3).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(NewSong.class.getName(), intent.getComponent().getClassName());
		assertEquals(3, intent.getIntExtra("LOAD", 0));
	}

	@Test
	public void aboutShowsItsFourTexts() {
		Activity about = Robolectric.buildActivity(AboutMain.class).setup().get();
		// The two arrays pair by index: about_main shows about1, about_main1 shows about2, and so
		// on up to about_main3 and about4.
		int[] views = { R.id.about_main, R.id.about_main1, R.id.about_main2, R.id.about_main3 };
		int[] texts = { R.string.about1, R.string.about2, R.string.about3, R.string.about4 };
		for (int i = 0; i < 4; i++) {
			assertEquals(about.getString(texts[i]),
					((TextView) about.findViewById(views[i])).getText().toString());
		}
	}
}
