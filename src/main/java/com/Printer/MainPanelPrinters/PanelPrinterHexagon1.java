/*
 * Lays out and draws a hexagonal board on a diagonal grid: a cell's screen x follows x - y and its
 * screen y follows x + y, scaled by the spacings growX and growY. The board type and sizes set how
 * many spacing units the board spans and where it starts. initGrow then picks spacings that fit
 * the zone while keeping growX about √3 times growY. The same type also picks the outer frame
 * shape. The remaining overrides give each cell's hexagon outline, the drag direction vectors and
 * the placement and colour of number labels.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterHexagon1 extends PanelPrinterHexagonBasic
{
	public PanelPrinterHexagon1(Rect zone, BoardBasic board,
			MarksBoard marksBoard, boolean smallSquare, double soildPrintSize,
			SoldBitmapCreatorFactory soldPrinterFactory,
			ImagesAndColorsTotal imagesAndColorsTotal, boolean haveAnimation,boolean showNumbers, BasicGameFlow<?,?>.BasicGameState gameState, MainActivity activity)
	{
		super(zone, board, marksBoard, smallSquare, soildPrintSize, soldPrinterFactory, imagesAndColorsTotal,
				haveAnimation,showNumbers, gameState,activity);
	}

	@Override
	protected double getCountX()
	{
		// len2 counts as 0 when there is no boardType.
		int len2; 
		if (boardType!=null)
			len2 = boardType.getLen2();
		else
			len2=0;
		// For type 0 the width is 2·lenX - 0.2 - 2·len2; for lenX 5 and len2 2 that is 5.8 units.
		if (type==0)
			return (board.getLenX()*2+0.8-1-2*len2);
		else
			return (board.getLenX()+0.8);
	}

	@Override
	protected double getCountY1()
	{
		// Vertical steps follow x + y, so the height is about twice lenY plus a 0.8 margin.
		return (board.getLenY()*2+0.8);
	}

	@Override
	protected double getCountY()
	{
		return getCountY1();
	}

	@Override
	protected double getStartX()
	{
		// Any type other than 0 to 4 gives -1.
		if ((type==1)|(type==4))
			return 0.4+(double)board.getLenX()/2;
		else if (type==3)
			return 0.4+board.getLenX()- 0.5;
		else if (type==2)
			return 0.9;
		else if (type==0)
			return 0.4+board.getLenX()-boardType.getLen2()- 0.5;
		else
			return -1;
	}

	@Override
	protected void initGrow()
	{
		// For a 600×400 zone with 6 by 10 units, maxGrowX = 100 and maxGrowY = 40. Since 40·√3 ≈
		// 69 < 100, growY = 40 and growX = 69, so height is the limit.
		int maxGrowX = (int)(zone.width()/getCountX());
		int maxGrowY = (int)(zone.height()/getCountY());
		if( (int)(maxGrowY*Math.sqrt(3))<maxGrowX )
		{
			growY=maxGrowY;
			growX=(int)(growY*Math.sqrt(3));
		}
		else
		{
			growX=maxGrowX;
			growY=(int)(growX/Math.sqrt(3));
		}
		// The piece radius is half of soldSize cell heights, plus one pixel so it is never zero.
		soldRadius = (int)(soldSize*growY)/2+1;
	}

	@Override
	protected Move1On2[][] distancesForDrage()
	{
		// One row per drag axis: straight down, and down-left or down-right at 60 degrees. Column
		// 0 holds the opposite of column 1.
		Move1On2 [][]ans = new Move1On2[3][2];
		ans[0][1]=new Move1On2(
				0,
				growY);
		
		ans[1][1]=new Move1On2(
				-(int)(growY*Math.sqrt(3)/2),
				growY/2);

		ans[2][1]=new Move1On2(
				(int)(growY*Math.sqrt(3)/2),
				growY/2);

		for(int i=0;i<ans.length;i++)
			ans[i][0]=new Move1On2(-ans[i][1].getX(),-ans[i][1].getY());
		return ans;
	}

	@Override
	protected int maxDistancesFor1Drage()
	{
		// A single drag may move at most half a vertical spacing.
		return growY/2;
	}

	private Path getFramePathTriangle2()
	{
		Path ans=new Path();
		ans.reset();
		// Both triangle frames have a pointed end at mid-height and a cut-off side two corners
		// wide; the two frames mirror each other left to right.
		ans.moveTo(zone.left, zone.top + (int)((getStartY()+board.getLenX()-0.2)*growY));
		ans.lineTo((int)(getEndOfX()-growX*1.3), locEndOfY1);
		ans.lineTo((int)(getEndOfX()-growX*0.5), locEndOfY1);
		ans.lineTo(getEndOfX(), (int)(locEndOfY1-growY*1.4));
		ans.lineTo(getEndOfX(), (int)(zone.top+growY*1.4));
		ans.lineTo((int)(getEndOfX()-growX*0.5), zone.top);
		ans.lineTo((int)(getEndOfX()-growX*1.3), zone.top);
		ans.lineTo(zone.left, zone.top + (int)((getStartY()+board.getLenX()-1.8)*growY));
		return ans;
	}

	private Path getFramePathTriangle1()
	{
		Path ans=new Path();
		ans.reset();
		ans.moveTo(zone.left, (int)(zone.top+growY*1.4));
		ans.lineTo(zone.left, (int)(locEndOfY1-growY*1.4));
		ans.lineTo((int)(zone.left+growX*0.5), locEndOfY1);
		ans.lineTo((int)(zone.left+growX*1.3), locEndOfY1);
		ans.lineTo(getEndOfX(), zone.top + (int)((getStartY()+board.getLenX()-0.2)*growY));
		ans.lineTo(getEndOfX(), zone.top + (int)((getStartY()+board.getLenX()-1.8)*growY));
		ans.lineTo((int)(zone.left+growX*1.3), zone.top);
		ans.lineTo((int)(zone.left+growX*0.5), zone.top);
		return ans;
	}

	private Path getFramePathRhombus()
	{
		Path ans=new Path();
		// The rhombus is centred in the used area, and its vertical sides reach len2 + 1 spacings
		// above and below the centre.
		int centerX=(zone.left+getEndOfX())/2;
		int centerY=(zone.top+locEndOfY1)/2;
		ans.reset();
		ans.moveTo(zone.left, centerY - growY*(boardType.getLen2()+1));
		ans.lineTo(zone.left, growY*(boardType.getLen2()+1)+centerY);
		ans.lineTo(centerX - growX/2, locEndOfY1);
		ans.lineTo(growX/2+centerX, locEndOfY1);
		ans.lineTo(getEndOfX(), growY*(boardType.getLen2()+1)+centerY);
		ans.lineTo(getEndOfX(), centerY - growY*(boardType.getLen2()+1));
		ans.lineTo(growX/2+centerX, zone.top);
		ans.lineTo(centerX - growX/2, zone.top);
		return ans;
	}

	private Path getFramePathHex()
	{
		int endOfY = (int)(zone.top+growY*getCountY());
		Path ans=new Path();
		ans.reset();
		ans.moveTo(zone.left, zone.top + (int)((getStartY()+(double)board.getLenY()/2-1)*growY));
		ans.lineTo(zone.left + (int)(growX*(getStartX()-0.7)), zone.top);
		ans.lineTo(zone.left + (int)(growX*(getStartX()+0.7)), zone.top);
		ans.lineTo(zone.left + (int)(growX*getCountX()), zone.top + (int)((getStartY()+(double)board.getLenY()/2-1)*growY));
		ans.lineTo(zone.left + (int)(growX*getCountX()), zone.top + (int)((getCountY()-(getStartY()+(double)board.getLenY()/2-1))*growY));
		ans.lineTo(zone.left + (int)(growX*(getStartX()+0.7)), endOfY);
		ans.lineTo(zone.left + (int)(growX*(getStartX()-0.7)), endOfY);
		ans.lineTo(zone.left, zone.top + (int)((getCountY()-(getStartY()+(double)board.getLenY()/2-1))*growY));
		ans.lineTo(zone.left, zone.top + (int)((getStartY()+(double)board.getLenY()/2-1)*growY));
		return ans;
	}

	/**
	 * Pointy-top hexagon whose corners lie size pixels from the centre; the first corner is
	 * repeated to close it.
	 */
	private Path getHexPath(int centerX, int centerY, int size)
	{
		Path ans=new Path();
		ans.moveTo(centerX-(int)(size*Math.sqrt(3)/2),centerY-size/2);
		ans.lineTo(centerX,centerY-size);
		ans.lineTo(centerX+(int)(size*Math.sqrt(3)/2),centerY-size/2);
		ans.lineTo(centerX+(int)(size*Math.sqrt(3)/2),centerY+size/2);
		ans.lineTo(centerX,centerY + size);
		ans.lineTo(centerX-(int)(size*Math.sqrt(3)/2),centerY+size/2);
		ans.lineTo(centerX-(int)(size*Math.sqrt(3)/2),centerY-size/2);
		return ans;
	}
	
	@Override
	protected Path getFramePath()
	{
		// A one-cell board gets a single hexagon, sized to the smallest of three bounds so that it
		// fits the cell, the height and the width.
		if ((board.getLenX()==1)&(board.getLenY()==1))
		{
			int x=(zone.left + getEndOfX())/2;
			int y=(zone.top + locEndOfY1)/2;
			int size1=growY*6/8;
			int size2=(locEndOfY1-zone.top)/2;
			// A pointy-top hexagon is size·√3 wide, so this bound keeps it inside the used width.
			int size3=(int)((getEndOfX()-zone.left)/Math.sqrt(3));
			int size = Math.min(size3,Math.min(size1,size2));
			return getHexPath(x, y, size);
		}
		else if ((type==1)|(type==4))
			return getFramePathHex();
		else if (type==2)
			return getFramePathTriangle1();
		else if (type==3)
			return getFramePathTriangle2();
		else if (type==0)
			return getFramePathRhombus();
		else
			return null;
	}

	@Override
	protected Path getSquarePath(int locX, int locY)
	{
		// Flat-top hexagon whose corners lie squareSize·growX pixels from the cell centre.
		int smallSize=(int)(squareSize*growX);
		Path square=new Path();
		square.moveTo(locX-smallSize/2,locY-(int)(smallSize*Math.sqrt(3)/2));
		square.lineTo(locX-smallSize,locY);
		square.lineTo(locX-smallSize/2,locY+(int)(smallSize*Math.sqrt(3)/2));
		square.lineTo(locX+smallSize/2,locY+(int)(smallSize*Math.sqrt(3)/2));
		square.lineTo(locX+smallSize,locY);
		square.lineTo(locX+smallSize/2,locY-(int)(smallSize*Math.sqrt(3)/2));
		square.lineTo(locX-smallSize/2,locY-(int)(smallSize*Math.sqrt(3)/2));
		return square;
	}

	@Override
	public int locX(int x, int y)
	{
		// For x = 2, y = 1, startX 3.4 and growX 69: (2 - 1 + 3.4)·69 = 303.6, which is cut to
		// 303, then zone.left is added.
		return zone.left+(int)((x-y+getStartX())*growX);
	}
	
	@Override
	public int locY(int x, int y)
	{
		return zone.top+(int)((x+y+getStartY())*growY);
	}

	@Override
	protected double getStartY()
	{
		return 1.4;
	}

	/**
	 * Both paints are created on first use, so their text size follows growY as it was then.
	 */
	private Paint numbersPaint1Digit;
	private Paint numbersPaint2Digits;

	/**
	 * The paint is built on the first call only; each call sets its color from its number and
	 * flag.
	 */
	private Paint getNumbersPaint1Digit(int number, boolean dark)
	{
		if (numbersPaint1Digit==null)
		{
			numbersPaint1Digit=new Paint();
		  	numbersPaint1Digit.setTypeface(Typeface.create("", Typeface.BOLD));
		  	numbersPaint1Digit.setTextSize(growY*12/10);
		}
		numbersPaint1Digit.setColor(imagesAndColorsTotal.getMarkNumbersColor(number, dark));
		return numbersPaint1Digit;
	}

	private Paint getNumbersPaint2Digits(int number, boolean dark)
	{
		if (numbersPaint2Digits==null)
		{
			numbersPaint2Digits=new Paint();
		  	numbersPaint2Digits.setTypeface(Typeface.create("", Typeface.BOLD));
		  	numbersPaint2Digits.setTextSize(growY);
		}
		numbersPaint2Digits.setColor(imagesAndColorsTotal.getMarkNumbersColor(number, dark));
		return numbersPaint2Digits;
	}
	
	@Override
	public void writeNumber(Canvas canvas,int x, int y, int number)
	{
		// One-digit and two-digit numbers use different sizes and offsets to sit near the cell
		// centre, and the dark flag alternates with the parity of x + y.
		if(number<10)
			canvas.drawText(number+"",locX(x,y)-growX*2/10,locY(x,y)+growY*42/100,getNumbersPaint1Digit(number, ((x+y)%2)==1));
		else
			canvas.drawText(number+"",locX(x,y)-growX*32/100,locY(x,y)+growY*35/100,getNumbersPaint2Digits(number, ((x+y)%2)==1));
	}
}
