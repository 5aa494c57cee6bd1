package Game2048;

import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.GeneralTools.Randomer.RandomerFactory;

/**
 * The game type 2187 of the game Game2048, whose numbers are powers of three
 *
 */
public class Game2048Type2187 extends Game2048Type{
	/**
	 * The number of possible numbers
	 */
	public static final int countNumber=10;
	/**
	 * Constructor
	 * @param maxNumber the maximum number of the game
	 * @param toStart the first numbers to start with
	 * @param toCreate the next numbers to be provided
	 */
	public Game2048Type2187(int maxNumber,int [] toStart,RandomerFactory toCreate){
		super("2187",2,maxNumber,toStart,toCreate);
	}
	@Override
	public int mergeInner(int []values){
		// Values v and w merge when v/2 equals w/2 and they are not both odd, giving the larger
		// plus one. For example 4 and 5 give 6, 4 and 4 give 5, and 5 and 5 give -1.
		if (values[0]/2==values[1]/2&values[0]%2+values[1]%2<2) return Math.max(values[0],values[1])+1;
		return -1;
	}
	@Override
	public IntToSold getIntToSold(){
		return new IntToSold2187();
	}
	/**
	 * the initial strings that corresponds the first countNumber numbers which can arrived on the board
	 * @param countNumber how manu possible numbers needed
	 * @return the initial strings that corresponds the first countNumber numbers which can arrived on the board
	 */
	public static String[] getValues(int countNumber){
		// Entry i holds 3 to the power i+1, so countNumber 3 gives 3, 9, 27.
		String[] values=new String[countNumber];
		int power=1;
		for (int i=0;i<values.length;i++){
			power*=3;
			values[i]=""+power;
		}
		return values;
	}
}
