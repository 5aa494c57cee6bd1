package GameEngine.GeneralTools.IntToSold;

/**
 * The sold int is both the player and the type.
 */
public class IntToSoldSimple extends IntToSold {
	@Override
	public int getPlayer(int sold){
		return sold;
	}

	@Override
	public int getType(int sold){
		return sold;
	}
}
