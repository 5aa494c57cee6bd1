package GameEngine.BoardsInRange;

/**
 * Builds the in-range matrix of a rectangle of squares from a spec string.
 * <br>
 * A spec is a list of cells left out, two characters each: x, then y, counted from the top left
 * corner (0,0). A digit is its value and a letter its place in the alphabet ('a' 1, 'b' 2, ...).
 * A last character without a partner stands for both x and y. Each cell is repeated by the
 * symmetry the mode names: 3 the two mirrors (left-right and up-down), 4 the quarter turns
 * (square boards only), 5 the quarter turns and the mirrors together.
 */
public class InRangeSquare {
	/**
	 * The in-range matrix of a rectangle with the cells of the spec left out.
	 * @param lenX the width
	 * @param lenY the height
	 * @param spec the cells left out
	 * @param mode the symmetry: 3 mirrors, 4 quarter turns, 5 both
	 * @return [x][y], true for the cells on the board
	 */
	public static boolean[][] makeMat(int lenX,int lenY,String spec,int mode){
		boolean[][] mat=new boolean[lenX][lenY];
		for (int x=0;x<lenX;x++)
			for (int y=0;y<lenY;y++)
				mat[x][y]=true;
		int mx=lenX-1,my=lenY-1;
		for (int[] cell:readCells(spec)){
			int x=cell[0],y=cell[1];
			int[][] images;
			if (mode==3) images=new int[][]{{x,y},{mx-x,y},{x,my-y},{mx-x,my-y}};
			else if (mode==4) images=new int[][]{{x,y},{mx-y,x},{mx-x,my-y},{y,mx-x}};
			else images=new int[][]{{x,y},{mx-y,x},{mx-x,my-y},{y,mx-x},{y,x},{mx-x,y},{x,my-y},{mx-y,my-x}};
			for (int[] image:images) mat[image[0]][image[1]]=false;
		}
		return mat;
	}
	/**
	 * Reads the cells of a spec.
	 * @param spec two characters a cell, a digit its value and a letter its place in the alphabet;
	 * a last character alone stands for both coordinates
	 * @return the cells, {x,y} each
	 */
	public static int[][] readCells(String spec){
		int[][] cells=new int[(spec.length()+1)/2][];
		for (int i=0;i<cells.length;i++){
			int x=readNumber(spec.charAt(2*i));
			int y=2*i+1<spec.length()?readNumber(spec.charAt(2*i+1)):x;
			cells[i]=new int[]{x,y};
		}
		return cells;
	}
	/**
	 * @param c a digit or a lowercase letter
	 * @return the digit's value, or the letter's place in the alphabet
	 */
	private static int readNumber(char c){
		if (Character.isDigit(c)) return c-'0';
		return c-'a'+1;
	}
}
