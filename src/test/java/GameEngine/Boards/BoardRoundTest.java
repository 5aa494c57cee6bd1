package GameEngine.Boards;

import static org.junit.Assert.*;

import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.BoardTypeHexagon1;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.BoardsInRange.InRangeSquare;
import GameEngine.Moves.Move1On2;

import java.util.Vector;
import org.junit.Test;

/**
 * The turns of the Round and Merge boards: bijections on the board, [1] undoing [0], and a
 * clockwise turn by 360/countToRound degrees of the board as its printer draws it.
 */
public class BoardRoundTest {

	@Test
	public void roundAndMergeBoardsTurnClockwiseOnScreen(){
		check(new BoardTypeSquare(4,4,false),4,Layouts.SQUARE);
		check(new BoardTypeSquare(5,5,false,InRangeSquare.makeMat(5,5,"0001",5)),4,Layouts.SQUARE);
		check(new BoardTypeSquare(6,6,false,InRangeSquare.makeMat(6,6,"acaabb",5)),4,Layouts.SQUARE);
		check(new BoardTypeHexagon1(5,3),3,Layouts.HEX1);
	}

	private void check(BoardType type,int countToRound,Layouts layout){
		Board board=new Board(type);
		Move1On2[][][] mats=board.getRounderMats(countToRound);
		Vector<Move1On2> cells=board.getAllEmpty();
		double cx=0,cy=0;
		for (Move1On2 c:cells){
			cx+=layout.pos(c.getX(),c.getY())[0]/cells.size();
			cy+=layout.pos(c.getX(),c.getY())[1]/cells.size();
		}
		double cos=Math.cos(2*Math.PI/countToRound),sin=Math.sin(2*Math.PI/countToRound);
		boolean[][] hit=new boolean[board.getLenX()][board.getLenY()];
		for (Move1On2 c:cells){
			Move1On2 to=mats[0][c.getX()][c.getY()];
			assertTrue(board.inRange(to.getX(),to.getY()));
			assertFalse(hit[to.getX()][to.getY()]);
			hit[to.getX()][to.getY()]=true;
			Move1On2 back=mats[1][to.getX()][to.getY()];
			assertEquals(c.getX()*100+c.getY(),back.getX()*100+back.getY());
			// y points down, so this turn is clockwise on the screen
			double[] p=layout.pos(c.getX(),c.getY()),q=layout.pos(to.getX(),to.getY());
			assertEquals((p[0]-cx)*cos-(p[1]-cy)*sin,q[0]-cx,1e-9);
			assertEquals((p[0]-cx)*sin+(p[1]-cy)*cos,q[1]-cy,1e-9);
		}
	}
}
