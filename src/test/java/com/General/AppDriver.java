package com.General;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Runs MainActivity as a user does: taps, swipes and drags on its view, the back key, time passing,
 * and the screen as a bitmap.
 */
public class AppDriver {
	public final MainActivity activity;
	private final View view;

	public AppDriver(){
		activity=Robolectric.buildActivity(MainActivity.class).setup().get();
		view=((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
		screen();
	}

	private void touch(int action,float x,float y){
		long now=SystemClock.uptimeMillis();
		MotionEvent event=MotionEvent.obtain(now,now,action,x,y,0);
		view.dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void tap(float x,float y){
		touch(MotionEvent.ACTION_DOWN,x,y);
		touch(MotionEvent.ACTION_UP,x,y);
		waitSeconds(2);
	}

	/**
	 * A swipe or a drag: down, moves along the way, up; then the movies play.
	 */
	public void swipe(float x1,float y1,float x2,float y2){
		touch(MotionEvent.ACTION_DOWN,x1,y1);
		for (int i=1;i<=8;i++)
			touch(MotionEvent.ACTION_MOVE,x1+(x2-x1)*i/8,y1+(y2-y1)*i/8);
		touch(MotionEvent.ACTION_UP,x2,y2);
		waitSeconds(2);
	}

	public void back(){
		activity.onBackPressed();
		waitSeconds(1);
	}

	public void waitSeconds(int seconds){
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/**
	 * The screen as the view draws it now.
	 */
	public Bitmap screen(){
		Bitmap bitmap=Bitmap.createBitmap(activity.getWidth(),activity.getHeight(),Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
