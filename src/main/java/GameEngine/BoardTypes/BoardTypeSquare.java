package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

/**
 * A board of squares, x to the right and y down on the screen. Direction 0 is (1,0) and direction
 * 1 is (0,1); with all neighbours, direction 2 is (1,1) and direction 3 is (1,-1).
 */
public class BoardTypeSquare extends BoardType {
	/**
	 * If the diagonal cells are neighbours too
	 */
	private boolean allNeighbors;
	/**
	 * The cells on the board, [x][y]; null when every cell is
	 */
	private boolean[][] inRangeMat;
	/**
	 * Constructor of a full rectangle
	 * @param lenX the width
	 * @param lenY the height
	 * @param allNeighbors if the diagonal cells are neighbours too
	 */
	public BoardTypeSquare(int lenX,int lenY,boolean allNeighbors){
		this(lenX,lenY,allNeighbors,null);
	}
	/**
	 * Constructor of a rectangle with cells left out
	 * @param lenX the width
	 * @param lenY the height
	 * @param allNeighbors if the diagonal cells are neighbours too
	 * @param inRangeMat the cells on the board, [x][y], as InRangeSquare.makeMat makes it
	 */
	public BoardTypeSquare(int lenX,int lenY,boolean allNeighbors,boolean[][] inRangeMat){
		super(lenX,lenY);
		this.allNeighbors=allNeighbors;
		this.inRangeMat=inRangeMat;
	}
	/**
	 * @return if the diagonal cells are neighbours too
	 */
	public boolean getAllNeighbors(){
		return allNeighbors;
	}
	/**
	 * The steps of the + sense of the directions; the printers multiply them by the cell size.
	 * @param allNeighbors if the diagonals are directions too
	 * @return the two axis steps, and the two diagonal steps when allNeighbors
	 */
	public static Move1On2[] getDirections(boolean allNeighbors){
		if (allNeighbors) return new Move1On2[]{new Move1On2(1,0),new Move1On2(0,1),new Move1On2(1,1),new Move1On2(1,-1)};
		return new Move1On2[]{new Move1On2(1,0),new Move1On2(0,1)};
	}

	@Override
	protected boolean inShape(int x,int y){
		return inRangeMat==null||inRangeMat[x][y];
	}

	@Override
	public int getCountDirections(){
		return allNeighbors?4:2;
	}

	@Override
	public Move1On2 getNext(int x,int y,int direction,boolean rev){
		return step(x,y,getDirections(allNeighbors)[direction],rev);
	}

	/**
	 * Up is y-1: direction 1, sense index 0.
	 */
	@Override
	public int[] getDirection(DirectionType directionType){
		return new int[]{1,0};
	}

	/**
	 * A quarter turn clockwise on the screen (y down) takes (x,y) to (-y,x).
	 */
	@Override
	public Move1On2 turnVector(int x,int y,int countToRound){
		for (int i=0;i<4/countToRound;i++){
			int oldX=x;
			x=-y;
			y=oldX;
		}
		return new Move1On2(x,y);
	}
}
