/*
 * Lays out and outlines a board of hexagonal cells on a diagonal grid. Cell (x,y) sits at column
 * x+y and row x-y, measured in units growX and growY, where growY is growX times the square root
 * of three. getCountX, getCountY1, getStartX and getStartY give the board's extent and offset in
 * those units for the current type. initGrow turns those into pixel unit sizes that fit the zone,
 * locX and locY then place each cell, and getFramePath picks the outline that matches the type.
 * Cell hexagons come from getSquarePath, which the parent's initPaths calls for every in-range
 * cell.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterHexagon1Round extends PanelPrinterHexagonBasic {

    public PanelPrinterHexagon1Round(Rect zone, BoardBasic board, MarksBoard markBoard, boolean smallSquare, double soldSize, SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imageAndColorsTotal, boolean haveAnimation, BasicGameFlow<?, ?>.BasicGameState state, MainActivity context) {
        // Passes false for markWithNumbers, so the parent's printSquare skips its number branch
        // for this layout.
        super(zone, board, markBoard, smallSquare, soldSize, soldBitmapCreatorFactory, imageAndColorsTotal, false, haveAnimation,state,context);
    }

    // type codes: 0 rhombus, 1 hexagon, 2 triangle1, 3 triangle2, 4 David shield
    @Override
    protected double getCountX() {
        // (lenX-1)/6 is integer division and narrows the shield; e.g. lenX 13 gives
        // 0.8+2*(13-2)=22.8 units, against 26.8 for the general case.
        if (type == 4)
            return 0.8 + 2*(board.getLenX()-(board.getLenX()-1)/6);
        // Two units per column plus a 0.8 margin, since locX advances one unit for each step of x
        // and of y; e.g. lenX 5 gives 10.8.
        return 0.8 + 2*board.getLenX();
    }

    @Override
    protected double getCountY1() {
        // len2 stays 0 when the board type is not BoardTypeHexagon1, because boardType is then
        // null.
        int len2 = 0;
        if (boardType != null)
            len2 = boardType.getLen2();

        // Rhombus height drops by two rows per len2; e.g. lenY 7 and len2 2 give 0.8+14-1-4=9.8.
        if (type == 0)
            return 0.8 + 2*board.getLenY() - 1 - 2*len2;

        if (type == 4)
            return 0.8 + board.getLenY()*1;

        return 0.8+board.getLenY();
    }

    @Override
    protected double getCountY() {
        // Height used for sizing in initGrow; here it equals getCountY1, which also fixes
        // locEndOfY1, but subclasses may override only this one.
        return getCountY1();
    }

    @Override
    protected double getStartX() {
        // (lenY-1)/12 is integer division, so the start moves left by whole units only: lenY 13
        // gives 1.4-1=0.4, and any lenY below 13 keeps 1.4.
        if (type == 4)
            return 1.4-(board.getLenY()-1)/12;

        return 1.4;
    }

    @Override
    protected double getStartY() {

        // Centred types start at half the height because locY's x-y term takes both negative and
        // positive values; e.g. lenY 9 gives 4.9.
        if (type == 1 |
                type == 4)
            return board.getLenY()/2.0 + 0.4;

        if (type == 3)
            return board.getLenY() + 0.4 - 0.5;

        if (type == 2)
            return 0.9;

        // Reads boardType directly, so this branch needs a BoardTypeHexagon1 board.
        if (type == 0)
            return board.getLenY() + 0.4 - boardType.getLen2() -0.5;


        return -1;
    }

    @Override
    protected void initGrow() {

        // Largest whole-pixel unit in each direction; after forcing growY = growX*sqrt(3), the
        // tighter one wins. E.g. zone 1000x800 with counts 20.8 and 10.8: maxGrowX 48 and maxGrowY
        // 74, and 48*sqrt(3)=83 exceeds 74, so growY is 74 and growX is 42.
        int maxGrowY = (int)(zone.height()/getCountY());

        int maxGrowX = (int)(zone.width()/getCountX());

        int growYForMaxGrowX = (int)(maxGrowX*Math.sqrt(3));


        if(growYForMaxGrowX < maxGrowY)
        {
            growX = maxGrowX;
            growY = (int) (growX*Math.sqrt(3));
        }
        else
        {
            growY = maxGrowY;
            growX = (int) (growY/Math.sqrt(3));
        }
        // Stone radius from the unit width: soldSize 1.25 and growX 42 give (int)52.5/2+1 = 27.
        soldRadius = ((int)(soldSize * growX))/2+1;
    }

    @Override
    protected Move1On2[][] distancesForDrage() {
        // Three axes of length growX at 0 and ±60 degrees (screen y grows downward). Column 1
        // holds each direction, and the loop fills column 0 with its opposite.
        Move1On2[][] distances= new Move1On2[3][2];
        distances[0][1] = new Move1On2(growX,0);
        distances[1][1] = new Move1On2(growX/2,-(int)(((Math.sqrt(3)*growX)/2)));
        distances[2][1] = new Move1On2(growX/2,(int)(((Math.sqrt(3)*growX)/2)));

        for (int i = 0; i < distances.length; i++) {
            distances[i][0] = new Move1On2(-distances[i][1].getX(),-distances[i][1].getY());

        }

        return distances;
    }

    @Override
    protected int maxDistancesFor1Drage() {
        return growX/2;
    }

    private Path getFramePathDavidShield()
    {
        Path path = new Path();
        path.reset();

        // The shield is laid out in quarters of the board height; e.g. lenY 13 gives sqSize 3,
        // with corners at cells whose coordinates are 0, 3, 6, 9 or 12.
        int sqSize = (board.getLenY()-1)/4;

        RectF sqRect = getSquareRectFByReal(sqSize,3*sqSize);
        // The gap between the bounds of cell (sqSize,3*sqSize) and the zone top is reused as the
        // outward offset of every corner, so the border keeps an even width.
        int interval = (int) (sqRect.top-zone.top);


        // Starts along the top edge and steps from corner to corner of cells at multiples of
        // sqSize, pushing each point out by interval.
        path.moveTo(sqRect.left-interval,sqRect.top-interval);
        path.lineTo(sqRect.right+interval,sqRect.top-interval);

        sqRect = getSquareRectFByReal(2*sqSize,3*sqSize);
        path.lineTo(sqRect.right+interval,sqRect.top-interval);

        sqRect = getSquareRectFByReal(3*sqSize,4*sqSize);
        path.lineTo(sqRect.right+interval,sqRect.top-interval);

        path.lineTo(sqRect.right+interval,sqRect.bottom+interval);

        sqRect = getSquareRectFByReal(3*sqSize,3*sqSize);
        // Inner notch points use the vertical middle of a cell instead of an offset edge.
        path.lineTo(sqRect.right+interval,sqRect.top+sqRect.height()/2);

        sqRect = getSquareRectFByReal(4*sqSize,3*sqSize);
        path.lineTo(sqRect.right+interval,sqRect.top-interval);

        path.lineTo(sqRect.right+interval,sqRect.bottom+interval);

        sqRect = getSquareRectFByReal(3*sqSize,2*sqSize);
        path.lineTo(sqRect.right+interval,sqRect.bottom+interval);

        sqRect = getSquareRectFByReal(3*sqSize,sqSize);
        path.lineTo(sqRect.right+interval,sqRect.bottom+interval);


        path.lineTo(sqRect.left-interval,sqRect.bottom+interval);

        sqRect = getSquareRectFByReal(2*sqSize,sqSize);
        path.lineTo(sqRect.left-interval,sqRect.bottom+interval);

        sqRect = getSquareRectFByReal(sqSize,0);
        path.lineTo(sqRect.left-interval,sqRect.bottom+interval);

        path.lineTo(sqRect.left-interval,sqRect.top-interval);


        sqRect = getSquareRectFByReal(sqSize,sqSize);
        path.lineTo(sqRect.left-interval,sqRect.top+sqRect.height()/2);

        sqRect = getSquareRectFByReal(0,sqSize);
        path.lineTo(sqRect.left-interval,sqRect.bottom+interval);
        path.lineTo(sqRect.left-interval,sqRect.top-interval);

        sqRect = getSquareRectFByReal(sqSize,2*sqSize);
        path.lineTo(sqRect.left-interval,sqRect.top-interval);

        return path;
    }




    private Path getFramePathHex()
    {
        Path path = new Path();
        path.reset();

        // Left end of the top edge is half a board width past the start, less one unit; the right
        // end mirrors it as countX minus the same offset.
        path.moveTo(zone.left+(int)(growX*(getStartX()+((float)board.getLenX())/2-1)),zone.top);
        // The left side runs from 0.7 units above the middle row getStartY to 0.7 units below it.
        path.lineTo(zone.left,zone.top+(int)(growY*(getStartY()-0.7)));
        path.lineTo(zone.left,zone.top+(int)(growY*(getStartY()+0.7)));
        path.lineTo(zone.left+(int)(growX*(getStartX()+((float)board.getLenX())/2-1)),zone.top+(int)(growY*getCountY()));
        path.lineTo(zone.left+(int)(growX*(getCountX()-(getStartX()+((float)board.getLenX())/2-1))),zone.top+(int)(growY*getCountY()));
        path.lineTo(getEndOfX(),zone.top+(int)(growY*(getStartY()+0.7)));
        path.lineTo(getEndOfX(),zone.top+(int)(growY*(getStartY()-0.7)));
        path.lineTo(zone.left+(int)(growX*(getCountX()-(getStartX()+((float)board.getLenX())/2-1))),zone.top);
        path.lineTo(zone.left+(int)(growX*(getStartX()+((float)board.getLenX())/2-1)),zone.top);

        return path;
    }

    private Path getFramePathTriangle2()
    {
        Path path = new Path();
        path.reset();

        // The narrow top edge spans from startX+lenX-1.8 to startX+lenX-0.2 units, and the base
        // lies on locEndOfY1, inset 1.4 units from each side.
        path.moveTo(zone.left+(int)(growX*(getStartX()+((float)board.getLenX())-0.2)),zone.top);
        path.lineTo(getEndOfX(),(int)(locEndOfY1-growY*1.3));
        path.lineTo(getEndOfX(),(int)(locEndOfY1-growY*0.5));
        path.lineTo((int)(getEndOfX()-growX*1.4),locEndOfY1);
        path.lineTo((int)(zone.left+growX*1.4),locEndOfY1);
        path.lineTo(zone.left,(int)(locEndOfY1-growY*0.5));
        path.lineTo(zone.left,(int)(locEndOfY1-growY*1.3));
        path.lineTo(zone.left+(int)(growX*(getStartX()+((float)board.getLenX())-1.8)),zone.top);

        return path;
    }

    private Path getFramePathTriangle1()
    {
        Path path = new Path();
        path.reset();

        // Mirror of the other triangle: the wide edge lies along the zone top and the narrow edge
        // on locEndOfY1.
        path.moveTo((int)(zone.left+growX*1.4),zone.top);
        path.lineTo((int)(getEndOfX()-growX*1.4),zone.top);
        path.lineTo(getEndOfX(),(int)(zone.top+growY*0.5));
        path.lineTo(getEndOfX(),(int)(zone.top+growY*1.3));
        path.lineTo(zone.left+(int)(growX*(getStartX()+((float)board.getLenX())-0.2)),locEndOfY1);
        path.lineTo(zone.left+(int)(growX*(getStartX()+((float)board.getLenX())-1.8)),locEndOfY1);
        path.lineTo(zone.left,(int)(zone.top+growY*1.3));
        path.lineTo(zone.left,(int)(zone.top+growY*0.5));
        return path;
    }

    private Path getFramePathRhombus()
    {
        Path path = new Path();

        // Centre of the drawing area. The top and bottom edges reach len2+1 units on each side of
        // it, and the side points sit half a unit above and below it.
        int centerX = (zone.left+getEndOfX())/2;
        int centerY = (zone.top+locEndOfY1)/2;

        path.reset();
        path.moveTo(centerX - growX*(boardType.getLen2()+1),zone.top);
        path.lineTo(growX*(boardType.getLen2()+1) + centerX,zone.top);
        path.lineTo(getEndOfX(),centerY-(growY/2));
        path.lineTo(getEndOfX(),centerY+(growY/2));
        path.lineTo(growX*(boardType.getLen2()+1) + centerX,locEndOfY1);
        path.lineTo(centerX - growX*(boardType.getLen2()+1),locEndOfY1);
        path.lineTo(zone.left,centerY+(growY/2));
        path.lineTo(zone.left,centerY-(growY/2));
        return path;
    }

    @Override
    protected Path getFramePath() {
        // A single cell gets one hexagon, sized by the smallest of three quarters of growY, half
        // the height, and the width over sqrt(3), so that it fits; e.g. growY 74 gives 444/8=55 as
        // the first bound.
        if (board.getLenX() == 1 & board.getLenY() == 1)
        {
            return getHexPath((zone.left+getEndOfX())/2,(zone.top+locEndOfY1)/2,Math.min(growY*6/8,
                    Math.min((locEndOfY1-zone.top)/2,(int)((getEndOfX()-zone.left)/Math.sqrt(3)))));

        }

        if (type == 1)
            return getFramePathHex();

        if (type == 2)
            return getFramePathTriangle1();

        if (type == 3)
            return getFramePathTriangle2();

        if (type == 0)
            return getFramePathRhombus();

        if (type == 4)
            return getFramePathDavidShield();



        return null;
    }

    private Path getHexPath(int x,int y,int size)
    {
        Path path = new Path();

        // Pointy-top hexagon with corners size away from (x,y): its half-width is sqrt(3)*size/2
        // and its flat sides run from y-size/2 to y+size/2.
        path.moveTo(x-(int)((Math.sqrt(3)*size)/2),y-size/2);
        path.lineTo(x,y-size);
        path.lineTo(x+(int)((Math.sqrt(3)*size)/2),y-size/2);
        path.lineTo(x+(int)((Math.sqrt(3)*size)/2),y+size/2);
        path.lineTo(x,y+size);
        path.lineTo(x-(int)((Math.sqrt(3)*size)/2),y+size/2);
        path.lineTo(x-(int)((Math.sqrt(3)*size)/2),y-size/2);

        return path;
    }

    @Override
    protected Path getSquarePath(int x, int y) {
        // With squareSize 0.625 and growY = sqrt(3)*growX, the hexagon is 1.875*growX wide, a
        // little under the 2*growX between cells (x,y) and (x+1,y+1).
        return getHexPath(x,y,(int)(squareSize*growY));
    }

    private RectF getSquareRectFByReal(int realX,int realY)
    {
        // Bounds are rebuilt from the path rather than read from squaresRect, since initPaths
        // builds the frame before it fills squaresRect.
        int x = locX(realX,realY);
        int y = locY(realX,realY);
        Path path = getSquarePath(x,y);
        RectF rect = new RectF();
        path.computeBounds(rect,true);
        return rect;
    }

    @Override
    public int locX(int x, int y) {
        // Each step in x or in y moves one unit right; e.g. cell (2,1) with startX 1.4 sits
        // 4.4*growX from the zone's left edge.
        return zone.left+(int)((x+y+getStartX())*growX);
    }

    @Override
    public int locY(int x, int y) {
        // x moves one row down and y one row up; e.g. cell (2,1) with startY 0.9 sits 1.9*growY
        // below the zone top.
        return zone.top+(int)((x-y+getStartY())*growY);
    }

}
