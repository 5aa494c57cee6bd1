/*
 * Defines a merge game titled "Round and Merge" whose single "Game Type" feature picks one of
 * three number systems. getFlow turns the chosen feature and board index into a JalneLiaFlow. It
 * supplies the flow with a board shape, a round count, a random-number factory, the value 10 and
 * the count of distinct tile numbers. The other engine hooks return fixed answers, and some of
 * them return null. Game type codes are shared with JalneLiaFlow's gameTypeNormal,
 * gameTypeFibonacci and gameType2187 constants.
 */
package JalneLia;

import Game2048.Game2048Type2187;
import Game2048.Game2048TypeFibonacci;
import Game2048.Game2048TypeNormal;
import Game2048.IntToSold2187;

import GameEngine.AI.BoardGameAI;
import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.BoardTypeHexagon1;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.Boards.Board;
import GameEngine.BoardsInRange.InRangeSquare;
import GameEngine.Features.Feature;
import GameEngine.Features.FeatureStr;
import GameEngine.Games.Game;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.GeneralTools.IntToSold.IntToSoldSimple;
import GameEngine.GeneralTools.Randomer.RandomerFactory;
import GameEngine.GeneralTools.Randomer.RandomerSimpleFactory;
import GameEngine.OtherScore;
import GameEngine.Player;
import GameEngine.PlayerType;
import GameEngine.PrinterFactory;

public class JalneLiaGame<GuiData> extends Game<GuiData>
{
	/**
	 * Maps a selected "Game Type" option index to a game type code; each index maps to itself, and
	 * an index outside 0..2 throws ArrayIndexOutOfBoundsException in getFlow.
	 */
	private static int[] gametypes = 
		{ 0, 1, 2 };

	public JalneLiaGame()
	{
		super("Round and Merge");
	}
	
	@Override
	public Feature[] getFeatures()
	{
		return new Feature[] { new FeatureStr("Game Type", new String[] { "2048", "Fibonacci", "2187" }, 0) };
	}

	@Override
	public BasicGameFlow<?, GuiData> getFlow(Player[] players, int[] gameFeatures, 
			int boardIndex, PrinterFactory<GuiData> printerFactory)
	{
		// gameFeatures[0] is the option index of the only feature returned by getFeatures.
		int gameType = gametypes[gameFeatures[0]];
		// The literal 10 is passed through unchanged; the random factory and number count both
		// depend on the resolved game type, so an unknown type gives a null randomer and a count
		// of 0.
		return new JalneLiaFlow<GuiData>(this, getBoardType(boardIndex),
				getCountToRound(boardIndex), gameType, getRandomer(gameType), 10, 
				getCountNumber(gameType), printerFactory, typeToStr(players, gameFeatures, boardIndex));
	}

	/**
	 * Each game type gets its own fixed int array for RandomerSimpleFactory; an unrecognised type
	 * falls through to null.
	 */
	private RandomerFactory getRandomer(int gameType)
	{
		// gameType can be 0 (2048), 1 (Fibonacci) or 2 (2187)

		if (gameType == JalneLiaFlow.gameTypeNormal)
		{
			return new RandomerSimpleFactory(new int[] { 4,3,2,1 });
		}
		if (gameType == JalneLiaFlow.gameTypeFibonacci)
		{
			return new RandomerSimpleFactory(new int[] { 11,7,5,2,1 });
		}
		if (gameType == JalneLiaFlow.gameType2187)
		{
			return new RandomerSimpleFactory(new int[] { 3,0,2,0,1 });
		}
		
		return null;
	}

	/**
	 * Board index 1 is a 5x5 square with a range matrix, 2 a 6x6 square with a range matrix, 3 a
	 * hexagon, and every other index, including 0, a plain 4x4 square.
	 */
	private BoardType getBoardType(int boardKind) 
	{
		if (boardKind == 1)
			return new BoardTypeSquare(5, 5, false, InRangeSquare.makeMat(5, 5, "0001", 5));
		if (boardKind == 2)
			return new BoardTypeSquare(6, 6, false, InRangeSquare.makeMat(6, 6, "acaabb", 5));
		if (boardKind == 3)
			return new BoardTypeHexagon1(5, 3);

		return new BoardTypeSquare(4, 4, false);
	}
	
	@Override
	public IntToSold getIntToSold(String gameDetails)
	{
		// Feature 0 of the details string equal to 2 is the 2187 type, which gets its own
		// value-to-tile converter; types 0 and 1 share the simple one.
		if (strToGameDetails(gameDetails).getFeature()[0] == 2)
			return new IntToSold2187();
		
		return new IntToSoldSimple();
	}
	
	@Override
	public OtherScore[] getOtherScore()
	{
		return new OtherScore[] { new OtherScore("Highest Number", 1) };
	}

	public int getCountNumber(String gameDetails)
	{		
		// Passes the feature index straight in as a game type, which matches getFlow only because
		// gametypes maps each index to itself.
		return getCountNumber(strToGameDetails(gameDetails).getFeature()[0]);
	}

	private int getCountToRound(int boardKind) 
	{
		// The hexagon board (index 3) uses 3 and every square board uses 4.
		if (boardKind == 3)
			return 3;
		
		return 4;
	}

	@Override
	public BoardGameAI<? extends Board> getAI(Player[] players, int[] gameFeatures, 
			int boardIndex, PlayerType playerType) 
	{
		return null;
	}

	@Override
	public int getCountFlow(int boardIndex, int[] gameFeatures) {
		return 4;
	}

	@Override
	public int[] getCountPlayers() {
		return null;
	}

	@Override
	public int getDefultBoardIndex(int boardIndex, int[] gameFeatures) {
		return 0;
	}

	@Override
	public PlayerType[] getPlayerTypes() {
		return null;
	}

	@Override
	public boolean isHaveMultiBoards() {
		return true;
	}

	/**
	 * These match the value-list sizes the graphic part getters build for each type. An unknown
	 * type returns 0.
	 */
	public int getCountNumber(int gameType) {
		if (gameType == JalneLiaFlow.gameTypeNormal)
			return Game2048TypeNormal.countNumber;
		if (gameType == JalneLiaFlow.gameTypeFibonacci)
			return Game2048TypeFibonacci.countNumber;
		if (gameType == JalneLiaFlow.gameType2187)
			return Game2048Type2187.countNumber;
		
		return 0;
	}

}
