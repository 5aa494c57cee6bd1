package Game2048;

import GameEngine.Boards.BoardWithScoreAndVectors;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.GeneralTools.IntToSold.IntToSoldSimple;
import GameEngine.GeneralTools.Randomer.RandomerFactory;

/**
 * This is an abstract class, for all kinds of Game2048 types. 
 *
 */
public abstract class Game2048Type {
	/**
	 * The maximum number of the game
	 */
	private int maxNumber;
	/**
	 * Creates the next numbers to be provided
	 */
	private RandomerFactory<BoardWithScoreAndVectors> toCreate;
	/**
	 * The first numbers to start with
	 */
	private int[] toStart;
	/**
	 * The name of the type number
	 */
	private String name;
	/**
	 * The number to merge 
	 */
	private int countToMerge;
	/**
	 * Constructor
	 * @param name the name of the type number
	 * @param countToMerge the number to merge
	 * @param maxNumber the maximum number of the game
	 * @param toStart the first numbers to start with
	 * @param toCreate the next numbers to be provided
	 */
	public Game2048Type(String name,int countToMerge,int maxNumber,int [] toStart,RandomerFactory<BoardWithScoreAndVectors> toCreate){
		// The arguments are stored as given; no range check is done on maxNumber or countToMerge.
		super();
		this.maxNumber=maxNumber;
		this.toCreate=toCreate;
		this.toStart=toStart;
		this.name=name;
		this.countToMerge=countToMerge;
	}
	/**
	 * Merges a number given in <code>values</code>
	 * @param values the values to merge
	 * @return the number that is created or -1 if no merge possible
	 */
	public int merge(int []values){
		// mergeInner yields -1 when nothing merges, and that passes the check below as long as
		// maxNumber is above -1.
		int out=mergeInner(values);
		// A result equal to maxNumber also counts as no merge, so the largest value reachable is
		// maxNumber-1. With maxNumber 11, two 10s in the normal type would give 11 and are
		// refused.
		if (out>=maxNumber) return -1;
		else return out;
	}
	/**
	 * Merges a number given in <code>values</code>
	 * @param values the values to merge
	 * @return the number that is created or -1 if no merge possible
	 */
	protected abstract int mergeInner(int []values);
	/**
	 * The object who creates the next number that goes into the board
	 * @return The next numbers to be provided
	 */
	public RandomerFactory<BoardWithScoreAndVectors> getRandomer(){
		return toCreate;
	}
	/**
	 * The initial numbers that starts the game
	 * @return the initial numbers that starts the game
	 */
	public int[] toStart(){
		// A copy is returned, so a caller changing it does not alter the start numbers kept here.
		return toStart.clone();
	}
	/**
	 * The maximum number the game goes up to
	 * @return the maximum number the game goes up to
	 */
	public int getMaxNumber(){
		return maxNumber;
	}
	/**
	 * The name of the type number
	 * @return the name of the type number
	 */
	public String getName(){
		return name;
	}
	/**
	 * The number that allows to merge
	 * @return he number that allows to merge
	 */
	public int getCountToMerge(){
		return countToMerge;
	}
	/**
	 * Returns the object to translate the sold to a string for this type
	 * @return the object to translate the sold to a string for this type
	 */
	public IntToSold getIntToSold(){
		// Default for every type that does not override it; a new object is made on each call.
		return new IntToSoldSimple();
	}
	
}
