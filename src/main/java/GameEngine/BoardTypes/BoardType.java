package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

/**
 * The geometry of a board: its bounding size, which cells of it are on the board, and its
 * directions. A direction is a line through the board; each direction has two senses, and sense
 * true (sense index 1) is the + sense, the one the printers draw as distancesForDrage()[i][1].
 */
public abstract class BoardType {
	/**
	 * The bounding size of the board
	 */
	private int lenX,lenY;
	/**
	 * Constructor
	 * @param lenX the number of x coordinates
	 * @param lenY the number of y coordinates
	 */
	protected BoardType(int lenX,int lenY){
		this.lenX=lenX;
		this.lenY=lenY;
	}
	/**
	 * @return the number of x coordinates
	 */
	public int getLenX(){
		return lenX;
	}
	/**
	 * @return the number of y coordinates
	 */
	public int getLenY(){
		return lenY;
	}
	/**
	 * Whether (x,y) is a cell of the board.
	 * @param x the x of the cell
	 * @param y the y of the cell
	 * @return false outside [0,lenX)x[0,lenY) and outside the shape
	 */
	public boolean inRange(int x,int y){
		return x>=0&&y>=0&&x<lenX&&y<lenY&&inShape(x,y);
	}
	/**
	 * Whether a cell inside the bounding size belongs to the shape.
	 * @param x the x of the cell, in [0,lenX)
	 * @param y the y of the cell, in [0,lenY)
	 * @return true if the cell is on the board
	 */
	protected abstract boolean inShape(int x,int y);
	/**
	 * @return the number of directions (lines) of the board
	 */
	public abstract int getCountDirections();
	/**
	 * The cell one step from (x,y) along a direction. The result may be out of range.
	 * @param x the x of the cell
	 * @param y the y of the cell
	 * @param direction the direction, from 0 to getCountDirections()-1
	 * @param rev true for the + sense, false for the other
	 * @return the next cell, or null when the step leaves the grid (between the layers of a 3D or
	 * 4D board)
	 */
	public abstract Move1On2 getNext(int x,int y,int direction,boolean rev);
	/**
	 * The direction and sense that go the given way on the screen.
	 * @param directionType the way on the screen
	 * @return {direction, sense index}, sense index 1 meaning rev==true
	 */
	public abstract int[] getDirection(DirectionType directionType);
	/**
	 * Turns a vector of the grid clockwise, as the board is seen on the screen, by 360/countToRound
	 * degrees. Only the board types that Round and Merge turns (squares and BoardTypeHexagon1) turn.
	 * @param x the x of the vector
	 * @param y the y of the vector
	 * @param countToRound the number of turns that make a whole round
	 * @return the turned vector
	 */
	public Move1On2 turnVector(int x,int y,int countToRound){
		throw new UnsupportedOperationException("This board type does not turn");
	}
	/**
	 * One step from (x,y) along a vector of the grid.
	 * @param x the x of the cell
	 * @param y the y of the cell
	 * @param vector the step of the + sense
	 * @param rev true for the + sense
	 * @return the next cell
	 */
	protected static Move1On2 step(int x,int y,Move1On2 vector,boolean rev){
		int sign=rev?1:-1;
		return new Move1On2(x+sign*vector.getX(),y+sign*vector.getY());
	}
}
