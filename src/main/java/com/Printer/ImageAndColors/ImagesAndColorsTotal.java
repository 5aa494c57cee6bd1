package com.Printer.ImageAndColors;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * All the looks of one screen: the general colors, the board paints, the pieces' colors and the
 * sounds. The panels and the sold printers ask this class only; it hands each question to the
 * part that knows.
 */
public class ImagesAndColorsTotal {
	private ImagesAndColorsGeneral general;
	private ImagesAndColorsBoard2Colors board;
	private ImagesAndColorsSolds solds;
	private AllSounds sounds;

	public ImagesAndColorsTotal(ImagesAndColorsGeneral general,ImagesAndColorsBoard2Colors board,ImagesAndColorsSolds solds,AllSounds sounds){
		this.general=general;
		this.board=board;
		this.solds=solds;
		this.sounds=sounds;
	}

	public int getTextColor(){ return general.getTextColor(); }
	public int getButtonColor1(){ return general.getButtonColor1(); }
	public int getButtonColor2(){ return general.getButtonColor2(); }
	public Bitmap getBackgroundImage(){ return general.getBackgroundImage(); }

	/**
	 * The centre color of a piece of that player; -1 (no piece) gives a neutral grey.
	 */
	public int getPlayerColor1(int player){ return solds.getPlayerColor1(player); }

	/**
	 * The rim color of a piece of that player; -1 (no piece) gives a neutral grey.
	 */
	public int getPlayerColor2(int player){ return solds.getPlayerColor2(player); }

	/**
	 * The centre color part of the way from player1's (part 0) to player2's (part 1).
	 */
	public int getPlayerColorIntegration1(int player1,int player2,double part){
		return ImagesAndColorsGeneral.getPlayerColorIntegration(getPlayerColor1(player1),getPlayerColor1(player2),part);
	}

	/**
	 * The rim color part of the way from player1's (part 0) to player2's (part 1).
	 */
	public int getPlayerColorIntegration2(int player1,int player2,double part){
		return ImagesAndColorsGeneral.getPlayerColorIntegration(getPlayerColor2(player1),getPlayerColor2(player2),part);
	}

	public int getSoldTextColor(int player){ return solds.getSoldTextColor(player); }
	public boolean fillAllSquareTogether(){ return board.fillAllSquareTogether(); }
	public void fillSquare(Canvas canvas,Rect rect,int markPower){ board.fillSquare(canvas,rect,markPower); }
	public void fillSquare(Canvas canvas,Rect rect,boolean dark,int markPower){ board.fillSquare(canvas,rect,dark,markPower); }
	public void fillSquare(Canvas canvas,Path path,RectF rect,int markPower){ board.fillSquare(canvas,path,rect,markPower); }
	public void fillSquare(Canvas canvas,Path path,RectF rect,boolean dark,int markPower){ board.fillSquare(canvas,path,rect,dark,markPower); }
	public void fillFrame(Canvas canvas,Path path){ board.fillFrame(canvas,path); }
	public void fillFrame(Canvas canvas,Rect rect){ board.fillFrame(canvas,rect); }
	public int getMarkNumbersColor(int markPower,boolean dark){ return board.getMarkNumbersColor(markPower,dark); }
	public AllSounds getAllSounds(){ return sounds; }
}
