package Game2048;

import GameEngine.GeneralTools.Randomer.RandomerFactory;

/**
 * The game type 729 of the game Game2048, which starts at 3 and merges three equal numbers
 *
 */
public class Game2048Type729 extends Game2048Type{
	/**
	 * Constructor
	 * @param maxNumber the maximum number of the game
	 * @param toStart the first numbers to start with
	 * @param toCreate the next numbers to be provided
	 */
	public Game2048Type729(int maxNumber,int [] toStart,RandomerFactory toCreate){
		super("729",3,maxNumber,toStart,toCreate);
	}
	/**
	 * Merges a number given in <code>values</code>
	 * @param values the values to merge
	 * @return the number that is created or -1 if no merge possible
	 */
	@Override
	public int mergeInner(int []values){
		// The first three values must all be equal, so values needs at least three entries. Three
		// values v give v+1.
		if (values[0]==values[1]&values[0]==values[2]) return values[0]+1;
		return -1;
	}
	/**
	 * the initial values that corresponds the first countNumber+1 numbers which can arrived on the board
	 * @param countNumber how manu possible numbers needed
	 * @return the initial values that corresponds the first countNumber+1 numbers which can arrived on the board
	 */
	public static int[] getValues(int countNumber){
		// Unlike the other types this returns ints, with one more entry than countNumber:
		// countNumber 2 gives 3, 9, 27.
		int[] values=new int[countNumber+1];
		values[0]=3;
		for (int i=1;i<values.length;i++) values[i]=values[i-1]*3;
		return values;
	}
}
