/*
 * Supplies the shared GUI options and tile printer for the 2048-style games. Three GUI features
 * are exposed in a fixed order, and their positions are read back as gameFeatures[0], [1] and [2]:
 * number labels, tile style and creation animation. getSoldsPrinter reads the game type from the
 * details string and picks a label vector for it. It then builds a base tile printer from the
 * style option and wraps it in a string printer. Subclasses that override haveSquareSold to return
 * true add a square style at option 0, which shifts every other style index up by one.
 */
package com.Dranotia;

import Game2048.Game2048Type2187;
import Game2048.Game2048TypeFibonacci;
import Game2048.Game2048TypeNormal;

import GameEngine.Features.Feature;
import GameEngine.Features.FeatureStr;
import GameEngine.Games.Game;
import GameEngine.Games.GameBasic;

import com.General.AndroidGui;
import com.General.MainActivity;
import com.Belrador.FeatureSold;
import com.Belrador.HighScoreDetails;
import com.Printer.GraphicPartGetter;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldPrinter;
import com.Printer.SoldPrinters.SoldPrinterMoonFactory;
import com.Printer.SoldPrinters.SoldPrinterNumOfColorFactory;
import com.Printer.SoldPrinters.SoldPrinterPolygonFactory;
import com.Printer.SoldPrinters.SoldPrinterStrFactory;
import com.Printer.SoldPrinters.SoldPrinterTwoColorFactory;
import com.miridex.android.JalneLia.R;

public abstract class Game2048BaseGraphicPartGetter extends GraphicPartGetter 
{
	/**
	 * Kept as a Game so strToGameDetails and getOtherScore can be called; the constructor casts
	 * the GameBasic it receives.
	 */
	private Game<AndroidGui> g2k;
	private int defultBalls;
	/**
	 * Eight piano note resources, handed by subclasses to the sound set as one sound.
	 */
	protected static int[] pianoSounds = new int[] {
		R.raw.p1_c4, R.raw.p2_d4, R.raw.p3_e4, R.raw.p4_f4,
		R.raw.p5_g4, R.raw.p6_a4, R.raw.p7_b4, R.raw.p8_c5 };

	public Game2048BaseGraphicPartGetter(GameBasic<AndroidGui> g2k,
			int defultBalls, MainActivity mainActivity) 
	{
		super(g2k, mainActivity);
		this.g2k = (Game<AndroidGui>)g2k;
		this.defultBalls = defultBalls;
	}

	@Override
	public Feature[] getGuiFeatures() 
	{
		// The "balls" feature has 5 options, or 6 when square tiles are enabled, and starts at
		// defultBalls; reordering these features would break every gameFeatures index used in this
		// class.
		return new Feature[] {new FeatureStr("Numbers Type", 
				new String[] { "2,4,8,...", "1,2,3,.."}, 0),
		new FeatureSold("balls", g2k, new int[] {0,1,2,3,4}, 5+(haveSquareSold()?1:0), 
				defultBalls, 0),
				
		new FeatureStr("Animation for create number", new String[] 
				{ "Moving", "Growing", "Dimming" }, 0) };
	}

	@Override
	public PanelPrinterFactory[] getPanelFactorysAfter(String gameDetails,
			int[] gameFeatures, boolean isGameOver) 
	{
		return new PanelPrinterFactory[]{};
	}	
		
	/**
	 * Builds rank labels starting at one, e.g. size 3 gives {"1","2","3"}.
	 */
	private String[] getStrVecOfNumbersFromOne(int size)
	{
		int i;
		String[] vec = new String[size];
		for (i=0; i<size; i++)
			vec[i] = "" + (i+1);
		return vec;
	}

	protected String[] getStrVecOfNumbers2048(int[] gameFeatures) 
	{
		// Option 1 of "Numbers Type" ("1,2,3,..") replaces the real tile values with their ranks.
		if (gameFeatures[0] == 1)
			return getStrVecOfNumbersFromOne(Game2048TypeNormal.countNumber);
		return Game2048TypeNormal.getValues(Game2048TypeNormal.countNumber);
	}

	protected String[] getStrVecOfNumbersFib(int[] gameFeatures)
	{
		if (gameFeatures[0] == 1)
			return getStrVecOfNumbersFromOne(Game2048TypeFibonacci.countNumber);
		return Game2048TypeFibonacci.getValues(Game2048TypeFibonacci.countNumber);
	}

	protected String[] getStrVecOfNumbers2187(int[] gameFeatures) 
	{
		String[] vec1;
		String[] vec;
		int i;
		
		if (gameFeatures[0] == 1)
			vec1 = getStrVecOfNumbersFromOne(Game2048Type2187.countNumber);
		else 
			vec1 = Game2048Type2187.getValues(Game2048Type2187.countNumber);

		// Each value is followed by a doubled "v|v" label, so rank labels {"1","2"} become
		// {"1","1|1","2","2|2"}, and the result is twice as long.
		vec = new String[2*vec1.length];
		for (i=0; i<vec1.length; i++)
		{
			vec[2*i] = vec1[i];
			vec[2*i+1] = vec1[i] + "|" + vec1[i];
		}

		return vec;
	}

	protected boolean isSquareSold(int[] gameFeatures) {
		// Square tiles are used only when the subclass enables them and style option 0 is chosen.
		boolean selection = gameFeatures[1] == 0;
		return haveSquareSold()&selection;
	}
	
	protected boolean haveSquareSold() {
		return false;
	}
	
	protected SoldPrinter getSoldPrinter(int[] gameFeatures, ImagesAndColorsTotal imagesAndColors, 
			String[] vecOfNumbers, boolean isFibonacci) {
		// Without square tiles, options 1 to 4 pick moon, two-colour and two numbered-colour
		// printers, and 0 picks the plain printer. With square tiles, those four move to 2 to 5,
		// option 0 is the square polygon and option 1 is plain.
		int ofs = haveSquareSold()?1:0;
		SoldPrinter mainSoldPrinter = 
				(gameFeatures[1] == 1+ofs)?(new SoldPrinterMoonFactory(imagesAndColors,isFibonacci)):
				(gameFeatures[1] == 2+ofs)?(new SoldPrinterTwoColorFactory(imagesAndColors,0,true, true)):
				(gameFeatures[1] == 3+ofs)?(new SoldPrinterNumOfColorFactory(imagesAndColors,1,
						new double[] { 0,0.65,0,0.65,0,0.65,0,0.65,0,0.65,0 },null)):
				(gameFeatures[1] == 4+ofs)?(new SoldPrinterNumOfColorFactory(imagesAndColors,0,
						new double[] { 0.5, 0.5, 0.5, 0.5 },
						new double[] { 0.65, 0.65, 0.65, 0 }, null)):
				(isSquareSold(gameFeatures) ?
						(new SoldPrinterPolygonFactory(imagesAndColors,4,0,2,0.125)) :
						new SoldPrinter(imagesAndColors));
		SoldPrinterStrFactory soldPrinterFactory =
				new SoldPrinterStrFactory(imagesAndColors,vecOfNumbers,mainSoldPrinter);
		
		// "Growing" animation selects create type 0, all others create type 1
		soldPrinterFactory.setCreateType(gameFeatures[2] == 1?0:1);
		
		return soldPrinterFactory;
	}

	@Override
	public SoldPrinter getSoldsPrinter(String gameDetails, int[] gameFeatures, 
			ImagesAndColorsTotal imagesAndColors, boolean isFreeze, boolean isGameOver) 
	{
		SoldPrinter mainSoldPrinter;
		
		// Game type 0 uses 2048 labels and 1 uses Fibonacci labels; any other value gets the 2187
		// labels. Only type 1 marks the printer as Fibonacci.
		int gameIndex = g2k.strToGameDetails(gameDetails).getFeature()[0];
		mainSoldPrinter = getSoldPrinter(gameFeatures, imagesAndColors, 
				(gameIndex == 0)?getStrVecOfNumbers2048(gameFeatures):
				(gameIndex == 1)?getStrVecOfNumbersFib(gameFeatures):
					getStrVecOfNumbers2187(gameFeatures),
				gameIndex == 1);

		return mainSoldPrinter;
	}

	@Override
	public HighScoreDetails getHighScoreDetails() 
	{
		HighScoreDetails details = new HighScoreDetails(g2k);
		
		// High-score rows are keyed by board index and by game type, labelled Classic, Fib and
		// 2187.
		details.addRowGameIndex();
		details.addRowFeature("",0,new String[] { "Classic", "Fib", "2187" });
		details.addOtherScore(g2k.getOtherScore()[0]);
		
		return details;
	}

}
