package GameEngine.Moves;

/**
 * A pair of ints: a cell (x,y) of a board, or a vector on the screen.
 */
public class Move1On2 {
	/**
	 * The two coordinates
	 */
	private int x,y;
	/**
	 * Constructor
	 * @param x the x coordinate
	 * @param y the y coordinate
	 */
	public Move1On2(int x,int y){
		this.x=x;
		this.y=y;
	}
	/**
	 * The x coordinate
	 * @return the x coordinate
	 */
	public int getX(){
		return x;
	}
	/**
	 * The y coordinate
	 * @return the y coordinate
	 */
	public int getY(){
		return y;
	}
}
