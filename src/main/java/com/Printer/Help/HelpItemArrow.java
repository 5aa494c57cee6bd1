package com.Printer.Help;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;

/**
 * An arrow on a help board, on an empty cell beside a piece, showing the way the piece goes.
 * <br>
 * player: the player (colour) of the piece the arrow belongs to; the arrow is filled with that
 * player's first colour and outlined in the text colour.
 * <br>
 * direction: a code of the board family and the way the arrow points on the screen. 1 (square
 * cells), 5 (hexagon cells), 22 and 23 (triangle cells, one code per orientation of the
 * triangle) and 17 (Round and Merge: a ball dragged to its neighbour) point right, along the x
 * of the help boards as their panels draw them; 19 (Round and Merge: the balls above the emptied
 * cell fall) points down. Any other code points right.
 */
public class HelpItemArrow extends HelpItem {
	private static final int directionFall=19;
	private int player;
	private int direction;

	public HelpItemArrow(int player,int direction){
		this.player=player;
		this.direction=direction;
	}

	@Override
	public void print(Canvas canvas,int x,int y,int size,ImagesAndColorsTotal imagesAndColors){
		// The arrow is a little shorter than a cell (a cell is about two piece radii wide).
		int length=size*8/5;
		Path path=(direction==directionFall)?getArrowPath(x,y,length,0,1):getArrowPath(x,y,length,1,0);
		Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(imagesAndColors.getPlayerColor1(player));
		canvas.drawPath(path,paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(Math.max(1,size/12));
		paint.setColor(imagesAndColors.getTextColor());
		canvas.drawPath(path,paint);
	}

	/**
	 * A horizontal arrow that fits a square of side size centred at (xCen,yCen).
	 * @param left true points left (backward), false right (forward)
	 */
	public static Path getPathSquLeftRight(boolean left,int xCen,int yCen,int size){
		return getArrowPath(xCen,yCen,size*3/5,left?-1:1,0);
	}

	/**
	 * A vertical arrow that fits a square of side size centred at (xCen,yCen).
	 * @param up true points up (backward), false down (forward)
	 */
	public static Path getPathSquUpDown(boolean up,int xCen,int yCen,int size){
		return getArrowPath(xCen,yCen,size*3/5,0,up?-1:1);
	}

	/**
	 * A closed arrow of the given length centred at (xCen,yCen), pointing along (dx,dy), one of
	 * the four unit directions: a shaft 0.3 of the length wide, a head 0.4 long and 0.7 wide.
	 */
	private static Path getArrowPath(int xCen,int yCen,int length,int dx,int dy){
		float half=length/2f;
		float shaft=length*0.15f;
		float headBase=half-length*0.4f;
		float head=length*0.35f;
		// Points along the arrow (u) and across it (v), tail first, clockwise for a right arrow.
		float[][] points={{-half,-shaft},{headBase,-shaft},{headBase,-head},{half,0},
				{headBase,head},{headBase,shaft},{-half,shaft}};
		Path path=new Path();
		for (int i=0;i<points.length;i++){
			float x=xCen+points[i][0]*dx-points[i][1]*dy;
			float y=yCen+points[i][0]*dy+points[i][1]*dx;
			if (i==0) path.moveTo(x,y);
			else path.lineTo(x,y);
		}
		path.close();
		return path;
	}
}
