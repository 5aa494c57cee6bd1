package com.Printer.Help;

import android.graphics.Canvas;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;

/**
 * A picture drawn on a help board at a cell (an arrow or the hand). The main panel draws the
 * items of the page over everything else (MainPanelPrinter.printAfterMovie).
 */
public abstract class HelpItem {
	/**
	 * Draws the item on the cell whose centre is (x,y); size is the radius of a piece; the colors come from imagesAndColors.
	 */
	public abstract void print(Canvas canvas,int x,int y,int size,ImagesAndColorsTotal imagesAndColors);
}
