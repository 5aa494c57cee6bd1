package GameEngine.BoardTypes;

/**
 * A rectangle of octagons and small squares in turn, as PanelPrinterOctagon draws it: a cell is a
 * square when x+y is odd. Its lines are those of a square board, across the sides that the
 * octagons and the squares share.
 */
public class BoardTypeOctagon extends BoardTypeSquare {
	/**
	 * Constructor
	 * @param lenX the width
	 * @param lenY the height
	 */
	public BoardTypeOctagon(int lenX,int lenY){
		super(lenX,lenY,false);
	}
	/**
	 * @param x the x of the cell
	 * @param y the y of the cell
	 * @return true if the cell is a small square, false if it is an octagon
	 */
	public boolean isSquare(int x,int y){
		return (x+y)%2==1;
	}
}
