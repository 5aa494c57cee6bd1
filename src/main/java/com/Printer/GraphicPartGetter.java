package com.Printer;

import GameEngine.BasicGameFlow;
import GameEngine.Features.Feature;
import GameEngine.Games.GameBasic;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.Belrador.HighScoreDetails;
import com.General.AndroidGui;
import com.General.MainActivity;
import com.Printer.Help.HelpFactory;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;
import com.Printer.SoldPrinters.SoldPrinter;

/**
 * The GUI setup of one game: its GUI features, the panels of its screen, its colors, pieces and
 * sounds. The String arguments are the game details string (Game.typeToStr), the int[] the
 * selected GUI features.
 */
public abstract class GraphicPartGetter {
	protected SharedPreferences prefs;
	protected MainActivity mainActivity;

	public GraphicPartGetter(GameBasic<AndroidGui> game,MainActivity mainActivity){
		this.mainActivity=mainActivity;
		this.prefs=PreferenceManager.getDefaultSharedPreferences(mainActivity);
	}

	/**
	 * The "Animation" preference, on unless set off.
	 */
	protected boolean haveAnimation(){
		return prefs.getBoolean("Animation",true);
	}

	public abstract Feature[] getGuiFeatures();

	/**
	 * The panels above the board
	 */
	public abstract PanelPrinterFactory[] getPanelFactorysBefore(String gameDetails,int[] guiFeatures,boolean isGameOver);

	/**
	 * The panels below the board
	 */
	public abstract PanelPrinterFactory[] getPanelFactorysAfter(String gameDetails,int[] guiFeatures,boolean isGameOver);

	/**
	 * @param forIcon true to draw the board as a small icon
	 */
	public abstract MainPanelPrinterFactory getMainPanelFactorys(String gameDetails,int[] guiFeatures,boolean isGameOver,boolean forIcon);

	/**
	 * The panel of the right column, or null for none
	 */
	public PanelPrinterFactory getPanelFactoryRight(String gameDetails,int[] guiFeatures,boolean isGameOver){
		return null;
	}

	public abstract ImagesAndColorsTotal getImagesAndColorsTotal(String gameDetails,int[] guiFeatures,
			ImagesAndColorsGeneral imagesAndColorsGeneral,boolean isFreeze,boolean isGameOver);

	public abstract SoldPrinter getSoldsPrinter(String gameDetails,int[] guiFeatures,ImagesAndColorsTotal imagesAndColors,
			boolean isFreeze,boolean isGameOver);

	public SoldBitmapCreatorFactory getSoldBitmapCreatorFactory(String gameDetails,int[] guiFeatures,
			ImagesAndColorsTotal imagesAndColors,boolean isFreeze,boolean isGameOver){
		return new SoldBitmapCreatorFactory(getSoldsPrinter(gameDetails,guiFeatures,imagesAndColors,isFreeze,isGameOver));
	}

	public abstract HighScoreDetails getHighScoreDetails();

	/**
	 * The share of the screen width kept free on the left
	 */
	public double getLeftPart(String gameDetails,int[] guiFeatures){
		return 0;
	}

	/**
	 * The share of the screen width kept for the right column
	 */
	public abstract double getRightPart(String gameDetails,int[] guiFeatures);

	/**
	 * Hands the GUI features that the flow itself reads to the flow.
	 */
	public abstract void fixFlowWithGuiFeatures(BasicGameFlow flow,int[] guiFeatures);

	/**
	 * How many board icons the board chooser shows in a row
	 */
	public abstract int getChooseBoardType();

	public abstract HelpFactory getHelpFactory();
}
