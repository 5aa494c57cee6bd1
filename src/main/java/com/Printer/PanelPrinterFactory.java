package com.Printer;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;

import android.graphics.Rect;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

/**
 * Builds one panel of a screen.
 */
public interface PanelPrinterFactory {
	/**
	 * @param state the state of the game in play, or null when nothing is played (help, icons)
	 */
	PanelPrinter buildPanelPrinter(MainActivity mainActivity,Rect zone,BoardBasic board,MarksBoard marksBoard,
			SoldBitmapCreatorFactory soldBitmapCreatorFactory,ImagesAndColorsTotal imagesAndColorsTotal,
			BasicGameFlow<?,?>.BasicGameState state);

	/**
	 * @return the share of the height of the screen part that the panel wants
	 */
	double getGrowY();
}
