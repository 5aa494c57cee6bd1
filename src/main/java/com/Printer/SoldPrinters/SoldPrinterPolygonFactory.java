/*
 * Replaces the inherited disc with a regular polygon or a star whose corners lie on the circle of
 * the given radius. drawBitmapInner places the corners, optionally moves them according to their
 * bounding box, and fills triangles that fan out from the centre. Each triangle has a linear
 * gradient from color1 at the centre to color2 outward. Growth, alpha and the circle and flip
 * overlays still come from the inherited getBitmap pipeline, which calls this drawing for them as
 * well.
 */
package com.Printer.SoldPrinters;

import GameEngine.MoveOption;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;

public class SoldPrinterPolygonFactory extends SoldPrinter {
	public static final int typePolygon = 0;
	public static final int typeStar = 1;
	
	/**
	 * Corner placement: leave as computed, shift the bounding box to the middle of the 2*radius+1
	 * square, or stretch it to fill that square.
	 */
	public static final int positionTypeNon = 0;
	public static final int positionTypeToCenter = 1;
	public static final int positionTypeFillAll = 2;
	
	private int countCorners;
	private int type1;
	/**
	 * Rotation of the first corner as a fraction of a full turn. At 0 the first corner sits
	 * straight above the centre, at (radius, 0).
	 */
	private double start;
	private int positionType;
	/**
	 * Used only by stars as the weight of a corner against the centre when placing inner points: 1
	 * keeps the corner and 0 gives the centre.
	 */
	private double thick;
	
	public SoldPrinterPolygonFactory(ImagesAndColorsTotal imagesAndColors, int countCorners, int type1, int positionType, double start, double thick) {
		super(imagesAndColors);
		this.countCorners = countCorners;
		this.type1 = type1;
		this.start = start;
		this.positionType = positionType;
		this.thick = thick;
	}
	
	public SoldPrinterPolygonFactory(ImagesAndColorsTotal imagesAndColors, int countCorners, int type1, int positionType, double start) {
		this(imagesAndColors, countCorners, type1, positionType, start, -1);
	}

	public SoldPrinterPolygonFactory(ImagesAndColorsTotal imagesAndColors, int countCorners, int type1, int positionType) {
		this(imagesAndColors, countCorners, type1, positionType, 0, -1);
	}	

	/**
	 * Fills corners in place and returns their bounding box as (minx, miny, maxx, maxy). The min
	 * values start above any reachable coordinate and the max values at 0.
	 */
	private Move2On2 getCorners(int radius, Move1On2[] corners) {
		int minx = radius * 2 + 1;
		int miny = radius * 2 + 1;
		int maxx = 0;
		int maxy = 0;
		
		for (int i = 0; i < countCorners; i++) {
			double theta = Math.PI * 2 * start + Math.PI * 2 * i / countCorners;
			int x = (int) (radius + radius * Math.sin(theta));
			int y = (int) (radius + radius * (-Math.cos(theta)));
			
			// snap to an earlier corner's row when off by one pixel
			for (int j = 0; j < i; j++) {
				if (Math.abs(corners[j].getY() - y) == 1) {
					y = corners[j].getY();
					break;
				}
			}
			
			corners[i] = new Move1On2(x, y);
			
			maxx = Math.max(maxx, x);
			maxy = Math.max(maxy, y);
			minx = Math.min(minx, x);
			miny = Math.min(miny, y);
		}
		
		return new Move2On2(minx, miny, maxx, maxy);
	}
	
	/**
	 * Rewrites corners in place and returns the centre moved the same way. Example for ToCenter:
	 * radius 40 and box x 5..75, y 0..60 give a size of 71x61 in an 81 square. That makes xAdd 5
	 * and yAdd 10, so corners shift by (0,10) and the centre moves to (40,50). FillAll scales each
	 * axis separately by its fraction of the box, so shapes can be stretched unevenly.
	 */
	private Move1On2 fixCorners(int radius, Move1On2[] corners, Move2On2 toFix) {
		Move1On2 center = null;
		
		if (positionType == positionTypeToCenter) {	
			int toFixWidth = toFix.getX2() - toFix.getX1() + 1;
			int toFixHeight = toFix.getY2() - toFix.getY1() + 1;
			int lengthToFill = 2 * radius + 1;
			int xAdd = (lengthToFill - toFixWidth) / 2;
			int yAdd = (lengthToFill - toFixHeight) / 2;
			
			for (int i = 0; i < countCorners; i++) {
				corners[i] = new Move1On2(corners[i].getX() - toFix.getX1() + xAdd, corners[i].getY() - toFix.getY1() + yAdd);
			}
			
			center = new Move1On2(radius - toFix.getX1() + xAdd, radius - toFix.getY1() + yAdd);
		} else if (positionType == positionTypeFillAll) {
			int toFixWidth = toFix.getX2() - toFix.getX1() + 1;
			int toFixHeight = toFix.getY2() - toFix.getY1() + 1;
			
			for (int i = 0; i < countCorners; i++) {
				double x = (double) (corners[i].getX() - toFix.getX1()) / toFixWidth;
				double y = (double) (corners[i].getY() - toFix.getY1()) / toFixHeight;
				y *= (radius * 2 + 1);
				x *= (radius * 2 + 1);
				corners[i] = new Move1On2((int) x, (int) y);
			}
			
			double x = (double) (radius - toFix.getX1()) / toFixWidth;
			double y = (double) (radius - toFix.getY1()) / toFixHeight;
			y *= (radius * 2 + 1);
			x *= (radius * 2 + 1);
			center = new Move1On2((int) x, (int) y);
		} else {
			center = new Move1On2(radius, radius);
		}
		
		return center;
	}
	
	/**
	 * Draws one triangle per edge, from the centre to corner i and corner i+1, with the index
	 * wrapping at the end. The gradient runs from the centre to the edge midpoint and is clamped
	 * past it.
	 */
	private void drawPolygon(Canvas c, int xCenter, int yCenter, Move1On2[] corners, int color1, int color2) {
		for (int i = 0; i < corners.length; i++) {
			Path path = new Path();
			
			path.moveTo(xCenter, yCenter);				
			path.lineTo(corners[i].getX(), corners[i].getY());
			path.lineTo(corners[(i + 1) % corners.length].getX(), corners[(i + 1) % corners.length].getY());

			int xAvrg = (corners[i].getX() + corners[(i + 1) % corners.length].getX()) / 2;
			int yAvrg = (corners[i].getY() + corners[(i + 1) % corners.length].getY()) / 2;
			
			Paint p = new Paint();
			Shader shader = new LinearGradient(xCenter, yCenter, xAvrg, yAvrg, color1, color2, Shader.TileMode.CLAMP);
			p.setShader(shader);
			c.drawPath(path, p);
		}
	}
	
	/**
	 * Weighted mix: change 1 gives one and 0 gives other. Example: 80 and 40 at 0.5 give 60.
	 */
	private int goAvrg(int one, int other, double change) {
		return (int) (one * change + other * (1 - change));
	}
	
	/**
	 * Draws two triangles per corner, running from the corner to the centre and on to an inner
	 * point. The inner point is the midpoint of this corner and one neighbour, both pulled toward
	 * the centre by thick, so a smaller thick makes thinner spikes.
	 */
	private void drawStar(Canvas c, int xCenter, int yCenter, Move1On2[] corners, int color1, int color2) {
		for (int i = 0; i < countCorners; i++) {
			for (int j = -1; j <= 1; j += 2) {
				Path path = new Path();
				
				path.moveTo(corners[i].getX(), corners[i].getY());				
				path.lineTo(xCenter, yCenter);

				// Adding countCorners keeps the neighbour index non-negative when j is -1 at i 0.
				int xAvrg = (goAvrg(corners[i].getX(), xCenter, thick) + goAvrg(corners[(i + j + countCorners) % countCorners].getX(), xCenter, thick)) / 2;
				int yAvrg = (goAvrg(corners[i].getY(), yCenter, thick) + goAvrg(corners[(i + j + countCorners) % countCorners].getY(), yCenter, thick)) / 2;
				
				path.lineTo(xAvrg, yAvrg);
				
				Paint p = new Paint();
				Shader shader = new LinearGradient(xCenter, yCenter, xAvrg, yAvrg, color1, color2, Shader.TileMode.CLAMP);
				p.setShader(shader);
				c.drawPath(path, p);
			}
		}
	}

	/**
	 * A fresh corner array is built for each call. Any type1 other than the two constants draws
	 * nothing.
	 */
	@Override
	public void drawBitmapInner(Canvas c, int radius, int param1, int param2, int color1, int color2, int who, int step, MoveOption thisMove) {
		Move1On2[] corners = new Move1On2[countCorners];
		
		Move2On2 toFix = getCorners(radius, corners);
		
		Move1On2 center = fixCorners(radius, corners, toFix);
		
		if (type1 == typePolygon) {
			drawPolygon(c, center.getX(), center.getY(), corners, color1, color2);
		} else if (type1 == typeStar) {
			drawStar(c, center.getX(), center.getY(), corners, color1, color2);
		}
	}
}
