/*
 * Draws short animations, called movies, on top of a main-panel board drawing. startMove reads a
 * text move description and queues one movie: a fixed red bar between two cells, an animated bar
 * whose width and opacity change over time, or a centred "Level N" caption that fades out and back
 * in. printMovie draws every queued movie for the current frame from a frame index and a frame
 * count, and endMove empties the queue. The queue is guarded by one lock object, so adding,
 * drawing and clearing from different threads never interleave. The line settings must be set
 * before any animated bar is created.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.GeneralTools.Parser;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinter;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

abstract public class MainPanelPrinterWithMovie extends MainPanelPrinter
{
	/**
	 * Blend factor passed to getPlayerColorIntegration when the level-up caption colour is built.
	 */
	private double countDarkText;

	private LineMovieInfo infoForLineMove;
	/**
	 * Used instead of infoForLineMove when both ends of an animated bar are the same cell; if it
	 * is null the line settings are used for that case too.
	 */
	private LineMovieInfo infoForSquareMove;

	
	private class AdvenveLineMovie implements MovieInMainPanel
	{
		private Move2On2 locs;
		private Paint paint;
		LineMovieInfo movieInfo;

		public AdvenveLineMovie(int x1, int y1, int x2, int y2,int color)
		{
			// movieInfo is read two lines below, so setLineMovieParameters must have been called
			// before any bar is built.
			if(((x1==x2)&&(y1==y2))&&(infoForSquareMove!=null))
				movieInfo= infoForSquareMove;
			else
				movieInfo = infoForLineMove;
			paint = new Paint();
			paint.setColor(imagesAndColorsTotal.getPlayerColor1(color));
			// Board cells are turned into screen pixels here, so all later edge maths works in
			// pixels.
			locs=new Move2On2(locX(x1,y1),locY(x1,y1),locX(x2,y2),locY(x2,y2));
			fixLocsToEdge(movieInfo.goToEdge);
		}

		private void fixLocsToEdge(boolean goToEdge)
		{
			// A bar that is a single point is left alone; any other bar is stretched across the
			// whole screen along its own direction.
			if(goToEdge&&((locs.getX1()!=locs.getX2())||(locs.getY1()!=locs.getY2())))
			{
				// Vertical bars span the full height and horizontal bars the full width, which
				// avoids dividing by a zero x difference below.
				if(locs.getX1()==locs.getX2())
					locs=new Move2On2(locs.getX1(),0, locs.getX2(),mainActivity.getHeight());
				else if(locs.getY1()==locs.getY2())
					locs=new Move2On2(0,locs.getY1(), mainActivity.getWidth(), locs.getY2());
				else
				{
					// Swapping the ends makes x1 less than x2, so the start point is on the left
					// edge side.
					if(locs.getX2()<locs.getX1())
						locs=new Move2On2(locs.getX2(), locs.getY2(), locs.getX1(),locs.getY1());
					// Slope and y-intercept. For (0,10) to (10,30): m = 20/10 = 2 and n =
					// (10*10 - 0*30)/10 = 10.
					double m=((locs.getY2()-locs.getY1()))/((double)(locs.getX2()-locs.getX1()));
					double n= (locs.getY1()*locs.getX2()-locs.getX1()*locs.getY2())/(double)(locs.getX2()-locs.getX1());
					// minX is where the line meets y = 0 and maxX where it meets y = height; they
					// are used when the line leaves through the top or bottom.
					int minX=(int)-(n/m);
					int maxX=(int)((mainActivity.getHeight()-n)/m);
					int yIfXIs0=(int)n;
					int yIfXIsMax=(int)(m*mainActivity.getWidth()+n);
					Move1On2 finalLoc1;
					// If the line at x = 0 lies above or below the screen, it enters through the
					// top or bottom edge instead. The same is done below for x = width.
					if(yIfXIs0<0)
						finalLoc1=new Move1On2(minX,0);
					else if(yIfXIs0>mainActivity.getHeight())
						finalLoc1=new Move1On2(maxX,mainActivity.getHeight());
					else
						finalLoc1=new Move1On2(0,yIfXIs0);
					Move1On2 finalLoc2;
					if(yIfXIsMax<0)
						finalLoc2=new Move1On2(minX,0);
					else if(yIfXIsMax>mainActivity.getHeight())
						finalLoc2=new Move1On2(maxX,mainActivity.getHeight());
					else
						finalLoc2=new Move1On2(mainActivity.getWidth(),yIfXIsMax);
					locs=new Move2On2(finalLoc1,finalLoc2);
				}
			}
		}

		@Override
		public void showMovie(Canvas canvas,int messageNo,int msgNumInTime)
		{
			// A frame count of zero would divide by zero, so nothing is drawn.
			if(msgNumInTime==0)
				return;
			double progressRatio=((double)messageNo)/msgNumInTime;
			Path path = new Path();
			// The first startPart of the run blends the start values into the middle ones and the
			// span up to 1 - startPart blends the middle values into the end ones. For startPart
			// 0.25 and ratio 0.5, part = 0.25 / 0.5 = 0.5. After 1 - startPart the path stays
			// empty, so nothing shows.
			if(progressRatio<=movieInfo.startPart)
			{
				double part=progressRatio/movieInfo.startPart;
				addLine(path, locs, movieInfo.lineMedGrow * part + movieInfo.lineStartGrow * (1-part));
				paint.setAlpha((int)(255.0*(movieInfo.lineMedAlpha *part + movieInfo.lineStartAlpha*(1-part))));
			}
			else if(progressRatio<=1-movieInfo.startPart)
			{
				double part=(progressRatio-movieInfo.startPart)/(1-2*movieInfo.startPart);
				addLine(path, locs, movieInfo.lineEndGrow * part + movieInfo.lineMedGrow * (1-part));
				paint.setAlpha((int)(255.0 * (movieInfo.lineEndAlpha * part + movieInfo.lineMedAlpha * (1 - part))));
			}
			canvas.drawPath(path,paint);
		}
	}

	protected void addLine(Path path, Move2On2 locs, double grow)
	{
		addLine(path,locs.getX1(),locs.getY1(),locs.getX2(),locs.getY2(),grow);
	}

	private class LevelUpMovie implements MovieInMainPanel
	{
		private Paint paint;
		private String text;
		private int color;
		private int locX;
		private int locY;

		private void calcTestSize ()
		{
			// Font size grows from soldRadius: it doubles while the text at the doubled size stays
			// narrower than the board width, then grows by 6/5 steps the same way. If even double
			// soldRadius is too wide, soldRadius itself is kept.
			int textSize=soldRadius;
			int maxWidth = (int) (getCountX()*growX);
			paint=new Paint();
			while(true)
			{
				paint.setTextSize(textSize*2);
				if(paint.measureText(text)<maxWidth)
					textSize=textSize*2;
				else
					break;
			}
			while(true)
			{
				paint.setTextSize((textSize*6)/5);
				if(paint.measureText(text)<maxWidth)
					textSize=(textSize*6)/5;
				else
					break;
			}
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTypeface(Typeface.create("", Typeface.BOLD));
			paint.setTextSize(textSize);
		}

		public LevelUpMovie(int level)
		{
			super();
			// The level is shown counting from one.
			text="Level "+(level+1);
			color= ImagesAndColorsGeneral.getPlayerColorIntegration(imagesAndColorsTotal.getPlayerColor1(startColor+level-1),
					imagesAndColorsTotal.getPlayerColor2(startColor+level-1), countDarkText);
			calcTestSize();
			// The caption is centred on the board area of the zone.
			locX=zone.left + (int) (getCountX()*growX)/2;
			locY=zone.top + (int) (getCountY()*growY)/2;
		}

		@Override
		public void showMovie(Canvas canvas, int messageNo, int msgNumInTime)
		{
			// The fade factor runs from 1 down to 0 over the first half and back up to 1 over the
			// second. For 10 frames, frames 2 and 8 both give 0.6.
			if(messageNo<(msgNumInTime/2))
				paint.setColor(ImagesAndColorsGeneral.getPlayerColorDisappear(color, 1-(messageNo*2.0/msgNumInTime)));
			else
				paint.setColor(ImagesAndColorsGeneral.getPlayerColorDisappear(color, 1-((msgNumInTime-messageNo)*2.0/msgNumInTime)));
			canvas.drawText(text,locX,locY,paint);
		}		
	}

	private class SimpleLineMovie implements MovieInMainPanel
	{
		/**
		 * Built once in the constructor and redrawn unchanged on every frame.
		 */
		private Path path;
		private Paint paint;

		public SimpleLineMovie(int x1, int y1, int x2, int y2, int color, double grow)
		{
			path=new Path();
			addLine(path, locX(x1,y1),locY(x1,y1),locX(x2,y2),locY(x2,y2), grow);
			paint=new Paint();
			paint.setColor(color);
		}

		@Override
		public void showMovie(Canvas canvas, int messageNo, int msgNumInTime)
		{
			canvas.drawPath(path,paint);
		}
	}


	private int startColor=0;
	private Vector<MovieInMainPanel> movies;
	/**
	 * Lock for every read and write of movies.
	 */
	private Object moviesKey;
	private MainActivity mainActivity;

	public MainPanelPrinterWithMovie(Rect zone, BoardBasic board,
			MarksBoard marksBoard,MainActivity mainActivity,
			SoldBitmapCreatorFactory soldPrinter,
			ImagesAndColorsTotal imagesAndColorsTotal, boolean haveAnimation, BasicGameFlow<?,?>.BasicGameState gameState)
	{
		super(zone, board, marksBoard, soldPrinter, imagesAndColorsTotal, haveAnimation, gameState);
		moviesKey=new Object();
		movies=new Vector<MovieInMainPanel>();
		this.mainActivity=mainActivity;
	}
	
	public void setLevelUpParameters(int startColor,double countDarkText)
	{
		  this.startColor=startColor;
		  this.countDarkText=countDarkText;
	}

	public void setLineMovieParameters(LineMovieInfo info)
	{
		infoForLineMove=info;
	}

	public void setLineMovie1SquareParameters(LineMovieInfo info)
	{
		infoForSquareMove=info;
	}

	/**
	 * Builds a bar of half-width soldRadius * grow around the segment: a four-sided shape offset
	 * sideways from both ends plus a circle at each end for round caps.
	 */
	protected void addLine(Path path, int x1, int y1, int x2, int y2, double grow)
	{
		int maxY;
		int minY;
		int maxX;
		int minX;
		// Ends are ordered by x, and each y stays with its own x.
		if (x1>x2)
		{
			maxX=x1;
			minX=x2;
			minY=y2;
			maxY=y1;
		}
		else
		{
			maxX=x2;
			minX=x1;
			minY=y1;
			maxY=y2;
			
		}
		double d=this.soldRadius*grow;
		// The sideways offset is d scaled by the unit normal. For (0,0) to (3,4) with d = 5 the
		// length is 5, so deviationY = 3 and deviationX = 4.
		double deviationY=((d)/((int)(Math.sqrt((maxX-minX)*(maxX-minX) + (maxY-minY)*(maxY-minY))))*(maxX-minX));
		double deviationX=((d)/((int)(Math.sqrt((maxX-minX)*(maxX-minX) + (maxY-minY)*(maxY-minY))))*(maxY-minY));

		path.moveTo((int)(minX - deviationX), (int)(minY + deviationY));
		path.lineTo((int)(minX + deviationX), (int)(minY - deviationY));
		path.lineTo((int)(maxX + deviationX), (int)(maxY - deviationY));
		path.lineTo((int)(maxX - deviationX), (int)(maxY + deviationY));
		path.addOval(new RectF((float)(x1-d),(float)(y1-d),(float)(x1+d),(float)(y1+d)), Path.Direction.CW);
		path.addOval(new RectF((float)(x2-d),(float)(y2-d),(float)(x2+d),(float)(y2+d)), Path.Direction.CW);
	}
	
	@Override
	public void printMovie(Canvas canvas,int messageNo,int msgNumInTime)
	{
		synchronized (moviesKey)
		{
			for(MovieInMainPanel movie:movies)
				movie.showMovie(canvas, messageNo, msgNumInTime);
		}
	}

	public void addMovie(MovieInMainPanel movie)
	{
		synchronized (moviesKey)
		{
			movies.add(movie);
		}
	}

	@Override
	public void startMove(String moveInfo)
	{
		// The Parser gets the literal labels that come before each number; its results are read in
		// order as the two cells' x and y.
		if(moveInfo.startsWith("noPathX"))
		{
			String[] params=new String[4];
			params[0]="noPathX";
			params[1]="Y";
			params[2]="ToX";
			params[3]="Y";
			Vector<Integer> answers=new Parser(params).parse(moveInfo);
		    // Thin red bar at grow 0.1.
		    addMovie(new SimpleLineMovie(answers.get(0), answers.get(1), answers.get(2), answers.get(3),Color.RED,0.1));
		}
		if(moveInfo.startsWith("lineFromX"))
		{
			String[] params=new String[5];
			params[0]="lineFromX";
			params[1]="Y";
			params[2]="ToX";
			params[3]="Y";
			params[4]="Color";
			Vector<Integer> answers=new Parser(params).parse(moveInfo);
		    // The fifth number is a player colour index, not a colour value.
		    addMovie(new AdvenveLineMovie(answers.get(0), answers.get(1), answers.get(2), answers.get(3),answers.get(4)));
		}
		// Integer.parseInt throws NumberFormatException if the text after "levelUp" is not an
		// integer.
		if(moveInfo.startsWith("levelUp"))
			addMovie(new LevelUpMovie(Integer.parseInt(moveInfo.substring("levelUp".length()))));
	}

	@Override
	public void endMove()
	{
		synchronized (moviesKey)
		{
			// Every queued movie ends with the move, whatever its kind.
			movies.clear();
		}
	}

}
