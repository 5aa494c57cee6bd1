package GameEngine;

/**
 * A player of a board game, known by its name.
 */
public class Player {
	/**
	 * The name shown for the player
	 */
	public String name;
}
