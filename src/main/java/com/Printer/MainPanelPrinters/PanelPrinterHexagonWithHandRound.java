/*
 * Transposed rectangular layout on top of PanelPrinterHexagon1Round: board x runs down the screen
 * and y runs across, so the counts swap and the 0.9-unit start moves to the y axis. It overrides
 * only the width and height used for sizing, so getCountY1 and locEndOfY1 still follow the
 * parent's type rules.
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

public class PanelPrinterHexagonWithHandRound extends PanelPrinterHexagon1Round {

    public PanelPrinterHexagonWithHandRound(Rect zone, BoardBasic board, MarksBoard markBoard, boolean smallSquare, double soldSize, SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imageAndColorsTotal, boolean haveAnimation, BasicGameFlow<?, ?>.BasicGameState state, MainActivity context) {
        super(zone, board, markBoard, smallSquare, soldSize, soldBitmapCreatorFactory, imageAndColorsTotal, haveAnimation,state,context);
    }

    @Override
    protected double getCountX() {
        // Width follows lenY because locX uses y, with one unit more than the margin needs.
        return board.getLenY()+0.8+1;
    }

    @Override
    protected double getCountY() {
        return board.getLenX()+0.8;
    }

    @Override
    protected Path getFramePath() {
        Path path = new Path();
        path.moveTo(zone.left,zone.top);
        path.lineTo(zone.left,getEndOfY());
        path.lineTo(getEndOfX(),getEndOfY());
        path.lineTo(getEndOfX(),zone.top);
        return path;
    }

    @Override
    public int locX(int x, int y) {
        // Axes are swapped; e.g. cell (2,5) sits startX+5 units right and, with startY 0.9, 2.9
        // units down.
        return zone.left+(int)((getStartX()+y)*growX);
    }

    @Override
    public int locY(int x, int y) {
        return zone.top+(int)((getStartY()+x)*growY);
    }

    @Override
    protected Move1On2[][] distancesForDrage() {
        Move1On2[][] distances= new Move1On2[3][2];
        // A horizontal axis and two axes at ±60 degrees, each of length growX; column 0 holds the
        // opposite of column 1.
        distances[2][1] = new Move1On2(growX,0);
        distances[1][1] = new Move1On2(-growX/2,(int)(((Math.sqrt(3)*growX)/2)));
        distances[0][1] = new Move1On2(growX/2,(int)(((Math.sqrt(3)*growX)/2)));

        for (int i = 0; i < distances.length; i++) {
            distances[i][0] = new Move1On2(-distances[i][1].getX(),-distances[i][1].getY());
        }
        return distances;
    }

    @Override
    protected double getStartY() {
        return 0.9;
    }

}
