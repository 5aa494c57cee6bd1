package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardTypeOctagon;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.General.MainActivity;
import com.General.Pair;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

/**
 * Draws a board whose cells are either squares or octagons, as the board type decides. All sizes
 * are fractions of one grid cell (growX by growY).
 */
public class PanelPrinterOctagon extends MainPanelPrinterWithHand{

	private BoardTypeOctagon boardType;
	private Path squaresPath;
	private RectF frameRect;
	private Path framePath;
	private float growToHalfSquare;//this is what we move the square, RIGHT, LEFT, UP, DOWN for half square
	private float growToHalfOctagon;//this is what we move the octagon to get to the land of half octagon
	
	private double squareSize;
	public static final double squareSizeFull = 1.2;
	
	public PanelPrinterOctagon(Rect zone, BoardBasic board, MarksBoard markBoard, boolean wantSmallPieces,
			SoldBitmapCreatorFactory soldsBitmapCreator,
			ImagesAndColorsTotal imagesAndColorsTotal, boolean haveAnimation, BasicGameFlow<?, ?>.BasicGameState inGameState,
			MainActivity activity) {
		super(zone, board, markBoard, soldsBitmapCreator, imagesAndColorsTotal, haveAnimation, inGameState, activity);
		boardType = (BoardTypeOctagon)board.getBoardType();
		// Half-sizes are in cells. For big pieces the square half is 0.38 and the octagon half is
		// 1-0.38-0.07 = 0.55, so a square and an octagon one cell apart leave a 0.07 cell gap.
		if(wantSmallPieces){			
			growToHalfSquare = 0.28f;// small pieces
			growToHalfOctagon = 0.48f;// small pieces
			squareSize = 0.6666666666666667;// small pieces
		}
		else {
			squareSize = 1/squareSizeFull;// big pieces
			growToHalfSquare =0.38f;// big pieces
			growToHalfOctagon = 1- growToHalfSquare-0.07f; //now we are at - 0.07f to the square
		}
	}

	protected Path buildFramePath(){
		Path path = new Path();
		path.moveTo(zone.left,zone.top);
		path.lineTo(zone.left,getEndOfY());
		path.lineTo(getEndOfX(),getEndOfY());
		path.lineTo(getEndOfX(),zone.top);
		return path;
	}

	@Override
	protected double getCountX() {
		// 0.3 cell margin on each side, matching getStartX and getStartY.
		return board.getLenX()+0.6;
	}
	@Override
	protected double getCountY() {
		return board.getLenY()+0.6;
	}
	
	@Override
	public void updateBackground(Canvas canvas){
		printBackground(canvas);//fill the frame
		// Cleared on every redraw so square shapes from the previous call don't pile up.
		squaresPath.reset();//reset the squaresPath
		for(int i=0;i<board.getLenX();i++)
			for(int j=0;j<board.getLenY();j++)
				if(board.inRange(i,j)){
					printSquare(canvas, i,j);
				}
			// Runs once after both loops. When squares were drawn one by one, the path is empty
			// here.
			imagesAndColorsTotal.fillSquare(canvas, squaresPath, frameRect, 0);
	}
	
	
	private Rect getSquareRect(int x,int y){
		RectF rectF = getSquareRectF(x, y);
		return new Rect((int)rectF.left,(int)rectF.top,(int)rectF.right,(int)rectF.bottom);
	}
	
	private RectF getSquareRectF(int i,int j){
		int x = locX(i,j);
		int y = locY(i,j);
		// Right and bottom get +1 so the truncated rect still covers the last pixel column and
		// row.
		return new RectF(x-growX*growToHalfSquare,y-growY*growToHalfSquare,x+growX*growToHalfSquare+1,y+growY*growToHalfSquare+1);
	}
	private Pair<Path,RectF> getOctagonPath(int i, int j){
		int x = locX(i,j);
		int y = locY(i, j);
		int x1 = (int)(x-growX*growToHalfOctagon);
		// The cut corners start 0.02 cell past the square half-size. Big pieces at growX 100: x1 =
		// x-55, x2 = x-40.
		int x2 = (int)(x-growX*(growToHalfSquare+0.02f));
		int x3 = (int)(x+growX*(growToHalfSquare+0.02f));
		int x4 = (int)(x+growX*growToHalfOctagon);
		int y1 = (int)(y-growY*growToHalfOctagon);
		int y2 = (int)(y-growY*(growToHalfSquare+0.02f));
		int y3 = (int)(y+growY*(growToHalfSquare+0.02f));
		int y4 = (int)(y+growY*growToHalfOctagon);
		Path path = new Path();
		path.moveTo(x1, y2);
		path.lineTo(x2, y1);
		path.lineTo(x3, y1);
		path.lineTo(x4, y2);
		path.lineTo(x4, y3);
		path.lineTo(x3, y4);
		path.lineTo(x2, y4);
		path.lineTo(x1, y3);
		RectF rect = new RectF(x1,y1,x4,y4);
		return new Pair<Path,RectF>(path,rect);
	}


	
	
	/**
	 * update only square X,Y and NOT all the squares
	 * @param canvas
	 */

	protected void printSquare(Canvas canvas,int i,int j) {
			int power = markBoard.getMarkPower(i, j);
			
			// In shared-path mode only square cells are added, and updateBackground fills them
			// later. Octagon cells get no shape here.
			if(imagesAndColorsTotal.fillAllSquareTogether())
			{
				if(boardType.isSquare(i, j))
					squaresPath.addRect(getSquareRectF(i,j),Path.Direction.CW);
				return;
			}
			
			// if we not use path for all the board - we use it for each square
			if(boardType.isSquare(i, j)){
				Rect rect = getSquareRect(i,j);
				imagesAndColorsTotal.fillSquare(canvas, rect,power);
				return;
			}//if it NOT square we go here:
			Pair<Path,RectF> octagonPathAndRect = getOctagonPath(i,j);
			imagesAndColorsTotal.fillSquare(canvas,octagonPathAndRect.first,octagonPathAndRect.second,power);
			
		
	}

	
	/**
	 * update only the background --- that is the frame
	 * @param canvas
	 */

	protected void printBackground(Canvas canvas)
	{
		imagesAndColorsTotal.fillFrame(canvas, framePath);// fill the frame
	}

	@Override
	protected double getStartX() {
		
		return 0.3;
	}
	@Override
	protected double getStartY() {
		return 0.3;
	}
	
	/**
	 * @return THE REAL location of X index in the user screen
	 */
	public int locX(int i,int j) {
		// Cell centre. At growX 100 and i 0 this is zone.left + 80. j does not affect x.
		return (int)(zone.left + (i + 0.5 + getStartX())  * growX);
	}
	

	/**
	 * @return THE REAL location of Y index in the user screen
	 */
	public int locY(int i,int j) {
		return (int)(zone.top + (j + 0.5 + getStartY()) * growY);
	}
	

	@Override
	protected void initPaths() {
		squaresPath = new Path();
		frameRect = new RectF(zone.left,zone.top,zone.left + (int)(growX*getCountX()),zone.top + (int)(growY*getCountY())); 
		framePath = buildFramePath();
		
	}
	@Override
	protected void initGrow()
	{
		// One size serves both axes, so cells stay square and the grid fits the smaller side. A
		// zone 860 wide with lenX 8 gives 860/8.6 = 100.
		growX = growY = Math.min((int)(zone.width() / getCountX()),(int)(zone.height() / getCountY()));
		soldRadius = growX/2+1;
		
		soldRadius =  soldRadius*4/5;//leave 1/5 of each radius free
		// growX 100 with big pieces gives 51, then 40, then 33.
		soldRadius = (int)(soldRadius*squareSize);
	}

	@Override
	protected Move1On2[][] distancesForDrage() {
		return null;
	}




	@Override
	public Move1On2 realXAndY(int x, int y) {
		// convert to the location in the user board and not the local zone. no need to pick point in the distance between border to border
		x -= zone.left + (int)(growX * getStartX());
		// Checked before dividing, since integer division rounds toward zero and would map up to
		// one cell left of the grid onto column 0.
		if(x <0)
			return null;
		x/=growX;

		if(x < 0 | x >= board.getLenX())// all in board
			return null;

		//convert y to the location in the zone
		y -= zone.top + (int)(growY * getStartY());
		if(y <0)
			return null;
		y /=growY;
		if(y < 0 | y >= board.getLenY())
			return null;
		
		// inRange is not checked, so any cell inside the grid bounds is returned.
		return new Move1On2(x,y);
	}

	@Override
	protected int maxDistancesFor1Drage() {
		return  growX/2;
	}
}
