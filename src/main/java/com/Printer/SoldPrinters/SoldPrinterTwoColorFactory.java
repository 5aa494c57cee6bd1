package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;

/**
 * A disc split in two halves through its centre: the first color on the left of the dividing
 * line and the second color on the right. The int turns the dividing line clockwise from upright,
 * in eighths of a turn. The two booleans have no effect (the only caller passes true, true and
 * nothing tells what false should change).
 */
public class SoldPrinterTwoColorFactory extends SoldPrinter {
	private int turn;

	public SoldPrinterTwoColorFactory(ImagesAndColorsTotal imagesAndColors,int turn,boolean b,boolean c){
		super(imagesAndColors);
		this.turn=turn;
	}

	@Override
	public void drawBitmapInner(Canvas c, int radius, int param1, int param2, int color1, int color2, int who, int step, MoveOption thisMove) {
		RectF oval = new RectF(0, 0, 2 * radius, 2 * radius);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		
		c.save();
		c.rotate(turn * 45, radius, radius);
		// Angles run clockwise from the positive x axis: 90..270 is the left half.
		paint.setColor(color1);
		c.drawArc(oval, 90, 180, true, paint);
		paint.setColor(color2);
		c.drawArc(oval, 270, 180, true, paint);
		c.restore();
	}
}
