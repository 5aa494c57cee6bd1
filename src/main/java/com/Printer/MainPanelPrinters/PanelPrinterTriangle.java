/*
 * Draws a board of equilateral triangles with vertical sides, each pointing right or left by
 * isEven, and maps clicks back to cells. Index a sets the x position and b the y position. Each
 * triangle is two rows tall, so neighbouring cells in a column interleave. getSquarePoint gives
 * the corners, locX/locY the centroid, and realXAndY picks the cell using isUp. initGrow keeps
 * growX equal to growY times sqrt(3), which makes the triangles equilateral.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardTypeTriangle;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterTriangle extends PanelPrinterTriangleBasic {
	
	public PanelPrinterTriangle(Rect zone, BoardBasic board,
			MarksBoard markBoard, SoldBitmapCreatorFactory soldBitmapCreatorFactory,
			ImagesAndColorsTotal imagesAndColorsTotal, boolean haveAnimation,
			BasicGameFlow<?, ?>.BasicGameState gameState, MainActivity activity) {
		super(zone, board, markBoard, soldBitmapCreatorFactory, imagesAndColorsTotal,
				haveAnimation, gameState, activity);
	}
	
	/**
	 * Eight-cornered frame for type 2: top and bottom edges 2*growX/5 wide around the horizontal
	 * centre, vertical edges on the zone's left and right, joined by slanted sides.
	 */
	private Path getFramePathHex(){
		final int endOfX=this.zone.left+(int)(this.growX*this.getCountX());
		final int startCenterX=this.zone.left+(int)(this.growX*this.getCountX())/2;
		final int endOfY=this.zone.top+(int)(this.growY*this.getCountY());
		final int startCenterY=this.zone.top+(int)(this.growY*this.getCountX())/2;
		final int endCenterY=endOfY-(int)(this.growY*this.getCountX())/2;
		Path path=new Path();
		path.moveTo(startCenterX+growX/5,this.zone.top);
		path.lineTo(endOfX,startCenterY-growY/5);
		path.lineTo(endOfX,endCenterY+growY/5);
		path.lineTo(startCenterX+growX/5,endOfY);
		path.lineTo(startCenterX-growX/5,endOfY);
		path.lineTo(this.zone.left,endCenterY+growY/5);
		path.lineTo(this.zone.left,startCenterY-growY/5);
		path.lineTo(startCenterX-growX/5,this.zone.top);
		path.lineTo(startCenterX+growX/5,this.zone.top);
		return path;
	}
	@Override
	protected Path getFramePath() {
		// Any type other than 2 gets a plain rectangle from the zone's top-left corner to
		// getEndOfX/getEndOfY.
		if (this.type==2) return this.getFramePathHex();
		Path path=new Path();
		path.addRect(new RectF(this.zone.left, this.zone.top, this.getEndOfX(),
				this.getEndOfY()), Path.Direction.CW);
		return path;
	}
	
	@Override
	protected Move1On2[] getSquarePoint(int a,int b){
		int left=this.locX2(a, b)-this.growX/2;
		int right=this.locX2(a, b)+this.growX/2;
		int up=this.locY2(a, b)-this.growY/2;
		int down=this.locY2(a, b)+this.growY/2;
		int down2=this.locY2(a, b)+this.growY*3/2;
		if (((BoardTypeTriangle)this.board.getBoardType()).isEven(a, b))
			return new Move1On2[]{
					new Move1On2(left,up),new Move1On2(left,down2),new Move1On2(right,down)
			};
			return new Move1On2[]{
					new Move1On2(right,up),new Move1On2(left,down),new Move1On2(right,down2)
			};
	}
	/**
	 * Centre of the cell's column and first row, before the shift to the centroid.
	 */
	private int locX2(int a,int b){
		return (int)(this.zone.left+(a+0.5+this.getStartX())*growX);
	}
	private int locY2(int a,int b){
		return (int)(this.zone.top+(b+0.5+this.getStartY())*this.growY);
	}
	@Override
	public int locX(int a, int b) {
		// The centroid lies a third of the width from the vertical side, which is growX/6 from the
		// middle: left of it for even cells, right for odd ones.
		return this.locX2(a, b)+
				(((BoardTypeTriangle)this.board.getBoardType()).isEven(a, b)?(-this.growX):(this.growX))/6;
	}
	@Override
	public int locY(int a, int b) {
		// For both orientations the centroid's y is the mean of the corners, (-1/2 + 3/2 + 1/2)/3
		// = half a row below locY2.
		return this.locY2(a, b)+this.growY/2;
	}
	/**
	 * Splits the band with a line of slope 1 through (locX2, locY2) for even cells and slope -1
	 * for odd ones; true means the click is above that line.
	 */
	private boolean isUp(int realClickX,int realClickY,int a,int b){
		if (((BoardTypeTriangle)this.board.getBoardType()).isEven(a, b))
			return this.locY2(a,b)-this.locX2(a,b)
				>realClickY-realClickX;
		else return this.locY2(a,b)+this.locX2(a,b)
				>realClickY+realClickX;
	}
	@Override
	public Move1On2 realXAndY(int clickX, int clickY) {
		// a and b give the band that was hit. Each triangle spans two bands, so a click above the
		// isUp line belongs to the cell one row up.
		final int a = (clickX - this.zone.left - (int) (growX * getStartX())) / growX;
		final int b = (clickY - this.zone.top - (int) (growY * getStartY())) / growY;
		if (this.isUp(clickX, clickY, a, b)){
			// A cell outside the board gives null rather than a move.
			if (super.board.inRange(a, b-1))
				return new Move1On2(a, b-1);
			else return null;
		}else if (super.board.inRange(a, b)){
			return new Move1On2(a, b);
		}else return null;
	}
	@Override
	protected double getCountX() {
		return board.getLenX()+0.6;
	}
	@Override
	protected double getCountY() {
		// A margin of 0.4 above and below, plus one extra row, because the last triangles reach
		// growY below their own row.
		return board.getLenY()+1.8;
	}
	@Override
	protected void initGrow() {
		// Takes the limiting dimension and keeps growX = growY*sqrt(3). For example, width 600 and
		// lenX 9 give maxGrowX 62; if maxGrowY is at least (int)(62/1.732)=35, growX is 62 and
		// growY is 35.
		final int maxGrowX=(int)(this.zone.width()/this.getCountX());
		final int maxGrowY=(int)(this.zone.height()/(this.getCountY()+1));
		if (maxGrowY<(int)(maxGrowX/Math.sqrt(3))){
			this.growY=maxGrowY;
			this.growX=(int)(this.growY*Math.sqrt(3));
		}else{this.growX=maxGrowX;this.growY=(int)(this.growX/Math.sqrt(3));}
		this.soldRadius = this.growY/2+1;
	}
	@Override
	protected Move1On2[][] distancesForDrage() {
		// Three drag directions 120 degrees apart, each of length growY; each [i][0] is the
		// reverse of [i][1].
		Move1On2[][] ret=new Move1On2[3][2];
		ret[0][1]=new Move1On2((int)((Math.sqrt(3)*this.growY)/2),this.growY/2);
		ret[1][1]=new Move1On2(0, -this.growY);
		ret[2][1]=new Move1On2(-(int)((Math.sqrt(3)*this.growY)/2),this.growY/2);
		for (int i=0;i<ret.length;i++){
			ret[i][0]=new Move1On2(-ret[i][1].getX(),-ret[i][1].getY());
		}
		return ret;
	}
	@Override
	protected int maxDistancesFor1Drage() {
		return this.growY/2;
	}
	@Override
	protected double getStartX() {
		return 0.3;
	}
	@Override
	protected double getStartY() {
		return 0.4;
	}
	
}
