/*
 * Main menu, fixed to landscape, that routes four buttons: three start the NewSong, AboutMain and
 * Pads activities directly, while the load button opens a popup of four song slots. Each slot
 * starts NewSong with an integer extra "LOAD" from 1 to 4 and then closes the popup. The point p
 * is recorded by onWindowFocusChanged and must be set before onClick will show the popup.
 */
package com.teltetia.music.sequencer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class TrapMusicSequencerActivity extends Activity implements
		OnClickListener {
	/**
	 * Screen coordinates of button1; stays null until the window's focus first changes.
	 */
	Point p;
	int LOAD;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		View load = findViewById(R.id.button1);
		load.setOnClickListener(this);
		View newSong = findViewById(R.id.button2);
		newSong.setOnClickListener(this);
		View about = findViewById(R.id.button3);
		about.setOnClickListener(this);
		View pads = findViewById(R.id.button4);
		pads.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			// A load tap before the first focus change is ignored, because p is still null.
			if (p != null)
				showPopup(this, p);
			break;
		case R.id.button2:
			Intent two = new Intent(this, NewSong.class);
			startActivity(two);
			break;
		case R.id.button3:
			Intent three = new Intent(this, AboutMain.class);
			startActivity(three);
			break;
		case R.id.button4:
			Intent four = new Intent(this, Pads.class);
			startActivity(four);
			break;
		default:
			break;
		}
	}

	/**
	 * Runs on every focus change, whether focus was gained or lost, and replaces p each time with
	 * button1's current on-screen position.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		int[] location = new int[2];
		Button button = (Button) findViewById(R.id.button1);
		button.getLocationOnScreen(location);
		p = new Point();
		p.x = location[0];
		p.y = location[1];
	}

	/**
	 * Builds a fresh popup on each call, so each load tap creates a new window and new listeners.
	 */
	private void showPopup(final Activity context, Point p) {
		int popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
		int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
		LinearLayout viewGroup = (LinearLayout) context
				.findViewById(R.id.popup_main);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.popup_main, viewGroup);
		final PopupWindow popup = new PopupWindow(context);
		popup.setContentView(layout);
		popup.setWidth(popupWidth);
		popup.setHeight(popupHeight);
		// Focusable, so the popup receives key input, such as back, while it is shown.
		popup.setFocusable(true);
		// Gravity.CENTER with zero offsets places the popup in the middle of the screen.
		popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
		Button song1 = (Button) layout.findViewById(R.id.sbutton1);
		song1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent one = new Intent(context, NewSong.class);
				// Slot number 1 here; the other three buttons repeat this with 2, 3 and 4, so
				// NewSong can tell which song slot to load.
				one.putExtra("LOAD", 1);
				startActivity(one);
				// The popup is dismissed after startActivity, so it is closed when the user comes
				// back to this menu.
				popup.dismiss();
			}
		});
		Button song2 = (Button) layout.findViewById(R.id.sbutton2);
		song2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent two = new Intent(context, NewSong.class);
				two.putExtra("LOAD", 2);
				startActivity(two);
				popup.dismiss();
			}
		});
		Button song3 = (Button) layout.findViewById(R.id.sbutton3);
		song3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent three = new Intent(context, NewSong.class);
				three.putExtra("LOAD", 3);
				startActivity(three);
				popup.dismiss();
			}
		});
		Button song4 = (Button) layout.findViewById(R.id.sbutton4);
		song4.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent four = new Intent(context, NewSong.class);
				four.putExtra("LOAD", 4);
				startActivity(four);
				popup.dismiss();
			}
		});
	}
}
