/*
 * Draws a board of pentagon cells onto an Android canvas and maps touch points back to cell
 * indices. initPaths reads growX and growY, so initGrow must run before it; it then builds a
 * pentagon path, a bounding rectangle and a region for each in-range cell, plus the frame path.
 * Each pentagon points up, down, left or right according to the board type's direction for that
 * cell. updateBackground fills the frame and then the cells, either one by one or, when the colour
 * scheme fills all cells together, through the shared path.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardTypePentagon;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterPentagon extends MainPanelPrinterWithHand {

	public static final double squareSizeDefult = 0.9;
	public static final double squareForIcon = 0.9;
	private static final double soldSize = 0.9;
	private Path[][] squaresPath; //for boundry
	private RectF[][] squaresRect; //for the fill
	private Path path;
	private RectF frameRect;
	private Path framePath;
	private double squareSize = squareSizeDefult;
	private BoardTypePentagon boardType;
	private Region[][] squaresRegion; // for the images
	
	public PanelPrinterPentagon(Rect zone, BoardBasic board,
			MarksBoard markBoard, boolean wantSmallPieces,
			SoldBitmapCreatorFactory soldsBitmapCreator,
			ImagesAndColorsTotal imagesAndColorsTotal, boolean haveAnimation, BasicGameFlow<?, ?>.BasicGameState inGameState,
			MainActivity activity) {
		super(zone, board, markBoard, soldsBitmapCreator, imagesAndColorsTotal,haveAnimation, inGameState, activity);
		boardType  =  (BoardTypePentagon)board.getBoardType();
		// Shared path that collects every cell outline when all cells are filled together;
		// updateBackground resets it on each redraw.
		path = new Path();
	}



	@Override
	protected void printBackground(Canvas canvas)
	{
		imagesAndColorsTotal.fillFrame(canvas, framePath);// fill the frame
	}

	@Override
	protected void printSquare(Canvas canvas,int i,int j) {
		

		int power = markBoard.getMarkPower(i, j);
		// Per-cell fill passes the cell's mark power; in the together mode power is ignored here
		// and the whole path is later filled with power 0.
		if(!imagesAndColorsTotal.fillAllSquareTogether()){
			imagesAndColorsTotal.fillSquare(canvas, squaresPath[i][j], squaresRect[i][j], power);
			return ;
		}
		path.addPath(squaresPath[i][j]);
	}



	/**
	 * Base edge length of the pentagon. For growXandY 90 the divisor is 1+2*sqrt(1.5), about
	 * 3.449, so a = 360/3.449, truncated to 104, and getB gives 104*1.2247, truncated to 127.
	 */
	private int getA(int growXandY){
		return (int)(4*growXandY / (1+Math.sqrt(3.0/2)*2));
	}
	private int getB(int growXandY){
		return (int)(getA(growXandY)*Math.sqrt(3.0/2));
	}


	private Path getPentagonPathUpAndDown(int centerX,int centerY,int growXandY,boolean isUp){
		int a = getA(growXandY);
		int b = getB(growXandY);

		// attitude -1 makes the shape grow toward smaller y (pointing up), +1 toward larger y.
		int attitude = isUp ? -1 : 1;
		// The base edge sits 0.925 of a cell (with squareSize 0.9) from the centre, on the side
		// opposite the point, so the shape reaches past its own cell.
		int y = (int)(centerY - attitude*(growY*(squareSize + (1-squareSize)/4)));//to fill the small gap
		Path path = new Path();


		path.moveTo(centerX - a/2, y);
		path.lineTo(centerX + a/2, y);
		path.lineTo(centerX + a/2 + b - growXandY, y + growXandY*attitude);
		path.lineTo(centerX, y + b*attitude);
		path.lineTo(centerX - a/2 - b + growXandY, y + growXandY*attitude);
		return path;

	}
	private Path getPentagonPathLeftAndRight(int centerX,int centerY,int growXandY,boolean isLeft){
		int a = getA(growXandY);
		int b = getB(growXandY);

		int attitude = isLeft ? -1 : 1;
		int x = (int)(centerX - attitude*(growX*(squareSize + (1-squareSize)/4)));//to fill the small gap
		Path path = new Path();


		path.moveTo(x, centerY-a/2);
		path.lineTo(x, centerY+a/2);
		path.lineTo(x + growXandY*attitude,  centerY + a/2 + b - growXandY);
		path.lineTo(x + b*attitude , centerY);
		path.lineTo(x + growXandY*attitude, centerY - a/2 - b + growXandY);
		return path;

	}

	
	/**
	 * Undisplaced cell centres, used only to build the drawn paths; locX and locY add the
	 * direction shift for hit testing.
	 */
	private int locX1(int index,int lineIndex){
		return (int)(zone.left + (index + 0.5 + getStartX())  * growX);
	}
	private int locY1(int index,int lineIndex){
		return (int)(zone.top + (lineIndex + 0.5 + getStartY()) * growY);
	}
	
	/**
	 * @return THE REAL location of X index in the user screen
	 */
	public int locX(int i,int j) {
		int x =  (int)(zone.left + (i + 0.5 + getStartX())  * growX);
		int directionSquare = boardType.getDirectionType(i, j);
		// Moves the hit-test centre a third of a cell toward the pentagon's base, near the middle
		// of the drawn shape rather than the grid centre.
		if(directionSquare == 3)// left
			x+= growX/3;
		if(directionSquare == 4)// right
			x-= growX/3;
		return x;
	}
	

	/**
	 * @return THE REAL location of Y index in the user screen
	 */
	public int locY(int i,int j) {
		int y = (int)(zone.top + (j + 0.5 + getStartY()) * growY);
		int directionSquare = boardType.getDirectionType(i, j);
		if(directionSquare == 0)// up
			y+=growY/3;
		if(directionSquare == 1)// down
			y-= growY/3;
		return y;
	}
	

	@Override
	public Move1On2 realXAndY(int xValue, int yValue) {
		for(int i=0;i<board.getLenX();i++)
			for(int j=0;j<board.getLenY();j++)
				if(board.inRange(i,j)){
			// Accepts a point inside a square box of half-width 13/20 of a cell, 65 px for growX
			// 100; boxes can overlap, and the first in-range cell in scan order wins.
			if(	(locX(i,j)>=xValue-growX*13/20)&
				(locX(i,j)<=xValue+growX*13/20)&
				(locY(i,j)>=yValue-growY*13/20)&
				(locY(i,j)<=yValue+growY*13/20))
				return new Move1On2(i,j);
				}
		return null;
	}
	@Override
	protected double getCountX() {
		return board.getLenX()+0.4;
	}

	@Override
	protected double getCountY() {
		return board.getLenY()+0.4;
	}
	protected double getStartX() {
		
		return 0.2;
	}
	@Override
	protected double getStartY() {
		return 0.2;
	}
	

	@Override
	protected void initPaths() {
		framePath = getFramePath();
		// Entries for cells outside the board stay null; printSquare is only called for in-range
		// cells.
		squaresPath = new Path[board.getLenX()][board.getLenY()];
		for(int i=0;i<board.getLenX();i++){
			for(int j=0;j<board.getLenY();j++)
				if(board.inRange(i,j)){
				int locX = locX1(i,j);
				int locY = locY1(i, j);
				squaresPath[i][j] = getSquarePath(i,j,locX,locY);
			}
		}	
		
		
		squaresRect = new RectF[board.getLenX()][board.getLenY()];
		squaresRegion = new Region[board.getLenX()][board.getLenY()];
		for(int i=0;i<squaresPath.length;i++)
			for(int j=0;j<squaresPath[0].length;j++)
				if(board.inRange(i,j)){
				RectF rect = new RectF();
				squaresPath[i][j].computeBounds(rect, true);
				squaresRect[i][j] =  rect;
				squaresRegion[i][j] = new Region();
				// The region is clipped to the path's own bounds, truncated to whole pixels.
				squaresRegion[i][j].setPath(squaresPath[i][j], new Region((int)rect.left,(int)rect.top,(int)rect.right,(int)rect.bottom));
			}
		
		RectF rect = new RectF();
		framePath.computeBounds(rect, true);
		frameRect = rect; 
	}
	
	@Override
	protected Move1On2[][] distancesForDrage() {
		return null;
	}

	// direction types: 0 - up, 1 - down, 3 - left, 4 - right
	private Path getSquarePath(int i,int j,int x,int y){
		
		// The shape size is squareSize times growY, truncated, for example 90 for a cell of 100;
		// any direction other than 0, 1, 3 or 4 yields null.
		if(boardType.getDirectionType(i, j) == 0)
			return getPentagonPathUpAndDown(x,y,(int)(squareSize*growY),true);
		if(boardType.getDirectionType(i, j) == 1)
			return getPentagonPathUpAndDown(x,y,(int)(squareSize*growY),false);
		if(boardType.getDirectionType(i, j) == 3)
			return getPentagonPathLeftAndRight(x,y,(int)(squareSize*growY),true);
		if(boardType.getDirectionType(i, j) == 4)
			return getPentagonPathLeftAndRight(x,y,(int)(squareSize*growY),false);
		return null;
	
	}

	
	
	
	/**
	 * Traces three sides of the area from the zone's top-left corner down, across and up.
	 */
	private Path getFramePath(){
		Path path = new Path();
		path.moveTo(zone.left,zone.top);
		path.lineTo(zone.left,getEndOfY());
		path.lineTo(getEndOfX(),getEndOfY());
		path.lineTo(getEndOfX(),zone.top);
		return path;
	}




	public void updateBackground(Canvas canvas)
	{
		printBackground(canvas);//fill the frame
		// Without the reset, outlines from earlier redraws would pile up in the shared path.
		path.reset();//reset the common path
		for(int i=0;i<board.getLenX();i++)
			for(int j=0;j<board.getLenY();j++)
				if(board.inRange(i,j))
				{
					printSquare(canvas, i,j);
				}
			// The combined path is filled once, using the frame bounds as its rectangle.
			if(imagesAndColorsTotal.fillAllSquareTogether())
				imagesAndColorsTotal.fillSquare(canvas, path, frameRect,0);
	}


	
	@Override
	protected void initGrow()
	{
		// The 0.4 extra cells in each count leave a 0.2-cell margin on each side; for a 1000 by
		// 800 zone and an 8 by 6 board this gives 119 and 125, so the cell size is 119.
		int maxGrowX = (int)(zone.width() / getCountX());
		int maxGrowY = (int)(zone.height() / getCountY());

		growX = growY = Math.min(maxGrowX,maxGrowY);
		// The radius comes from the cell size, the smaller of the two. For 100: (50+1)*0.9 = 45.
		soldRadius = (int)((growX/2+1)*soldSize);
	}

	@Override
	protected int maxDistancesFor1Drage() {
		return 0;
	}
}
