package Game2048;

import GameEngine.GeneralTools.Randomer.RandomerFactory;

/**
 * The game type of the game Game2048 whose numbers are the Fibonacci numbers starting at 1
 *
 */
public class Game2048TypeFibonacci extends Game2048Type{
	/**
	 * The number of possible numbers
	 */
	public static final int countNumber=24;
	/**
	 * Constructor
	 * @param maxNumber the maximum number of the game
	 * @param toStart the first numbers to start with
	 * @param toCreate the next numbers to be provided
	 */
	public Game2048TypeFibonacci(int maxNumber,int [] toStart,RandomerFactory toCreate){
		super("Fibonacci",2,maxNumber,toStart,toCreate);
	}
	/**
	 * Merges a number given in <code>values</code>
	 * @param values the values to merge
	 * @return the number that is created or -1 if no merge possible
	 */
	@Override
	public int mergeInner(int []values){
		// Two 0 values merge into 1. Otherwise the two values must be consecutive, in either
		// order, and give the larger plus one, so 1 and 2 give 3.
		if (values[0]==0&values[1]==0) return 1;
		if (values[0]+1==values[1]) return values[1]+1;
		if (values[1]+1==values[0]) return values[0]+1;
		return -1;
	}
	/**
	 * the initial strings that corresponds the first countNumber numbers which can arrived on the board
	 * @param countNumber how manu possible numbers needed
	 * @return the initial strings that corresponds the first countNumber numbers which can arrived on the board
	 */
	public static String[] getValues(int countNumber){
		// Each entry is the sum of the two before it, seeded with 0 and 1: countNumber 5 gives 1,
		// 2, 3, 5, 8. So value i merged with value i+1 shows as their sum.
		String[] values=new String[countNumber];
		int last=0;
		int current=1;
		for (int i=0;i<values.length;i++){
			int next=last+current;
			values[i]=""+next;
			last=current;
			current=next;
		}
		return values;
	}
}
