package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

/**
 * A rectangle of pentagons, as PanelPrinterPentagon draws it: in the columns with x even they
 * point up and down in turn, in the others left and right. Direction 0 is (1,0) and direction 1
 * is (0,1).
 */
public class BoardTypePentagon extends BoardType {
	/**
	 * The + sense step of each direction
	 */
	private static final Move1On2[] directions={new Move1On2(1,0),new Move1On2(0,1)};
	/**
	 * Constructor
	 * @param lenX the width
	 * @param lenY the height
	 */
	public BoardTypePentagon(int lenX,int lenY){
		super(lenX,lenY);
	}
	/**
	 * The way the pentagon at (x,y) points.
	 * @param x the x of the cell
	 * @param y the y of the cell
	 * @return 0 up, 1 down, 3 left, 4 right
	 */
	public int getDirectionType(int x,int y){
		if (x%2==0) return y%2==0?0:1;
		return y%2==0?3:4;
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
