package com.General;

import Game2048.Game2048Game;

import GameEngine.Games.Game;

import JalneLia.JalneLiaGame;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.Belrador.GameConfig;
import com.Dranotia.Game2048GraphicPartGetter;
import com.JalneLia.JalneLiaGraphicPartGetter;
import com.Printer.GraphicPartGetter;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsGeneralSilver;
import com.Printer.MainPanelPrinter;
import com.Solvefen.Updater;
import com.Solvefen.UpdaterHighScore;
import com.miridex.android.JalneLia.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Vector;

/**
 * The app's one activity. It creates the games, runs the preference updates once, and hosts the
 * current screen (an AndroidGui) in one full-screen view: the view draws it, hands it the touches
 * and the back key, and pulses it pulsesPerSecond times a second.
 */
public class MainActivity extends Activity {
	/**
	 * The version of the saved preferences; Updater.makeUpdate runs the updates below it once.
	 */
	private static final int updateVersion=1;
	private GameConfig gameConfig;
	AndroidGui androidGui;
	private View view;
	private Handler handler;
	private Runnable pulser;
	SoundPool soundPool;
	/**
	 * The SoundPool id of each raw resource
	 */
	private HashMap<Integer,Integer> soundIds;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(this);
		gameConfig=new GameConfig();
		gameConfig.sound=prefs.getBoolean("Sound",true);
		gameConfig.vibration=prefs.getBoolean("Vibration",true);
		soundPool=new SoundPool(4,AudioManager.STREAM_MUSIC,0);
		soundIds=new HashMap<Integer,Integer>();
		try{
			for (Field raw:R.raw.class.getFields())
				soundIds.put(raw.getInt(null),soundPool.load(this,raw.getInt(null),1));
		}catch (IllegalAccessException e){
			throw new IllegalStateException(e);
		}

		Vector<Game<AndroidGui>> games=new Vector<Game<AndroidGui>>();
		Vector<GraphicPartGetter> graphicPartGetters=new Vector<GraphicPartGetter>();
		JalneLiaGame<AndroidGui> jalneLia=new JalneLiaGame<AndroidGui>();
		games.add(jalneLia);
		graphicPartGetters.add(new JalneLiaGraphicPartGetter(jalneLia,this));
		int[] types={Game2048Game.typeSquare,Game2048Game.typeHexagon,Game2048Game.typeTriangle,Game2048Game.type3D4D};
		for (int type:types){
			Game2048Game<AndroidGui> game2048=new Game2048Game<AndroidGui>(type);
			games.add(game2048);
			graphicPartGetters.add(new Game2048GraphicPartGetter(game2048,this));
		}
		// Scores kept under unprefixed keys move to the keys of each game.
		Vector<Updater> updaters=new Vector<Updater>();
		for (int i=0;i<games.size();i++)
			updaters.add(new UpdaterHighScore(games.get(i),graphicPartGetters.get(i).getHighScoreDetails()));
		Updater.makeUpdate(updateVersion,updaters,this);

		view=new View(this){
			@Override
			protected void onDraw(Canvas canvas){
				androidGui.onDraw1(canvas);
			}

			@Override
			public boolean onTouchEvent(MotionEvent event){
				androidGui.onTouchEvent(event);
				return true;
			}
		};
		setContentView(view);
		ImagesAndColorsGeneral imagesAndColorsGeneral=new ImagesAndColorsGeneralSilver(this);
		changeAndroidGui(new MenuGui(this,games,graphicPartGetters,imagesAndColorsGeneral));

		handler=new Handler(Looper.getMainLooper());
		pulser=new Runnable(){
			@Override
			public void run(){
				androidGui.pulse();
				view.invalidate();
				handler.postDelayed(this,1000/MainPanelPrinter.pulsesPerSecond);
			}
		};
		handler.postDelayed(pulser,1000/MainPanelPrinter.pulsesPerSecond);
	}

	@Override
	protected void onDestroy(){
		handler.removeCallbacks(pulser);
		soundPool.release();
		super.onDestroy();
	}

	@Override
	public void onBackPressed(){
		if (androidGui.onBackExit()) finish();
		else androidGui.onBackPressed();
	}

	public int getWidth(){
		return getResources().getDisplayMetrics().widthPixels;
	}

	public int getHeight(){
		return getResources().getDisplayMetrics().heightPixels;
	}

	public void putBoolean(String key,boolean value){
		SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putBoolean(key,value);
		editor.commit();
	}

	/**
	 * Makes the screen the current one.
	 */
	public void changeAndroidGui(AndroidGui androidGui){
		this.androidGui=androidGui;
		view.invalidate();
	}

	/**
	 * Plays the raw sound when Sound is on (-1 is no sound) and vibrates for vibrateTime
	 * milliseconds when Vibration is on.
	 */
	public void makeSound(int rawId,int vibrateTime){
		if (gameConfig.sound&&rawId!=-1)
			soundPool.play(soundIds.get(rawId),1,1,0,0,1);
		if (gameConfig.vibration)
			((Vibrator)getSystemService(Context.VIBRATOR_SERVICE)).vibrate(vibrateTime);
	}

	public GameConfig getGameConfig(){
		return gameConfig;
	}
}
