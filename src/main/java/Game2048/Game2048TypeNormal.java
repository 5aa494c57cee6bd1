package Game2048;

import GameEngine.GeneralTools.Randomer.RandomerFactory;

/**
 * The game type of the normal game Game2048 which starts with twos and merge them.
 *
 */
public class Game2048TypeNormal extends Game2048Type{
	/**
	 * The number of possible numbers
	 */
	public static final int countNumber=16;
	/**
	 * Constructor
	 * @param maxNumber the maximum number of the game
	 * @param toStart the first numbers to start with
	 * @param toCreate the next numbers to be provided
	 */
	public Game2048TypeNormal(int maxNumber,int [] toStart,RandomerFactory toCreate){
		super("Classic",2,maxNumber,toStart,toCreate);
	}
	/**
	 * Merges a number given in <code>values</code>
	 * @param values the values to merge
	 * @return the number that is created or -1 if no merge possible
	 */
	@Override
	public int mergeInner(int []values){
		// Only equal values merge, and they give the next value. values needs at least two
		// entries.
		if (values[0]==values[1]) return values[0]+1;
		return -1;
	}
	/**
	 * the initial strings that corresponds the first countNumber numbers which can arrived on the board
	 * @param countNumber how manu possible numbers needed
	 * @return the initial strings that corresponds the first countNumber numbers which can arrived on the board
	 */
	public static String[] getValues(int countNumber){
		// Entry i holds 2 to the power i+1, so value 0 shows as 2 and countNumber 4 gives 2, 4, 8,
		// 16.
		String[] values=new String[countNumber];
		int power=1;
		for (int i=0;i<values.length;i++){
			power*=2;
			values[i]=""+power;
		}
		return values;
	}
}
