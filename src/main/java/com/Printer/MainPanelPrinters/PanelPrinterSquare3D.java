/*
 * Draws a board whose rows stack several layers of an inner square board down the zone, with a
 * 0.2-cell gap between layers, and maps touches back to full-board cells. Full-board row y belongs
 * to layer y divided by the inner board's height; locY adds the gap for each earlier layer, and
 * realXAndY removes it again. initGrow sets the cell pitch that initPaths needs to place the frame
 * and one rectangle per layer. updateBackground then paints each layer's squares into two Paths
 * and fills them with that layer's rectangle.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardType3D;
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

public class PanelPrinterSquare3D extends MainPanelPrinterWithHand {
	
	private Path pathDark;
	private Path pathLight;

	private Rect frameRect;
	private RectF[] boardsRect;

	private BoardType3D<?> boardType;
	private BoardTypeSquare innerBoardType;
	
	public PanelPrinterSquare3D(Rect zone, BoardBasic board, MarksBoard markBoard, SoldBitmapCreatorFactory maker,
			ImagesAndColorsTotal imagesAndColorsTotal, boolean haveAnimation, BasicGameFlow<?, ?>.BasicGameState state,
			MainActivity activity) {
		super(zone, board, markBoard, maker, imagesAndColorsTotal, haveAnimation, state, activity);
		// The board type must be a BoardType3D whose inner type is a BoardTypeSquare, or these
		// casts throw.
		boardType = (BoardType3D<?>) board.getBoardType();
		innerBoardType = (BoardTypeSquare)boardType.getInnerBoardType();
		boardsRect = new RectF[boardType.getLen3thDimension()];
	}
	
	private Rect getSquareRect(int x, int y) {
		int centerX = locX(x, y);
		int centerY = locY(x, y);
		// The square extends growX/2 on each side plus one pixel to the right and bottom; for an
		// odd growX it is exactly growX wide.
		return new Rect(centerX - growX / 2, centerY - growY / 2, centerX + growX / 2+1, centerY + growY / 2+1);
	}
	
	private RectF getSquareRectF(int x, int y){		
		Rect rectangle = getSquareRect(x, y);
		return new RectF(rectangle.left, rectangle.top, rectangle.right, rectangle.bottom);
	}

	@Override
	protected void printSquare(Canvas canvas, int x, int y) {
		int countBombs = markBoard.getMarkPower(x, y);
		
		if(!imagesAndColorsTotal.fillAllSquareTogether()){
			Rect rectangle = getSquareRect(x, y);
			imagesAndColorsTotal.fillSquare(canvas, rectangle, (x + y) % 2 == 0, countBombs);
		} else {
			Path path = (x+y)%2 == 0 ? pathDark : pathLight;
			RectF square = getSquareRectF(x, y);
			path.addRect(square, Path.Direction.CW);
		}
	}

	@Override
	protected void printBackground(Canvas canvas) {
		imagesAndColorsTotal.fillFrame(canvas, frameRect);
	}

	@Override
	public int locX(int x, int y) {
		// With growX=40 and x=2: zone.left + (2+0.5+0.3)*40 = zone.left + 112.
		return (int) (zone.left + (x + 0.5 + getStartX())*growX);
	}
	
	/**
	 * Layers are stacked in one y range; row y belongs to layer y / inner height.
	 */
	private int countInZ(int y){
		return y/innerBoardType.getLenY();
	}

	@Override
	public int locY(int x, int y) {
		// Each earlier layer adds a 0.2 cell gap. With growY=40, inner height 4 and y=5:
		// (5+0.5+0.3+0.2)*40 = 240.
		return (int) (zone.top + (y + 0.5 + getStartY()+countInZ(y)*0.2)*growY);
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
		if (screenX < 0)
			return null;
		screenX /= growX;
		if (screenX < 0 | screenX >= board.getLenX())
			return null;
		
		screenY -= zone.top;
		screenY -= (int) (growY * getStartY());
		if (screenY < 0)
			return null;
		// Removes one gap for each layer boundary passed. With growY=40 and inner height 4, space
		// is 8 and each layer block is 168 pixels: 170 becomes 170 - (178/168)*8 = 162, which is
		// row 4. A touch inside a gap, such as 165, maps to the last row of the layer above it.
		int space = (int)(growY*0.2);
		screenY -= (screenY+space)/(innerBoardType.getLenY()*growY+space)*space;
		screenY /= growY;
		if (screenY < 0 | screenY >= board.getLenY())
			return null;

		return new Move1On2(screenX, screenY);
	}
	
	@Override
	protected void initGrow(){
		growX = growY = Math.min((int) (zone.width() / getCountX()), (int) (zone.height() / getCountY()));
		// With growX=40: (20+1)*5/6 = 17.5, truncated to 17.
		soldRadius = (int) ((growX/2+1)*PanelPrinterSquare.soldSizeDefult);
	}

	@Override
	protected void initPaths() {
		pathDark = new Path();
		pathLight = new Path();
		frameRect = new Rect(
				zone.left ,
				zone.top ,
				zone.left + (int)(growX * getCountX()),
				zone.top + (int)(growY * getCountY()));
		
		for(int z=0; z<boardType.getLen3thDimension(); z++){
			// Runs from the top edge of the layer's first row to the bottom edge of its last row.
			// growX stands in for growY here because initGrow makes them equal.
			boardsRect[z] = new RectF(
					zone.left,
					locY(0, innerBoardType.getLenY()*z)-growX/2,
					zone.left + (int)(growX * getCountX()),
					locY(0, innerBoardType.getLenY()*(z+1)-1)+growX/2);
		}
	}

	@Override
	protected double getCountX() {
		return board.getLenX()+0.6;
	}

	@Override
	protected double getCountY() {
		// Adds a 0.2-cell gap for each layer after the first.
		return board.getLenY()+0.6 + (boardType.getLen3thDimension()-1)*0.2;
	}
	
	@Override
	protected Move1On2[][] distancesForDrage() {
		// Drag directions come from the inner square board, not the stacked board.
		if (innerBoardType.getCountDirections() == 2) {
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
		return growX/2;
	}

	@Override
	public void updateBackground(Canvas canvas) {
		printBackground(canvas);

		for(int z=0; z<boardType.getLen3thDimension(); z++){
			//updatePaths, for every z
			pathDark.reset();
			pathLight.reset();

			for (int x = 0; x < board.getLenX(); x++)
				for (int y = 0; y < innerBoardType.getLenY(); y++)
					if (board.inRange(x, innerBoardType.getLenY()*z+y)) {
						// Squares are addressed by full-board row, so locY places them inside
						// their layer, gap included.
						printSquare(canvas, x, innerBoardType.getLenY()*z+y);
					}

			RectF rect = boardsRect[z];
			imagesAndColorsTotal.fillSquare(canvas, pathDark, rect, true, 0);
			imagesAndColorsTotal.fillSquare(canvas, pathLight, rect, false, 0);
		}
	}

	@Override
	protected double getStartX() {
		return 0.3;
	}

	@Override
	protected double getStartY() {
		return 0.3;
	}

}
