package com.General;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * One screen of the app. MainActivity shows the current one: it draws it every frame, hands it
 * the touches and the back key, and pulses it.
 */
public abstract class AndroidGui {
	protected MainActivity mainActivity;

	public AndroidGui(MainActivity mainActivity){
		this.mainActivity=mainActivity;
	}

	public MainActivity getMainActivity(){
		return mainActivity;
	}

	public int getWidth(){
		return mainActivity.getWidth();
	}

	public int getHeight(){
		return mainActivity.getHeight();
	}

	/**
	 * Draws the whole screen.
	 */
	public abstract void onDraw1(Canvas canvas);

	public abstract boolean onTouchEvent(MotionEvent event);

	/**
	 * The back key, when onBackExit is false.
	 */
	public abstract void onBackPressed();

	/**
	 * @return true when the back key leaves the app
	 */
	public abstract boolean onBackExit();

	/**
	 * One tick of the screen's animations.
	 */
	public void pulse(){
	}
}
