package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

/**
 * A board of len3 x len4 copies of an inner board: cell (x,y,z,w) is the cell
 * (x+z*innerLenX, y+w*innerLenY). The directions of the inner board come first, then the 3rd
 * dimension (z+1 in the + sense) and the 4th (w+1).
 * @param <T> the type of the inner board
 */
public class BoardType4D<T extends BoardType> extends BoardType {
	/**
	 * The inner board
	 */
	private T innerBoardType;
	/**
	 * The number of copies along x and along y
	 */
	private int len3,len4;
	/**
	 * Constructor
	 * @param innerBoardType the inner board
	 * @param len3 the number of copies along x (the 3rd dimension)
	 * @param len4 the number of copies along y (the 4th dimension)
	 */
	public BoardType4D(T innerBoardType,int len3,int len4){
		super(innerBoardType.getLenX()*len3,innerBoardType.getLenY()*len4);
		this.innerBoardType=innerBoardType;
		this.len3=len3;
		this.len4=len4;
	}
	/**
	 * @return the inner board
	 */
	public BoardType getInnerBoardType(){
		return innerBoardType;
	}
	/**
	 * @return the number of copies along x
	 */
	public int getLen3thDimension(){
		return len3;
	}
	/**
	 * @return the number of copies along y
	 */
	public int getLen4thDimension(){
		return len4;
	}

	@Override
	protected boolean inShape(int x,int y){
		return innerBoardType.inRange(x%innerBoardType.getLenX(),y%innerBoardType.getLenY());
	}

	@Override
	public int getCountDirections(){
		return innerBoardType.getCountDirections()+2;
	}

	@Override
	public Move1On2 getNext(int x,int y,int direction,boolean rev){
		int innerLenX=innerBoardType.getLenX();
		int innerLenY=innerBoardType.getLenY();
		int sign=rev?1:-1;
		if (direction==innerBoardType.getCountDirections())
			return new Move1On2(x+sign*innerLenX,y);
		if (direction==innerBoardType.getCountDirections()+1)
			return new Move1On2(x,y+sign*innerLenY);
		Move1On2 next=innerBoardType.getNext(x%innerLenX,y%innerLenY,direction,rev);
		// a step off the inner board does not go on to the next copy
		if (next==null||!innerBoardType.inRange(next.getX(),next.getY())) return null;
		return new Move1On2(next.getX()+x/innerLenX*innerLenX,next.getY()+y/innerLenY*innerLenY);
	}

	/**
	 * Up inside the inner board, as in the inner board.
	 */
	@Override
	public int[] getDirection(DirectionType directionType){
		return innerBoardType.getDirection(directionType);
	}
}
