package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;

/**
 * What the printers read from a board: its geometry and the piece (player and type) on each cell.
 */
public abstract class BoardBasic {
	/**
	 * The geometry of the board
	 */
	private BoardType boardType;
	/**
	 * Constructor
	 * @param boardType the geometry of the board
	 */
	protected BoardBasic(BoardType boardType){
		this.boardType=boardType;
	}
	/**
	 * @return the geometry of the board
	 */
	public BoardType getBoardType(){
		return boardType;
	}
	/**
	 * @return the number of x coordinates
	 */
	public int getLenX(){
		return boardType.getLenX();
	}
	/**
	 * @return the number of y coordinates
	 */
	public int getLenY(){
		return boardType.getLenY();
	}
	/**
	 * @param x the x of the cell
	 * @param y the y of the cell
	 * @return true if (x,y) is a cell of the board
	 */
	public boolean inRange(int x,int y){
		return boardType.inRange(x,y);
	}
	/**
	 * @return the number of directions of the board
	 */
	public int getCountDirections(){
		return boardType.getCountDirections();
	}
	/**
	 * @param x the x of the cell
	 * @param y the y of the cell
	 * @return true if no piece is on the cell
	 */
	public boolean isEmpty(int x,int y){
		return getPlayer(x,y)==-1;
	}
	/**
	 * @param x the x of the cell
	 * @param y the y of the cell
	 * @return the player (colour) of the piece on the cell, -1 when it is empty
	 */
	public abstract int getPlayer(int x,int y);
	/**
	 * @param x the x of the cell
	 * @param y the y of the cell
	 * @return the type (label) of the piece on the cell, -1 when it is empty
	 */
	public abstract int getType(int x,int y);
}
