/*
 * Decorates another SoldPrinter with a crown. drawBitmapInner lets the wrapped printer draw the
 * shape with the colours it is given, then stamps a crown over it. The crown is drawn in an
 * offscreen bitmap and copied through a clip that cuts an oval hole in its base. The inherited
 * getBitmap pipeline of this object, not of the wrapped one, handles sizing, overlays and alpha.
 * getCrownBitmap gives the crown alone at a chosen size.
 */
package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;

public class SoldPrinterFactoryWithKings extends SoldPrinter {
	private SoldPrinter soldPrinterBasicFactory;

	public SoldPrinterFactoryWithKings(ImagesAndColorsTotal imagesAndColors, SoldPrinter soldPrinterBasicFactory) {
		super(imagesAndColors);
		this.soldPrinterBasicFactory = soldPrinterBasicFactory;
	}
	
	@Override
	public void drawBitmapInner(Canvas c, int radius, int param1, int param2, int color1, int color2, int who, int step, MoveOption thisMove) {
		soldPrinterBasicFactory.drawBitmapInner(c, radius, param1, param2, color1, color2, who, step, thisMove);
		Paint paint = new Paint();
		
		// A who of 1 gets the full text colour. Otherwise, during an action the fade argument goes
		// from 1 at step 0 down to 0 at the last step, which is the reverse of how destroy moves
		// call getPlayerColorDisappear.
		if (who == 1) {
			paint.setColor(imagesAndColors.getSoldTextColor(param1));
		} else if (thisMove.isAction()) {
			paint.setColor(ImagesAndColorsGeneral.getPlayerColorDisappear(imagesAndColors.getSoldTextColor(param1), 1 - (double) step / countSteps));
		} else {
			// 0x000000 has a zero alpha byte, so this paint draws nothing visible.
			paint.setColor(0x000000);
		}		

		// Crown scale r is slightly larger than the radius; integer division makes radius 40 give
		// r 48.
		printCrown(c, radius, radius, radius, radius * 6 / 5, paint);
	}
	
	/**
	 * Five triangles share one base segment, each with its apex at a different point, and ovals
	 * are added at the tips and along the base. With r 48 the base spans centerX±15 at centerY+10.
	 * The scratch bitmap is 2*radius square with its origin at 0,0, so centerX and centerY must
	 * fall inside it.
	 */
	private static void printCrown(Canvas c, int centerX, int centerY, int radius, int r, Paint p) {
		Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
		Canvas newCanvas = new Canvas(bitmap);
		
		Path path = new Path();
		path.reset();
		
		path.moveTo(centerX + r * 7 / 22, centerY + r * 5 / 22);
		path.lineTo(centerX - r * 7 / 22, centerY + r * 5 / 22);
		path.lineTo(centerX, centerY - r * 15 / 44);
		
		path.moveTo(centerX + r * 7 / 22, centerY + r * 5 / 22);
		path.lineTo(centerX - r * 7 / 22, centerY + r * 5 / 22);
		path.lineTo(centerX - r * 11 / 44, centerY - r * 5 / 22);
		
		path.moveTo(centerX + r * 7 / 22, centerY + r * 5 / 22);
		path.lineTo(centerX - r * 7 / 22, centerY + r * 5 / 22);
		path.lineTo(centerX + r * 11 / 44, centerY - r * 5 / 22);
		
		path.moveTo(centerX + r * 7 / 22, centerY + r * 5 / 22);
		path.lineTo(centerX - r * 7 / 22, centerY + r * 5 / 22);
		path.lineTo(centerX - r * 22 / 44, centerY - r * 3 / 22);
		
		path.moveTo(centerX + r * 7 / 22, centerY + r * 5 / 22);
		path.lineTo(centerX - r * 7 / 22, centerY + r * 5 / 22);
		path.lineTo(centerX + r * 22 / 44, centerY - r * 3 / 22);
		
		path.addOval(new RectF(centerX - r * 6 / 88, centerY - r * 15 / 44, centerX + r * 6 / 88, centerY - r * 19 / 44), Path.Direction.CCW);
		path.addOval(new RectF(centerX - r * 14 / 44, centerY - r * 14 / 44, centerX - r * 10 / 44, centerY - r * 10 / 44), Path.Direction.CCW);
		path.addOval(new RectF(centerX + r * 14 / 44, centerY - r * 14 / 44, centerX + r * 10 / 44, centerY - r * 10 / 44), Path.Direction.CCW);
		
		path.addOval(new RectF(centerX - r * 25 / 44, centerY - r * 10 / 44, centerX - r * 21 / 44, centerY - r * 6 / 44), Path.Direction.CCW);
		path.addOval(new RectF(centerX + r * 25 / 44, centerY - r * 10 / 44, centerX + r * 21 / 44, centerY - r * 6 / 44), Path.Direction.CCW);
		
		path.addOval(new RectF(centerX - r * 7 / 22, centerY + r * 2 / 22, centerX + r * 7 / 22, centerY + r * 8 / 22), Path.Direction.CW);
		
		newCanvas.drawPath(path, p);
		
		// Saving before the clip and restoring afterwards keeps the clip from affecting anything
		// drawn on c later.
		c.save();
		
		// everything except an oval hole in the crown's base
		Path cutPath = new Path();
		cutPath.addRect(new RectF(0, 0, 2 * radius, 2 * radius), Path.Direction.CW);
		cutPath.addOval(new RectF(centerX - r * 11 / 44, centerY + r * 7 / 44, centerX + r * 11 / 44, centerY + r * 13 / 44), Path.Direction.CCW);
  
		// The oval runs counter-clockwise against the clockwise rectangle, so under the default
		// non-zero winding fill it is excluded from the clip.
		c.clipPath(cutPath);
		
		c.drawBitmap(bitmap, 0, 0, null);
		bitmap.recycle();
		
		c.restore();
	}
	
	/**
	 * The crown scale here is (siz/2)*5/3, larger relative to the bitmap than drawBitmapInner's
	 * 6/5. Example: siz 60 gives radius 30 and r 50.
	 */
	public static Bitmap getCrownBitmap(int siz, Paint p) {
		Bitmap newBitmap = Bitmap.createBitmap(siz, siz, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBitmap);
		printCrown(canvas, siz / 2, siz / 2, siz / 2, (siz / 2) * 5 / 3, p);
		
		return newBitmap;
	}
}
