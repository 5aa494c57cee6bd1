/*
 * Draws a board laid out as a grid of inner square boards, one per pair of third- and
 * fourth-dimension indices, and maps clicks back to cells. Columns and rows follow each other,
 * with an extra 0.2-cell gap after each inner board's span. locX/locY, realXAndY,
 * getCountX/getCountY and initPaths all use that same spacing. initGrow sets the square cell size,
 * and initPaths then builds the frame and one rectangle per inner board. updateBackground uses
 * those together with the dark and light paths that printSquare fills.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardType4D;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterSquare4D extends MainPanelPrinterWithHand {
	/**
	 * One bounding rectangle per inner board, indexed [third dimension][fourth dimension];
	 * initPaths fills it and updateBackground uses it when it fills each inner board's paths.
	 */
	private RectF[][] boardsRect;
	private BoardTypeSquare innerBoardType;
	private BoardType4D<?> boardType;
	/**
	 * When the colours fill all squares together, these collect the squares of one inner board:
	 * even x+y goes to pathDark, odd to pathLight.
	 */
	private Path pathDark, pathLight;
	private Rect frameRect;
	public PanelPrinterSquare4D(Rect zone, BoardBasic board,
			MarksBoard markBoard, SoldBitmapCreatorFactory soldBitmapCreatorFactory,
			ImagesAndColorsTotal imagesAndColorsTotal, boolean haveAnimation,
			BasicGameFlow<?, ?>.BasicGameState gameState, MainActivity activity) {
		super(zone, board, markBoard, soldBitmapCreatorFactory, imagesAndColorsTotal,
				haveAnimation, gameState, activity);
		boardType = (BoardType4D<?>) board.getBoardType();
		innerBoardType = (BoardTypeSquare) boardType.getInnerBoardType();
		this.boardsRect = new RectF[boardType.getLen3thDimension()][boardType.getLen4thDimension()];
	}
	/**
	 * The rectangle is centred on locX/locY, and its width is 2*(growX/2)+1, so 51 pixels for a
	 * growX of 50 or of 51.
	 */
	private Rect getSquareRect(int x,int y){
		int centerX=locX(x, y);
		int centerY=locY(x, y);
		return new Rect(
				centerX-this.growX/2,
				centerY-this.growY/2,
				centerX+this.growX/2+1, 
				centerY+this.growY/2+1);
	}
	private RectF getSquareRectF(int x,int y){
		Rect rect=getSquareRect(x,y);
		return new RectF(
				rect.left, rect.top,rect.right, rect.bottom);
	}
	/**
	 * Either fills the square at once with its mark power, or only adds it to a path that
	 * updateBackground fills later with power 0.
	 */
	protected void printSquare(Canvas canvas,int x,int y) {
		int power=this.markBoard.getMarkPower(x, y);
		if (!this.imagesAndColorsTotal.fillAllSquareTogether()) {
			Rect squareRect=getSquareRect(x, y);
			imagesAndColorsTotal.fillSquare(canvas, squareRect, (x+y)%2==0, power);
		}else{
			(((x+y)%2==0)?pathDark:pathLight).addRect(getSquareRectF(x, y),Path.Direction.CW);
		}
	}
	protected void printBackground(Canvas canvas) {
		this.imagesAndColorsTotal.fillFrame(canvas,frameRect);
	}
	@Override
	public int locX(int x,int y) {// gives middle of square
		// Inner boards of length 3 with growX 50: column 2 is centred 140 pixels from zone.left
		// and column 3 (the second inner board) is centred at 200, so the step is the cell width
		// plus a 10-pixel gap.
		return (int) (zone.left + (x + 0.5+getStartX()+0.2*countInX2(x)) * growX);
	}
	@Override
	public int locY(int x,int y) {// gives middle of square
		return (int) (zone.top + ((y + 0.5) + getStartY()+0.2*countInY2(y))
				* growY);
	}
	/**
	 * Index of the inner board holding column x, which is also the number of inter-board gaps to
	 * its left.
	 */
	private int countInX2(int x){
		return x/innerBoardType.getLenX();
	}
	private int countInY2(int y){
		return y/innerBoardType.getLenY();
	}
	@Override
	public Move1On2 realXAndY(int clickX, int clickY) {
		//X:
		int exclusiveX = clickX - zone.left - (int) (growX * getStartX());
		// Clicks in the left margin are outside the board.
		if (exclusiveX < 0) return null;
		int gapX=(int) (this.growX*0.2);
		// Subtracts gapX once for each inner-board span passed, then divides by growX. With
		// growX=50 and inner length 3 (gapX=10, span 160), exclusiveX=160 gives 160-10=150, so
		// column 3.
		int x=exclusiveX-(exclusiveX+gapX)/(this.growX*this.innerBoardType.getLenX()+gapX)*gapX;
		x/=growX;
		if (x<0 | x>=board.getLenX()) return null;
		//Y:
		int exclusiveY = clickY - zone.top - (int) (growY * getStartY());
		if (exclusiveY < 0) return null;
		int gapY=(int) (this.growY*0.2);
		int y=exclusiveY-(exclusiveY+gapY)/(this.growY*this.innerBoardType.getLenY()+gapY)*gapY;
		y/=growY;
		if (y<0 | y>=board.getLenY())return null;
		return new Move1On2(x,y);
	}
	@Override
	protected void initGrow() {
		// Cells are square, at the largest size that fits getCountX cells across and getCountY
		// down; soldRadius then comes out as 5*(growX/2+1)/6, so 21 for a growX of 50.
		this.growX = growY = Math.min(
				(int) (zone.width() / this.getCountX()),
				(int) (zone.height() / this.getCountY()));
		this.soldRadius = (int) (5.0* (growX / 2 + 1)/ 6.0);
	}
	/**
	 * Must run after initGrow, because frameRect and boardsRect come from growX and growY. Must
	 * also run before updateBackground, which reads pathDark, pathLight, frameRect and boardsRect.
	 */
	protected void initPaths(){
		pathDark=new Path();
		pathLight=new Path();
		frameRect=new Rect(zone.left,zone.top,zone.left+(int)(this.growX*this.getCountX()),zone.top+(int)(this.growY*this.getCountY()));
		for (int a=0;a<this.boardType.getLen3thDimension();a++){
			for (int b=0;b<this.boardType.getLen4thDimension();b++){
				// Runs from the outer half-cell edge of the inner board's first cell to that of
				// its last cell, so the gaps between inner boards stay outside every rectangle.
				this.boardsRect[a][b]=new RectF(
						this.locX(a*this.innerBoardType.getLenX(),b*this.innerBoardType.getLenY())-this.growX/2,
						this.locY(a*this.innerBoardType.getLenX(),b*this.innerBoardType.getLenY())-this.growY/2,
						this.locX((a+1)*this.innerBoardType.getLenX()-1,(b+1)*this.innerBoardType.getLenY()-1)+this.growX/2,
						this.locY((1+a)*this.innerBoardType.getLenX()-1,(b+1)*this.innerBoardType.getLenY()-1)+this.growY/2
				);
			}
		}
	}
	@Override
	protected double getCountX() {
		// 0.6 covers the 0.3 margin on each side, and 0.2 is added per gap; 9 columns in 3 inner
		// boards give 9+0.6+0.4=10 cell widths.
		return board.getLenX()+0.6+(boardType.getLen3thDimension()-1)*0.2;
	}
	@Override
	protected double getCountY() {
		return board.getLenY()+0.6+(boardType.getLen4thDimension()-1)*0.2;
	}
	@Override
	protected Move1On2[][] distancesForDrage() {
		// Only inner boards with two directions get drag vectors, one row per direction scaled by
		// the cell size; any other count returns null.
		if (innerBoardType.getCountDirections()==2){
			Move1On2[] directions=BoardTypeSquare.getDirections(false);
			Move1On2[][] ret=new Move1On2[2][2];
			for (int i=0;i<2;i++){
				for (int j=0;j<2;j++){
					// first entry points backwards, second forwards
					int sign=(j==0)?-1:1;
					ret[i][j]=new Move1On2(directions[i].getX()*growX*sign,
							directions[i].getY()*growY*sign);
				}
			}
			return ret;
		}else{
			return null;
		}
		
	}
	@Override
	protected int maxDistancesFor1Drage() {
		return growX/2;
	}

	@Override
	public void updateBackground(Canvas canvas) {
		this.printBackground(canvas);
		for (int a=0;a<boardType.getLen3thDimension();a++){
			for (int b=0;b<boardType.getLen4thDimension();b++){
				// Paths are reset for each inner board, so each board's squares are filled with
				// that board's own rectangle.
				this.pathDark.reset();
				this.pathLight.reset();
				for (int c=0;c<this.innerBoardType.getLenX();c++){
					for (int d=0;d<this.innerBoardType.getLenY();d++){
						// Skips positions of the combined grid that the board reports as out of
						// range.
						if (this.board.inRange(a*this.innerBoardType.getLenX()+c,b*this.innerBoardType.getLenY()+d))
							this.printSquare(canvas,a*this.innerBoardType.getLenX()+c,b*this.innerBoardType.getLenY()+d);
					}
				}
				this.imagesAndColorsTotal.fillSquare(canvas, this.pathDark, this.boardsRect[a][b],true,0);
				this.imagesAndColorsTotal.fillSquare(canvas, this.pathLight, this.boardsRect[a][b],false,0);
				
			}
		}
	}
	@Override
	protected double getStartX() {
		// Margin in cells before the first column, half of the 0.6 in getCountX.
		return 0.3;
	}
	@Override
	protected double getStartY() {
		return 0.3;
	}
}
