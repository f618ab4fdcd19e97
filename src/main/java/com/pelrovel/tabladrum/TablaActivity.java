/*
 * Shows a full-screen landscape grid of 24 image pads with a banner ad, and plays a sampled
 * percussion sound when a pad is touched. onCreate sets up the window, starts the ad request,
 * makes this activity the touch listener of every pad, then creates one SoundPool and loads one
 * .wav asset per pad into it, keeping each returned id in a field. onTouch maps the touched view's
 * id to its stored sound id and plays that sound once at full volume. The pool and the asset
 * manager are shared state read by loadSound, so both exist before the first load; onDestroy frees
 * the banner and the pool.
 */
package com.pelrovel.tabladrum;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;

public class TablaActivity extends Activity implements View.OnTouchListener{

    //Ad commercial variable
    private AdView mAdView;
	
	/**
	 * Pads are bound row by row: pad1 to pad6 use imager1 to imager6, pad7 to pad12 imager21 to
	 * imager26, pad13 to pad18 imager31 to imager36, and pad19 to pad24 imager41 to imager46.
	 */
	ImageView pad1,pad2,pad3,pad4,pad5,pad6,pad7,pad8,pad9,pad10,pad11,pad12,pad13,pad14,pad15,pad16,pad17,pad18,pad19,pad20,pad21,pad22,pad23,pad24;   // Create an imageview reference for each tabla.
	SoundPool tab_sound;    // Plays the pad sounds.
	/**
	 * Source of the .wav assets; loadSound reads it, so it is assigned before the first load.
	 */
	AssetManager mAssetManager;
	
	//Sound ids returned by the sound pool.
	int tuSoundId;
	/**
	 * Each id here is set once in onCreate from loadSound and read only in onTouch; -1 means the
	 * asset could not be opened. This group, with tuSoundId above, feeds pads 1 to 6.
	 */
	int ghungrooaSoundId;
	int ghungroobSoundId;
	int doubSoundId;
	int gaSoundId;
	int geSoundId;
	
	/**
	 * Pads 7 to 12.
	 */
	int tinSoundId;
	int bulSoundId;
	int bukSoundId;
	int katSoundId;
	int kaSoundId;
	int naSoundId;
	
	/**
	 * Pads 13 to 18.
	 */
	int tiSoundId;
	int taSoundId;
	int kiSoundId;
	int closednaSoundId;
	int dhiSoundId;
	int dhinSoundId;
	
	/**
	 * Pads 19 to 24.
	 */
	int khanjiraaSoundId;
	int snapSoundId;
	int manjeeraaSoundId;
	int manjeerabSoundId;
	int dhaSoundId;
	int bassbendSoundId;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		//No title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//Full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//Landscape mode
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		//set volume control stream
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // setContentView has to follow requestWindowFeature, because the platform refuses window
        // features once content has been set.
        setContentView(R.layout.activity_tabla);

        // The ads SDK is initialized before the banner sends its request below.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

        //Load Banner Ad
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        // The listener only logs each ad event under the tag "Ads"; nothing else on this screen
        // depends on these callbacks.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.i("Ads", "onAdLoaded");
            }

            // The error code is dropped; only the event name reaches the log.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.i("Ads", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.i("Ads", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Log.i("Ads", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.i("Ads", "onAdClosed");
            }
        });



		// The touch listener is the only link between a pad and its sound, so each pad is bound
		// right after it is found.
		pad1=findViewById(R.id.imager1);
		pad1.setOnTouchListener(this);
		pad2=findViewById(R.id.imager2);
		pad2.setOnTouchListener(this);
		pad3=findViewById(R.id.imager3);
		pad3.setOnTouchListener(this);
		pad4=findViewById(R.id.imager4);
		pad4.setOnTouchListener(this);
		pad5=findViewById(R.id.imager5);
		pad5.setOnTouchListener(this);
		pad6=findViewById(R.id.imager6);
		pad6.setOnTouchListener(this);
		
		// The second row's views are imager21 to imager26, not imager7 to imager12.
		pad7=findViewById(R.id.imager21);
		pad7.setOnTouchListener(this);
		pad8=findViewById(R.id.imager22);
		pad8.setOnTouchListener(this);
		pad9=findViewById(R.id.imager23);
		pad9.setOnTouchListener(this);
		pad10=findViewById(R.id.imager24);
		pad10.setOnTouchListener(this);
		pad11=findViewById(R.id.imager25);
		pad11.setOnTouchListener(this);
		pad12=findViewById(R.id.imager26);
		pad12.setOnTouchListener(this);
		
		pad13=findViewById(R.id.imager31);
		pad13.setOnTouchListener(this);
		pad14=findViewById(R.id.imager32);
		pad14.setOnTouchListener(this);
		pad15=findViewById(R.id.imager33);
		pad15.setOnTouchListener(this);
		pad16=findViewById(R.id.imager34);
		pad16.setOnTouchListener(this);
		pad17=findViewById(R.id.imager35);
		pad17.setOnTouchListener(this);
		pad18=findViewById(R.id.imager36);
		pad18.setOnTouchListener(this);
		
		pad19=findViewById(R.id.imager41);
		pad19.setOnTouchListener(this);
		pad20=findViewById(R.id.imager42);
		pad20.setOnTouchListener(this);
		pad21=findViewById(R.id.imager43);
		pad21.setOnTouchListener(this);
		pad22=findViewById(R.id.imager44);
		pad22.setOnTouchListener(this);
		pad23=findViewById(R.id.imager45);
		pad23.setOnTouchListener(this);
		pad24=findViewById(R.id.imager46);
		pad24.setOnTouchListener(this);
		
		tab_sound=new SoundPool(6,AudioManager.STREAM_MUSIC, 0);   // Creates a new sound pool that plays up to 6 sounds at once.
		// Both the pool and the asset manager have to exist before the first loadSound call below,
		// which reads them.
		mAssetManager=getAssets();
		
		//Assign sound id to the load sound.
		tuSoundId=loadSound("tu.wav");
		// Load order follows pad order: tu is pad1's sound, ghungrooa pad2's, and so on through
		// bassbend for pad24.
		ghungrooaSoundId =loadSound("ghungrooa.wav");
		ghungroobSoundId =loadSound("ghungroob.wav");
		doubSoundId=loadSound("doub.wav");
		gaSoundId=loadSound("ga.wav");
		geSoundId=loadSound("ge.wav");
		
		tinSoundId=loadSound("tin.wav");
		bulSoundId=loadSound("bul.wav");
		bukSoundId=loadSound("buk.wav");
		katSoundId=loadSound("kat.wav");
		kaSoundId=loadSound("ka.wav");
		naSoundId=loadSound("na.wav");
		
		tiSoundId=loadSound("ti.wav");
		taSoundId=loadSound("ta.wav");
		kiSoundId=loadSound("ki.wav");
		closednaSoundId=loadSound("closedna.wav");
		dhiSoundId=loadSound("dhi.wav");
		dhinSoundId=loadSound("dhin.wav");
		
		khanjiraaSoundId=loadSound("khanjiraa.wav");
		snapSoundId=loadSound("snap.wav");
		manjeeraaSoundId=loadSound("manjeeraa.wav");
		manjeerabSoundId=loadSound("manjeerab.wav");
		dhaSoundId=loadSound("dha.wav");
		bassbendSoundId=loadSound("bassbend.wav");
	}
	
	@Override
	protected void onDestroy()
	{
		// The banner and the pool with its loaded samples go with the screen.
		mAdView.destroy();
		// After release, the pool and every id it returned can no longer play.
		tab_sound.release();
		super.onDestroy();
	}
	
	/**
	 * Plays a pad's sound on every action other than ACTION_UP and ACTION_MOVE, in practice the
	 * press that starts a touch, and reports the event as not consumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Lifting the finger plays nothing and leaves the event unconsumed.
		if(event.getAction()==MotionEvent.ACTION_UP)    //mean you have finished touching the screen.
		{
			return false;
		}
		
		// Moves are reported as handled but play nothing, so dragging a finger on a pad that is
		// already held sounds only once.
		if(event.getAction()==MotionEvent.ACTION_MOVE)     // mean you have slide on the screen.
		{
			return true;
		}
		
		// Only the 24 pad ids below produce sound; each case plays the id loaded for that pad in
		// onCreate.
		switch(v.getId())
		{     //Play each sound according to what Id has been touch
        case R.id.imager1:
        {
            // The arguments are left and right volume 1, priority 1, loop 0 (play once) and rate 1
            // (normal speed); every case uses the same values.
            tab_sound.play(tuSoundId, 1, 1, 1, 0, 1);
            // performClick fires the pad's click handling and its accessibility click event for
            // this touch.
            pad1.performClick();
            break;
        }
        case R.id.imager2:
        {
            tab_sound.play(ghungrooaSoundId, 1, 1, 1, 0, 1);
            pad2.performClick();
            break;
        }
        case R.id.imager3:
        {
            tab_sound.play(ghungroobSoundId, 1, 1, 1, 0, 1);
            pad3.performClick();
            break;
        }
        case R.id.imager4:
        {
            tab_sound.play(doubSoundId, 1, 1, 1, 0, 1);
            pad4.performClick();
            break;
        }
        case R.id.imager5:
        {
            tab_sound.play(gaSoundId, 1, 1, 1, 0, 1);
            pad5.performClick();
            break;
        }
        case R.id.imager6:
        {
            tab_sound.play(geSoundId, 1, 1, 1, 0, 1);
            pad6.performClick();
            break;
        }
        case R.id.imager21:
        {
            tab_sound.play(tinSoundId, 1, 1, 1, 0, 1);
            pad7.performClick();
            break;
        }
        case R.id.imager22:
        {
            tab_sound.play(bulSoundId, 1, 1, 1, 0, 1);
            pad8.performClick();
            break;
        }
        case R.id.imager23:
        {
            tab_sound.play(bukSoundId, 1, 1, 1, 0, 1);
            pad9.performClick();
            break;
        }
        case R.id.imager24:
        {
            tab_sound.play(katSoundId, 1, 1, 1, 0, 1);
            pad10.performClick();
            break;
        }
        case R.id.imager25:
        {
            tab_sound.play(kaSoundId, 1, 1, 1, 0, 1);
            pad11.performClick();
            break;
        }
        case R.id.imager26:
        {
            tab_sound.play(naSoundId, 1, 1, 1, 0, 1);
            pad12.performClick();
            break;
        }
        case R.id.imager31:
        {
            tab_sound.play(tiSoundId, 1, 1, 1, 0, 1);
            pad13.performClick();
            break;
        }
        case R.id.imager32:
        {
            tab_sound.play(taSoundId, 1, 1, 1, 0, 1);
            pad14.performClick();
            break;
        }
        case R.id.imager33:
        {
            tab_sound.play(kiSoundId, 1, 1, 1, 0, 1);
            pad15.performClick();
            break;
        }
        case R.id.imager34:
        {
            tab_sound.play(closednaSoundId, 1, 1, 1, 0, 1);
            pad16.performClick();
            break;
        }
        case R.id.imager35:
        {
            tab_sound.play(dhiSoundId, 1, 1, 1, 0, 1);
            pad17.performClick();
            break;
        }
        case R.id.imager36:
        {
            tab_sound.play(dhinSoundId, 1, 1, 1, 0, 1);
            pad18.performClick();
            break;
        }
        case R.id.imager41:
        {
            tab_sound.play(khanjiraaSoundId, 1, 1, 1, 0, 1);
            pad19.performClick();
            break;
        }
        case R.id.imager42:
        {
            tab_sound.play(snapSoundId, 1, 1, 1, 0, 1);
            pad20.performClick();
            break;
        }
        case R.id.imager43:
        {
            tab_sound.play(manjeeraaSoundId, 1, 1, 1, 0, 1);
            pad21.performClick();
            break;
        }
        case R.id.imager44:
        {
            tab_sound.play(manjeerabSoundId, 1, 1, 1, 0, 1);
            pad22.performClick();
            break;
        }
        case R.id.imager45:
        {
            tab_sound.play(dhaSoundId, 1, 1, 1, 0, 1);
            pad23.performClick();
            break;
        }
        case R.id.imager46:
        {
            tab_sound.play(bassbendSoundId, 1, 1, 1, 0, 1);
            pad24.performClick();
            break;
        }
			// Touches on any other view play nothing and fall through to the false return.
			default:
    }
		// Even after a sound plays, the event is reported as not consumed, so the view's own touch
		// handling still runs.
		return false;
	}

	/**
	 * Opens a .wav asset by name and loads it into tab_sound, returning the pool's sound id, or -1
	 * when the asset cannot be opened.
	 */
	private int loadSound(String fileName)
	{
		AssetFileDescriptor afd;
		
		try {
			// openFd works only on assets stored uncompressed in the package; any IOException,
			// including a missing file, goes to the catch below.
			afd=mAssetManager.openFd(fileName);
		}
		catch (IOException e)
		{
		e.printStackTrace();
		// With no descriptor there is nothing to load, so -1 becomes that pad's stored id.
		return -1;
		}
		// load returns an id at once while the sample is decoded in the background.
		int soundId=tab_sound.load(afd, 1);
		// The pool keeps its own copy of the descriptor, so this one can be closed.
		try {
			afd.close();
		}
		catch (IOException e)
		{
		// A failed close is only logged; the id from load is still returned.
		e.printStackTrace();
		}
		return soundId;
	}
}
