/*
 * Variant of PanelPrinterHexagon1 laid out on a plain rectangular grid: cell (x,y) sits x units
 * right of a 0.9-unit left start and y units down from getStartY, inside a rectangular frame.
 * getCountY adds one unit beyond the board rows and margin. Drag directions use one vertical axis
 * and two diagonal ones.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Path;
import android.graphics.Rect;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterHexagonWithHand extends PanelPrinterHexagon1 {

    public PanelPrinterHexagonWithHand(Rect zone, BoardBasic board, MarksBoard markBoard, boolean smallSquare, double soldSize, SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imageAndColorsTotal, boolean markWithNumbers, boolean haveAnimation, BasicGameFlow<?, ?>.BasicGameState state, MainActivity context) {
        super(zone, board, markBoard, smallSquare, soldSize, soldBitmapCreatorFactory, imageAndColorsTotal, markWithNumbers, haveAnimation,state,context);
    }

    @Override
    protected double getCountX() {
        return board.getLenX()+0.8;
    }

    @Override
    protected double getCountY() {
        // One unit taller than the board plus its margin; e.g. lenY 8 gives 9.8.
        return board.getLenY()+0.8+1;
    }

    @Override
    protected Path getFramePath() {
        Path path = new Path();
        // Plain rectangle from the zone corner out to getEndOfX and getEndOfY.
        path.moveTo(zone.left,zone.top);
        path.lineTo(zone.left,getEndOfY());
        path.lineTo(getEndOfX(),getEndOfY());
        path.lineTo(getEndOfX(),zone.top);
        return path;
    }

    @Override
    public int locX(int x, int y) {
        return zone.left+(int)((getStartX()+x)*growX);
    }

    @Override
    public int locY(int x, int y) {
        return zone.top+(int)((getStartY()+y)*growY);
    }

    @Override
    protected Move1On2[][] distancesForDrage() {
        Move1On2[][] distances= new Move1On2[3][2];
        // Axes of length growX at 90 degrees and at ±30 degrees from horizontal; the loop fills
        // column 0 with the opposite of column 1.
        distances[2][1] = new Move1On2(0,growX);
        distances[1][1] = new Move1On2((int)(((Math.sqrt(3)*growX)/2)),-growX/2);
        distances[0][1] = new Move1On2((int)(((Math.sqrt(3)*growX)/2)),growX/2);

        for (int i = 0; i < distances.length; i++) {
            distances[i][0] = new Move1On2(-distances[i][1].getX(),-distances[i][1].getY());
        }
        return distances;
    }

    @Override
    protected double getStartX() {
        return 0.9;
    }

}
