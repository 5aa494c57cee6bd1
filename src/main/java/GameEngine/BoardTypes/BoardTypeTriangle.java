package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

/**
 * A board of triangles in rows, as PanelPrinterTriangleRound draws it: x is the row, y the column,
 * and the triangles of a row point down and up in turn (isEven gives down), two columns wide each.
 * <br>
 * The shape is given by the number of triangles in its rows: the rows grow by two from the top
 * row (len2 triangles, starting and ending with triangles pointing up) to the widest row (len1),
 * then, except for the triangle (type 3), shrink by two from another row of len1 (starting with a
 * triangle pointing down) to the bottom row (len3). Every row is centred.
 * <br>
 * The three directions are the three strips of triangles, each strip stepping between the two
 * kinds of triangles: direction 0 goes down-right, direction 1 left and direction 2 up-right in
 * the + sense, as the printer drags them.
 */
public class BoardTypeTriangle extends BoardType {
	/**
	 * The cell step [0 for a triangle pointing down, 1 pointing up][direction][sense index]
	 */
	private static final Move1On2[][][] steps={
		{{new Move1On2(-1,0),new Move1On2(0,1)},{new Move1On2(0,1),new Move1On2(0,-1)},{new Move1On2(0,-1),new Move1On2(-1,0)}},
		{{new Move1On2(0,-1),new Move1On2(1,0)},{new Move1On2(0,1),new Move1On2(0,-1)},{new Move1On2(1,0),new Move1On2(0,1)}}};
	/**
	 * The number of triangles of the widest, the top and the bottom rows
	 */
	private int len1,len2,len3;
	/**
	 * The shape, as the printers read it: 2 hexagon, 3 triangle, 5 unsymmetric hexagon
	 */
	private int type;
	/**
	 * The number of rows from the top row to the first widest row
	 */
	private int countUp;
	/**
	 * Constructor of a symmetric shape.
	 * @param len the number of triangles (odd) in the top and bottom rows of the hexagon, or in the
	 * bottom row of the triangle
	 * @param type 3 for a triangle pointing up, 2 for a hexagon
	 * @param variant not read: these two shapes have no variant (the help pages pass 0)
	 */
	public BoardTypeTriangle(int len,int type,int variant){
		this(type==3?len:2*len-3,type==3?1:len,len,type);
	}
	/**
	 * Constructor of any shape by its rows.
	 * @param len1 the number of triangles of the widest row
	 * @param len2 the number of triangles of the top row
	 * @param len3 the number of triangles of the bottom row
	 * @param type 2 hexagon, 3 triangle (len2 1 and len3 len1), 5 unsymmetric hexagon
	 */
	public BoardTypeTriangle(int len1,int len2,int len3,int type){
		super((len1-len2)/2+1+(type==3?0:(len1-len3)/2+1),len1);
		this.len1=len1;
		this.len2=len2;
		this.len3=len3;
		this.type=type;
		countUp=(len1-len2)/2+1;
	}
	/**
	 * @return the shape: 2 hexagon, 3 triangle, 5 unsymmetric hexagon
	 */
	public int getType(){
		return type;
	}
	/**
	 * @return the number of triangles of the widest row
	 */
	public int getLen1(){
		return len1;
	}
	/**
	 * @return the number of triangles of the top row
	 */
	public int getLen2(){
		return len2;
	}
	/**
	 * @return the number of triangles of the bottom row
	 */
	public int getLen3(){
		return len3;
	}
	/**
	 * Whether the triangle at (x,y) points down. The first triangle of a growing row points up,
	 * that of a shrinking row down.
	 * @param x the row
	 * @param y the column
	 * @return true if it points down
	 */
	public boolean isEven(int x,int y){
		return (x+y+countUp)%2==0;
	}

	@Override
	protected boolean inShape(int x,int y){
		// the number of columns left empty on each side of the row
		int side=x<countUp?countUp-1-x:x-countUp;
		return y>=side&&y<len1-side;
	}

	@Override
	public int getCountDirections(){
		return 3;
	}

	@Override
	public Move1On2 getNext(int x,int y,int direction,boolean rev){
		Move1On2 d=steps[isEven(x,y)?0:1][direction][rev?1:0];
		return new Move1On2(x+d.getX(),y+d.getY());
	}

	/**
	 * No strip goes straight up; direction 2, sense index 1 climbs to the right.
	 */
	@Override
	public int[] getDirection(DirectionType directionType){
		return new int[]{2,1};
	}
}
