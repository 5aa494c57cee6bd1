package GameEngine;

/**
 * The kind of input a flow expects from the user. The GUI reads it to know how a touch on the
 * board is turned into a call on the flow's state.
 */
public enum ActionsType {
	/**
	 * A swipe moves every piece one way: BasicGameState.onMoveToDirection.
	 */
	moveToDirection,
	/**
	 * One piece is dragged onto another cell: onStartDrag, onDragToNeighbour and onEndDrag.
	 */
	drag
}
