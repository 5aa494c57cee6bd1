package com.Printer;

import android.graphics.Rect;

/**
 * Where the hand picture (R.drawable.hand3) is drawn. The fingertip of the picture is near its
 * top-left corner, a sixth of the width in from the left edge.
 */
public class HandImage {
	/**
	 * @param x the x the fingertip points at
	 * @param y the y the fingertip points at
	 * @param size the height of the hand; it is 2/3 as wide
	 * @param left true for the mirrored hand, whose fingertip is near the top-right corner
	 * @return the rectangle to draw the hand picture in
	 */
	public static Rect getHandRec(int x,int y,int size,boolean left){
		int width=size*2/3;
		int tipFromSide=width/6;
		if(left)
			return new Rect(x+tipFromSide-width,y,x+tipFromSide,y+size);
		return new Rect(x-tipFromSide,y,x-tipFromSide+width,y+size);
	}
}
