/*
 * Sets up the Android display for the JalneLia game on top of the 2048 base getter: the panels
 * shown before the board, the main board drawer, the sound and colour tables, the side margins,
 * the help factory and the board type. Most methods parse gameDetails through
 * game2.strToGameDetails and branch on the first feature value. When the game is over, only a
 * game-over score panel is returned. fixFlowWithGuiFeatures copies a GUI option into the game flow
 * before play.
 */
package com.JalneLia;

import GameEngine.BasicGameFlow;

import JalneLia.JalneLiaFlow;
import JalneLia.JalneLiaGame;

import com.Dranotia.Game2048BaseGraphicPartGetter;
import com.General.AndroidGui;
import com.General.MainActivity;
import com.Printer.Help.HelpFactory;
import com.Printer.ImageAndColors.AllSounds;
import com.Printer.ImageAndColors.ImagesAndColorsBoard2Colors;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsSolds;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinterFactory;
import com.Printer.MainPanelPrinters.MainPanelFactoryDefult;
import com.Printer.PanelPrinterFactory;
import com.Printer.PanelPrintersOtherGames.PanelPrinterGameOverScoreFactory;
import com.Printer.PanelPrintersOtherGames.PanelPrinterNextsAndHoldsFactory;
import com.Printer.PanelPrintersOtherGames.PanelPrinterScoreAndUndoFactory;
import com.miridex.android.JalneLia.R;

/**
 * Graphics setup for JalneLia: panels, sounds, and colour mappings chosen by feature.
 */
public class JalneLiaGraphicPartGetter extends Game2048BaseGraphicPartGetter {
/**
 * Holds the same game object that is passed to super, kept under its JalneLia type so getIntToSold
 * and strToGameDetails can be called without casts.
 */
protected JalneLiaGame<AndroidGui> game2;

public JalneLiaGraphicPartGetter(JalneLiaGame<AndroidGui>  game,
							MainActivity mainActivity) {
	super(game, 1, mainActivity);
	this.game2 = game;
	this.mainActivity = mainActivity;
}

@Override
public PanelPrinterFactory[] getPanelFactorysBefore(String gameDetails, int[] guiFeatures, boolean isOver) {
	// At game over, one game-over score panel takes the place of the score/undo, next/hold and
	// round-button panels.
	if (isOver)
		return new PanelPrinterFactory[] {	new PanelPrinterGameOverScoreFactory(game2, 
														game2.getIntToSold(gameDetails))};
	else return new PanelPrinterFactory[] 
		{
						new PanelPrinterScoreAndUndoFactory(game2, getHighScoreDetails(), prefs, haveAnimation()),
						new PanelPrinterNextsAndHoldsFactory(game2.getIntToSold(gameDetails), haveAnimation()),
						new RoundButtonsPanelPrinterFactory()
		};

}
@Override
public MainPanelPrinterFactory getMainPanelFactorys(String gameDetails, int[] guiFeatures, boolean isGameOver
		, boolean forIcon) {
	MainPanelPrinterFactory mPanelFectoryDefult = new MainPanelFactoryDefult(haveAnimation(), forIcon);
	((MainPanelFactoryDefult)mPanelFectoryDefult).setIsNetModSquare(true);
	return mPanelFectoryDefult;
}
@Override
public ImagesAndColorsTotal getImagesAndColorsTotal(String gameDetails, int[] guiFeatures, ImagesAndColorsGeneral imagesAndColorsGeneral, boolean isFreeze
		, boolean isGameOver)
{
	// Only the first feature entry is read, and it picks the sold colour table below.
	int feature = game2.strToGameDetails(gameDetails).getFeature()[0];
	
	AllSounds sounds = new AllSounds();
	sounds.addSound("unite,", pianoSounds, 350, false);
	sounds.addSound("canUnite", -1, 50, false);
	sounds.addSound("undo", R.raw.s6, 500, false);
	sounds.addSound("round", -1, 100, false);
	ImagesAndColorsSolds imagesAndColorsSolds = null;
	// For a feature other than 0, 1 or 2, none of these branches runs, and imagesAndColorsSolds is
	// passed to ImagesAndColorsTotal as null.
	if (feature == 0) imagesAndColorsSolds = new ImagesAndColorsSolds(false,
				new int[] {1, 0, 3, 2, 5, 4, 6, 7, 9, 8, 11, 10}, new int[] {0, 1});
	else if (feature == 1) imagesAndColorsSolds = new ImagesAndColorsSolds(false,
			new int[] {1, 0, 3, 2, 5, 4, 6, 7}, new int[] {1, 2, 0});
	else if (feature == 2) imagesAndColorsSolds = new ImagesAndColorsSolds(false,
			new int[] {5, 6, 7, 0, 4, 1, 2, 3}, new int[] {2, 0});

	// The wall table and the silver board scheme are the same for every feature.
	ImagesAndColorsSolds imagesAndColorsWallsSolds = new ImagesAndColorsSolds(false, new int[] {2, 1}, new int[] {2});
	ImagesAndColorsTotal imagesAndColors = new ImagesAndColorsTotal(imagesAndColorsGeneral, ImagesAndColorsBoard2Colors.silver(false, imagesAndColorsWallsSolds),
			imagesAndColorsSolds, sounds);
	

	return imagesAndColors;
}
@Override
public double getRightPart(String gameDetails, int[] guiFeatures)
{
	int feature = game2.strToGameDetails(gameDetails).getFeature()[0];
	// Feature 0 gets a side margin of 0.066, and every other feature gets 0.1. getLeftPart uses
	// the same rule, so both sides always match.
	return feature == 0 ? 0.066 : 0.1;

}
@Override
public void fixFlowWithGuiFeatures(BasicGameFlow desFlow, int[] guiFeatures)
{
	// Any flow that is not a JalneLiaFlow throws ClassCastException here.
	JalneLiaFlow desFlow2 = (JalneLiaFlow) desFlow;
	// The third entry of guiFeatures turns the creation movie on or off, so the array needs at
	// least three entries.
	desFlow2.setUseCreateSoldMovie(guiFeatures[2] != 0);
}
@Override
public double getLeftPart(String gameDetails, int[] guiFeatures) {
	int feature = game2.strToGameDetails(gameDetails).getFeature()[0];
	return feature == 0 ? 0.066 : 0.1;
}
@Override
public HelpFactory getHelpFactory()
{
	// The help screens are built from the same game object as the live display.
	return new JalneLiaHelpFactory(game2);
}
@Override
public int getChooseBoardType() {
	return 3;
}

}
