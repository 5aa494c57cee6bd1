package GameEngine.Boards;

import java.util.Vector;

/**
 * What the panels read from a board that keeps scores and named vectors.
 */
public interface BoardWithScoreAndVectorsInterface {
	/**
	 * @param name the name of the vector
	 * @return the stored vector itself, null when there is none of that name
	 */
	Vector<Integer> getVectorInt(String name);
	/**
	 * @return the main score
	 */
	long getScore();
	/**
	 * @param name the name of another score
	 * @return that score, 0 when it was never set
	 */
	long getScore(String name);
}
