package com.General;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.Printer.MainPanelPrinter;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Runs MainActivity as a user does: taps, swipes and drags on its view, the back key, time passing,
 * and the screen as a bitmap. As on a device, the view is drawn after each touch and at every pulse.
 */
public class AppDriver {
	public final MainActivity activity;
	private final View view;
	/**
	 * The bitmap that the view is drawn into as time passes
	 */
	private final Bitmap frame;

	public AppDriver(){
		activity=Robolectric.buildActivity(MainActivity.class).setup().get();
		view=((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
		frame=Bitmap.createBitmap(activity.getWidth(),activity.getHeight(),Bitmap.Config.ARGB_8888);
		draw();
	}

	private void touch(int action,float x,float y){
		long now=SystemClock.uptimeMillis();
		MotionEvent event=MotionEvent.obtain(now,now,action,x,y,0);
		view.dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
		draw();
	}

	private void draw(){
		view.draw(new Canvas(frame));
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
		int pulse=1000/MainPanelPrinter.pulsesPerSecond;
		for (int passed=0;passed<seconds*1000;passed+=pulse){
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pulse));
			draw();
		}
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
