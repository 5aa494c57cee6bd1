package com.Printer;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;

import android.graphics.Rect;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

/**
 * Builds the panel that draws the board; the caller then calls init on it.
 */
public interface MainPanelPrinterFactory {
	MainPanelPrinter getMainPanel(MainActivity mainActivity,BoardBasic board,MarksBoard marksBoard,Rect zone,
			SoldBitmapCreatorFactory soldBitmapCreatorFactory,ImagesAndColorsTotal imagesAndColorsTotal,
			BasicGameFlow<?,?>.BasicGameState state);
}
