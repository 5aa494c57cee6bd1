package GameEngine.GeneralTools.IntToSold;

/**
 * Translates the single int of a sold, as the game rules count it, to the player (the color) and
 * the type (the label) the board keeps.
 */
public abstract class IntToSold {
	public abstract int getPlayer(int sold);

	public abstract int getType(int sold);
}
