package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Bitmap;

/**
 * Gives the bitmaps of the pieces, drawn by the game's sold printer. Every call draws a new
 * bitmap of side 2 * radius, which the caller owns (and recycles).
 */
public class SoldBitmapCreatorFactory {
	private SoldPrinter soldPrinter;

	public SoldBitmapCreatorFactory(SoldPrinter soldPrinter){
		this.soldPrinter=soldPrinter;
	}

	/**
	 * A piece of color player (turning into player2's color over the steps, or -1) with label
	 * type, at step 0..20 of moveOption's animation.
	 */
	public Bitmap getBitmap(int radius,int player,int player2,int type,int step,MoveOption moveOption){
		return soldPrinter.getBitmap(radius,player,player2,type,step,moveOption);
	}

	/**
	 * As getBitmap, for a panel: the color always blends from player to player2.
	 */
	public Bitmap getBitmapForPanel(int radius,int player,int player2,int type,int step,MoveOption moveOption){
		return soldPrinter.getBitmapForPanel(radius,player,player2,type,step,moveOption);
	}
}
