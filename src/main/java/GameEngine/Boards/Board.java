package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;
import GameEngine.Moves.Move1On2;

import java.util.Iterator;
import java.util.Vector;

/**
 * A board of pieces ("solds"): every cell of the board type holds a player and a type, player -1
 * meaning an empty cell. The lines of the board go along its directions: each line is walked from
 * its start cell, in the sense given by rev (true for the + sense, sense index 1).
 */
public class Board extends BoardBasic {
	/**
	 * The player and the type on each cell, [x][y]
	 */
	private int[][] players,types;
	/**
	 * Constructor of an empty board
	 * @param boardType the geometry of the board
	 */
	public Board(BoardType boardType){
		super(boardType);
		players=new int[getLenX()][getLenY()];
		types=new int[getLenX()][getLenY()];
		for (int x=0;x<getLenX();x++)
			for (int y=0;y<getLenY();y++)
				removeSold(x,y);
	}

	@Override
	public int getPlayer(int x,int y){
		return players[x][y];
	}

	@Override
	public int getType(int x,int y){
		return types[x][y];
	}
	/**
	 * @param loc the cell
	 * @return the player of the piece on the cell, -1 when it is empty
	 */
	public int getPlayer(Move1On2 loc){
		return getPlayer(loc.getX(),loc.getY());
	}
	/**
	 * @param loc the cell
	 * @return the type of the piece on the cell, -1 when it is empty
	 */
	public int getType(Move1On2 loc){
		return getType(loc.getX(),loc.getY());
	}
	/**
	 * Puts a piece on a cell.
	 * @param x the x of the cell
	 * @param y the y of the cell
	 * @param player the player of the piece
	 * @param type the type of the piece
	 */
	public void setSold(int x,int y,int player,int type){
		players[x][y]=player;
		types[x][y]=type;
	}
	/**
	 * Puts a piece on a cell.
	 * @param loc the cell
	 * @param player the player of the piece
	 * @param type the type of the piece
	 */
	public void setSold(Move1On2 loc,int player,int type){
		setSold(loc.getX(),loc.getY(),player,type);
	}
	/**
	 * Empties a cell.
	 * @param x the x of the cell
	 * @param y the y of the cell
	 */
	public void removeSold(int x,int y){
		setSold(x,y,-1,-1);
	}
	/**
	 * Empties a cell.
	 * @param loc the cell
	 */
	public void removeSold(Move1On2 loc){
		removeSold(loc.getX(),loc.getY());
	}
	/**
	 * @param player a player, or -1 for the empty cells
	 * @return the number of cells of the board with that player
	 */
	public int countSold(int player){
		int count=0;
		for (int x=0;x<getLenX();x++)
			for (int y=0;y<getLenY();y++)
				if (inRange(x,y)&&players[x][y]==player) count++;
		return count;
	}
	/**
	 * Adds every empty cell of the board to a vector.
	 * @param out the vector to add to
	 */
	public void addAllEmplyLocs(Vector<Move1On2> out){
		for (int x=0;x<getLenX();x++)
			for (int y=0;y<getLenY();y++)
				if (inRange(x,y)&&isEmpty(x,y)) out.add(new Move1On2(x,y));
	}
	/**
	 * @return a new vector of the empty cells of the board
	 */
	public Vector<Move1On2> getAllEmpty(){
		Vector<Move1On2> ans=new Vector<Move1On2>();
		addAllEmplyLocs(ans);
		return ans;
	}
	/**
	 * @return the largest type on the board, -1 when it has no piece
	 */
	public int getMaxType(){
		int max=-1;
		for (int x=0;x<getLenX();x++)
			for (int y=0;y<getLenY();y++)
				if (inRange(x,y)&&!isEmpty(x,y)) max=Math.max(max,types[x][y]);
		return max;
	}
	/**
	 * Whether two cells are one step apart along a direction.
	 * @param x1 the x of the first cell
	 * @param y1 the y of the first cell
	 * @param x2 the x of the second cell
	 * @param y2 the y of the second cell
	 * @return true if they are neighbours
	 */
	public boolean isFirstNeighbors(int x1,int y1,int x2,int y2){
		if (!inRange(x2,y2)) return false;
		for (int direction=0;direction<getCountDirections();direction++)
			for (int sense=0;sense<2;sense++){
				Move1On2 next=getBoardType().getNext(x1,y1,direction,sense==1);
				if (next!=null&&next.getX()==x2&&next.getY()==y2) return true;
			}
		return false;
	}
	/**
	 * The first cells of the lines of a direction: the cells whose previous cell in that sense is
	 * not on the board.
	 * @param direction the direction
	 * @param rev the sense the lines are walked in, true for the + sense
	 * @return the start cells
	 */
	public Vector<Move1On2> getDirectionStart(int direction,boolean rev){
		Vector<Move1On2> starts=new Vector<Move1On2>();
		for (int x=0;x<getLenX();x++)
			for (int y=0;y<getLenY();y++)
				if (inRange(x,y)&&!isOnBoard(getBoardType().getNext(x,y,direction,!rev)))
					starts.add(new Move1On2(x,y));
		return starts;
	}
	/**
	 * The start cells of every line.
	 * @return [direction][sense index][start cells], sense index 1 meaning rev==true
	 */
	public Vector<Vector<Vector<Move1On2>>> getAllDirectionsStart(){
		Vector<Vector<Vector<Move1On2>>> ans=new Vector<Vector<Vector<Move1On2>>>();
		for (int direction=0;direction<getCountDirections();direction++){
			Vector<Vector<Move1On2>> senses=new Vector<Vector<Move1On2>>();
			senses.add(getDirectionStart(direction,false));
			senses.add(getDirectionStart(direction,true));
			ans.add(senses);
		}
		return ans;
	}
	/**
	 * Walks a line: loc first, then each next cell along the direction, up to the last cell on the
	 * board.
	 * @param loc the cell to start from
	 * @param direction the direction
	 * @param rev the sense, true for the + sense
	 * @return the cells of the walk
	 */
	public Iterator<Move1On2> getDirectionsIterator(final Move1On2 loc,final int direction,final boolean rev){
		return new Iterator<Move1On2>(){
			/**
			 * The cell next() returns, null at the end of the line
			 */
			private Move1On2 next=loc;

			@Override
			public boolean hasNext(){
				return next!=null;
			}

			@Override
			public Move1On2 next(){
				Move1On2 ans=next;
				Move1On2 after=getBoardType().getNext(ans.getX(),ans.getY(),direction,rev);
				next=isOnBoard(after)?after:null;
				return ans;
			}
		};
	}
	/**
	 * Walks a line, as getDirectionsIterator(Move1On2,int,boolean).
	 * @param x the x of the cell to start from
	 * @param y the y of the cell to start from
	 * @param direction the direction
	 * @param senseIdx 1 for the + sense, 0 for the other
	 * @return the cells of the walk
	 */
	public Iterator<Move1On2> getDirectionsIterator(int x,int y,int direction,int senseIdx){
		return getDirectionsIterator(new Move1On2(x,y),direction,senseIdx==1);
	}
	/**
	 * The cells of a walk along a line, (x,y) first.
	 * @param x the x of the cell to start from
	 * @param y the y of the cell to start from
	 * @param direction the direction
	 * @param senseIdx 1 for the + sense, 0 for the other
	 * @return a new vector of the cells
	 */
	public Vector<Move1On2> getDirectionsVector(int x,int y,int direction,int senseIdx){
		Vector<Move1On2> ans=new Vector<Move1On2>();
		Iterator<Move1On2> it=getDirectionsIterator(x,y,direction,senseIdx);
		while (it.hasNext()) ans.add(it.next());
		return ans;
	}
	/**
	 * Where each cell goes when the board turns by a countToRound-th of a round. The board's shape
	 * must be symmetric under that turn.
	 * @param countToRound the number of turns that make a whole round
	 * @return [0] clockwise and [1] counter-clockwise, each [x][y] the cell that (x,y) goes to, for
	 * the cells of the board
	 */
	public Move1On2[][][] getRounderMats(int countToRound){
		Move1On2[][] turned=new Move1On2[getLenX()][getLenY()];
		int minX=Integer.MAX_VALUE,minY=Integer.MAX_VALUE,minTurnedX=Integer.MAX_VALUE,minTurnedY=Integer.MAX_VALUE;
		for (int x=0;x<getLenX();x++)
			for (int y=0;y<getLenY();y++)
				if (inRange(x,y)){
					turned[x][y]=getBoardType().turnVector(x,y,countToRound);
					minX=Math.min(minX,x);
					minY=Math.min(minY,y);
					minTurnedX=Math.min(minTurnedX,turned[x][y].getX());
					minTurnedY=Math.min(minTurnedY,turned[x][y].getY());
				}
		// The turned shape is the shape moved, so moving the turned cells back by the difference of
		// the smallest coordinates puts them on the board.
		Move1On2[][][] mats=new Move1On2[2][getLenX()][getLenY()];
		for (int x=0;x<getLenX();x++)
			for (int y=0;y<getLenY();y++)
				if (inRange(x,y)){
					Move1On2 to=new Move1On2(turned[x][y].getX()+minX-minTurnedX,turned[x][y].getY()+minY-minTurnedY);
					mats[0][x][y]=to;
					mats[1][to.getX()][to.getY()]=new Move1On2(x,y);
				}
		return mats;
	}
	/**
	 * Copies the pieces of another board of the same size.
	 * @param other the board to copy
	 */
	protected void copyCells(Board other){
		for (int x=0;x<getLenX();x++)
			for (int y=0;y<getLenY();y++)
				setSold(x,y,other.getPlayer(x,y),other.getType(x,y));
	}
	/**
	 * @param loc a cell, or null
	 * @return true if loc is a cell of the board
	 */
	private boolean isOnBoard(Move1On2 loc){
		return loc!=null&&inRange(loc.getX(),loc.getY());
	}
}
