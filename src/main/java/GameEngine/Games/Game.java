package GameEngine.Games;

import GameEngine.AI.BoardGameAI;
import GameEngine.BasicGameFlow;
import GameEngine.Boards.Board;
import GameEngine.Features.Feature;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.OtherScore;
import GameEngine.Player;
import GameEngine.PlayerType;
import GameEngine.PrinterFactory;

/**
 * The rules of a game: its features, its boards and the flow that plays one of them.
 * <br>
 * A game details string holds the feature indices, then the board index, comma-separated, then
 * '#', then the player names: features {1} on board 5 with no players give "1,5#".
 * @param <GuiData> the data of the GUI that shows the game
 */
public abstract class Game<GuiData> extends GameBasic<GuiData> {

	public Game(String name){
		super(name);
	}

	public abstract Feature[] getFeatures();

	public abstract BasicGameFlow<?,GuiData> getFlow(Player[] players,int[] features,int boardIndex,PrinterFactory<GuiData> printerFactory);

	/**
	 * @return how many boards can be chosen
	 */
	public abstract int getCountFlow(int boardIndex,int[] features);

	public abstract int getDefultBoardIndex(int boardIndex,int[] features);

	public abstract int[] getCountPlayers();

	public abstract PlayerType[] getPlayerTypes();

	public abstract BoardGameAI<? extends Board> getAI(Player[] players,int[] features,int boardIndex,PlayerType playerType);

	public abstract OtherScore[] getOtherScore();

	public abstract IntToSold getIntToSold(String gameDetails);

	/**
	 * @return true when the user picks one of getCountFlow boards
	 */
	public abstract boolean isHaveMultiBoards();

	/**
	 * The indices of the features that the list of boards depends on; by default all of them.
	 */
	public int[] chooseBoardDepenedts(){
		int[] all=new int[getFeatures().length];
		for (int i=0;i<all.length;i++) all[i]=i;
		return all;
	}

	/**
	 * Builds the game details string, e.g. "1,5#" for features {1}, board 5 and no players.
	 */
	public String typeToStr(Player[] players,int[] features,int boardIndex){
		String str="";
		for (int feature:features) str+=feature+",";
		str+=boardIndex+"#";
		if (players!=null)
			for (int i=0;i<players.length;i++) str+=(i==0?"":",")+players[i].name;
		return str;
	}

	/**
	 * Reads back a game details string made by typeToStr.
	 */
	public GameDetails strToGameDetails(String gameDetails){
		String[] fields=gameDetails.split("#")[0].split(",");
		int[] features=new int[fields.length-1];
		for (int i=0;i<features.length;i++) features[i]=Integer.parseInt(fields[i]);
		return new GameDetails(features,Integer.parseInt(fields[fields.length-1]));
	}
}
