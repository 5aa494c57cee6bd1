/*
 * Adapts the 2048 GUI getter for a help display. It shows only a score/undo panel whose animation
 * flag comes from the "Animation" preference, defaulting to true. Its tiles carry a fixed list of
 * sample labels whatever game is chosen. Colours and size points use identity orders.
 */
package com.Dranotia;

import Game2048.Game2048Game;

import com.General.AndroidGui;
import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsSolds;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinterFactory;
import com.Printer.PanelPrintersOtherGames.PanelPrinterScoreAndUndoFactory;
import com.Printer.SoldPrinters.SoldPrinter;
import com.Printer.SoldPrinters.SoldPrinterStrFactory;

public class Game2048GraphicPartGetterHelp extends Game2048GraphicPartGetter 
{
	public Game2048GraphicPartGetterHelp(Game2048Game<AndroidGui> g2k,
			MainActivity mainActivity) {
		super(g2k, mainActivity);
	}

	@Override
	public PanelPrinterFactory[] getPanelFactorysBefore(String gameDetails, int[] gameFeatures, boolean isGameOver) 
	{
		return new PanelPrinterFactory[] { 
				new PanelPrinterScoreAndUndoFactory(g2k, getHighScoreDetails(), 
						prefs, prefs.getBoolean("Animation", true)) };
	}

	@Override
	public SoldPrinter getSoldsPrinter(String gameDetails, int[] gameFeatures,
			ImagesAndColorsTotal imagesAndColors, boolean isFreeze,
			boolean isGameOver) 
	{
		// Option 0 of "Numbers Type" shows sample values for all three systems, including doubled
		// "v|v" forms; any other option shows ranks, and both lists hold 13 labels.
		String[] sVec =
				(gameFeatures[0] == 0)?
				new String[] {"2","4","8","16","1","2","3","5","8","3","3|3","9","9|9"}:
				new String[] {"1","2","3","4","1","2","3","4","5","1","1|1","2","2|2"};
		return new SoldPrinterStrFactory(imagesAndColors,sVec);
	}
	
	@Override
	protected ImagesAndColorsSolds getImagesAndColorsSolds(int gameIndex) {
		// Identity colour and size-point orders, with the flag set to true unlike the parent.
		return new ImagesAndColorsSolds(true,new int[] { 0,1,2,3,4,5,6,7 },
				new int[] { 0,1,2 });
	}
	
}
