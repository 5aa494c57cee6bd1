/*
 * Checks the state that BoardWithScoreAndVectors carries beyond its cells. saveForUndo snapshots
 * the pieces and scores, and makeUndo restores them. Named int vectors keep their identity through
 * an undo. setAllBoard leaves two boards that change separately.
 */
package GameEngine.Boards;

import static org.junit.Assert.*;

import GameEngine.BoardTypes.BoardTypeSquare;

import java.util.Arrays;
import java.util.Vector;
import org.junit.Test;

/**
 * Undo restores pieces and scores in place, the named vectors stay the flows' objects, and
 * setAllBoard makes an independent copy.
 */
public class BoardWithScoreAndVectorsTest {

	@Test
	public void undoRestoresCellsAndScoresButKeepsTheVectors(){
		BoardWithScoreAndVectors board=new BoardWithScoreAndVectors(new BoardTypeSquare(4,4,false));
		Vector<Integer> undo=new Vector<Integer>(Arrays.asList(0,8));
		board.addVectorInt("undo",undo);
		assertSame(undo,board.getVectorInt("undo"));
		// A name never added reads back as null, and there is no undo board before the first
		// saveForUndo.
		assertNull(board.getVectorInt("next"));
		assertNull(board.getBoardForUndo());
		board.setSold(0,0,1,1);
		board.addScore(5);
		board.setScore("Highest Number",1);
		board.saveForUndo();
		board.removeSold(0,0);
		board.setSold(1,1,2,2);
		board.addScore(10);
		board.putMaxScore("Highest Number",4);
		// putMaxScore keeps the larger value, so 3 after 4 leaves 4.
		board.putMaxScore("Highest Number",3);
		assertEquals(4,board.getScore("Highest Number"));
		// Round and Merge writes into the saved board
		board.getBoardForUndo().setSold(3,3,7,7);
		// After the undo: cell (0,0) is back, (1,1) is empty, the score is 5 rather than 15, and
		// the edit made to the saved board appears at (3,3).
		board.makeUndo();
		assertEquals(1,board.getType(0,0));
		assertTrue(board.isEmpty(1,1));
		assertEquals(7,board.getPlayer(3,3));
		assertEquals(5,board.getScore());
		assertEquals(1,board.getScore("Highest Number"));
		assertSame(undo,board.getVectorInt("undo"));
	}

	@Test
	public void setAllBoardCopiesIndependently(){
		BoardWithScoreAndVectors board=new BoardWithScoreAndVectors(new BoardTypeSquare(4,4,false));
		Vector<Integer> next=new Vector<Integer>(Arrays.asList(1));
		board.addVectorInt("next",next);
		board.setSold(2,1,3,3);
		board.addScore(9);
		BoardWithScoreAndVectors copy=new BoardWithScoreAndVectors(new BoardTypeSquare(4,4,false));
		copy.setAllBoard(board);
		copy.removeSold(2,1);
		// The copy's "next" vector is a separate object, since setting 5 in it leaves the original
		// at 1.
		copy.getVectorInt("next").set(0,5);
		assertEquals(3,board.getType(2,1));
		assertEquals(1,(int)next.get(0));
		assertEquals(9,copy.getScore());
	}
}
