package GameEngine;

/**
 * The kind of a player (for example human or computer). The one-player games of this app have
 * none.
 */
public class PlayerType {
}
