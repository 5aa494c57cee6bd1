package GameEngine.Games;

/**
 * The choices a game details string holds: the feature indices and the board index.
 */
public class GameDetails {
	private int[] feature;
	private int gameIndex;

	public GameDetails(int[] feature,int gameIndex){
		this.feature=feature;
		this.gameIndex=gameIndex;
	}

	public int[] getFeature(){
		return feature;
	}

	/**
	 * The board index
	 */
	public int getGameIndex(){
		return gameIndex;
	}
}
