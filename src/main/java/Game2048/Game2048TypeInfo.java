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
	 * @param code the code of the board type
	 * @param len1 the first length
	 * @param len2 the second length
	 * @param len3 the third length
	 * @param spec the cells left out
	 * @param countNexts how many nexts there are to see ahead while playing
	 */
	public Game2048TypeInfo(int code,int len1,int len2,int len3,String spec,double countNexts){
		// All arguments but countNexts go to BoardTypeCreator unchanged. countNexts is kept here
		// as a double and only read back by getCountNexts.
		super(code,len1,len2,len3,spec);
		this.countNexts=countNexts;
	}
	/**
	 * Constructor
	 * @param code the code of the board type
	 * @param lenX the first length
	 * @param lenY the second length
	 * @param spec the cells left out
	 * @param countNexts how many nexts there are to see ahead while playing
	 */
	public Game2048TypeInfo(int code,int lenX,int lenY,String spec,double countNexts){
		// Same as the first constructor but with two lengths, as this BoardTypeCreator
		// constructor takes them.
		super(code,lenX,lenY,spec);
		this.countNexts=countNexts;
	}
	/**
	 * Constructor
	 * @param code the code of the board type
	 * @param len the length
	 * @param spec the cells left out
	 * @param countNexts how many nexts there are to see ahead while playing
	 */
	public Game2048TypeInfo(int code,int len,String spec,double countNexts){
		// Same as the first constructor but with one length, as this BoardTypeCreator
		// constructor takes it.
		super(code,len,spec);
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
