package com.Printer.ImageAndColors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * The paints of the board: the frame, the dark and light squares of a chequered board, the
 * squares of a net board (squares apart from each other, and every other cell shape), and the
 * marks. A cell with mark m (m > 0 and m != 100) is filled with the colors of player m - 1 of the
 * given ImagesAndColorsSolds instead of its square paint; marks 0 and 100 leave the square paint.
 * The last constructor argument tells whether the printers may fill all the squares together in
 * one path (faster, but then the marks are not shown).
 */
public class ImagesAndColorsBoard2Colors {
	private PaintCreatorTwoColors frame;
	private PaintCreatorTwoColors dark;
	private PaintCreatorTwoColors light;
	private PaintCreatorTwoColors net;
	private ImagesAndColorsSolds marks;
	private boolean allSquaresTogether;

	public ImagesAndColorsBoard2Colors(PaintCreatorTwoColors frame,PaintCreatorTwoColors dark,PaintCreatorTwoColors light,
			PaintCreatorTwoColors net,ImagesAndColorsSolds marks,boolean allSquaresTogether){
		this.frame=frame;
		this.dark=dark;
		this.light=light;
		this.net=net;
		this.marks=marks;
		this.allSquaresTogether=allSquaresTogether;
	}

	/**
	 * The silver paint of a square: dark or light silver; reversed runs the gradient from the
	 * lower color to the upper one.
	 */
	public static PaintCreatorTwoColors getSilverSquareColors(boolean dark,boolean reversed){
		int upper=dark?0xFFB3BAC4:0xFFE4E8ED;
		int lower=dark?0xFF8E96A2:0xFFC3C9D1;
		return reversed?new PaintCreatorTwoColors(lower,upper,5):new PaintCreatorTwoColors(upper,lower,5);
	}

	/**
	 * The frame: a darker silver than the squares, so a net board shows its squares apart.
	 */
	public static PaintCreatorTwoColors getSilverFrameColors(){
		return new PaintCreatorTwoColors(0xFF6E7782,0xFF4E5660,5);
	}

	/**
	 * The silver board: silver frame, dark and light silver squares, reversed dark silver net
	 * squares, and marks colored by the given pieces' colors.
	 */
	public static ImagesAndColorsBoard2Colors silver(boolean allSquaresTogether,ImagesAndColorsSolds marks){
		return new ImagesAndColorsBoard2Colors(getSilverFrameColors(),getSilverSquareColors(true,false),
				getSilverSquareColors(false,false),getSilverSquareColors(true,true),marks,allSquaresTogether);
	}

	public boolean fillAllSquareTogether(){
		return allSquaresTogether;
	}

	private static boolean isMarked(int markPower){
		return markPower>0&markPower!=100;
	}

	/**
	 * The paint of a cell: when it is marked, the mark player's rim color lightening to its centre
	 * color in the last corner; otherwise the square paint given.
	 */
	private Paint getSquarePaint(PaintCreatorTwoColors square,RectF rect,int markPower){
		if (isMarked(markPower))
			return new PaintCreatorTwoColors(marks.getPlayerColor2(markPower-1),marks.getPlayerColor1(markPower-1),5).getPaint(rect);
		return square.getPaint(rect);
	}

	public void fillSquare(Canvas canvas,Rect rect,int markPower){
		RectF rectF=new RectF(rect);
		canvas.drawRect(rectF,getSquarePaint(net,rectF,markPower));
	}

	public void fillSquare(Canvas canvas,Rect rect,boolean dark,int markPower){
		RectF rectF=new RectF(rect);
		canvas.drawRect(rectF,getSquarePaint(dark?this.dark:light,rectF,markPower));
	}

	public void fillSquare(Canvas canvas,Path path,RectF rect,int markPower){
		canvas.drawPath(path,getSquarePaint(net,rect,markPower));
	}

	public void fillSquare(Canvas canvas,Path path,RectF rect,boolean dark,int markPower){
		canvas.drawPath(path,getSquarePaint(dark?this.dark:light,rect,markPower));
	}

	public void fillFrame(Canvas canvas,Path path){
		RectF bounds=new RectF();
		path.computeBounds(bounds,true);
		canvas.drawPath(path,frame.getPaint(bounds));
	}

	public void fillFrame(Canvas canvas,Rect rect){
		RectF rectF=new RectF(rect);
		canvas.drawRect(rectF,frame.getPaint(rectF));
	}

	/**
	 * The color of a mark's number: readable on the mark's colors when marked, otherwise dark
	 * text on the silver square (both silver shades are light enough for it).
	 */
	public int getMarkNumbersColor(int markPower,boolean dark){
		if (isMarked(markPower))
			return marks.getSoldTextColor(markPower-1);
		return 0xFF202020;
	}
}
