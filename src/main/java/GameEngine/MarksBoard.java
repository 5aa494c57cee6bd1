package GameEngine;

import GameEngine.Boards.Board;

import java.util.Arrays;

/**
 * A board of integers that tells the color that each cell is marked with; 0 means no mark.
 */
public class MarksBoard {
	private int[][] marks;

	public MarksBoard(int lenX,int lenY){
		marks=new int[lenX][lenY];
	}

	/**
	 * A marks board of the same size as the board
	 */
	public MarksBoard(Board board){
		this(board.getLenX(),board.getLenY());
	}

	public int getMarkPower(int x,int y){
		return marks[x][y];
	}

	public void setMark(int x,int y,int mark){
		marks[x][y]=mark;
	}

	public void clearAllMark(){
		for (int[] column:marks)
			Arrays.fill(column,0);
	}
}
