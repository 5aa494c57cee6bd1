package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardTypeTriangle;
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

/**
 * Base of the triangle board printers. The subclasses give the frame (getFramePath) and the three
 * corners of each cell (getSquarePoint); this class builds the paths and fills them, like
 * PanelPrinterHexagonBasic does for hexagons.
 */
public abstract class PanelPrinterTriangleBasic extends MainPanelPrinterWithHand {
	/**
	 * The share of its triangle a cell is drawn in
	 */
	private static final float squareSize=0.88f;
	/**
	 * The shape of the board, from BoardTypeTriangle.getType()
	 */
	protected int type;

	private Path framePath;
	private RectF frameRect;
	/**
	 * One triangle per in-range cell; null for the cells out of range
	 */
	private Path[][] squaresPath;
	private RectF[][] squaresRect;
	/**
	 * All the cells together, when they are filled at once
	 */
	private Path path;

	public PanelPrinterTriangleBasic(Rect zone,BoardBasic board,MarksBoard markBoard,SoldBitmapCreatorFactory soldBitmapCreatorFactory,
			ImagesAndColorsTotal imagesAndColorsTotal,boolean haveAnimation,BasicGameFlow<?,?>.BasicGameState state,MainActivity mainActivity){
		super(zone,board,markBoard,soldBitmapCreatorFactory,imagesAndColorsTotal,haveAnimation,state,mainActivity);
		type=((BoardTypeTriangle)board.getBoardType()).getType();
		path=new Path();
	}

	protected abstract Path getFramePath();

	/**
	 * @return the three pixel corners of the cell (x,y)
	 */
	protected abstract Move1On2[] getSquarePoint(int x,int y);

	/**
	 * Builds the frame and the triangle of every cell; needs the grow values.
	 */
	@Override
	protected void initPaths(){
		framePath=getFramePath();
		frameRect=new RectF();
		framePath.computeBounds(frameRect,true);
		squaresPath=new Path[board.getLenX()][board.getLenY()];
		squaresRect=new RectF[board.getLenX()][board.getLenY()];
		for(int x=0;x<board.getLenX();x++)
			for(int y=0;y<board.getLenY();y++){
				if(!board.inRange(x,y))
					continue;
				Move1On2[] points=getSquarePoint(x,y);
				// Shrunk about its centre, so the frame shows between the cells.
				float centreX=(points[0].getX()+points[1].getX()+points[2].getX())/3f;
				float centreY=(points[0].getY()+points[1].getY()+points[2].getY())/3f;
				Path square=new Path();
				for(int i=0;i<3;i++){
					float cornerX=centreX+(points[i].getX()-centreX)*squareSize;
					float cornerY=centreY+(points[i].getY()-centreY)*squareSize;
					if(i==0)
						square.moveTo(cornerX,cornerY);
					else
						square.lineTo(cornerX,cornerY);
				}
				square.close();
				squaresPath[x][y]=square;
				squaresRect[x][y]=new RectF();
				square.computeBounds(squaresRect[x][y],true);
			}
	}

	/**
	 * Fills the cell with its mark, or only adds it to the common path when all cells are filled
	 * together (updateBackground fills that path).
	 */
	@Override
	protected void printSquare(Canvas canvas,int x,int y){
		if(imagesAndColorsTotal.fillAllSquareTogether())
			path.addPath(squaresPath[x][y]);
		else
			imagesAndColorsTotal.fillSquare(canvas,squaresPath[x][y],squaresRect[x][y],markBoard.getMarkPower(x,y));
	}

	@Override
	protected void printBackground(Canvas canvas){
		imagesAndColorsTotal.fillFrame(canvas,framePath);
	}

	/**
	 * The frame, then every cell.
	 */
	@Override
	public void updateBackground(Canvas canvas){
		printBackground(canvas);
		// Cleared first, otherwise the cells of the last redraw would be filled again.
		path.reset();
		for(int x=0;x<board.getLenX();x++)
			for(int y=0;y<board.getLenY();y++)
				if(board.inRange(x,y))
					printSquare(canvas,x,y);
		if(imagesAndColorsTotal.fillAllSquareTogether())
			imagesAndColorsTotal.fillSquare(canvas,path,frameRect,0);
		printFromAddToBackground(canvas);
	}
}
