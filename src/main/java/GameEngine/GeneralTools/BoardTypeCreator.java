package GameEngine.GeneralTools;

import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.BoardType3D;
import GameEngine.BoardTypes.BoardType4D;
import GameEngine.BoardTypes.BoardTypeHexagon1;
import GameEngine.BoardTypes.BoardTypeHexagon2;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.BoardTypes.BoardTypeTriangle;
import GameEngine.BoardsInRange.InRangeSquare;
import GameEngine.Moves.Move1On2;

/**
 * Builds a board type from a code, one to three lengths and a spec string. The first digit of the
 * code is the family: 1 square, 2 hexagon, 3 triangle, 4 3D and 4D.
 * <ul>
 * <li>100: a rectangle lenX x lenY (len x len for one length). The spec is not read: the list's one
 * spec for 100, on a 6 x 6 board, would leave cells cut off from the rest under the reading below.</li>
 * <li>103, 104: a len x len square without the cells of the spec, each repeated by the two
 * mirrors (103) or by the quarter turns (104).</li>
 * <li>200, 201: a BoardTypeHexagon1 hexagon of side len without the cells of the spec, each
 * repeated by the six turns (200) or the three turns (201) about the centre.</li>
 * <li>203: a BoardTypeHexagon1 triangle of side len; 206: a BoardTypeHexagon1 rhombus of side
 * len.</li>
 * <li>204, 205: a BoardTypeHexagon2 of lenX x lenY, with the cell (0,0).</li>
 * <li>307: a BoardTypeTriangle hexagon with len triangles in its top row; 308: a triangle with len
 * triangles in its bottom row; 309 (a,b,c): an unsymmetric hexagon whose widest, top and bottom
 * rows have a, b and c triangles.</li>
 * <li>402: a BoardType3D of squares, c layers of a x b for (a,b,c), a cube of side len for one
 * length; 403: a BoardType4D of squares of side len in every dimension.</li>
 * </ul>
 * A spec lists cells left out, two characters each: x, then y, counted from the cell (0,0). A digit
 * is its value and a letter its place in the alphabet ('a' 1, 'b' 2, ...); a last character
 * without a partner stands for both x and y (see InRangeSquare.readCells).
 */
public class BoardTypeCreator {
	/**
	 * The code of the board type
	 */
	private int code;
	/**
	 * The lengths given
	 */
	private int[] lens;
	/**
	 * The cells left out
	 */
	private String spec;
	/**
	 * Constructor with one length
	 * @param code the code of the board type
	 * @param len the length
	 * @param spec the cells left out
	 */
	public BoardTypeCreator(int code,int len,String spec){
		this(code,new int[]{len},spec);
	}
	/**
	 * Constructor with two lengths
	 * @param code the code of the board type
	 * @param lenX the first length
	 * @param lenY the second length
	 * @param spec the cells left out
	 */
	public BoardTypeCreator(int code,int lenX,int lenY,String spec){
		this(code,new int[]{lenX,lenY},spec);
	}
	/**
	 * Constructor with three lengths
	 * @param code the code of the board type
	 * @param len1 the first length
	 * @param len2 the second length
	 * @param len3 the third length
	 * @param spec the cells left out
	 */
	public BoardTypeCreator(int code,int len1,int len2,int len3,String spec){
		this(code,new int[]{len1,len2,len3},spec);
	}
	/**
	 * Constructor
	 * @param code the code of the board type
	 * @param lens the lengths
	 * @param spec the cells left out
	 */
	private BoardTypeCreator(int code,int[] lens,String spec){
		this.code=code;
		this.lens=lens;
		this.spec=spec;
	}
	/**
	 * @return a new board type of the code, lengths and spec; null for a code not listed above
	 */
	public BoardType getBoardType(){
		int len=lens[0];
		switch (code){
		case 100:
			return new BoardTypeSquare(len,lens.length>1?lens[1]:len,false);
		case 103:
		case 104:
			return new BoardTypeSquare(len,len,false,InRangeSquare.makeMat(len,len,spec,code%10));
		case 200:
			return new BoardTypeHexagon1(len,1,makeHexagonMat(len,6));
		case 201:
			return new BoardTypeHexagon1(len,1,makeHexagonMat(len,3));
		case 203:
			return new BoardTypeHexagon1(len,3);
		case 204:
		case 205:
			return new BoardTypeHexagon2(len,lens[1],true);
		case 206:
			return new BoardTypeHexagon1(len,0);
		case 307:
			return new BoardTypeTriangle(len,2,0);
		case 308:
			return new BoardTypeTriangle(len,3,0);
		case 309:
			return new BoardTypeTriangle(len,lens[1],lens[2],5);
		case 402:
			if (lens.length==3) return new BoardType3D<BoardTypeSquare>(new BoardTypeSquare(len,lens[1],false),lens[2]);
			return new BoardType3D<BoardTypeSquare>(new BoardTypeSquare(len,len,false),len);
		case 403:
			return new BoardType4D<BoardTypeSquare>(new BoardTypeSquare(len,len,false),len,len);
		}
		return null;
	}
	/**
	 * The in-range matrix of a BoardTypeHexagon1 hexagon without the cells of the spec, each
	 * repeated by the turns about the centre.
	 * @param len the side of the hexagon
	 * @param countTurns the number of turns that make a round: 6 or 3
	 * @return [x][y], true for the cells on the board
	 */
	private boolean[][] makeHexagonMat(int len,int countTurns){
		BoardTypeHexagon1 hexagon=new BoardTypeHexagon1(len,1);
		int center=len-1;
		boolean[][] mat=new boolean[hexagon.getLenX()][hexagon.getLenY()];
		for (int x=0;x<mat.length;x++)
			for (int y=0;y<mat[x].length;y++)
				mat[x][y]=true;
		for (int[] cell:InRangeSquare.readCells(spec)){
			Move1On2 fromCenter=new Move1On2(cell[0]-center,cell[1]-center);
			for (int i=0;i<countTurns;i++){
				mat[fromCenter.getX()+center][fromCenter.getY()+center]=false;
				fromCenter=hexagon.turnVector(fromCenter.getX(),fromCenter.getY(),countTurns);
			}
		}
		return mat;
	}
}
