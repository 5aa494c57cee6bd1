package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * A board that also keeps the game's counters: a main score, named other scores, and named vectors
 * of ints and of doubles, which the flows keep references to and change in place. It can save
 * itself before a move and undo back to that save.
 */
public class BoardWithScoreAndVectors extends Board implements BoardWithScoreAndVectorsInterface {
	/**
	 * The named vectors of ints, stored as given
	 */
	private HashMap<String,Vector<Integer>> vectorsInt=new HashMap<String,Vector<Integer>>();
	/**
	 * The named vectors of doubles, stored as given
	 */
	private HashMap<String,Vector<Double>> vectorsDouble=new HashMap<String,Vector<Double>>();
	/**
	 * The main score
	 */
	private long score;
	/**
	 * The other scores by name
	 */
	private HashMap<String,Long> scores=new HashMap<String,Long>();
	/**
	 * The pieces saved by saveForUndo, null before the first save
	 */
	private Board boardForUndo;
	/**
	 * The main score saved by saveForUndo
	 */
	private long scoreForUndo;
	/**
	 * The other scores saved by saveForUndo
	 */
	private HashMap<String,Long> scoresForUndo;
	/**
	 * Constructor of an empty board with no score and no vectors
	 * @param boardType the geometry of the board
	 */
	public BoardWithScoreAndVectors(BoardType boardType){
		super(boardType);
	}
	/**
	 * Stores a vector of ints under a name; the vector itself is kept, not a copy.
	 * @param name the name
	 * @param vector the vector
	 */
	public void addVectorInt(String name,Vector<Integer> vector){
		vectorsInt.put(name,vector);
	}

	@Override
	public Vector<Integer> getVectorInt(String name){
		return vectorsInt.get(name);
	}
	/**
	 * Stores a vector of doubles under a name; the vector itself is kept, not a copy.
	 * @param name the name
	 * @param vector the vector
	 */
	public void addVectorDouble(String name,Vector<Double> vector){
		vectorsDouble.put(name,vector);
	}
	/**
	 * @param name the name
	 * @return the stored vector itself, null when there is none of that name
	 */
	public Vector<Double> getVectorDouble(String name){
		return vectorsDouble.get(name);
	}
	/**
	 * Sets another score.
	 * @param name the name of the score
	 * @param value its value
	 */
	public void setScore(String name,long value){
		scores.put(name,value);
	}
	/**
	 * Raises another score to value when it is lower.
	 * @param name the name of the score
	 * @param value the value to reach
	 */
	public void putMaxScore(String name,long value){
		setScore(name,Math.max(getScore(name),value));
	}
	/**
	 * Adds to the main score.
	 * @param add what to add
	 */
	public void addScore(long add){
		score+=add;
	}

	@Override
	public long getScore(){
		return score;
	}

	@Override
	public long getScore(String name){
		Long value=scores.get(name);
		return value==null?0:value;
	}
	/**
	 * Saves the pieces and the scores, for makeUndo.
	 */
	public void saveForUndo(){
		if (boardForUndo==null) boardForUndo=new Board(getBoardType());
		boardForUndo.copyCells(this);
		scoreForUndo=score;
		scoresForUndo=new HashMap<String,Long>(scores);
	}
	/**
	 * Puts back the pieces and the scores of the last save. The named vectors are left as they are,
	 * so the references the flows keep stay valid.
	 */
	public void makeUndo(){
		copyCells(boardForUndo);
		score=scoreForUndo;
		scores=new HashMap<String,Long>(scoresForUndo);
	}
	/**
	 * @return the pieces saved by saveForUndo, which may be changed; null before the first save
	 */
	public Board getBoardForUndo(){
		return boardForUndo;
	}
	/**
	 * Copies the pieces of another board of the same size, and when it keeps scores and vectors,
	 * its scores and copies of its vectors.
	 * @param other the board to copy
	 */
	public void setAllBoard(Board other){
		copyCells(other);
		if (other instanceof BoardWithScoreAndVectors){
			BoardWithScoreAndVectors otherBoard=(BoardWithScoreAndVectors)other;
			for (Map.Entry<String,Vector<Integer>> entry:otherBoard.vectorsInt.entrySet())
				vectorsInt.put(entry.getKey(),new Vector<Integer>(entry.getValue()));
			for (Map.Entry<String,Vector<Double>> entry:otherBoard.vectorsDouble.entrySet())
				vectorsDouble.put(entry.getKey(),new Vector<Double>(entry.getValue()));
			score=otherBoard.score;
			scores=new HashMap<String,Long>(otherBoard.scores);
		}
	}
}
