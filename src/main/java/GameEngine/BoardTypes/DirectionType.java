package GameEngine.BoardTypes;

/**
 * A direction on the screen, which each board type translates to one of its directions and a
 * sense with {@link BoardType#getDirection(DirectionType)}.
 */
public enum DirectionType {
	/**
	 * Up on the screen
	 */
	up
}
