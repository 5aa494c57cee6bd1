package Game2048;

import GameEngine.GeneralTools.IntToSold.IntToSold;

/**
 * The translation between int to sold of the game 2187
 *
 */
public class IntToSold2187 extends IntToSold{

	@Override
	public int getPlayer(int sold) {
		// Negative sold values pass through. Otherwise sold 2k and 2k+1 share player k, so 6 and 7
		// both give 3.
		if (sold<0) return sold;
		else return sold/2;
	}

	@Override
	public int getType(int sold) {
		return sold;
	}

}
