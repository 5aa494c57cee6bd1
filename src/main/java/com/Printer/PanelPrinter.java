package com.Printer;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * One rectangular part of a screen.
 */
public abstract class PanelPrinter {
	protected Rect zone;
	/**
	 * The player whose turn it is
	 */
	protected int turn;
	protected GameState state;

	public PanelPrinter(Rect zone){
		this.zone=zone;
		this.turn=0;
		this.state=GameState.noranl;
	}

	/**
	 * Draws the panel.
	 */
	public abstract void print(Canvas canvas);

	/**
	 * @return the bottom y that the panel really uses
	 */
	public abstract int getEndOfY();

	/**
	 * Draws what does not move, under what print draws.
	 */
	public abstract void updateBackground(Canvas canvas);

	/**
	 * One tick of the panel's animations.
	 */
	public abstract void pulse();

	/**
	 * @return true when the panel used the touch
	 */
	public boolean onTouchEvent(MotionEvent event){
		return false;
	}

	/**
	 * Releases the panel's bitmaps when it is dropped.
	 */
	public void recycleBitmap(){
	}

	public void setState(GameState state){
		this.state=state;
	}

	/**
	 * @param winner the player that won, -1 for a draw
	 */
	public void setWinner(int winner){
	}

	public void setTurn(int turn){
		this.turn=turn;
	}
}
