package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

/**
 * A rectangle of octagons and small squares in turn, as PanelPrinterOctagon draws it: a cell is a
 * square when x+y is odd. Direction 0 is (1,0) and direction 1 is (0,1), across the sides that
 * the octagons and the squares share.
 */
public class BoardTypeOctagon extends BoardType {
	/**
	 * The + sense step of each direction
	 */
	private static final Move1On2[] directions={new Move1On2(1,0),new Move1On2(0,1)};
	/**
	 * Constructor
	 * @param lenX the width
	 * @param lenY the height
	 */
	public BoardTypeOctagon(int lenX,int lenY){
		super(lenX,lenY);
	}
	/**
	 * @param x the x of the cell
	 * @param y the y of the cell
	 * @return true if the cell is a small square, false if it is an octagon
	 */
	public boolean isSquare(int x,int y){
		return (x+y)%2==1;
	}

	@Override
	protected boolean inShape(int x,int y){
		return true;
	}

	@Override
	public int getCountDirections(){
		return 2;
	}

	@Override
	public Move1On2 getNext(int x,int y,int direction,boolean rev){
		return step(x,y,directions[direction],rev);
	}

	/**
	 * Up is y-1: direction 1, sense index 0.
	 */
	@Override
	public int[] getDirection(DirectionType directionType){
		return new int[]{1,0};
	}
}
