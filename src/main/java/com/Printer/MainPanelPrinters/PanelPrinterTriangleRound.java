/*
 * Draws a board of equilateral triangles with horizontal sides, pointing down or up by isEven, and
 * maps clicks back to cells. It is the layout of PanelPrinterTriangle turned a quarter turn: index
 * a sets the y position and b the x position. Each triangle is two columns wide, so neighbours in
 * a row interleave, and initGrow keeps growY equal to growX times sqrt(3). getFramePath picks an
 * outline by board size and type, and realXAndY resolves clicks using isLeft.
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

public class PanelPrinterTriangleRound extends PanelPrinterTriangleBasic {
	
	public PanelPrinterTriangleRound(Rect zone, BoardBasic board,
			MarksBoard markBoard, SoldBitmapCreatorFactory soldBitmapCreatorFactory,
			ImagesAndColorsTotal imagesAndColorsTotal, boolean haveAnimation,
			BasicGameFlow<?, ?>.BasicGameState gameState, MainActivity activity) {
		super(zone, board, markBoard, soldBitmapCreatorFactory, imagesAndColorsTotal,
				haveAnimation, gameState, activity);
	}
	
	/**
	 * Frame for type 3: full width at the bottom, rising growY/4 at each side, then slanting in to
	 * a top edge growX/2 wide around the centre.
	 */
	private Path getFramePathTri1(){
		final int centerX=(this.zone.left+this.getEndOfX())/2;
		Path path=new Path();
		path.moveTo(this.zone.left,this.getEndOfY());
		path.lineTo(this.zone.left,this.getEndOfY()-this.growY/4);
		path.lineTo(centerX-this.growX/4,this.zone.top);
		path.lineTo(centerX+this.growX/4,this.zone.top);
		path.lineTo(this.getEndOfX(),this.getEndOfY()-this.growY/4);
		path.lineTo(this.getEndOfX(),this.getEndOfY());
		return path;
	}
	/**
	 * Outline for a 1x1 board: the single triangle enlarged, spanning 2.5 cell widths instead of
	 * 2, and reaching 8/12 of a row above its centre and 7/12 below.
	 */
	private Path getFramePath1On1(){
		final int left=this.locX2(0, 0)-this.growX*3/4;
		final int center=this.locX2(0, 0)+this.growX/2;
		final int right=this.locX2(0, 0)+this.growX*7/4;
		final int up=this.locY2(0, 0)-this.growY*8/12;
		final int down=this.locY2(0, 0)+this.growY*7/12;
		Path path=new Path();
		path.reset();
		if (((BoardTypeTriangle)this.board.getBoardType()).isEven(0, 0)){
			path.moveTo(left, up);
			path.lineTo(right, up);
			path.lineTo(center,down);
			path.lineTo(left, up);
		}else{
			path.moveTo(left, down);
			path.lineTo(center,up);
			path.lineTo(right, down);
			path.lineTo(left, down);
		}
		return path;
	}
	/**
	 * Frame for type 5, whose top and bottom widths come from getLen2 and getLen3 and whose side
	 * corners sit at a height taken from getLen1 minus getLen2.
	 */
	private Path getFramePathUnsymHex(){
		BoardTypeTriangle boardType=(BoardTypeTriangle)this.board.getBoardType();
		final int maxX=this.zone.left+(int)(this.growX*this.getCountX());
		final int maxY=this.zone.top+(int)(this.growY*this.getCountY());
		final int center=(this.zone.left+maxX)/2;
		final int lowSoloX=center-(int)((boardType.getLen2()-0.6)*this.growX/2.0);
		final int maxSoloX=center+(int)((boardType.getLen2()-0.6)*this.growX/2.0);
		final int lowDoubleX=center-(int)((boardType.getLen3()-0.6)*this.growX/2.0);
		final int maxDoubleX=center+(int)((boardType.getLen3()-0.6)*this.growX/2.0);
		final int maxLowerTriangle=(int)(this.zone.top+this.growY*((boardType.getLen1()-boardType.getLen2())/2+1.3));
		
		final Path path=new Path();
		path.moveTo(this.zone.left,maxLowerTriangle+this.growY/5);
		path.lineTo(lowDoubleX-this.growX/5,maxY);
		path.lineTo(maxDoubleX+this.growX/5,maxY);
		path.lineTo(maxX,maxLowerTriangle+this.growY/5);
		path.lineTo(maxX,maxLowerTriangle-this.growY/5);
		path.lineTo(maxSoloX+this.growX/5,this.zone.top);
		path.lineTo(lowSoloX-this.growX/5, this.zone.top);
		path.lineTo(this.zone.left,maxLowerTriangle-this.growY/5);
		path.lineTo(this.zone.left,maxLowerTriangle+this.growY/5);
		return path;
	}
	/**
	 * Frame for type 2: horizontal top and bottom edges, and a corner at mid-height on each side
	 * with a vertical edge 2*growY/5 long.
	 */
	private Path getFramePathHex(){
		final int maxX=this.zone.left+(int)(this.growX*this.getCountX());
		final int startCenterX=this.zone.left+(int)(this.growX*this.getCountY())/2;
		final int endCenterX=maxX-(int)(this.growX*this.getCountY())/2;
		final int maxY=this.zone.top+(int)(this.growY*this.getCountY());
		final int centerY=this.zone.top+(int)(this.growY*this.getCountY())/2;
		Path path=new Path();
		path.moveTo(this.zone.left,centerY+growY/5);
		path.lineTo(startCenterX-growX/5,maxY);
		path.lineTo(endCenterX+growX/5,maxY);
		path.lineTo(maxX,centerY+growY/5);
		path.lineTo(maxX,centerY-growY/5);
		path.lineTo(endCenterX+growX/5,this.zone.top);
		path.lineTo(startCenterX-growX/5,this.zone.top);
		path.lineTo(this.zone.left,centerY-growY/5);
		path.lineTo(this.zone.left,centerY+growY/5);
		return path;
	}
	@Override
	protected Path getFramePath() {
		// A single-cell board gets its own outline before the type is checked.
		if (board.getLenX()==1 && board.getLenY()==1){
			return getFramePath1On1();
		}
		if (type==2) return this.getFramePathHex();
		if (type==3) return this.getFramePathTri1();
		if (type==5) return this.getFramePathUnsymHex();
		Path path=new Path();
		path.addRect(new RectF(this.zone.left, this.zone.top, this.getEndOfX(),
				this.getEndOfY()), Path.Direction.CW);
		return path;
	}
	
	@Override
	protected Move1On2[] getSquarePoint(int a,int b){
		int left=this.locX2(a, b)-this.growX/2;
		int center=this.locX2(a, b)+this.growX/2;
		int right=this.locX2(a, b)+this.growX*3/2;
		int up=this.locY2(a, b)-this.growY/2;
		int down=this.locY2(a, b)+this.growY/2;
		if (((BoardTypeTriangle)this.board.getBoardType()).isEven(a, b))
			return new Move1On2[]{
					new Move1On2(left,up),new Move1On2(right,up),new Move1On2(center,down)
			};
			return new Move1On2[]{
					new Move1On2(left,down),new Move1On2(center,up),new Move1On2(right,down)
			};
	}
	private int locX2(int a,int b){
		// Column index b sets x and row index a sets y, matching realXAndY.
		return (int)(this.zone.left+(b+0.5+this.getStartX())*growX);
	}
	private int locY2(int a,int b){
		return (int)(this.zone.top+(a+0.5+this.getStartY())*this.growY);
	}
	@Override
	public int locX(int a, int b) {
		// The centroid's x is the triangle's middle, half a cell right of locX2.
		return this.locX2(a, b)+
			(this.growX/2);
	}
	@Override
	public int locY(int a, int b) {
		// The centroid lies a third of the height from the horizontal side: growY/6 above locY2
		// for even cells, below it for odd ones.
		return this.locY2(a, b)+
				(((BoardTypeTriangle)this.board.getBoardType()).isEven(a, b)?(-this.growY):(this.growY))/6;
	}
	/**
	 * Compares the click with a line of slope 1 through (locX2, locY2) for even cells and slope -1
	 * for odd ones; true means the click is left of that line.
	 */
	private boolean isLeft(int realClickX,int realClickY,int a,int b){
		if (((BoardTypeTriangle)this.board.getBoardType()).isEven(a, b))
			return this.locX2(a,b)-this.locY2(a,b)
				>realClickX-realClickY;
		else return this.locX2(a,b)+this.locY2(a,b)
				>realClickX+realClickY;
	}
	@Override
	public Move1On2 realXAndY(int clickX, int clickY) {
		// b is the column band and a the row band. Each triangle spans two bands, so a click left
		// of the isLeft line belongs to cell (a, b-1).
		final int b = (clickX - this.zone.left - (int) (growX * getStartX())) / growX;
		final int a = (clickY - this.zone.top - (int) (growY * getStartY())) / growY;
		if (this.isLeft(clickX, clickY, a, b)){
			if (super.board.inRange(a, b-1))
				return new Move1On2(a, b-1);
			else return null;
		}else if (super.board.inRange(a, b)){
			return new Move1On2(a, b);
		}else return null;
	}
	@Override
	protected double getCountX() {
		// The width counts lenY columns, plus 0.8 of margin and one extra column for the right
		// halves of the last triangles.
		return board.getLenY()+1.8;
	}
	@Override
	protected double getCountY() {
		return board.getLenX()+0.6;
	}
	@Override
	protected void initGrow() {
		// Width 600 with lenY 9 gives maxGrowX (int)(600/11.8)=50, and height 900 with lenX 9
		// gives maxGrowY 93. Since 50 < (int)(93/1.732)=53, growX is 50 and growY is
		// (int)(50*1.732)=86.
		final int maxGrowX=(int)(this.zone.width()/(this.getCountX()+1));
		final int maxGrowY=(int)(this.zone.height()/(this.getCountY()));
		if (maxGrowX<(int)(maxGrowY/Math.sqrt(3))){
			this.growX=maxGrowX;
			this.growY=(int)(this.growX*Math.sqrt(3));
		}else{this.growY=maxGrowY;this.growX=(int)(this.growY/Math.sqrt(3));}
		this.soldRadius = this.growX/2+1;
	}
	@Override
	protected Move1On2[][] distancesForDrage() {
		// Three drag directions 120 degrees apart, each of length growX; each [i][0] is the
		// reverse of [i][1].
		Move1On2[][] ret=new Move1On2[3][2];
		ret[0][1]=new Move1On2(this.growX/2,(int)((Math.sqrt(3)*this.growX)/2));
		ret[1][1]=new Move1On2(-this.growX, 0);
		ret[2][1]=new Move1On2(this.growX/2,-(int)((Math.sqrt(3)*this.growX)/2));
		for (int i=0;i<ret.length;i++){
			ret[i][0]=new Move1On2(-ret[i][1].getX(),-ret[i][1].getY());
		}
		return ret;
	}
	@Override
	protected int maxDistancesFor1Drage() {
		return this.growX/2;
	}
	@Override
	protected double getStartX() {
		return 0.4;
	}
	@Override
	protected double getStartY() {
		return 0.3;
	}
	
}
