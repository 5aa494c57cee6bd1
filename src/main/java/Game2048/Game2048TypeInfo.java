package Game2048;

import GameEngine.GeneralTools.BoardTypeCreator;

/**
 * The information on the board type of the Game2048 game, with the number of nexts.
 *
 */
public class Game2048TypeInfo extends BoardTypeCreator{
	/**
	 * How many nexts there are to see ahead while playing
	 */
	private double countNexts;
	/**
	 * Constructor
	 * @param lenX the number of rows
	 * @param lenY the number of columns
	 * @param countTypes the number of types of pieces
	 * @param countDirections the number of directions that the piece can go
	 * @param name the name of the game type
	 * @param countNexts how many nexts there are to see ahead while playing
	 */
	public Game2048TypeInfo(int lenX,int lenY,int countTypes,int countDirections,String name,double countNexts){
		// All arguments but countNexts go to BoardTypeCreator unchanged. countNexts is kept here
		// as a double and only read back by getCountNexts.
		super(lenX,lenY,countTypes,countDirections,name);
		this.countNexts=countNexts;
	}
	/**
	 * Constructor
	 * @param lenX the number of rows
	 * @param lenY the number of columns
	 * @param countTypes the number of types of pieces
	 * @param name the name of the game type
	 * @param countNexts how many nexts there are to see ahead while playing
	 */
	public Game2048TypeInfo(int lenX,int lenY,int countTypes,String name,double countNexts){
		// Same as the first constructor but without countDirections, which is left to this
		// BoardTypeCreator constructor.
		super(lenX,lenY,countTypes,name);
		this.countNexts=countNexts;
	}
	/**
	 * Constructor
	 * @param lenX the number of rows
	 * @param lenY the number of columns
	 * @param name the name of the game type
	 * @param countNexts how many nexts there are to see ahead while playing
	 */
	public Game2048TypeInfo(int lenX,int lenY,String name,double countNexts){
		// Without countTypes and countDirections; both are left to this BoardTypeCreator
		// constructor.
		super(lenX,lenY,name);
		this.countNexts=countNexts;
	}
	/**
	 * How many nexts there are to see ahead while playing
	 * @return how many nexts there are to see ahead while playing
	 */
	public double getCountNexts(){
		return countNexts;
	}
}
