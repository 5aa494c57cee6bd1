/*
 * Shared drawing core for hexagon boards: subclasses supply size, placement and outline, and this
 * class turns them into cached cell paths, bounds and a frame. initPathsOuter stores locEndOfY1
 * and then defers to the parent. initPaths builds the frame and each in-range cell's path and
 * bounds. updateBackground draws the frame and then the cells, either one fill per cell or all
 * cells merged into one shared path and filled once. realXAndY maps a screen point back to board
 * coordinates.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardTypeHexagon1;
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

public abstract class PanelPrinterHexagonBasic extends MainPanelPrinterWithHand {

    protected double squareSize;
    public static final double squareForIcon = 0.5;
    protected double soldSize;
    public static final double soldSizeDefult = 1.25d;
    public static final double squareSizeDefult = 0.625d;
    public static final double soldSizeNoSquare = 1.875d;

    /**
     * Set only in the constructor; it gates writeNumber in printSquare.
     */
    private boolean markWithNumbers;

    private Path framePath;
    private RectF frameRect;
    /**
     * Pixel y of the board's far edge, zone.top plus getCountY1 units; subclass outlines read it.
     */
    protected int locEndOfY1;

    /**
     * Indexed [x][y]; entries for cells outside board.inRange stay null.
     */
    protected Path[][] squaresPath;
    protected RectF[][] squaresRect;

    protected int type;
    protected BoardTypeHexagon1 boardType;
    /**
     * Scratch path that updateBackground reuses to merge all cells when they are filled together.
     */
    private Path path;
    public PanelPrinterHexagonBasic(Rect zone, BoardBasic board, MarksBoard markBoard, boolean smallSquare, double soldSize, SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imageAndColorsTotal, boolean markWithNumbers, boolean haveAnimation, BasicGameFlow<?, ?>.BasicGameState state, MainActivity context) {
        super(zone, board, markBoard,soldBitmapCreatorFactory,imageAndColorsTotal,haveAnimation,state,context);
        this.soldSize = soldSize;
        this.markWithNumbers = markWithNumbers;

        // Other board types leave boardType null and type at 0.
        if (board.getBoardType() instanceof BoardTypeHexagon1) {
            boardType = (BoardTypeHexagon1) board.getBoardType();
            type = ((BoardTypeHexagon1)board.getBoardType()).getType();
        }

        path = new Path();

        // 0.625 normally, or 0.5 when smallSquare is set.
        squareSize = smallSquare?squareSizeDefult*0.8:squareSizeDefult;


    }

    @Override
    protected void initPaths() {
        framePath = getFramePath();

        squaresPath = new Path[board.getLenX()][board.getLenY()];
        for (int x = 0; x < board.getLenX(); x++) {
            for (int y = 0; y < board.getLenY(); y++) {
                if (!board.inRange(x,y))
                    continue;

                int locX = locX(x,y);
                int locY = locY(x,y);

                squaresPath[x][y] = getSquarePath(locX,locY);
            }
        }

        squaresRect = new RectF[board.getLenX()][board.getLenY()];
        for (int index = 0; index < squaresPath.length; index++) {
            // squaresPath[0].length equals lenY, so this loop visits the same cells as the one
            // above.
            for (int i = 0; i < squaresPath[0].length; i++) {
                if (!board.inRange(index,i))
                    continue;
                RectF rect = new RectF();
                squaresPath[index][i].computeBounds(rect,true);
                squaresRect[index][i] = rect;
            }
        }

        RectF rect = new RectF();
        framePath.computeBounds(rect,true);
        frameRect = rect;
    }

    @Override
    protected void initPathsOuter() {
        // Uses getCountY1 rather than getCountY, so subclasses that change only getCountY keep
        // this edge position.
        locEndOfY1 = (int)(zone.top+(getCountY1()*growY));
        super.initPathsOuter();
    }

    @Override
    protected void printSquare(Canvas canvas, int x, int y) {
        int markPower = markBoard.getMarkPower(x,y);
        // When all squares share one fill, each path is only collected here, and updateBackground
        // fills them together.
        if (!imagesAndColorsTotal.fillAllSquareTogether()) {
            imagesAndColorsTotal.fillSquare(canvas, squaresPath[x][y], squaresRect[x][y], markPower);

            if (markWithNumbers)
                if (markPower != 100 & markPower != 0 & board.isEmpty(x, y)) {
                    writeNumber(canvas, x, y, markPower);
                }
        }
        else
            path.addPath(squaresPath[x][y]);
    }

    /**
     * Empty hook; subclasses that want numbers override it.
     */
    public void writeNumber(Canvas canvas, int x, int y, int markPower) {

    }

    protected abstract double getCountY1();

    protected abstract Path getFramePath();

    protected abstract Path getSquarePath(int x,int y);

    @Override
    protected void printBackground(Canvas canvas) {
        imagesAndColorsTotal.fillFrame(canvas, framePath);
        printFromAddToBackground(canvas);
    }

    @Override
    public void updateBackground(Canvas canvas) {
        printBackground(canvas);
        // Cleared on each update so that cells from the previous call are not merged a second
        // time.
        path.reset();
        for (int x = 0; x < board.getLenX(); x++) {
            for (int y = 0; y < board.getLenY(); y++) {
                if (!board.inRange(x,y))
                    continue;
                printSquare(canvas, x, y);
            }
        }
        if (imagesAndColorsTotal.fillAllSquareTogether())
            imagesAndColorsTotal.fillSquare(canvas,path,frameRect,0);
    }


    @Override
    public Move1On2 realXAndY(int x, int y) {
        // Linear scan over every cell: the first centre within half a unit horizontally and one
        // full unit vertically of (x,y) wins, otherwise the result is null. E.g. with growX 42, a
        // centre at 200 matches any x from 179 to 221.
        for (int realX = 0; realX < board.getLenX(); realX++) {
            for (int realY = 0; realY < board.getLenY(); realY++) {
                if (!board.inRange(realX, realY))
                    continue;
                if (locX(realX, realY) >= x - growX / 2 &
                        locX(realX, realY) <= x + growX / 2 &
                        locY(realX, realY) >= y - growY &
                        locY(realX, realY) <= y + growY)
                    return new Move1On2(realX, realY);
            }
        }
        return null;
    }

}
