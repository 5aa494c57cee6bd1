/*
 * Draws a text label on each sold: it first lets a wrapped base printer draw the shape, then
 * writes the label str[sold] over it. During an action where the target label str[sold + 1 +
 * number] exists, it either fades between the old and new label colours across the animation
 * steps, or flips between two full bitmaps. The label's size and vertical offset are chosen by its
 * character count, from one to five. A label containing '|' is drawn as two lines.
 */
package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;

public class SoldPrinterStrFactory extends SoldPrinter {
/**
 * Indexed by sold value; a null or empty entry means no label.
 */
private String[] str;
private SoldPrinter soldPrinterBasicFactory;
public static final int actionTypeDimming = 0, actionTypeFlip = 1;
/**
 * One of actionTypeDimming or actionTypeFlip; the constructors start it as dimming.
 */
private int actionType;


public SoldPrinterStrFactory(ImagesAndColorsTotal imagesAndColors, String[] str)
{
	// Without a base printer given, a plain SoldPrinter draws the shapes.
	this(imagesAndColors, str, new SoldPrinter(imagesAndColors));
}
public SoldPrinterStrFactory(ImagesAndColorsTotal imagesAndColors, String[] str, SoldPrinter soldPrinterBasicFactory)
{
	super(imagesAndColors);
	this.str = str;
	this.soldPrinterBasicFactory = soldPrinterBasicFactory;
	actionType = actionTypeDimming;
}
public void setActionType(int actionType)
{
	this.actionType = actionType;
}

/**
 * Offset of each half of a two-line label, by length. With maxX 100: length 1 gives 45, and
 * lengths 3 to 5 give 37. Any other length gives 0.
 */
private int getY(int len, int maxX)
{
	if (len == 1) return maxX * 45 / 100;
	if (len == 2) return maxX * 42 / 100;
	if (len == 3) return maxX * 37 / 100;
	if (len == 4) return maxX * 37 / 100;
	if (len == 5) return maxX * 37 / 100;
	return 0;
}

/**
 * Radius for each half of a two-line label. With maxX 100, length 2 gives 67. Lengths outside 1 to
 * 5 give 0, which makes the text size 0.
 */
private int getRealRadius1(int len, int maxX)
{
	if (len == 1) return maxX * 63 / 100;
	if (len == 2) return maxX * 67 / 100;
	if (len == 3) return maxX * 78 / 100;
	if (len == 4) return maxX * 82 / 100;
	if (len == 5) return maxX * 85 / 100;
	return 0;
	
}

// A string with '|' is printed as two lines, one above the other
private void printStr(Canvas c, int maxX, String s, int color)
{
	// split takes a regex, so the '|' must be escaped. A label that splits into three or more
	// parts draws nothing.
	String[] strs = s.split("\\|");
	// A single line uses dy 0 and maxX as the radius, so it is centred at (maxX, maxX).
	if (strs.length == 1) printStr (c, 0, maxX, maxX, s, color);
	
	if (strs.length == 2)
	{
		// dy is added to the baseline, and canvas y grows downward. So for "3|3" with maxX 100,
		// the first "3" is drawn 45 below the centre and the second 45 above it.
		printStr (c, getY(strs[0].length(), maxX), maxX, getRealRadius1(strs[0].length(), maxX), strs[0], color);
		printStr (c, -getY(strs[1].length(), maxX), maxX, getRealRadius1(strs[1].length(), maxX), strs[1], color);
		
	}
}

private void printStr(Canvas c, int dy, int maxX, int radius, String s, int color) 
{

	// Worked example for a one-character label with maxX 100 and radius 100: realRadius is 220,
	// the text size is 146, and the baseline sits at 100 + 55 = 155.
	int realRadius = radius * 11 / 5;
	
	Paint p = new Paint();
	p.setTextAlign(Paint.Align.CENTER);
	
	p.setColor(color);
	Typeface tf = Typeface.create("",Typeface.BOLD);
	p.setTypeface(tf);
	
	// An empty string, or one longer than five characters, matches no branch and draws nothing.
	if (s.length() == 1) 
	{
		p.setTextSize(realRadius * 2 / 3);
		if ( s.charAt(0) == 'I' | s.charAt(0) == 'i')
			c.drawText(s, maxX, dy + maxX + realRadius / 4, p);
		else c.drawText(s, maxX, dy + maxX + realRadius / 4, p);
	}
	else if (s.length() == 2) 
	{
		p.setTextSize(realRadius * 3 / 5);
		c.drawText(s, maxX, dy + maxX + realRadius * 23 / 100, p);
	}
	else if (s.length() == 3) 
	{
		p.setTextSize(realRadius * 43 / 100);
		c.drawText(s, maxX, dy + maxX + realRadius * 17 / 100, p);
	}
	else if (s.length() == 4) 
	{
		p.setTextSize(realRadius * 34 / 100);
		c.drawText(s, maxX, dy + maxX + realRadius * 13 / 100, p);
	}
	else if (s.length() == 5) 
	{
		p.setTextSize(realRadius * 27 / 100);
		c.drawText(s, maxX, dy + maxX + realRadius * 11 / 100, p);
	}
}


@Override
public void drawBitmapInner(Canvas c, int maxX, int type, int destType, int color1, int color2,
		int sold, int step, MoveOption dimmingDestDetails) 
{
	// The base shape is skipped only in flip mode while an action with an existing target label
	// runs, because the flip branch draws both sides from fresh bitmaps.
	if ((actionType != actionTypeFlip) | !(dimmingDestDetails.isAction() & str.length > sold + 1 + dimmingDestDetails.getNumber()))
			soldPrinterBasicFactory.drawBitmapInner(c, maxX, type, destType, color1, color2, sold, step, dimmingDestDetails);
	
	
	// When there is no label and no action, nothing is left to draw after the base shape.
	if (sold >= str.length || str[sold] == null || str[sold].length() == 0) 
		if (!dimmingDestDetails.isAction()) return;			// Speed up
	
	// The target label is str[sold + 1 + getNumber()]. For example, sold 2 with number 0 targets
	// str[3], which must lie inside the array.
	if ((dimmingDestDetails.isAction() & str.length > sold + 1 + dimmingDestDetails.getNumber()) ) 
	{

		if (actionType == actionTypeDimming)
		{

			int baseColorSource = imagesAndColors.getSoldTextColor(type), 
				baseColorDest = imagesAndColors.getSoldTextColor(destType == -1 ? type : destType);
			// The source ratio step / countSteps and the target ratio 1 minus that run in opposite
			// directions across the animation. A destType of -1 reuses the source type's text
			// colour.
			int colorSource = ImagesAndColorsGeneral.getPlayerColorDisappear(baseColorSource, (double)(step) / countSteps);
			int colorDest = ImagesAndColorsGeneral.getPlayerColorDisappear(baseColorDest, 1.0 - (double)(step) / countSteps);
			printStr(c, maxX, str[sold], colorSource);
			printStr(c, maxX, str[sold + 1 + dimmingDestDetails.getNumber()], colorDest);
		}
		else if (actionType == actionTypeFlip)
		{
			Bitmap b1 = getBitmap(maxX, type, -1, sold, step, MoveOption.non());
			if (destType == -1) destType = type;
			Bitmap b2 = getBitmap(maxX, destType, -1, sold + 1 + dimmingDestDetails.getNumber(), step, MoveOption.non());
			Bitmap b = makeFlip(maxX, b1, b2, step);
			c.drawBitmap(b, 0, 0, null);
			// All three temporary bitmaps are recycled after being drawn, to free their pixel
			// memory on each animation step.
			b1.recycle(); b2.recycle(); b.recycle();
		}
	}
	else if (str.length > sold && str[sold] != null)
	{
		int baseColorSource = imagesAndColors.getSoldTextColor(type);
		printStr(c, maxX, str[sold], baseColorSource);
	}
}



@Override
public String toString(int sold) 
{
	// A sold beyond the table gives an empty string instead of an index error.
	if (str.length <= sold) return "";
	return str[sold];
}

}
