package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;

/**
 * A moon-shaped piece: a disc of the first color with a crescent of the second color along its
 * lower-left edge. isFibonacci has no effect on the drawing (nothing tells what it should change).
 */
public class SoldPrinterMoonFactory extends SoldPrinter {
	public SoldPrinterMoonFactory(ImagesAndColorsTotal imagesAndColors,boolean isFibonacci){
		super(imagesAndColors);
	}

	@Override
	public void drawBitmapInner(Canvas c, int radius, int param1, int param2, int color1, int color2, int who, int step, MoveOption thisMove) {
		Path disc = new Path();
		disc.addCircle(radius, radius, radius, Path.Direction.CW);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		
		c.save();
		c.clipPath(disc);
		paint.setColor(color2);
		c.drawCircle(radius, radius, radius, paint);
		// The same disc moved up and right covers all but the crescent.
		paint.setColor(color1);
		c.drawCircle(radius + radius * 3 / 10f, radius - radius / 5f, radius, paint);
		c.restore();
	}
}
