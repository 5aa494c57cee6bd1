/*
 * Builds a panel printer that draws two rounded gradient buttons side by side, each with a curved
 * arrow bitmap, and reports taps on them to the game flow as "roundCW" or "roundCCW" clicks. The
 * factory casts the board and hands it, with the colors and flow state, to the inner printer. The
 * printer computes rectangles, paints and bitmaps once in its constructor and reuses them on every
 * print. When the board's "markRound" vector has a first value of -1 or more, it also draws
 * colored rings around the buttons. getArrowBitmap is a static helper that renders an arrow into a
 * new bitmap.
 */
package com.JalneLia;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardWithScoreAndVectors;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.MarksBoard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

public class RoundButtonsPanelPrinterFactory implements PanelPrinterFactory{
	
	/**
	 * Default is 0.4/6, about 0.067; it is only reported through getGrowY and is not used for
	 * drawing here.
	 */
	private double growY=0.4/6.0;
	
	public RoundButtonsPanelPrinterFactory(){}
	
	public RoundButtonsPanelPrinterFactory(double growY) {
		this.growY=growY;
	}
	
	@Override
	public double getGrowY() {return growY;}

	@Override
	public PanelPrinter buildPanelPrinter(MainActivity activity,
			Rect zone,BoardBasic board,MarksBoard marksBoard,
			SoldBitmapCreatorFactory soldBMB,ImagesAndColorsTotal imagesAndColors,
			BasicGameFlow<?,?>.BasicGameState flowState) {
		// The board must be a BoardWithScoreAndVectors, otherwise the cast throws
		// ClassCastException; marksBoard and soldBMB are not passed on.
		return new RoundButtonsPanelPrinter(activity, zone,(BoardWithScoreAndVectors)board,imagesAndColors,flowState);
	}
	
	private class RoundButtonsPanelPrinter extends PanelPrinter {
		
		private RectF roundCWRect,roundCCWRect;
		private Bitmap roundCWBitmap,roundCCWBitmap;
		private Paint roundCWPaint,roundCCWPaint;
		private ImagesAndColorsTotal imagesAndColors;
		/**
		 * Corner radius of both buttons, a quarter of the zone height, so an 80 px zone gives 20
		 * px corners.
		 */
		private int round;
		private Vector<Integer> markRoundVec;
		private BasicGameFlow<?,?>.BasicGameState flowState;
		private Path markRoundCCWPath,markRoundCWPath;
		
		public RoundButtonsPanelPrinter(MainActivity activity, Rect zone,BoardBasic board,
				ImagesAndColorsTotal imagesAndColors,BasicGameFlow<?,?>.BasicGameState flowState) {
			super(zone);
			this.imagesAndColors=imagesAndColors;
			this.round=zone.height()/4;
			this.flowState=flowState;
			
			// CCW spans 1/9 to 4/9 of the width from the left edge and CW mirrors it from the
			// right edge, both inset 1/10 of the height at top and bottom; a zone 900 wide at left
			// 0 gives CCW 100..400 and CW 500..800.
			roundCCWRect=new RectF(zone.left+zone.width()/9, zone.top+zone.height()/10,zone.left+4*zone.width()/9, zone.bottom-zone.height()/10);
			roundCWRect=new RectF(zone.right-4*zone.width()/9, zone.top+zone.height()/10, zone.right-zone.width()/9, zone.bottom-zone.height()/10);
			
			roundCWPaint=new Paint();
			// The gradient runs diagonally from the top-left to the bottom-right corner of the
			// button, and CLAMP keeps the end colors beyond those points.
			roundCWPaint.setShader(new LinearGradient(this.roundCWRect.left, this.roundCWRect.top, this.roundCWRect.right,
                    this.roundCWRect.bottom, imagesAndColors.getButtonColor1(), imagesAndColors.getButtonColor2(),
                    Shader.TileMode.CLAMP));
			
			roundCCWPaint=new Paint();
			roundCCWPaint.setShader(new LinearGradient(this.roundCCWRect.left, this.roundCCWRect.top, this.roundCCWRect.right,
                    this.roundCCWRect.bottom, imagesAndColors.getButtonColor1(), imagesAndColors.getButtonColor2(),
                    Shader.TileMode.CLAMP));
			
			// Both bitmaps use the CCW rectangle's size, which equals the CW one because both
			// widths come from the same integer divisions; left=true points the arrow the CCW way,
			// false the CW way.
			this.roundCCWBitmap=getArrowBitmap((int)roundCCWRect.width(), (int)roundCCWRect.height(), imagesAndColors.getTextColor(),true,true,false);
			this.roundCWBitmap=getArrowBitmap((int)roundCCWRect.width(), (int)roundCCWRect.height(), imagesAndColors.getTextColor(),false,true,false);
			
			if (board instanceof BoardWithScoreAndVectorsInterface)
				markRoundVec=((BoardWithScoreAndVectorsInterface)board).getVectorInt("markRound");
			// An empty vector becomes null, so printMarkRound needs only one null check and never
			// calls get(0) on an empty vector.
			if (markRoundVec!=null && markRoundVec.size()==0)
				markRoundVec=null;
		}
		
		@Override
		public void updateBackground(Canvas canvas) {
		}
		
		@Override
		public void recycleBitmap() {
			// After this the bitmaps are unusable, so print must not be called again on this
			// printer.
			this.roundCCWBitmap.recycle();
			this.roundCWBitmap.recycle();
		}
		
		@Override
		public void print(Canvas canvas) {
			// Buttons are drawn first, arrows on top at each button's top-left, then the rings
			// last so they lie over both.
			canvas.drawRoundRect(this.roundCWRect, this.round, this.round, roundCWPaint);
			canvas.drawRoundRect(this.roundCCWRect, this.round, this.round, roundCCWPaint);
			
			canvas.drawBitmap(roundCWBitmap, roundCWRect.left, roundCWRect.top, null);
			canvas.drawBitmap(roundCCWBitmap, roundCCWRect.left, roundCCWRect.top, null);
			
			printMarkRound(canvas);
		}
		
		private void printMarkRound(Canvas canvas) {
			if (markRoundVec==null)
				return;
			
			int mark1=markRoundVec.get(0);
			// Values below -1 mean no mark; -1 and above are passed on as player indices for the
			// color.
			if (mark1<-1)
				return;
			
			// The rectangles never change, so each ring path is built once on first use and
			// cached.
			if (markRoundCWPath==null) {
				markRoundCWPath=new Path();
				// The outer oval grows the button by the zone height on each side and the inner
				// one by half of it. Drawn in opposite directions under the default winding fill,
				// the inner oval stays empty, so only a ring band is painted.
				markRoundCWPath.addOval(new RectF(roundCWRect.left-zone.height(),roundCWRect.top-zone.height(),
						roundCWRect.right+zone.height(),roundCWRect.bottom+zone.height()), Path.Direction.CW);
				markRoundCWPath.addOval(new RectF(roundCWRect.left-zone.height()/2,roundCWRect.top-zone.height()/2,
						roundCWRect.right+zone.height()/2,roundCWRect.bottom+zone.height()/2), Path.Direction.CCW);
			}
			if (markRoundCCWPath==null) {
				markRoundCCWPath=new Path();
				markRoundCCWPath.addOval(new RectF(roundCCWRect.left-zone.height(),roundCCWRect.top-zone.height(),
						roundCCWRect.right+zone.height(),roundCCWRect.bottom+zone.height()), Path.Direction.CW);
				markRoundCCWPath.addOval(new RectF(roundCCWRect.left-zone.height()/2,roundCCWRect.top-zone.height()/2,
						roundCCWRect.right+zone.height()/2,roundCCWRect.bottom+zone.height()/2), Path.Direction.CCW);
			}
			
			Paint p1=new Paint();
			p1.setColor(imagesAndColors.getPlayerColor1(mark1));
			Paint p2;
			// A second vector entry colors the CCW ring; with only one entry both rings share the
			// first color.
			if (markRoundVec.size()>1) {
				p2=new Paint();
				p2.setColor(imagesAndColors.getPlayerColor1(markRoundVec.get(1)));
			} else p2=p1;
			
			canvas.drawPath(markRoundCWPath, p1);
			canvas.drawPath(markRoundCCWPath, p2);
		}
		
		@Override
		public void pulse() {
		}
		
		@Override
		public int getEndOfY() {
			return this.zone.bottom;
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// The action type is not checked, so down, move and up events inside a button each
			// send a click. The rectangles do not overlap, so at most one click fires per event,
			// and false is always returned.
			if (roundCWRect.contains((int)event.getX(), (int)event.getY()))
				flowState.onOtherClick("roundCW");
			if (roundCCWRect.contains((int)event.getX(), (int)event.getY()))
				flowState.onOtherClick("roundCCW");
			
			return false;
		}
		
	}
	
	
	 
	 /**
	  * The bitmap starts fully transparent. A ring clipped to a horizontal strip forms an arch,
	  * and a triangle at one end forms the head. up=true keeps the upper half of the ring and
	  * points the head down at 9/10 of the height. left=true puts the head at the left end;
	  * withLine adds a small bar at the other end.
	  */
	 public static Bitmap getArrowBitmap(int width,int height,int color,boolean left,
				boolean up,boolean withLine) {
			Paint backPaint=new Paint(); backPaint.setColor(color);
			int bmWidth=width,bmHeight=height;
			Bitmap bmArrow=Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
			Path roundPath=new Path();
			roundPath.addRect(new RectF(bmWidth/10,(up?1:3)*bmHeight/10,bmWidth*9/10,(up?7:9)*bmHeight/10),
					android.graphics.Path.Direction.CW);
			Canvas can=new Canvas(bmArrow);
			// save and restore limit the clip to the arch, so the arrowhead and bar drawn later
			// are not cut off.
			can.save();
			can.clipPath(roundPath);
			roundPath=new Path();
			roundPath.addOval(new RectF((left?8:4)*bmWidth/40,(up?1:-3)*bmHeight/10,(left?36:32)*bmWidth/40,
					(up?13:9)*bmHeight/10),Path.Direction.CW);
			// The inner oval is drawn counter-clockwise to punch the hole that turns the filled
			// oval into a ring.
			roundPath.addOval(new RectF((left?11:7)*bmWidth/40,(up?3:-1)*bmHeight/10,(left?33:29)*bmWidth/40,
					(up?11:7)*bmHeight/10),Path.Direction.CCW);
			can.drawPath(roundPath, backPaint);
			can.restore();
			
			roundPath=new Path();
			roundPath.moveTo((left?1:9)*bmWidth/10, (up?6:4)*bmHeight/10);
			roundPath.lineTo((left?4:6)*bmWidth/10, (up?6:4)*bmHeight/10);
			roundPath.lineTo((left?5:15)*bmWidth/20, (up?9:1)*bmHeight/10);
			can.drawPath(roundPath, backPaint);
			
			if (withLine)
				can.drawRect(new Rect((left?33:4)*bmWidth/40,(up?7:1)*bmHeight/10,(left?36:7)*bmWidth/40,
					(up?9:3)*bmHeight/10), backPaint);
			return bmArrow;
		}
	 
}
