package GameEngine.Features;

/**
 * A feature that picks one of the given board types.
 */
public class FeatureBoardType extends Feature {
	public FeatureBoardType(int[] boardTypes,int defultOption){
		super("Board Type",boardTypes.length,defultOption);
	}
}
