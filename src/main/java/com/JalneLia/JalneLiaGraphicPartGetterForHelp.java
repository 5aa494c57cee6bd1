/*
 * Adapts the JalneLia display for help screens. It drops the next/hold panel, sets both side
 * margins to zero, and draws every sold as a moon-style shape with a fixed text label on top. It
 * also uses a colour table that does not depend on the game details, and plays no sounds. The
 * other behaviour comes from JalneLiaGraphicPartGetter unchanged.
 */
package com.JalneLia;

import GameEngine.Moves.Move1On2;

import JalneLia.JalneLiaGame;

import com.General.AndroidGui;
import com.General.MainActivity;
import com.Printer.ImageAndColors.AllSounds;
import com.Printer.ImageAndColors.ImagesAndColorsBoard2Colors;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsSolds;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinterFactory;
import com.Printer.PanelPrintersOtherGames.PanelPrinterGameOverScoreFactory;
import com.Printer.PanelPrintersOtherGames.PanelPrinterScoreAndUndoFactory;
import com.Printer.SoldPrinters.SoldPrinter;
import com.Printer.SoldPrinters.SoldPrinterMoonFactory;
import com.Printer.SoldPrinters.SoldPrinterStrFactory;

public class JalneLiaGraphicPartGetterForHelp  extends JalneLiaGraphicPartGetter {

public JalneLiaGraphicPartGetterForHelp(JalneLiaGame<AndroidGui> game,
		MainActivity mainActivity) {
	super(game, mainActivity);
}

@Override
public PanelPrinterFactory[] getPanelFactorysBefore(String gameDetails, int[] guiFeatures, boolean isOver) {
	// Not over: only the score/undo panel and the round buttons are shown, with no next/hold panel
	// as the live game has.
	if (isOver)
		return new PanelPrinterFactory[] {	new PanelPrinterGameOverScoreFactory(game2, 
														game2.getIntToSold(gameDetails))};
	else return new PanelPrinterFactory[] 
		{
						new PanelPrinterScoreAndUndoFactory(game2, getHighScoreDetails(), prefs,
								prefs.getBoolean("Animation", true)),
						new RoundButtonsPanelPrinterFactory()
		};

}
/**
 * Both margins are zero, so the help board spans the full width.
 */
@Override
public double getLeftPart(String gameDetails, int[] guiFeatures)
	{ return 0; }
@Override
public double getRightPart(String gameDetails, int[] guiFeatures)
{ return 0; }
@Override
public SoldPrinter getSoldsPrinter(String gameDetails, int[] guiFeatures, ImagesAndColorsTotal imagesAndColors, boolean isFreeze
	, boolean isGameOver)
{

	String[] str;
	// The label index is the sold value, so nine entries label sold 0 to 8 and higher values get
	// none. guiFeatures[0] == 1 selects the 1-2-3-4 numbering. The last entry holds '|' and is
	// drawn as two lines.
	if (guiFeatures[0] == 1) str = new String[] {"1","2","3","4", "1", "2", "3", "1", "1|1"};
	else str = new String[] {"2","4","8","16", "1", "2", "3", "3", "3|3"};
	
	// The moon printer draws the shape of each sold, and SoldPrinterStrFactory draws the label
	// from str on top of it.
	SoldPrinter soldPrinterBasicFactory = new SoldPrinterMoonFactory(imagesAndColors, true);
	SoldPrinterStrFactory soldsPrinter = new SoldPrinterStrFactory(imagesAndColors, str, soldPrinterBasicFactory);
	return soldsPrinter;
}

@Override
public ImagesAndColorsTotal getImagesAndColorsTotal(String gameDetails, int[] guiFeatures, ImagesAndColorsGeneral imagesAndColorsGeneral, boolean isFreeze
		, boolean isGameOver)
{

	// A fixed table, unlike the parent's choice by feature, so every help page is coloured the
	// same whatever the game details are.
	Move1On2[] pairs = new Move1On2[] 	{	new Move1On2(1, 0), new Move1On2(0, 0), new Move1On2(3, 0),
											new Move1On2(2, 0),	new Move1On2(1, 1), new Move1On2(0, 1),
											new Move1On2(3, 1),	new Move1On2(5, 2)	};
	ImagesAndColorsSolds imagesAndColorsSolds1 = new ImagesAndColorsSolds(false, pairs);
	ImagesAndColorsSolds imagesAndColorsWallsSolds = new ImagesAndColorsSolds(false, new int[] {2, 1}, new int[] {2});
	// An empty AllSounds keeps the help screens silent.
	ImagesAndColorsTotal imagesAndColors = new ImagesAndColorsTotal(imagesAndColorsGeneral, ImagesAndColorsBoard2Colors.silver(false, imagesAndColorsWallsSolds),
				imagesAndColorsSolds1, new AllSounds());
	return imagesAndColors;
}

}
