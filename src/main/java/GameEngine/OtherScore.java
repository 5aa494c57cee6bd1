package GameEngine;

/**
 * A score kept beside the main score, under its name on the board.
 */
public class OtherScore {
	/**
	 * The name, also the key of the score on the board
	 */
	private String name;
	/**
	 * 1 means the value is a sold (shown as a piece); any other type is a plain number
	 */
	private int type;

	public OtherScore(String name,int type){
		this.name=name;
		this.type=type;
	}

	public String getName(){
		return name;
	}

	public int getType(){
		return type;
	}
}
