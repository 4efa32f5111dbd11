/*
 * Plays drum and instrument samples from a landscape grid of sixteen touch pads, split into a top
 * row and a bottom row of eight, where each row switches among four sample kits with its own group
 * of four kit buttons. initGui binds every button to this activity, builds eight SoundPool
 * instances, loads eight samples into each, and keeps the returned sound IDs in the wav fields.
 * onClick records the chosen kit in topKit or bottomKit and relabels that row. On each press,
 * onTouch reads those fields to pick a pool and sample, plays it at the current music volume, and
 * swaps the pad background between pressed and released images. initGui must run in onCreate
 * before any handler fires, and onDestroy releases the pools.
 */
package com.teltetia.music.sequencer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * Acts as the click listener for the kit buttons and button2 and as the touch listener for all
 * sixteen pads, so both handlers dispatch on the view ID.
 */
public class Pads extends Activity implements View.OnClickListener , View.OnTouchListener {
	/**
	 * Kit selector buttons: kit1 to kit4 set topKit and kit5 to kit8 set bottomKit, and onClick
	 * resets each group's backgrounds together.
	 */
	private Button kit1;
	private Button kit2;
	private Button kit3;
	private Button kit4;
	private Button kit5;
	private Button kit6;
	private Button kit7;
	private Button kit8;
	
	/**
	 * Top-row pads: pad0N plays slot N of the pool chosen by topKit.
	 */
	private Button pad01;
	private Button pad02;
	private Button pad03;
	private Button pad04;
	private Button pad05;
	private Button pad06;
	private Button pad07;
	private Button pad08;
	
	/**
	 * Bottom-row pads: pad1N plays slot N of the pool chosen by bottomKit.
	 */
	private Button pad11;
	private Button pad12;
	private Button pad13;
	private Button pad14;
	private Button pad15;
	private Button pad16;
	private Button pad17;
	private Button pad18;
	
	/**
	 * One pool per kit, and the numbering does not follow the buttons. The top row uses sp1, sp2,
	 * sp8 and sp7 for topKit 1 to 4. The bottom row uses sp4, sp5, sp6 and sp3 for bottomKit 1 to 4. If
	 * pools or samples are reordered, both onTouch mappings must change with them.
	 */
	SoundPool sp1;
	SoundPool sp2;
	SoundPool sp3;
	SoundPool sp4;
	SoundPool sp5;
	SoundPool sp6;
	SoundPool sp7;
	SoundPool sp8;
	
	/**
	 * Top-row kit, set only by kit1 to kit4 to a value from 1 to 4. It starts at 1, so before any
	 * kit click the top row plays sp1. With any other value the top pads still change background,
	 * but no play branch matches.
	 */
	private int topKit=1;
	/**
	 * Bottom-row kit, set only by kit5-kit8 to a value from 1 to 4, and used the same way as topKit.
	 */
	private int bottomKit=1;
	
	/**
	 * Sound IDs returned by SoundPool.load, meaningful only in the pool that loaded them and 0
	 * until initGui runs. The tens digit is one less than the pool number: wav1-wav8 belong to
	 * sp1, wav11-wav18 to sp2, and so on up to wav71-wav78 in sp8. The units digit is the pad
	 * slot.
	 */
	int wav1=0;
	int wav2=0;
	int wav3=0;
	int wav4=0;
	int wav5=0;
	int wav6=0;
	int wav7=0;
	int wav8=0;
	
	/**
	 * Slots of sp2, played by the top row when topKit is 2.
	 */
	int wav11=0;
	int wav12=0;
	int wav13=0;
	int wav14=0;
	int wav15=0;
	int wav16=0;
	int wav17=0;
	int wav18=0;
	
	/**
	 * Slots of sp3, which the bottom row reaches with bottomKit 4.
	 */
	int wav21=0;
	int wav22=0;
	int wav23=0;
	int wav24=0;
	int wav25=0;
	int wav26=0;
	int wav27=0;
	int wav28=0;
	
	int wav31=0;
	int wav32=0;
	int wav33=0;
	int wav34=0;
	int wav35=0;
	int wav36=0;
	int wav37=0;
	int wav38=0;
	
	int wav41=0;
	int wav42=0;
	int wav43=0;
	int wav44=0;
	int wav45=0;
	int wav46=0;
	int wav47=0;
	int wav48=0;
	
	int wav51=0;
	int wav52=0;
	int wav53=0;
	int wav54=0;
	int wav55=0;
	int wav56=0;
	int wav57=0;
	int wav58=0;
	
	int wav61=0;
	int wav62=0;
	int wav63=0;
	int wav64=0;
	int wav65=0;
	int wav66=0;
	int wav67=0;
	int wav68=0;
	
	/**
	 * Slots of sp8, which the top row reaches with topKit 3.
	 */
	int wav71=0;
	int wav72=0;
	int wav73=0;
	int wav74=0;
	int wav75=0;
	int wav76=0;
	int wav77=0;
	int wav78=0;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initGui, because findViewById returns null for views that
        // are not in the current content view, and the listener calls that follow would then
        // throw.
        setContentView(R.layout.pad);
        initGui();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
       
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases each of the eight pools and frees their decoded samples; after this no wav ID
        // can be played.
        for (SoundPool sp : new SoundPool[] {sp1, sp2, sp3, sp4, sp5, sp6, sp7, sp8})
            sp.release();
    }
    
    /**
	 * initializes main user interface
	 */
	protected void initGui() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
//-------------------------------------------kit setup-----------------------------------------------
		
	
		View newSong = findViewById(R.id.button2);
		// button2 starts NewSong through onClick.
		newSong.setOnClickListener(this);
		// Kit buttons go through onClick rather than onTouch, so they act on a completed tap
		// instead of on finger down.
		kit1 = (Button) findViewById(R.id.kit1);
		kit1.setOnClickListener(this);
		kit2 = (Button) findViewById(R.id.kit2);
		kit2.setOnClickListener(this);
		kit3 = (Button) findViewById(R.id.kit3);
		kit3.setOnClickListener(this);
		kit4 = (Button) findViewById(R.id.kit4);
		kit4.setOnClickListener(this);
		
		kit5 = (Button) findViewById(R.id.kit5);
		kit5.setOnClickListener(this);
		kit6 = (Button) findViewById(R.id.kit6);
		kit6.setOnClickListener(this);
		kit7 = (Button) findViewById(R.id.kit7);
		kit7.setOnClickListener(this);
		kit8 = (Button) findViewById(R.id.kit8);
		kit8.setOnClickListener(this);
		
//--------------------------------------------bottom row pad setup------------------------------

		pad11 = (Button) findViewById(R.id.pad11);
		// Pads use a touch listener instead of a click listener, so a sample starts the moment a
		// finger lands without waiting for release.
		pad11.setOnTouchListener(this);
		pad12 = (Button) findViewById(R.id.pad12);
		pad12.setOnTouchListener(this);
		pad13 = (Button) findViewById(R.id.pad13);
		pad13.setOnTouchListener(this);
		pad14 = (Button) findViewById(R.id.pad14);
		pad14.setOnTouchListener(this);
		pad15 = (Button) findViewById(R.id.pad15);
		pad15.setOnTouchListener(this);
		pad16 = (Button) findViewById(R.id.pad16);
		pad16.setOnTouchListener(this);
		pad17 = (Button) findViewById(R.id.pad17);
		pad17.setOnTouchListener(this);
		pad18 = (Button) findViewById(R.id.pad18);
		pad18.setOnTouchListener(this);
//-----------------------------------------top row pad setup--------------------------
		pad01 = (Button) findViewById(R.id.pad01);
		pad01.setOnTouchListener(this);
		pad02 = (Button) findViewById(R.id.pad02);
		pad02.setOnTouchListener(this);
		pad03 = (Button) findViewById(R.id.pad03);
		pad03.setOnTouchListener(this);
		pad04 = (Button) findViewById(R.id.pad04);
		pad04.setOnTouchListener(this);
		pad05 = (Button) findViewById(R.id.pad05);
		pad05.setOnTouchListener(this);
		pad06 = (Button) findViewById(R.id.pad06);
		pad06.setOnTouchListener(this);
		pad07 = (Button) findViewById(R.id.pad07);
		pad07.setOnTouchListener(this);
		
		pad08 = (Button) findViewById(R.id.pad08);
		pad08.setOnTouchListener(this);
//-------------------------------------------------sound file loading---------------------------------------------
		 sp1 = new SoundPool(128, AudioManager.STREAM_MUSIC, 0);
		// Each pool allows up to 128 simultaneous streams on the music stream, so fast repeated
		// hits on one pad overlap instead of cutting each other off. Past that limit SoundPool
		// stops an existing stream to make room. The last argument, the converter quality, is 0.
		sp2= new SoundPool(128, AudioManager.STREAM_MUSIC, 0);
		sp3=new SoundPool(128, AudioManager.STREAM_MUSIC, 0);
		sp4= new SoundPool(128, AudioManager.STREAM_MUSIC, 0);
		sp5= new SoundPool(128, AudioManager.STREAM_MUSIC, 0);
		sp6= new SoundPool(128, AudioManager.STREAM_MUSIC, 0);
		sp7= new SoundPool(128, AudioManager.STREAM_MUSIC, 0);
		sp8= new SoundPool(128, AudioManager.STREAM_MUSIC, 0);
		// load returns the sound ID at once while decoding continues in the background. A play on
		// an ID that has not finished loading returns 0 and makes no sound, so a tap right after
		// start-up can be silent. The final 1 is the load priority.
		wav1 = sp1.load(this, R.raw.kick01, 1);
		wav2 = sp1.load(this, R.raw.snare02, 1); 
		wav3 = sp1.load(this, R.raw.snare03, 1);
		wav4 = sp1.load(this, R.raw.hat04, 1); 
		wav5= sp1.load(this, R.raw.openhat05, 1);
		wav6 = sp1.load(this, R.raw.tam06, 1);
		wav7 = sp1.load(this, R.raw.clave07, 1); 
		wav8 = sp1.load(this, R.raw.eff08, 1);
		
		
				
		// sp2 is the second top-row kit, chosen by topKit 2.
		wav11 = sp2.load(this, R.raw.kick11, 1);
		wav12 = sp2.load(this, R.raw.snare12, 1); 
		wav13 = sp2.load(this, R.raw.hat13, 1);
		wav14 = sp2.load(this, R.raw.hat14, 1); 
		wav15= sp2.load(this, R.raw.clap15, 1);
		wav16 = sp2.load(this, R.raw.rim16, 1);
		wav17 = sp2.load(this, R.raw.cym17, 1); 
		wav18 = sp2.load(this, R.raw.eff18, 1);
		
		
		// sp3 is the fourth bottom-row kit, reached with bottomKit 4 rather than 3.
		wav21 = sp3.load(this, R.raw.sub1, 1);
		wav22 = sp3.load(this, R.raw.sub2, 1); 
		wav23 = sp3.load(this, R.raw.sub3, 1);
		wav24 = sp3.load(this, R.raw.sub4, 1); 
		wav25= sp3.load(this, R.raw.sub5, 1);
		wav26= sp3.load(this, R.raw.sub6, 1);
		wav27 = sp3.load(this, R.raw.sub7, 1); 
		wav28 = sp3.load(this, R.raw.sub8, 1);
		
		// sp4 is the first bottom-row kit, chosen by bottomKit 1 and by the default.
		wav31 = sp4.load(this, R.raw.base01, 1);
		wav32 = sp4.load(this, R.raw.base02, 1); 
		wav33 = sp4.load(this, R.raw.base03, 1);
		wav34 = sp4.load(this, R.raw.base04, 1); 
		wav35= sp4.load(this, R.raw.base05, 1);
		wav36= sp4.load(this, R.raw.base06, 1);
		wav37= sp4.load(this, R.raw.base07, 1);
		wav38= sp4.load(this, R.raw.base08, 1);
		
		// sp5 is the second bottom-row kit, chosen by bottomKit 2.
		wav41 = sp5.load(this, R.raw.syn01, 1);
		wav42 = sp5.load(this, R.raw.syn02, 1); 
		wav43 = sp5.load(this, R.raw.syn03, 1);
		wav44= sp5.load(this, R.raw.syn04, 1); 
		wav45= sp5.load(this, R.raw.syn05, 1);
		wav46= sp5.load(this, R.raw.syn06, 1);
		wav47= sp5.load(this, R.raw.syn07, 1);
		wav48= sp5.load(this, R.raw.syn08, 1);
		
		
		// sp6 is the third bottom-row kit, chosen by bottomKit 3.
		wav51 = sp6.load(this, R.raw.stab01, 1);
		wav52 = sp6.load(this, R.raw.stab02, 1); 
		wav53 = sp6.load(this, R.raw.stab03, 1);
		wav54 = sp6.load(this, R.raw.stab04, 1); 
		wav55= sp6.load(this, R.raw.stab05, 1);
		wav56= sp6.load(this, R.raw.stab06, 1);
		wav57= sp6.load(this, R.raw.stab07, 1);
		wav58= sp6.load(this, R.raw.stab08, 1);
		
		
		// sp7 is the fourth top-row kit, chosen by topKit 4; pad01 to pad08 play chime01 to
		// chime08 in this order.
		wav61 = sp7.load(this, R.raw.chime01, 1);
		wav62 = sp7.load(this, R.raw.chime02, 1); 
		wav63 = sp7.load(this, R.raw.chime03, 1);
		wav64 = sp7.load(this, R.raw.chime04, 1); 
		wav65= sp7.load(this, R.raw.chime05, 1);
		wav66= sp7.load(this, R.raw.chime06, 1);
		wav67= sp7.load(this, R.raw.chime07, 1);
		wav68= sp7.load(this, R.raw.chime08, 1);
		
		// sp8 is the third top-row kit, chosen by topKit 3, so pad01 with topKit 3 plays the
		// sample loaded into wav71.
		wav71 = sp8.load(this, R.raw.sclap, 1);
		wav72 = sp8.load(this, R.raw.click, 1); 
		wav73 = sp8.load(this, R.raw.shout, 1);
		wav74 = sp8.load(this, R.raw.cream, 1); 
		wav75= sp8.load(this, R.raw.stab, 1);
		wav76= sp8.load(this, R.raw.tube, 1);
		wav77= sp8.load(this, R.raw.drop, 1);
		wav78= sp8.load(this, R.raw.sweep, 1);
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Stays false for any action other than down or up, such as a move. The event then also
		// reaches the Button's own touch handling.
		boolean handled = false;
	
		 AudioManager mgr = (AudioManager) 
	        this.getSystemService(Context.AUDIO_SERVICE);
	    // Each play is scaled by the ratio of current to maximum music-stream volume. The ratio is
	    // read fresh on every event, so a volume change takes effect on the next hit. With a
	    // current level of 9 and a maximum of 15, both channels play at 0.6; at level 0 the sample
	    // plays silent.
	    float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	    float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	    float streamVolume = streamVolumeCurrent/streamVolumeMax;
	    // Only ACTION_DOWN plays a sample. Returning true for it keeps the rest of this touch,
	    // including its ACTION_UP, coming to this listener.
	    if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// do when button is down
			handled = true;
			// Top row: the pad number picks the sample slot, and topKit picks the pool, in the order
			// sp1, sp2, sp8, sp7. In every play call, priority is 1, loop 0 plays once, and rate
			// 1f is normal pitch.
			switch (v.getId()) {
			case R.id.pad01:
				if(topKit==1)
				{ 
					// Example: with topKit 3 this pad skips to the sp8 branch and plays wav71, the
					// first slot of that pool.
					sp1.play(wav1, streamVolume, streamVolume, 1, 0, 1f);
				} else if(topKit==2)
				{
					sp2.play(wav11, streamVolume, streamVolume, 1, 0, 1f);
				}else if(topKit==3)
				{
					sp8.play(wav71, streamVolume, streamVolume, 1, 0, 1f);
				}else if(topKit==4)
				{sp7.play(wav61, streamVolume, streamVolume, 1, 0, 1f);}
				
				// The pressed image is set whatever topKit holds, even when no branch played;
				// ACTION_UP below restores test.
				pad01.setBackgroundResource(R.drawable.row2);
				 
				break;
			case R.id.pad02:
				if(topKit==1)
				{
					sp1.play(wav2, streamVolume, streamVolume, 1, 0, 1f); 
				}
				else if(topKit==2)
				{
					sp2.play(wav12, streamVolume, streamVolume, 1, 0, 1f); 
				} else if(topKit==3)
				{
					sp8.play(wav72, streamVolume, streamVolume, 1, 0, 1f);
				}else if(topKit==4)
				{sp7.play(wav62, streamVolume, streamVolume, 1, 0, 1f);}
				pad02.setBackgroundResource(R.drawable.row2);
				
				break;
			case R.id.pad03:
				if(topKit==1)
				{
					sp1.play(wav3, streamVolume, streamVolume, 1, 0, 1f); 
				}
				else if(topKit==2)
				{
					sp2.play(wav13, streamVolume, streamVolume, 1, 0, 1f); 
				} else if(topKit==3)
				{
					sp8.play(wav73, streamVolume, streamVolume, 1, 0, 1f);
				}else if(topKit==4)
				{sp7.play(wav63, streamVolume, streamVolume, 1, 0, 1f);}
				pad03.setBackgroundResource(R.drawable.row2);
				
				break;
			case R.id.pad04:
				if(topKit==1)
				{
					sp1.play(wav4, streamVolume, streamVolume, 1, 0, 1f); 
				}
				else if(topKit==2)
				{
					sp2.play(wav14, streamVolume, streamVolume, 1, 0, 1f); 
				} else if(topKit==3)
				{
					sp8.play(wav74, streamVolume, streamVolume, 1, 0, 1f);
				}else if(topKit==4)
				{sp7.play(wav64, streamVolume, streamVolume, 1, 0, 1f);}
				pad04.setBackgroundResource(R.drawable.row2);
				
				break;
			case R.id.pad05:
				if(topKit==1)
				{
					sp1.play(wav5, streamVolume, streamVolume, 1, 0, 1f); 
				}
				else if(topKit==2)
				{
					sp2.play(wav15, streamVolume, streamVolume, 1, 0, 1f); 
				} else if(topKit==3)
				{
					// With topKit 3, pad05 plays wav75 from sp8, slot 5 of that pool.
					sp8.play(wav75, streamVolume, streamVolume, 1, 0, 1f);
				}else if(topKit==4)
				{sp7.play(wav65, streamVolume, streamVolume, 1, 0, 1f);}
				pad05.setBackgroundResource(R.drawable.row2);
				
				break;
			case R.id.pad06:
				if(topKit==1)
				{ 
					sp1.play(wav6, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(topKit==2)
				{
					sp2.play(wav16, streamVolume, streamVolume, 1, 0, 1f); 
				} else if(topKit==3)
				{
					sp8.play(wav76, streamVolume, streamVolume, 1, 0, 1f);
				}else if(topKit==4)
				{sp7.play(wav66, streamVolume, streamVolume, 1, 0, 1f);}
				pad06.setBackgroundResource(R.drawable.row2);
				
				break;
			case R.id.pad07:
				if(topKit==1)
				{
					sp1.play(wav7, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(topKit==2)
				{
					sp2.play(wav17, streamVolume, streamVolume, 1, 0, 1f);
				} else if(topKit==3)
				{
					sp8.play(wav77, streamVolume, streamVolume, 1, 0, 1f);
				}else if(topKit==4)
				{sp7.play(wav67, streamVolume, streamVolume, 1, 0, 1f);}
				pad07.setBackgroundResource(R.drawable.row2);
				
				break;
			case R.id.pad08:
				if(topKit==1)
				{ 
					sp1.play(wav8, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(topKit==2)
				{
					sp2.play(wav18, streamVolume, streamVolume, 1, 0, 1f);
				} else if(topKit==3)
				{
					sp8.play(wav78, streamVolume, streamVolume, 1, 0, 1f);
				}else if(topKit==4)
				{sp7.play(wav68, streamVolume, streamVolume, 1, 0, 1f);}
				pad08.setBackgroundResource(R.drawable.row2);
				
				break;
				
//----------------------------pads 11-18 play the kit selected by kit5-kit8-------------------------------------------			
			case R.id.pad11:
				// Bottom row: bottomKit picks the pool, in the order sp4, sp5, sp6, sp3, and
				// pad11-pad18 map to slots 1-8 of that pool.
				if(bottomKit==1)
				{
					sp4.play(wav31, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==2)
				{ 
					sp5.play(wav41, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==3)
				{ 
					sp6.play(wav51, streamVolume, streamVolume, 1, 0, 1f);
				}
				
				else if(bottomKit==4)
				{ 
					// Example: with bottomKit 4, pad11 plays wav21, slot 1 of sp3.
					sp3.play(wav21, streamVolume, streamVolume, 1, 0, 1f);
				}
				// Bottom-row pads use row as their pressed image, not the top row's row2;
				// ACTION_UP swaps it back to test3.
				pad11.setBackgroundResource(R.drawable.row);
				
				
				break;
			case R.id.pad12:
				if(bottomKit==1)
				{
					sp4.play(wav32, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==2)
				{ 
					sp5.play(wav42, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==3)
				{ 
					sp6.play(wav52, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==4)
				{ 
					sp3.play(wav22, streamVolume, streamVolume, 1, 0, 1f);
				}
				pad12.setBackgroundResource(R.drawable.row);
				
				break;
			case R.id.pad13:
				if(bottomKit==1)
				{
					sp4.play(wav33, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==2)
				{ 
					sp5.play(wav43, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==3)
				{ 
					sp6.play(wav53, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==4)
				{ 
					sp3.play(wav23, streamVolume, streamVolume, 1, 0, 1f);
				}
				pad13.setBackgroundResource(R.drawable.row);
				
				break;
			case R.id.pad14:
				if(bottomKit==1)
				{
					sp4.play(wav34, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==2)
				{ 
					sp5.play(wav44, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==3)
				{ 
					sp6.play(wav54, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==4)
				{ 
					sp3.play(wav24,streamVolume, streamVolume, 1, 0, 1f);
				}
				pad14.setBackgroundResource(R.drawable.row);
				
				break;
			case R.id.pad15:
				if(bottomKit==1)
				{
					sp4.play(wav35, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==2)
				{ 
					sp5.play(wav45, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==3)
				{ 
					sp6.play(wav55, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==4)
				{ 
					sp3.play(wav25, streamVolume, streamVolume, 1, 0, 1f);
				}
				pad15.setBackgroundResource(R.drawable.row);
				
				break;
			case R.id.pad16:
				if(bottomKit==1)
				{
					sp4.play(wav36,streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==2)
				{ 
					sp5.play(wav46, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==3)
				{ 
					sp6.play(wav56, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==4)
				{ 
					sp3.play(wav26, streamVolume, streamVolume, 1, 0, 1f);
				}
				pad16.setBackgroundResource(R.drawable.row);
				
				break;
			case R.id.pad17:
				if(bottomKit==1)
				{
					sp4.play(wav37, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==2)
				{ 
					sp5.play(wav47, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==3)
				{ 
					sp6.play(wav57, streamVolume, streamVolume, 1, 0, 1f);
				}
				
				else if(bottomKit==4)
				{ 
					sp3.play(wav27, streamVolume, streamVolume, 1, 0, 1f);
				}
				pad17.setBackgroundResource(R.drawable.row);
				
				break;
			case R.id.pad18:
				if(bottomKit==1)
				{
					sp4.play(wav38, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==2)
				{ 
					// With bottomKit 2, pad18 plays wav48, slot 8 of sp5.
					sp5.play(wav48, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==3)
				{ 
					sp6.play(wav58, streamVolume, streamVolume, 1, 0, 1f);
				}
				else if(bottomKit==4)
				{ 
					sp3.play(wav28, streamVolume, streamVolume, 1, 0, 1f);
				}
				pad18.setBackgroundResource(R.drawable.row);
				
				break;

			


			// A view ID not listed here still returns true, since handled was set before the
			// switch.
			default:
				break;
			}
 
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// do when button is released
			handled = true;
			// Release only restores each pad's idle image: test for the top row, test3 for the
			// bottom. The stream ID from play is not kept and nothing is stopped, so the sample
			// plays to its end after the finger lifts.
			switch (v.getId()) {

			case R.id.pad01:
				pad01.setBackgroundResource(R.drawable.test);
				break;
			case R.id.pad02:
				pad02.setBackgroundResource(R.drawable.test);
				break;
			case R.id.pad03:
				pad03.setBackgroundResource(R.drawable.test);
				break;
			case R.id.pad04:
				pad04.setBackgroundResource(R.drawable.test);
				break;
			case R.id.pad05:
				pad05.setBackgroundResource(R.drawable.test);
				break;
			case R.id.pad06:
				pad06.setBackgroundResource(R.drawable.test);
				break;
			case R.id.pad07:
				pad07.setBackgroundResource(R.drawable.test);
				break;
			case R.id.pad08:
				pad08.setBackgroundResource(R.drawable.test);
				break;
			case R.id.pad11:
				pad11.setBackgroundResource(R.drawable.test3);
				break;
			case R.id.pad12:
				pad12.setBackgroundResource(R.drawable.test3);
				break;
			case R.id.pad13:
				pad13.setBackgroundResource(R.drawable.test3);
				break;
			case R.id.pad14:
				pad14.setBackgroundResource(R.drawable.test3);
				break;
			case R.id.pad15:
				pad15.setBackgroundResource(R.drawable.test3);
				break;
			case R.id.pad16:
				pad16.setBackgroundResource(R.drawable.test3);
				break;
			case R.id.pad17:
				pad17.setBackgroundResource(R.drawable.test3);
				break;
			case R.id.pad18:
				pad18.setBackgroundResource(R.drawable.test3);
				break;

			default:
				break;
			}

		}

		return handled;
	}

	/**
	 * The kit buttons act as two groups of radio buttons. Each one highlights itself, resets the
	 * other three in its group to kit, and sets topKit or bottomKit. button2 is handled here too.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.kit1:
			// The selected top-row kit uses main, the selected bottom-row kit uses but5, and every
			// unselected kit button uses kit.
			kit1.setBackgroundResource(R.drawable.main);
			kit2.setBackgroundResource(R.drawable.kit);
			kit3.setBackgroundResource(R.drawable.kit);
			kit4.setBackgroundResource(R.drawable.kit);
			// These labels follow the order in which samples were loaded into sp1, from kick01 on
			// pad01 to eff08 on pad08. Pad labels change only here, so a change to a pool's
			// samples needs matching text in its case.
			topKit=1;
			pad08.setText("SFX");
			pad07.setText("Clave");
			pad06.setText("Tam");
			pad05.setText("Hi Op");
			pad04.setText("Hi Cl");
			pad03.setText("Snare 2");
			pad02.setText("Snare 1");
			pad01.setText("Kick");
			break;
		case R.id.kit2:
			kit1.setBackgroundResource(R.drawable.kit);
			kit2.setBackgroundResource(R.drawable.main);
			kit3.setBackgroundResource(R.drawable.kit);
			kit4.setBackgroundResource(R.drawable.kit);
			// topKit 2 makes the top row play sp2.
			topKit=2;
			pad08.setText("SFX");
			pad07.setText("Cym");
			pad06.setText("Rim");
			pad05.setText("Clap");
			pad04.setText("Hi Cl2");
			pad03.setText("Hi Cl1");
			pad02.setText("Snare");
			pad01.setText("Kick");
			break;
		case R.id.kit3:
			kit1.setBackgroundResource(R.drawable.kit);
			kit2.setBackgroundResource(R.drawable.kit);
			kit3.setBackgroundResource(R.drawable.main);
			kit4.setBackgroundResource(R.drawable.kit);
			// topKit 3 makes the top row play sp8, not sp3.
			topKit=3;
			pad08.setText("Sweep");
			pad07.setText("Drop");
			pad06.setText("Tube");
			pad05.setText("Stab");
			pad04.setText("Creach");
			pad03.setText("Scream");
			pad02.setText("Click");
			pad01.setText("Clap");
			break;
		case R.id.kit4:
			kit1.setBackgroundResource(R.drawable.kit);
			kit2.setBackgroundResource(R.drawable.kit);
			kit3.setBackgroundResource(R.drawable.kit);
			kit4.setBackgroundResource(R.drawable.main);
			// topKit 4 makes the top row play sp7.
			topKit=4;
			pad08.setText("C4");
			pad07.setText("B4");
			pad06.setText("A4");
			pad05.setText("G3");
			pad04.setText("F3");
			pad03.setText("E3");
			pad02.setText("D3");
			pad01.setText("C3");
			break;
			
		case R.id.kit5:
			// bottomKit 1 makes the bottom row play sp4. All four bottom kits write the same
			// labels, so only the but5 highlight shows which one is active.
			bottomKit=1;
			kit5.setBackgroundResource(R.drawable.but5);
			kit6.setBackgroundResource(R.drawable.kit);
			kit7.setBackgroundResource(R.drawable.kit);
			kit8.setBackgroundResource(R.drawable.kit);
			pad18.setText("C4");
			pad17.setText("B3");
			pad16.setText("A3");
			pad15.setText("G3");
			pad14.setText("F3");
			pad13.setText("E3");
			pad12.setText("D3");
			pad11.setText("C3");
			
			break;
		case R.id.kit6:
			// bottomKit 2 makes the bottom row play sp5.
			bottomKit=2;
			kit5.setBackgroundResource(R.drawable.kit);
			kit6.setBackgroundResource(R.drawable.but5);
			kit7.setBackgroundResource(R.drawable.kit);
			kit8.setBackgroundResource(R.drawable.kit);
			pad18.setText("C4");
			pad17.setText("B3");
			pad16.setText("A3");
			pad15.setText("G3");
			pad14.setText("F3");
			pad13.setText("E3");
			pad12.setText("D3");
			pad11.setText("C3");
			
			break;
		case R.id.kit7:
			// bottomKit 3 makes the bottom row play sp6.
			bottomKit=3;
			kit5.setBackgroundResource(R.drawable.kit);
			kit6.setBackgroundResource(R.drawable.kit);
			kit7.setBackgroundResource(R.drawable.but5);
			kit8.setBackgroundResource(R.drawable.kit);
			pad18.setText("C4");
			pad17.setText("B3");
			pad16.setText("A3");
			pad15.setText("G3");
			pad14.setText("F3");
			pad13.setText("E3");
			pad12.setText("D3");
			pad11.setText("C3");
			
			break;
		case R.id.kit8:
			// bottomKit 4 makes the bottom row play sp3.
			bottomKit=4;
			kit5.setBackgroundResource(R.drawable.kit);
			kit6.setBackgroundResource(R.drawable.kit);
			kit7.setBackgroundResource(R.drawable.kit);
			kit8.setBackgroundResource(R.drawable.but5);
			pad18.setText("C4");
			pad17.setText("B3");
			pad16.setText("A3");
			pad15.setText("G3");
			pad14.setText("F3");
			pad13.setText("E3");
			pad12.setText("D3");
			pad11.setText("C3");
			
			break;
		
		case R.id.button2:
			// NewSong is started on top of this activity, and this activity is not finished here,
			// so it stays on the back stack beneath NewSong.
			Intent two = new Intent(Pads.this, NewSong.class);
			startActivity(two);
			
			break;
			
		default:
			break;
		}
	}
}
