package GameEngine.AI;

import GameEngine.Boards.Board;

/**
 * A computer player for a game played on boards of type B. The games of this app have none.
 */
public interface BoardGameAI<B extends Board> {
}
