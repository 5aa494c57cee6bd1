package GameEngine.Moves;

/**
 * Two pairs of ints: a move from (x1,y1) to (x2,y2), or a segment on the screen.
 */
public class Move2On2 {
	/**
	 * The four coordinates
	 */
	private int x1,y1,x2,y2;
	/**
	 * Constructor
	 * @param x1 the x of the first pair
	 * @param y1 the y of the first pair
	 * @param x2 the x of the second pair
	 * @param y2 the y of the second pair
	 */
	public Move2On2(int x1,int y1,int x2,int y2){
		this.x1=x1;
		this.y1=y1;
		this.x2=x2;
		this.y2=y2;
	}
	/**
	 * Constructor from two pairs
	 * @param first the first pair
	 * @param second the second pair
	 */
	public Move2On2(Move1On2 first,Move1On2 second){
		this(first.getX(),first.getY(),second.getX(),second.getY());
	}
	/**
	 * @return the x of the first pair
	 */
	public int getX1(){
		return x1;
	}
	/**
	 * @return the y of the first pair
	 */
	public int getY1(){
		return y1;
	}
	/**
	 * @return the x of the second pair
	 */
	public int getX2(){
		return x2;
	}
	/**
	 * @return the y of the second pair
	 */
	public int getY2(){
		return y2;
	}
}
