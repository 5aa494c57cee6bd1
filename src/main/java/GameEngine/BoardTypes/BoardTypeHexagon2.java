package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

/**
 * A board of hexagons on unskewed axes with every other cell used: only the cells whose x+y has
 * one parity are on the board. PanelPrinterHexagonWithHandRound draws x as the row and y as the
 * column (PanelPrinterHexagonWithHand the other way round), so a row holds the cells two columns
 * apart and the rows are shifted by one column. Direction 0 is (1,1) (down-right on the round
 * printer), direction 1 is (1,-1) (down-left) and direction 2 is (0,2) (right), as that printer
 * drags the + sense.
 */
public class BoardTypeHexagon2 extends BoardType {
	/**
	 * The + sense step of each direction
	 */
	private static final Move1On2[] directions={new Move1On2(1,1),new Move1On2(1,-1),new Move1On2(0,2)};
	/**
	 * True when the cells with x+y even are on the board, false when those with x+y odd are
	 */
	private boolean evenCells;
	/**
	 * Constructor
	 * @param lenX the number of x coordinates
	 * @param lenY the number of y coordinates
	 * @param evenCells true when the cells with x+y even (among them (0,0)) are on the board, false
	 * for the cells with x+y odd
	 */
	public BoardTypeHexagon2(int lenX,int lenY,boolean evenCells){
		super(lenX,lenY);
		this.evenCells=evenCells;
	}

	@Override
	protected boolean inShape(int x,int y){
		return ((x+y)%2==0)==evenCells;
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
	 * No line of this board goes straight up on the round printer; direction 2, sense index 0 is
	 * straight up on PanelPrinterHexagonWithHand.
	 */
	@Override
	public int[] getDirection(DirectionType directionType){
		return new int[]{2,0};
	}
}
