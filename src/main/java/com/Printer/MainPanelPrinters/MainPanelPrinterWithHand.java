/*
 * Draws an animated hand pointer on top of a movie-capable board panel. A move string starting
 * with handInX is parsed into a board cell, which locX and locY turn into screen coordinates, and
 * a looping animation starts; each pulse advances a frame counter, and printInEnd draws the hand
 * sliding toward the cell in the first frames of each loop. A move string starting with
 * clearHandIn stops the animation.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.GeneralTools.Parser;
import GameEngine.MarksBoard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.General.MainActivity;
import com.Printer.HandImage;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;
import com.miridex.android.JalneLia.R;

import java.util.Vector;

public abstract class MainPanelPrinterWithHand extends MainPanelPrinterWithMovie{
	/**
	 * The counter runs from 0 to 8 + 17 = 25 and then wraps, so a loop is 26 pulses, and the hand
	 * shows on 9 of them.
	 */
	public final static int countPulseBetweenMovies=8*2+1;
public final static int countPulseForHandAnimation = 8;	
	private boolean haveHandMovie = false;
	private int moviePart;
	private int handMovieLocX;
	private int handMovieLocY;//the location of the hand
	private Bitmap handBitmap;
	private int addInPulse;//soldRadius/24
	private MainActivity mainActivity;
	
	public MainPanelPrinterWithHand(Rect sur, BoardBasic boardBasic, MarksBoard boardMarks,
			SoldBitmapCreatorFactory solsImages, ImagesAndColorsTotal imagesAndColorsTotal,
			boolean haveAnimation, BasicGameFlow<?, ?>.BasicGameState gameState, MainActivity mainActivity) {
		super(sur, boardBasic, boardMarks, mainActivity,solsImages, imagesAndColorsTotal, haveAnimation, gameState);
		this.mainActivity=mainActivity;
	}
	
	
	@Override
	public void pulse() {
		super.pulse();
		if (haveHandMovie) {
			if(moviePart==countPulseForHandAnimation+countPulseBetweenMovies)
				moviePart=0;
			else
				moviePart++;
		}
		
	}
	
	@Override
	public void printInEnd(Canvas canvas) {
		if (haveHandMovie) {//drawing the hand
			if(countPulseForHandAnimation>=moviePart){//show the hand
				// With soldRadius 48, addInPulse is 2, so at frame 0 the hand is 16 pixels left of
				// and 48 pixels above the cell, and it reaches the cell at frame 8.
				int locX = handMovieLocX - (countPulseForHandAnimation - moviePart)
						* addInPulse;
				int locY = handMovieLocY - (countPulseForHandAnimation - moviePart)
						* addInPulse * 3;
				
				Rect handRec = HandImage.getHandRec(locX, locY,this.soldRadius*3, false);

				canvas.drawBitmap(handBitmap, new Rect(0, 0, handBitmap.getWidth(),
						handBitmap.getHeight()), handRec, null);
				
			}
		}
		
	}
	
	@Override
	public void startMove(String moveString) {
		super.startMove(moveString);
		//doing specific action
		if (moveString.startsWith("handInX")) {// make a hand movie
			Parser parser = new Parser(new String[] { "handInX", "Y" });
			Vector<Integer> vec = parser.parse(moveString);
			int x = vec.get(0), y = vec.get(1);
			handMovieLocX = locX(x, y);
			handMovieLocY = locY(x, y);
			if (handBitmap == null) {
				// Integer division: a soldRadius below 24 gives 0, and the hand does not move;
				// both values are set only on first use.
				addInPulse = this.soldRadius / 24;
				handBitmap = ImagesAndColorsGeneral.getBitmap(this.mainActivity,
						R.drawable.hand3);
			}
			moviePart = 0;
			haveHandMovie = true;
		}
		if (moveString.startsWith("clearHandIn"))//will clear the hand in the game
			haveHandMovie = false;
	}
	
	
	


}
