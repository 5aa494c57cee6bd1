package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

/**
 * A board of hexagons on skewed axes: the six neighbours of (x,y) are (x,y)+-(1,0), +-(0,1) and
 * +-(1,1). Direction 0 is (1,1), direction 1 is (0,1) and direction 2 is (1,0). On
 * PanelPrinterHexagon1 (cell at column x-y, row x+y) they go down, down-left and down-right; on
 * PanelPrinterHexagon1Round (column x+y, row x-y) right, up-right and down-right; both printers drag
 * the + sense that way.
 * <br>
 * The shapes (getType()), for a side len: 0 rhombus, all of len x len; 1 hexagon of side len,
 * |x-y| &lt; len in a (2len-1) square; 2 triangle y &lt;= x; 3 triangle x &lt;= y; 4 David shield,
 * two triangles of side len (len-1 a multiple of 3).
 */
public class BoardTypeHexagon1 extends BoardType {
	/**
	 * The + sense step of each direction
	 */
	private static final Move1On2[] directions={new Move1On2(1,1),new Move1On2(0,1),new Move1On2(1,0)};
	/**
	 * The length of a side
	 */
	private int len;
	/**
	 * The shape: 0 rhombus, 1 hexagon, 2 triangle1, 3 triangle2, 4 David shield
	 */
	private int type;
	/**
	 * The cells of the shape that are on the board, [x][y]; null when all of them are
	 */
	private boolean[][] inRangeMat;
	/**
	 * Constructor
	 * @param len the length of a side
	 * @param shapeType 0 rhombus, 1 hexagon, 2 triangle1, 3 triangle2, 4 David shield
	 */
	public BoardTypeHexagon1(int len,int shapeType){
		this(len,shapeType,null);
	}
	/**
	 * Constructor of a shape with cells left out
	 * @param len the length of a side
	 * @param shapeType 0 rhombus, 1 hexagon, 2 triangle1, 3 triangle2, 4 David shield
	 * @param inRangeMat the cells of the shape that stay on the board, [x][y]
	 */
	public BoardTypeHexagon1(int len,int shapeType,boolean[][] inRangeMat){
		super(getSize(len,shapeType),getSize(len,shapeType));
		this.len=len;
		this.type=shapeType;
		this.inRangeMat=inRangeMat;
	}
	/**
	 * The bounding size of a shape.
	 * @param len the length of a side
	 * @param shapeType the shape
	 * @return the number of x (and of y) coordinates
	 */
	private static int getSize(int len,int shapeType){
		if (shapeType==1) return 2*len-1;
		if (shapeType==4) return 4*((len-1)/3)+1;
		return len;
	}
	/**
	 * @return the shape: 0 rhombus, 1 hexagon, 2 triangle1, 3 triangle2, 4 David shield
	 */
	public int getType(){
		return type;
	}
	/**
	 * The number of rows cut from the two pointed ends of the rhombus; the rhombi made here are
	 * whole.
	 * @return 0
	 */
	public int getLen2(){
		return 0;
	}

	@Override
	protected boolean inShape(int x,int y){
		if (inRangeMat!=null&&!inRangeMat[x][y]) return false;
		if (type==1) return Math.abs(x-y)<len;
		if (type==2) return y<=x;
		if (type==3) return x<=y;
		if (type==4){
			// the union of the triangle x>=s,y<=3s,x-y<=s and its turn by half a round
			int s=(len-1)/3;
			return (x>=s&&y<=3*s&&x-y<=s)|(y>=s&&x<=3*s&&y-x<=s);
		}
		return true;
	}

	@Override
	public int getCountDirections(){
		return 3;
	}

	@Override
	public Move1On2 getNext(int x,int y,int direction,boolean rev){
		return step(x,y,directions[direction],rev);
	}

	/**
	 * Up on PanelPrinterHexagon1, which Round and Merge uses, is -(1,1): direction 0, sense index 0.
	 */
	@Override
	public int[] getDirection(DirectionType directionType){
		return new int[]{0,0};
	}

	/**
	 * A sixth of a round clockwise on PanelPrinterHexagon1 takes (1,0) to (1,1) and (0,1) to
	 * (-1,0), so (x,y) to (x-y,x).
	 */
	@Override
	public Move1On2 turnVector(int x,int y,int countToRound){
		for (int i=0;i<6/countToRound;i++){
			int oldX=x;
			x=x-y;
			y=oldX;
		}
		return new Move1On2(x,y);
	}
}
