/*
 * Checks each board family against the screen layout of its printer. For every direction and
 * sense, checkLines walks the lines named by getAllDirectionsStart and asserts three things: each
 * in-range cell is visited exactly once, each step covers the smallest cell distance of the
 * layout, and each step points along that direction's drag vector. It also checks that
 * isFirstNeighbors holds exactly for the pairs at that distance. checkUp checks that the up
 * direction climbs the screen. Layouts supplies the cell centres and drag vectors; dist measures
 * in its units.
 */
package GameEngine.Boards;

import static org.junit.Assert.*;

import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.BoardType3D;
import GameEngine.BoardTypes.BoardType4D;
import GameEngine.BoardTypes.BoardTypeHexagon1;
import GameEngine.BoardTypes.BoardTypeHexagon2;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.BoardTypes.BoardTypeTriangle;
import GameEngine.BoardTypes.DirectionType;
import GameEngine.BoardsInRange.InRangeSquare;
import GameEngine.GeneralTools.BoardTypeCreator;
import GameEngine.Moves.Move1On2;

import java.util.Iterator;
import org.junit.Test;

/**
 * The lines of every family cover the board once per direction and sense, step to drawn
 * neighbours the way the printer drags, and agree with isFirstNeighbors.
 */
public class BoardLinesTest {

	@Test
	public void linesFollowThePrinters(){
		checkLines(new BoardTypeSquare(5,5,false,InRangeSquare.makeMat(5,5,"0031",4)),Layouts.SQUARE,true);
		// one numbering of the directions fits both printers of BoardTypeHexagon1
		for (BoardType t:new BoardType[]{new BoardTypeCreator(201,3,"11").getBoardType(),new BoardTypeHexagon1(4,0),new BoardTypeHexagon1(5,3)}){
			// The same board type must pass under both hexagon layouts, so one numbering of the
			// directions serves both.
			checkLines(t,Layouts.HEX1_ROUND,true);
			checkLines(t,Layouts.HEX1,true);
		}
		checkLines(new BoardTypeHexagon2(4,8,true),Layouts.HEX2_ROUND,true);
		for (BoardTypeTriangle t:new BoardTypeTriangle[]{new BoardTypeTriangle(5,2,0),new BoardTypeTriangle(9,3,0),new BoardTypeTriangle(7,7,1,5)})
			checkLines(t,Layouts.triangleRound(t),true);
		// the inner directions as on a square; the others go to the same cell of the next inner board
		Board b3=new Board(new BoardType3D<>(new BoardTypeSquare(4,2,false),3));
		Board b4=new Board(new BoardType4D<>(new BoardTypeSquare(2,3,false),2,2));
		// all is false here because directions 2 and up jump between inner boards across the 0.2
		// gap, so their steps are not the shortest distance.
		checkLines(b3.getBoardType(),Layouts.layered(4,2),false);
		checkLines(b4.getBoardType(),Layouts.layered(2,3),false);
		// With inner 4x2 boards, direction 2 forward from (1,1) lands on y 1+2 = 3. The 4D board
		// has inner 2x3 boards, so direction 2 gives x 1+2 = 3 and direction 3 gives y 1+3 = 4.
		assertEquals(3,b3.getDirectionsVector(1,1,2,1).get(1).getY());
		assertEquals(3,b4.getDirectionsVector(1,1,2,1).get(1).getX());
		assertEquals(4,b4.getDirectionsVector(1,1,3,1).get(1).getY());
	}

	@Test
	public void upGoesUpOnTheScreenOfRoundAndMerge(){
		checkUp(new BoardTypeSquare(6,6,false,InRangeSquare.makeMat(6,6,"acaabb",5)),Layouts.SQUARE,0,5);
		checkUp(new BoardTypeHexagon1(5,3),Layouts.HEX1,4,4);
	}

	private void checkUp(BoardType type,Layouts layout,int x,int y){
		// On screen, y grows downward, so going up must keep the same x and give a smaller y at
		// every step.
		int[] up=type.getDirection(DirectionType.up);
		Iterator<Move1On2> it=new Board(type).getDirectionsIterator(x,y,up[0],up[1]);
		Move1On2 pre=it.next();
		// The start cell is chosen so that the up line holds at least two cells; otherwise the
		// loop would check nothing.
		assertTrue(it.hasNext());
		while (it.hasNext()){
			Move1On2 cur=it.next();
			double[] a=layout.pos(pre.getX(),pre.getY()),b=layout.pos(cur.getX(),cur.getY());
			assertEquals(a[0],b[0],1e-9);
			assertTrue(b[1]<a[1]);
			pre=cur;
		}
	}

	/**
	 * @param all whether the layout draws every direction and every neighbour
	 */
	private void checkLines(BoardType type,Layouts layout,boolean all){
		Board board=new Board(type);
		// On a new board every in-range cell is empty, so this counts the cells that each
		// direction and sense must cover.
		int count=board.countSold(-1);
		// near ends as the smallest distance between two distinct cells, for example 1 for the
		// SQUARE layout. Later checks use it as the length of one step.
		double near=Double.MAX_VALUE;
		for (Move1On2 a:board.getAllEmpty())
			for (Move1On2 b:board.getAllEmpty())
				if (a.getX()!=b.getX()|a.getY()!=b.getY()) near=Math.min(near,dist(layout,a,b));
		for (int d=0;d<board.getCountDirections();d++)
			for (int sense=0;sense<2;sense++){
				int[][] seen=new int[board.getLenX()][board.getLenY()];
				int walked=0;
				for (Move1On2 start:board.getAllDirectionsStart().get(d).get(sense)){
					Move1On2 pre=null;
					for (Move1On2 cur:board.getDirectionsVector(start.getX(),start.getY(),d,sense)){
						assertTrue(board.inRange(cur.getX(),cur.getY()));
						// A second visit to a cell within one direction and sense makes the count
						// 2 and fails, so the lines never overlap.
						assertEquals(1,++seen[cur.getX()][cur.getY()]);
						walked++;
						if (pre!=null&&(all||d<2)){
							assertEquals(near,dist(layout,pre,cur),1e-9);
							double[] a=layout.pos(pre.getX(),pre.getY()),b=layout.pos(cur.getX(),cur.getY()),g=layout.drag[d];
							// The step has length near (asserted just above), so dividing by near
							// and by the drag length gives the cosine of the angle between them.
							// Sense 1 must follow the drag and sense 0 must oppose it, both within
							// about 32 degrees.
							double cos=((b[0]-a[0])*g[0]+(b[1]-a[1])*g[1])/near/Math.hypot(g[0],g[1]);
							assertTrue(type+" d"+d+" s"+sense,(sense==1?cos:-cos)>0.85);
						}
						pre=cur;
					}
				}
				// Since no cell is seen twice, an equal total means the lines cover the whole
				// board.
				assertEquals(count,walked);
			}
		if (all)
			for (Move1On2 a:board.getAllEmpty())
				for (Move1On2 b:board.getAllEmpty())
					assertEquals(Math.abs(dist(layout,a,b)-near)<1e-9,board.isFirstNeighbors(a.getX(),a.getY(),b.getX(),b.getY()));
	}

	private double dist(Layouts layout,Move1On2 a,Move1On2 b){
		double[] p=layout.pos(a.getX(),a.getY()),q=layout.pos(b.getX(),b.getY());
		return Math.hypot(p[0]-q[0],p[1]-q[1]);
	}
}
