package GameEngine;

/**
 * The object that knows to determine who won. The one-player games of this app decide the end
 * themselves, so they pass none (null).
 */
public interface EndGame {
}
