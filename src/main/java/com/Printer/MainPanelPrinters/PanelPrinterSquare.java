/*
 * Draws a board of square cells onto an Android Canvas inside the zone rectangle, and maps touch
 * positions back to cells. initPaths reads growX, growY and the start offsets that initGrow sets,
 * so initGrow has to run first. updateBackground paints the frame outline, then handles the
 * squares in one of two ways: it either draws each square directly, or collects them into two
 * shared Paths and fills those Paths once. In net mode every square goes into one Path and is
 * shrunk to 92% of a cell, so gaps show between the squares.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterSquare extends MainPanelPrinterWithHand {

	/**
	 * Piece-size fractions of the cell radius; PanelPrinterSquare3D applies soldSizeDefult (5/6)
	 * to its own soldRadius.
	 */
	public static final double soldSizeNoSquare = 10D / 11D;
	public static final double soldSizeFull = 1;
	public static final double soldSizeDefult = 5D / 6D;

	/**
	 * In net mode a square spans notNetSize/(netSize+notNetSize) = 92/100 of a cell, and
	 * soldRadius is cut by the same 92%.
	 */
	private static final int netSize = 8;
	private static final int notNetSize = 92;
	
	private boolean markWithNumbers;
	private boolean isNetMod;

	private Paint numbersPaint1Digit;
	private Paint numbersPaint2Digits;
	
	private Path framePath;
	private Path pathDark;
	private Path pathLight;

	private RectF frameRect;
	
	private int locStartX;
	private int locStartY;
	
	private double squareSize;
	
	public PanelPrinterSquare(Rect zone, BoardBasic board, MarksBoard markBoard, double squareSize, SoldBitmapCreatorFactory maker,
			ImagesAndColorsTotal imagesAndColorsTotal, boolean markWithNumbers, boolean isNetMod, boolean haveAnimation,
			BasicGameFlow<?, ?>.BasicGameState state, MainActivity activity) {
		super(zone, board, markBoard, maker, imagesAndColorsTotal, haveAnimation, state, activity);
		this.markWithNumbers = markWithNumbers;
		this.isNetMod = isNetMod;
		this.squareSize = squareSize;
	}

	/**
	 * The scan starts at the right edge and stops only on an in-range cell, so each row must hold
	 * at least one such cell.
	 */
	private int highestXInRange(int y){
		for(int x = board.getLenX()-1; ; x--)
			if(board.inRange(x, y))
				return x;
	}
	
	private int[] highestXInRange(){
		int[] ans = new int[board.getLenY()];
		for(int y=0; y<board.getLenY(); y++){
			ans[y] = highestXInRange(y);
		}
		return ans;
	}
	
	private int lowestXInRange(int y){
		for(int x = 0; ; x++)
			if(board.inRange(x, y))
				return x;
	}
	
	private int[] lowestXInRange(){
		int[] ans = new int[board.getLenY()];
		for(int y=0; y<board.getLenY(); y++){
			ans[y] = lowestXInRange(y);
		}
		return ans;
	}
	
	/**
	 * Running maximum from row 0 downward; for example, [2,4,3] becomes [2,4,4].
	 */
	private void makeOnlyBiggerDownToUp(int[] arr){
		for(int i=1; i<arr.length; i++)
			arr[i] = Math.max(arr[i], arr[i-1]);
	}
	
	private void makeOnlyBiggerUpToDown(int[] arr){
		for(int i=arr.length-2; i>=0; i--)
			arr[i] = Math.max(arr[i], arr[i+1]);
	}
	
	private void makeOnlySmallerDownToUp(int[] arr){
		for(int i=1; i<arr.length; i++)
			arr[i] = Math.min(arr[i], arr[i-1]);
	}
	
	private void makeOnlySmallerUpToDown(int[] arr){
		for(int i=arr.length-2; i>=0; i--)
			arr[i] = Math.min(arr[i], arr[i+1]);
	}
	
	/**
	 * Rows up to and including the first one that reaches the last column take the running max
	 * from the top; later rows take it from the bottom. With lenX=6 and [2,4,3,5,1]: the top pass
	 * gives [2,4,4,5,5] and the bottom pass gives [5,5,5,5,1], so the result is [2,4,4,5,1].
	 */
	private void makeBigger(int[] arr){
		int[] downToUp = arr.clone();
		int[] upToDown = arr.clone();
		makeOnlyBiggerDownToUp(downToUp);
		makeOnlyBiggerUpToDown(upToDown);
		boolean upToDownLast = false;
		for(int i=0; i<arr.length; i++){
			arr[i] = upToDownLast ? upToDown[i] : downToUp[i];
			if(arr[i] == board.getLenX()-1)
				upToDownLast = true;
		}
	}
	
	/**
	 * Mirror of makeBigger for the left edge: running minimum from the top until a row reaches
	 * column 0, then from the bottom.
	 */
	private void makeSmaller(int[] arr){
		int[] downToUp = arr.clone();
		int[] upToDown = arr.clone();
		makeOnlySmallerDownToUp(downToUp);
		makeOnlySmallerUpToDown(upToDown);
		boolean upToDownLast = false;
		for(int i=0; i<arr.length; i++){
			arr[i] = upToDownLast ? upToDown[i] : downToUp[i];
			if(arr[i] == 0)
				upToDownLast = true;
		}
	}
	
	/**
	 * Traces the outline down the right side using each row's widest column, then back up the left
	 * side. Corners sit 0.7 cells from a cell centre, which is 0.2 cells past the cell edge and
	 * inside the 0.3-cell margin.
	 */
	protected Path buildFramePath(){
		Path path = new Path();
		path.reset();
		int[] arr = highestXInRange();
		makeBigger(arr);
		// Starts at the top-right corner of row 0's rightmost cell.
		path.moveTo(locX(arr[0], 0) + 7*growX/10, locY(arr[0], 0) - 7*growY/10);
		boolean goingDown=false;
		for(int i=1; i<arr.length; ){
			int x = locX(arr[i], i) + 7*growX/10;
			int y = locY(arr[i], i) + (goingDown ? 1:-1)*7*growY/10;
			// No point is added when the neighbouring row has the same column, because the next
			// corner would lie on the same vertical line.
			if((goingDown && i != arr.length-1 && arr[i] == arr[i+1]) | (!goingDown && arr[i] == arr[i-1]));
			else path.lineTo(x, y);
			boolean nextGoingDown = (goingDown | (arr[i]==board.getLenX()-1));
			// On the row that reaches the last column, the direction flips without advancing i, so
			// that row is visited twice: first for its top corner, then for its bottom corner.
			if(goingDown != nextGoingDown){
				goingDown = nextGoingDown;
			}else{
				goingDown = nextGoingDown;
				i++;
			}
		}
		// Left side from the last row upward. Corners are bottom-left until a row reaches column
		// 0, then top-left.
		arr = lowestXInRange();
		makeSmaller(arr);
		boolean goingUp=false;
		for(int i=arr.length-1; i>=0; ){
			int x = locX(arr[i], i) - 7*growX/10;
			int y = locY(arr[i], i) + (goingUp ? -1:1)*7*growY/10;
			if((goingUp && i != 0 && arr[i] == arr[i-1]) | (!goingUp && i != arr.length-1 && arr[i] == arr[i+1]));
			else path.lineTo(x, y);
			boolean nextGoingUp = (goingUp | (arr[i]==0));
			if(goingUp != nextGoingUp){
				goingUp = nextGoingUp;
			}else{
				goingUp = nextGoingUp;
				i--;
			}
		}
		
		return path;
	}
	
	@Override
	protected double getCountX() {
		// The extra 0.6 is a 0.3-cell margin on each side, matching getStartX.
		return board.getLenX()+0.6;
	}

	@Override
	protected double getCountY() {
		return board.getLenY()+0.6;
	}

	@Override
	public void updateBackground(Canvas canvas) {
		printBackground(canvas);
		
		pathDark.reset();
		// In net mode every square is added to pathDark, so pathLight is left as it is.
		if(!isNetMod)
			pathLight.reset();

		for (int x = 0; x < board.getLenX(); x++)
			for (int y = 0; y < board.getLenY(); y++)
				if (board.inRange(x, y)) {
					// These rectangles are added to the Paths only when fillAllSquareTogether is
					// true; otherwise printSquare draws each square itself and the Paths stay
					// empty.
					printSquare(canvas, x, y);
				}

		if(isNetMod)
			imagesAndColorsTotal.fillSquare(canvas, pathDark, frameRect, 0);
		else {
			imagesAndColorsTotal.fillSquare(canvas, pathDark, frameRect, true, 0);
			imagesAndColorsTotal.fillSquare(canvas, pathLight, frameRect, false, 0);
		}

		printFromAddToBackground(canvas);
	}

	/**
	 * The paint is built on the first call only; each call sets its colour from its countBombs and
	 * darkSold.
	 */
	private Paint getNumbersPaint1Digit(int countBombs, boolean darkSold){
		if(numbersPaint1Digit == null){
			numbersPaint1Digit = new Paint();
			numbersPaint1Digit.setTextSize(8*growY/10);
		}
		numbersPaint1Digit.setColor(imagesAndColorsTotal.getMarkNumbersColor(countBombs, darkSold));
		return numbersPaint1Digit;
	}
	
	/**
	 * Two-digit numbers use a text size of 0.6 of a cell instead of the 0.8 used for one digit, so
	 * they fit the square.
	 */
	private Paint getNumbersPaint2Digits(int countBombs, boolean darkSold){
		if(numbersPaint2Digits == null){
			numbersPaint2Digits = new Paint();
			numbersPaint2Digits.setTextSize(6*growY/10);
		}
		numbersPaint2Digits.setColor(imagesAndColorsTotal.getMarkNumbersColor(countBombs, darkSold));
		return numbersPaint2Digits;
	}

	private Rect getSquareRect(int x, int y) {
		int centerX = locX(x, y);
		int centerY = locY(x, y);
		// Net example with growX=53: 53*92/200 = 24 (integer division), giving a 48-pixel square.
		// Otherwise the square runs from centre-growX/2-1 to centre+growX/2, which for an odd
		// growX such as 57 is exactly 57 wide, so neighbouring squares meet without a gap.
		if(isNetMod)
			return new Rect(centerX - growX * notNetSize/(2*(netSize+notNetSize)), centerY - growY * notNetSize/(2*(netSize+notNetSize)),
					centerX + growX * notNetSize/(2*(netSize+notNetSize)), centerY + growY * notNetSize/(2*(netSize+notNetSize)));
		else
			return new Rect(centerX - growX / 2 - 1, centerY - growY / 2 - 1, centerX + growX / 2, centerY + growY / 2);
	}
	
	private RectF getSquareRectF(int x, int y){		
		Rect rectangle = getSquareRect(x, y);
		return new RectF(rectangle.left, rectangle.top, rectangle.right, rectangle.bottom);
	}

	@Override
	protected void printSquare(Canvas canvas, int x, int y) {
		int countBombs = markBoard.getMarkPower(x, y);
		
		if(imagesAndColorsTotal.fillAllSquareTogether()){
			// The checkerboard shade comes from the parity of x+y.
			boolean dark = ((x+y)%2==0);
			if(isNetMod | dark){
				pathDark.addRect(getSquareRectF(x, y), Path.Direction.CW);
			}else
				pathLight.addRect(getSquareRectF(x, y), Path.Direction.CW);
			}else{
			Rect rectangle = getSquareRect(x, y);
			if(isNetMod) imagesAndColorsTotal.fillSquare(canvas, rectangle, countBombs);
			else imagesAndColorsTotal.fillSquare(canvas, rectangle, (x + y) % 2 == 0, countBombs);
	
			if (markWithNumbers) {
				int centerX = locX(x, y);
				int centerY = locY(x, y);
				// A number is drawn only for a nonzero mark power other than 100, on an empty
				// cell, and only in the branch that draws each square on its own.
				if(countBombs != 0 & countBombs != 100 & board.isEmpty(x, y)){
					if(countBombs < 10) canvas.drawText(countBombs + "", centerX - 2*growX/10, centerY + growY/3, getNumbersPaint1Digit(countBombs, (x+y)%2==0));
					else canvas.drawText(countBombs + "", centerX - growX/3, centerY + growY/4, getNumbersPaint2Digits(countBombs, (x+y)%2==0));
				}
			}
		}
	}

	@Override
	protected void printBackground(Canvas canvas) {
		imagesAndColorsTotal.fillFrame(canvas, framePath);
	}

	/**
	 * Converts a touched position (in the same coordinates as the zone) to a board cell.
	 * @param screenX the held X
	 * @param screenY the held Y
	 * @return the position that they pointed, or null if none
	 */
	@Override
	public Move1On2 realXAndY(int screenX, int screenY) {
		
		screenX -= zone.left;
		screenX -= (int) (growX * getStartX());
		// The negative check comes before the division because integer division truncates toward
		// zero: a position 10 pixels left of the board would otherwise map to column 0.
		if (screenX < 0)
			return null;
		screenX /= growX;
		if (screenX < 0 | screenX >= board.getLenX())
			return null;
		
		screenY -= zone.top;
		screenY -= (int) (growY * getStartY());
		if (screenY < 0)
			return null;
		screenY /= growY;
		if (screenY < 0 | screenY >= board.getLenY())
			return null;
		
		// The bounding box can hold cells that are out of range, so those touches also return
		// null.
		if(board.inRange(screenX, screenY)){
			return new Move1On2(screenX, screenY);
		}
		return null;
	}
	
	@Override
	public int locX(int x, int y) {
		// Cell centre: x whole cells plus half a cell past the start margin. realXAndY uses the
		// same offset, so the two agree.
		return zone.left + locStartX + growX * x + growX / 2;
	}

	@Override
	public int locY(int x, int y) {
		return zone.top + locStartY + growY * y + growY / 2;
	}

	@Override
	protected void initPaths(){
		pathDark = new Path();
		pathLight = new Path();
		frameRect = new RectF(
				zone.left ,
				zone.top ,
				zone.left + (int)(growX * getCountX()),
				zone.top + (int)(growY * getCountY()));
		framePath = buildFramePath();
	}
	
	@Override
	protected void initGrow(){
		// Example: a 500x600 zone with an 8x8 board gives min(500/8.6, 600/8.6) = min(58, 69) =
		// 58, halved to 29. The radius stays odd, so growX = 57; with squareSize 5/6, soldRadius
		// becomes (int)(29*5/6) = 24.
		soldRadius = Math.min((int) (zone.width() / getCountX()), (int) (zone.height() / getCountY())) / 2;
		if(isNetMod)
			soldRadius = soldRadius * notNetSize/100;
		// Forcing an odd radius makes growX odd, which the non-net square rectangle relies on to
		// tile exactly.
		soldRadius += (soldRadius % 2 == 0 ? 1 : 0);
		growX = growY = soldRadius * 2 - 1;
		// The scaling comes after growX is set, so piece size never changes the cell pitch.
		soldRadius *= squareSize;
		locStartX = (int) (getStartX() * growX);
		locStartY = (int) (getStartY() * growY);
	}
	
	@Override
	protected Move1On2[][] distancesForDrage() {
		// For two-direction boards this returns, for each direction, pixel offsets of one cell
		// backward (j=0) and forward (j=1); for other boards it returns null.
		if (board.getCountDirections() == 2) {
			Move1On2[] directions = BoardTypeSquare.getDirections(false);
			Move1On2[][] distances = new Move1On2[2][2];
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 2; j++) {
					distances[i][j] = new Move1On2(
							directions[i].getX() * growX * (j == 0 ? -1 : 1),
							directions[i].getY() * growY * (j == 0 ? -1 : 1));
				}
			}
			return distances;
		} else return null;
	}

	@Override
	protected int maxDistancesFor1Drage() {
		return growX / 2;
	}

	@Override
	protected double getStartX() {
		// The same 0.3-cell offset is used by locX, realXAndY and getCountX.
		return 0.3;
	}

	@Override
	protected double getStartY() {
		return 0.3;
	}
}
