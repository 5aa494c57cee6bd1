/*
 * Configures the Android screen for a Game2048Game. It chooses panels before, after and to the
 * right of the board, along with the main panel, tile colours and sounds. getPanelType combines
 * the game's fixed type with the board index from the details string into one of four layout
 * kinds. The after-panels, the right-hand panel and the right-part width all branch on that kind.
 * The creation-animation GUI option is also pushed into the Game2048Flow.
 */
package com.Dranotia;

import Game2048.Game2048Flow;
import Game2048.Game2048Game;

import GameEngine.BasicGameFlow;

import com.General.AndroidGui;
import com.General.MainActivity;
import com.Printer.Help.HelpFactory;
import com.Printer.ImageAndColors.AllSounds;
import com.Printer.ImageAndColors.ImagesAndColorsBoard2Colors;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsSolds;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.PaintCreatorTwoColors;
import com.Printer.MainPanelPrinterFactory;
import com.Printer.MainPanelPrinters.MainPanelFactoryDefult;
import com.Printer.PanelPrinterFactory;
import com.Printer.PanelPrinterMultyInRightFactory;
import com.Printer.PanelPrintersOtherGames.PanelPrinterGameOverScoreFactory;
import com.Printer.PanelPrintersOtherGames.PanelPrinterNextsAndHoldsFactory;
import com.Printer.PanelPrintersOtherGames.PanelPrinterScoreAndUndoFactory;
import com.miridex.android.JalneLia.R;

public class Game2048GraphicPartGetter extends Game2048BaseGraphicPartGetter
{
	/**
	 * Layout kinds returned by getPanelType; only the three 3D/4D kinds change the panels.
	 */
	private static int typeNormal = 0;
	private static int type3D4x2x2 = 1;
	private static int type3DOther = 2;
	private static int type4D = 3;
	/**
	 * Typed as Game2048Game for getType and getIntToSold, separate from the base class's private
	 * field of the same name.
	 */
	protected Game2048Game<AndroidGui> g2k;
	private MainActivity mainActivity;
	
	/**
	 * Game type read once in the constructor; getPanelType and getChooseBoardType depend on it.
	 */
	private int type;

	public Game2048GraphicPartGetter(Game2048Game<AndroidGui> g2k, MainActivity mainActivity) 
	{
		// Passes 0 as the default "balls" style option.
		super(g2k,0, mainActivity);
		this.g2k = g2k;
		this.type = g2k.getType();
		this.mainActivity = mainActivity;
	}

	@Override
	public PanelPrinterFactory[] getPanelFactorysBefore(String gameDetails, int[] gameFeatures, boolean isGameOver) 
	{
		// After game over only the final-score panel is shown; during play there is a score/undo
		// panel and a next/hold panel.
		return isGameOver ? new PanelPrinterFactory[] {
				new PanelPrinterGameOverScoreFactory(g2k, g2k.getIntToSold(gameDetails)) } :
				new PanelPrinterFactory[] { new PanelPrinterScoreAndUndoFactory(g2k, getHighScoreDetails(), prefs, haveAnimation()),
				new PanelPrinterNextsAndHoldsFactory(g2k.getIntToSold(gameDetails), haveAnimation()) };
	}

	@Override
	public PanelPrinterFactory[] getPanelFactorysAfter(String gameDetails, int[] gameFeatures, boolean isGameOver) 
	{
		// The 3D 4x2x2 layout gets a two-button panel and the 4D layout a four-button panel with
		// the flag set; other layouts have nothing after the board.
		return isGameOver ? new PanelPrinterFactory[] {} :
			(getPanelType(gameDetails) == type3D4x2x2) ? new PanelPrinterFactory[] {new PanelPrinter2048ButtonsFactory(new int[] {1,0}, false)} :
				(getPanelType(gameDetails) == type4D) ? new PanelPrinterFactory[] {new PanelPrinter2048ButtonsFactory(new int[] {1,0,3,2}, true)} :
				new PanelPrinterFactory[] {};
	}

	@Override
	public MainPanelPrinterFactory getMainPanelFactorys(String gameDetails, int[] gameFeatures, 
			boolean isGameOver, boolean isBackSold) 
	{
		MainPanelFactoryDefult mainPanelFactoryDefult = new MainPanelFactoryDefult(haveAnimation(),isBackSold);
		mainPanelFactoryDefult.setRoundHex(true);
		mainPanelFactoryDefult.setRoundTri(true);
		mainPanelFactoryDefult.setIsNetModSquare(true);
		return mainPanelFactoryDefult;
	}

	@Override
	public PanelPrinterFactory getPanelFactoryRight(String gameDetails,
			int[] gameFeatures, boolean isGameOver) 
	{
		if (isGameOver)
			return null;

		// Only the remaining 3D layouts put two single-button panels in a right-hand column, whose
		// width getRightPart reserves.
		if (getPanelType(gameDetails) == type3DOther)
		{
			PanelPrinterFactory[] vec = new PanelPrinterFactory[] 
						{new PanelPrinter2048ButtonsFactory(new int[] {1}, false), 
						new PanelPrinter2048ButtonsFactory(new int[] {0}, false)};
			
			return new PanelPrinterMultyInRightFactory(vec, new PanelPrinterFactory[] {});
		}

		return null;
	}	
	
	protected ImagesAndColorsSolds getImagesAndColorsSolds(int gameIndex)
	{
		// Each game type gets its own colour order and size-point order; any type other than 0 or
		// 1 uses the third set.
		int[] colors = (gameIndex == 0)?(new int[] { 3,2,0,1,7,4,6,5 }):
			       (gameIndex == 1)?(new int[] { 1,0,2,3,4,5,7,6 }):
			       (new int[] { 5,6,7,1,0,3,2,4 });
		int[] sizePnts = (gameIndex == 0)?(new int[] { 0,2,1 }):
			       (gameIndex == 1)?(new int[] { 2,0,1 }):
			       (new int[] { 1,0,2 });
		return new ImagesAndColorsSolds(false,colors, sizePnts);
	}

	@Override
	public ImagesAndColorsTotal getImagesAndColorsTotal(String gameDetails,
			int[] gameFeatures, ImagesAndColorsGeneral imagesAndColorsGeneral,
			boolean isFreeze, boolean isGameOver) 
	{
		
		AllSounds soundDatas = new AllSounds();
		
		soundDatas.addSound("undo", R.raw.s6, 500,false);
		soundDatas.addSound("noUnite", -1, 150,false);
		// One sound entry takes the whole piano note array instead of a single resource.
		soundDatas.addSound("unite,", pianoSounds, 350,false);
		
		ImagesAndColorsBoard2Colors boardsColors;
		
		int gameIndex = g2k.strToGameDetails(gameDetails).getFeature()[0];
		ImagesAndColorsSolds imagesAndColorsSolds = getImagesAndColorsSolds(gameIndex);
		// Square tiles use silver square paints for all three front-paint slots; every other style
		// uses the silver preset.
		if (isSquareSold(gameFeatures))
		{
			PaintCreatorTwoColors soldFrontPaints = ImagesAndColorsBoard2Colors.getSilverSquareColors(true,false);
			boardsColors = new ImagesAndColorsBoard2Colors(
					ImagesAndColorsBoard2Colors.getSilverFrameColors(),
					soldFrontPaints,soldFrontPaints,
					soldFrontPaints,imagesAndColorsSolds,false);
		}
		else
		{
			boardsColors = ImagesAndColorsBoard2Colors.silver(true,imagesAndColorsSolds);
		}
		
		ImagesAndColorsTotal res = new ImagesAndColorsTotal(imagesAndColorsGeneral, 
				boardsColors,
				imagesAndColorsSolds, 
				soundDatas);
		
		return res;
	}

	private int getPanelType(String gameDetails) {
		// Reparses the details string on each call; board index 0 and 3 of a 3D/4D game are
		// singled out and its other boards share one layout.
		int gameIndex = g2k.strToGameDetails(gameDetails).getGameIndex();
		if ((type == Game2048Game.type3D4D) && (gameIndex == 0))
			return type3D4x2x2;
		if ((type == Game2048Game.type3D4D) && (gameIndex == 3))
			return type4D;
		if (type == Game2048Game.type3D4D)
			return type3DOther;
		return typeNormal;
	}

	@Override
	public double getRightPart(String gameDetails, int[] gameFeatures) 
	{
		// Reserves 0.15 of the width only for the layout with the right-hand button column.
		return (getPanelType(gameDetails) == type3DOther) ? 0.15 : 0;
	}

	@Override
	public void fixFlowWithGuiFeatures(BasicGameFlow flow, int[] featuresVec) {
		((Game2048Flow)flow).setUseCreateSoldMovie(featuresVec[2] != 0);
	}

	@Override
	public int getChooseBoardType() 
	{
		// Triangle games report 3 and every other type 4.
		return (type == Game2048Game.typeTriangle) ? 3 : 4;
	}

	@Override
	public HelpFactory getHelpFactory() {
		return new Game2048HelpFactory(g2k);
	}

}
