package GameEngine.BoardTypes;

/**
 * A rectangle of pentagons, as PanelPrinterPentagon draws it: in the columns with x even they
 * point up and down in turn, in the others left and right. Its lines are those of a square board.
 */
public class BoardTypePentagon extends BoardTypeSquare {
	/**
	 * Constructor
	 * @param lenX the width
	 * @param lenY the height
	 */
	public BoardTypePentagon(int lenX,int lenY){
		super(lenX,lenY,false);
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
}
