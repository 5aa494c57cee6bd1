package GameEngine;

import GameEngine.Moves.Move1On2;

/**
 * The object that graphically displays a game. The flow states call it synchronously; moves and
 * events are queued and startMovie closes them into one movie, then returns at once.
 */
public interface Printer {
	/**
	 * Queues the move of the sold (player,type) from one cell to another.
	 * @param to the destination, or null when the sold stays in place
	 * @param toPlayer the player the sold turns into, or -1 for no change
	 */
	void makeMove(Move1On2 from,Move1On2 to,int player,int toPlayer,int type,MoveOption moveOption);
	/**
	 * Queues the landing of the dragged sold on a cell, turning into player.
	 */
	void makeDragMove(Move1On2 to,int player,MoveOption moveOption);
	/**
	 * Queues an event string, such as "insert0InX1Y2Sold3".
	 */
	void makeEvent(String event);
	/**
	 * Closes what was queued into one movie of that length, with a copy of the board as it stands.
	 */
	void startMovie(double seconds);
	/**
	 * Plays the sound of that name.
	 */
	void sound(String name);
	/**
	 * The sold on cell (x,y) was picked.
	 */
	void click(int x,int y);
	/**
	 * The picked sold follows the finger from now on.
	 */
	void startDrag();
	/**
	 * The marks board changed.
	 */
	void remark();
}
