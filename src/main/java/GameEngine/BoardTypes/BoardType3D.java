package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

/**
 * A board of len3 layers of an inner board, stacked along y: cell (x,y,z) of the layers is the
 * cell (x, y+z*innerLenY). The directions of the inner board come first and the last direction is
 * the 3rd dimension (z+1 in the + sense).
 * @param <T> the type of the inner board
 */
public class BoardType3D<T extends BoardType> extends BoardType {
	/**
	 * The board of one layer
	 */
	private T innerBoardType;
	/**
	 * The number of layers
	 */
	private int len3;
	/**
	 * Constructor
	 * @param innerBoardType the board of one layer
	 * @param len3 the number of layers
	 */
	public BoardType3D(T innerBoardType,int len3){
		super(innerBoardType.getLenX(),innerBoardType.getLenY()*len3);
		this.innerBoardType=innerBoardType;
		this.len3=len3;
	}
	/**
	 * @return the board of one layer
	 */
	public BoardType getInnerBoardType(){
		return innerBoardType;
	}
	/**
	 * Whether the layers are stacked along x; here they are always stacked along y.
	 * @return false
	 */
	public boolean isInX(){
		return false;
	}
	/**
	 * @return the number of layers
	 */
	public int getLen3thDimension(){
		return len3;
	}

	@Override
	protected boolean inShape(int x,int y){
		return innerBoardType.inRange(x,y%innerBoardType.getLenY());
	}

	@Override
	public int getCountDirections(){
		return innerBoardType.getCountDirections()+1;
	}

	@Override
	public Move1On2 getNext(int x,int y,int direction,boolean rev){
		int innerLenY=innerBoardType.getLenY();
		int z=y/innerLenY;
		if (direction==innerBoardType.getCountDirections())
			return new Move1On2(x,y+(rev?innerLenY:-innerLenY));
		Move1On2 next=innerBoardType.getNext(x,y%innerLenY,direction,rev);
		// a step off the layer does not go on to the next layer
		if (next==null||!innerBoardType.inRange(next.getX(),next.getY())) return null;
		return new Move1On2(next.getX(),next.getY()+z*innerLenY);
	}

	/**
	 * Up inside the layer, as in the inner board.
	 */
	@Override
	public int[] getDirection(DirectionType directionType){
		return innerBoardType.getDirection(directionType);
	}
}
