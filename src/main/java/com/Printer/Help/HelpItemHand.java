package com.Printer.Help;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.General.MainActivity;
import com.Printer.HandImage;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.miridex.android.JalneLia.R;

/**
 * The hand on a help board: the hand picture with its fingertip on the cell, three piece radii
 * high, as the game screen draws its hand (MainPanelPrinterWithHand).
 */
public class HelpItemHand extends HelpItem {
	private MainActivity mainActivity;
	/**
	 * Loaded at the first print
	 */
	private Bitmap handBitmap;

	/**
	 * @param n the board direction the shown drag follows (0 on square boards, 2 on hexagon and
	 *        triangle boards); the arrow on the same cell shows the way, the hand does not change
	 *        with it
	 */
	public HelpItemHand(MainActivity mainActivity,int n){
		this.mainActivity=mainActivity;
	}

	@Override
	public void print(Canvas canvas,int x,int y,int size,ImagesAndColorsTotal imagesAndColors){
		if (handBitmap==null)
			handBitmap=ImagesAndColorsGeneral.getBitmap(mainActivity,R.drawable.hand3);
		canvas.drawBitmap(handBitmap,new Rect(0,0,handBitmap.getWidth(),handBitmap.getHeight()),
				HandImage.getHandRec(x,y,size*3,false),null);
	}
}
