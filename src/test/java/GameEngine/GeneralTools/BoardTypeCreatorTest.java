package GameEngine.GeneralTools;

import static org.junit.Assert.*;

import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.BoardType3D;
import GameEngine.BoardTypes.BoardType4D;
import GameEngine.BoardTypes.BoardTypeHexagon1;
import GameEngine.BoardTypes.BoardTypeHexagon2;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.BoardTypes.BoardTypeTriangle;
import GameEngine.Boards.Board;
import GameEngine.BoardsInRange.InRangeSquare;
import GameEngine.Moves.Move1On2;

import java.util.Vector;
import org.junit.Test;

/**
 * Every board of the Master 2048 lists (Game2048Game) and of Round and Merge (JalneLiaGame) is a
 * connected board of its family on which pieces move in every direction, with the cells its spec
 * leaves out.
 */
public class BoardTypeCreatorTest {
	/**
	 * The lists' boards: code, lengths, spec, and the number of cells expected
	 */
	private static final Object[][] tables={{100,4,"",16},{100,5,"",25},{100,3,5,"",15},{103,5,"0022",20},{104,5,"001001",13},
		{104,5,"0031",17},{103,6,"000110",24},{100,6,"aeaadbaccabd04",36},{200,3,"",19},{200,3,"0",13},{201,3,"11",16},
		{203,5,"",15},{203,6,"",21},{206,4,"",16},{205,4,8,"",16},{204,5,7,"",18},{308,9,"",25},{307,5,"",24},{309,7,7,1,"",23},
		{402,4,2,2,"",16},{402,3,3,2,"",18},{402,3,"",27},{403,2,"",16}};

	@Test
	public void everyListedBoardIsAConnectedBoardOfItsFamily(){
		for (Object[] row:tables){
			int code=(Integer)row[0],n=row.length;
			String spec=(String)row[n-2];
			BoardTypeCreator creator=n==4?new BoardTypeCreator(code,(Integer)row[1],spec):n==5?new BoardTypeCreator(code,(Integer)row[1],(Integer)row[2],spec)
					:new BoardTypeCreator(code,(Integer)row[1],(Integer)row[2],(Integer)row[3],spec);
			assertEquals(code/100,family(creator.getBoardType()));
			check(creator.getBoardType(),(Integer)row[n-1]);
		}
		check(new BoardTypeSquare(5,5,false,InRangeSquare.makeMat(5,5,"0001",5)),13);
		check(new BoardTypeSquare(6,6,false,InRangeSquare.makeMat(6,6,"acaabb",5)),20);
		check(new BoardTypeHexagon1(5,3),15);
		assertFalse(((BoardType3D<?>)new BoardTypeCreator(402,3,"").getBoardType()).isInX());
	}

	@Test
	public void specsLeaveOutTheirCellsAndTheirImages(){
		BoardType centre=new BoardTypeCreator(103,5,"0022").getBoardType();
		assertFalse(centre.inRange(2,2)||centre.inRange(4,0)||centre.inRange(0,4)||centre.inRange(4,4));
		BoardType hex=new BoardTypeCreator(200,3,"0").getBoardType();
		assertFalse(hex.inRange(0,0)||hex.inRange(2,0)||hex.inRange(4,2)||hex.inRange(4,4)||hex.inRange(0,2));
		BoardType hex3=new BoardTypeCreator(201,3,"11").getBoardType();
		assertFalse(hex3.inRange(1,1)||hex3.inRange(3,2)||hex3.inRange(2,3));
		// the square masks of the lists keep their shape under a quarter turn
		for (BoardType type:new BoardType[]{centre,new BoardTypeCreator(103,6,"000110").getBoardType(),new BoardTypeCreator(104,5,"0031").getBoardType(),
				new BoardTypeSquare(6,6,false,InRangeSquare.makeMat(6,6,"acaabb",5))})
			for (int x=0;x<type.getLenX();x++)
				for (int y=0;y<type.getLenY();y++)
					assertEquals(type.inRange(x,y),type.inRange(type.getLenX()-1-y,x));
	}

	@Test
	public void helpPagesCellsAreOnTheirBoards(){
		assertTrue(new BoardTypeHexagon1(3,1).inRange(2,0));
		int[][] hex2={{0,0},{0,6},{1,1},{1,7},{2,0},{2,6},{3,1},{3,7}};
		for (int[] c:hex2) assertTrue(new BoardTypeHexagon2(4,8,true).inRange(c[0],c[1]));
		int[][] triangle={{2,1},{3,2},{0,1},{1,1},{3,1},{0,5},{1,5},{2,5},{3,5}};
		for (int[] c:triangle) assertTrue(new BoardTypeTriangle(5,2,0).inRange(c[0],c[1]));
	}

	/**
	 * The family of a board type, as the first digit of its code and as MainPanelFactoryDefult picks
	 * the printer: 1 square, 2 hexagon, 3 triangle, 4 3D or 4D of squares.
	 */
	private int family(BoardType type){
		if (type instanceof BoardTypeSquare) return 1;
		if (type instanceof BoardTypeHexagon1||type instanceof BoardTypeHexagon2) return 2;
		if (type instanceof BoardTypeTriangle) return 3;
		if (type instanceof BoardType3D) return ((BoardType3D<?>)type).getInnerBoardType() instanceof BoardTypeSquare?4:0;
		if (type instanceof BoardType4D) return ((BoardType4D<?>)type).getInnerBoardType() instanceof BoardTypeSquare?4:0;
		return 0;
	}

	/**
	 * The board has count cells, all reached from one of them by steps, and a line of two cells or
	 * more in each direction.
	 */
	private void check(BoardType type,int count){
		Board board=new Board(type);
		Vector<Move1On2> cells=board.getAllEmpty();
		assertEquals(count,cells.size());
		Vector<Move1On2> reached=new Vector<Move1On2>();
		reached.add(cells.get(0));
		board.setSold(cells.get(0),0,0);
		for (int i=0;i<reached.size();i++)
			for (int d=0;d<board.getCountDirections();d++)
				for (int sense=0;sense<2;sense++){
					Vector<Move1On2> line=board.getDirectionsVector(reached.get(i).getX(),reached.get(i).getY(),d,sense);
					if (line.size()>1&&board.isEmpty(line.get(1).getX(),line.get(1).getY())){
						board.setSold(line.get(1),0,0);
						reached.add(line.get(1));
					}
				}
		assertEquals(count,reached.size());
		for (int d=0;d<board.getCountDirections();d++)
			assertTrue(board.getDirectionStart(d,true).size()<count);
	}
}
