/*
 * Describes a family of 2048-style games, one per board shape, and hands out a Game2048Flow for a
 * chosen setup. The int type picks the title, the list of board layouts and how the rule set is
 * chosen. The square, hexagon, triangle and 3D/4D types offer a "Game Type" feature whose index
 * picks one of three rule sets. The 729 type has one fixed rule set and uses its feature to pick
 * the square, hexagon or triangle layout list instead. getCountFlow and getFlow then index that
 * list with the chosen board.
 */
package Game2048;

import GameEngine.AI.BoardGameAI;
import GameEngine.BasicGameFlow;
import GameEngine.Boards.Board;
import GameEngine.Boards.BoardWithScoreAndVectors;
import GameEngine.Features.Feature;
import GameEngine.Features.FeatureBoardType;
import GameEngine.Features.FeatureStr;
import GameEngine.Games.Game;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.GeneralTools.Randomer.RandomerFactory;
import GameEngine.GeneralTools.Randomer.RandomerSimpleFactory;
import GameEngine.OtherScore;
import GameEngine.Player;
import GameEngine.PlayerType;
import GameEngine.PrinterFactory;

public class Game2048Game<GuiData> extends Game<GuiData>
{
	/**
	 * Values for the type field; each maps to a title in getName.
	 */
	public static final int typeSquare = 0;
	public static final int typeHexagon = 1;
	public static final int typeTriangle = 2;
	public static final int type3D4D = 3;
	public static final int type729 = 4;

	/**
	 * One randomer factory and one start list are shared by all four rule sets below.
	 */
	private static RandomerFactory<BoardWithScoreAndVectors> randomerFactory = new RandomerSimpleFactory<>(4,1);
	/**
	 * Each start value becomes one tile on a random empty cell when a game begins, mapped through
	 * the rule set's IntToSold. That gives three start tiles.
	 */
	private static int[] toStart = new int[]{0,0,1};
	
	/**
	 * Order matters, since getGameType indexes this array with the "Game Type" feature.
	 */
	private static Game2048Type[] gameTypes = new Game2048Type[]{new Game2048TypeNormal(16,toStart,randomerFactory), new Game2048TypeFibonacci(24,toStart,randomerFactory), new Game2048Type2187(20,toStart,randomerFactory)};
	private static Game2048Type gameType729 = new Game2048Type729(16,toStart,randomerFactory);

	/**
	 * Taken over the three selectable rule sets only; the 729 rule set is left out.
	 */
	public static final int maxCountNumbers = Math.max(gameTypes[0].getMaxNumber(),Math.max(gameTypes[1].getMaxNumber(),gameTypes[2].getMaxNumber()));

	/**
	 * Each array is the board list for one type: getCountFlow returns its length and getFlow
	 * indexes it with chooseBoard.
	 */
	private static Game2048TypeInfo[] boardTypesSquare = new Game2048TypeInfo[]{
			new Game2048TypeInfo(100,4,"",1),
			new Game2048TypeInfo(100,5,"",5.0/3),
			new Game2048TypeInfo(100,3,5,"",1), //rec
			new Game2048TypeInfo(103,5,"0022",1),
			new Game2048TypeInfo(104,5,"001001",1),
			new Game2048TypeInfo(104,5,"0031",1),
			new Game2048TypeInfo(103,6,"000110",5.0/4),

			new Game2048TypeInfo(100, 6, "aeaadbaccabd04", 6.0/5),
	};

	private static Game2048TypeInfo[] boardTypesHexagon = new Game2048TypeInfo[]{

			new Game2048TypeInfo(200,3,"",7.0/5),
			new Game2048TypeInfo(200,3,"0",4.0/3),
			new Game2048TypeInfo(201,3,"11",1),

			new Game2048TypeInfo(203,5,"",6.0/5),
			new Game2048TypeInfo(203,6,"",5.0/3),

			new Game2048TypeInfo(206,4,"",4.0/3),
			new Game2048TypeInfo(205,4,8,"",4.0/3),
			new Game2048TypeInfo(204,5,7,"",6.0/5),
	};

	private static Game2048TypeInfo[] boardTypesTriangle = new Game2048TypeInfo[]{
			new Game2048TypeInfo(308,9,"",1),
			new Game2048TypeInfo(307,5,"",1),
			new Game2048TypeInfo(309,7,7,1,"",1),
	};

	private static Game2048TypeInfo[] boardTypes3D4D = new Game2048TypeInfo[]{
			new Game2048TypeInfo(402,4,2,2,"",1),
			new Game2048TypeInfo(402,3,3,2,"",1),
			new Game2048TypeInfo(402,3,"",7.0/4),
			new Game2048TypeInfo(403,2,"",1),
	};

	private int type;

	public Game2048Game(int type)
	{
		super(getName(type));
		this.type = type;
	}

	@Override
	public Feature[] getFeatures()
	{
		// The 729 type offers board type 0, 1 or 2, default 0, matching the three lists
		// getBoardTypes picks from.
		if(type==type729)
			return new Feature[]{new FeatureBoardType(new int[]{0,1,2},0)};

		String[] gameTypesStr = new String[gameTypes.length];

		for(int i=0; i<gameTypes.length; i++)
			gameTypesStr[i] = gameTypes[i].getName();

		// The names follow the gameTypes order, so the chosen index picks the matching rule set;
		// default 0 is the first.
		Feature feature = new FeatureStr("Game Type", gameTypesStr,0);

		boolean has = false;

		// The square, hexagon, triangle and 3D/4D types all get the same feature, and an unknown
		// type gets null.
		has = has | type==typeSquare;
		has = has | type==typeHexagon;
		has = has | type==typeTriangle;

		if(has)
			return new Feature[]{feature};

		if(type==type3D4D)
			return new Feature[]{feature};

		return null;
	}

	/**
	 * The list depends only on type, except for 729, whose "Board Type" feature[0] picks the
	 * square, hexagon or triangle list.
	 */
	private Game2048TypeInfo[] getBoardTypes(int[] feature)
	{
		if(type==typeSquare)
			return boardTypesSquare;
		else if(type==typeHexagon)
			return boardTypesHexagon;
		else if(type==typeTriangle)
			return boardTypesTriangle;
		else if(type==type3D4D)
			return boardTypes3D4D;
		else if(type==type729)
			return new Game2048TypeInfo[][]{boardTypesSquare,boardTypesHexagon,boardTypesTriangle}[feature[0]];

		return null;
	}
	
	@Override
	public int[] chooseBoardDepenedts()
	{
		return new int[0];
	}
	
	@Override
	public int[] getCountPlayers()
	{
		return null;
	}

	@Override
	public int getDefultBoardIndex(int player, int[] feature)
	{
		return 0;
	}
	
	@Override
	public int getCountFlow(int player, int[] feature)
	{
		// Gives the number of boards offered for the current type; player is not used.
		return getBoardTypes(feature).length;
	}

	private Game2048Type getGameType(int[] feature)
	{
		// For every type but 729, feature[0] is the "Game Type" index into gameTypes.
		if(type==typeSquare)
			return gameTypes[feature[0]];
		else if(type==typeHexagon)
			return gameTypes[feature[0]];
		else if(type==typeTriangle)
			return gameTypes[feature[0]];
		else if(type==type3D4D)
			return gameTypes[feature[0]];
		else if(type==type729)
			return gameType729;

		return null;
	}

	@Override
	public BasicGameFlow<?,GuiData> getFlow(Player[] players, int[] feature, int chooseBoard, PrinterFactory<GuiData> printerFactory)
	{
		// The final 8 is the undo countdown, so undo is allowed once every 8 moves.
		return new Game2048Flow<>(this, printerFactory, typeToStr(players,feature,chooseBoard),getBoardTypes(feature)[chooseBoard],getGameType(feature),8);
	}

	@Override
	public OtherScore[] getOtherScore()
	{
		OtherScore[] r = new OtherScore[1];
		// Uses the same score name the flow sets to 0 and raises with putMaxScore.
		r[0] = new OtherScore("Highest Number",1);
		return r;
	}
	
	@Override
	public IntToSold getIntToSold(String typeKey)
	{
		// Rebuilds the features from the stored key, so the tile mapping comes from the same rule
		// set that getFlow used.
		return getGameType(strToGameDetails(typeKey).getFeature()).getIntToSold();
	}

	@Override
	public PlayerType[] getPlayerTypes()
	{
		return null;
	}

	@Override
	public BoardGameAI<? extends Board> getAI(Player[] players, int[] feature, int playerTurn, PlayerType playerType)
	{
		return null;
	}

	@Override
	public boolean isHaveMultiBoards()
	{
		return true;
	}

	public int getType()
	{
		return type;
	}

	private static String getName(int type)
	{
		if(type == typeSquare)
			return "Master 2048";
		else if(type == typeHexagon)
			return "Master 2048 Hex";
		else if(type == typeTriangle)
			return "Master 2048 Tri";
		else if(type == type3D4D)
			return "Master 2048 3D\\4D";
		else if(type == type729)
			return "Master 729";

		// An unknown type gets a null title.
		return null;
	}
}
