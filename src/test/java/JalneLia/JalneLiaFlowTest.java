package JalneLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardWithScoreAndVectors;
import GameEngine.RecordingPrinter;

import org.junit.Test;

/**
 * Round and Merge through the game's own getFlow and the state's drag and button entry points.
 * On the 4x4 board up is -y on screen.
 */
public class JalneLiaFlowTest {
	private RecordingPrinter<Object> printer=new RecordingPrinter<Object>();
	private BasicGameFlow<?,Object>.BasicGameState state;
	private BoardWithScoreAndVectors board;

	private void start(int boardIndex){
		state=new JalneLiaGame<Object>().getFlow(null,new int[]{0},boardIndex,printer).startGame(null);
		board=(BoardWithScoreAndVectors)state.getBoard();
	}

	/**
	 * Fills the 4x4 board so that no two neighbours can merge: they differ by 1 along x and by 2
	 * along y (mod 4).
	 */
	private void fillWithoutMerge(){
		for (int y=0;y<4;y++)
			for (int x=0;x<4;x++) set(x,y,4+(x+2*y)%4);
	}

	private void set(int x,int y,int type){
		board.setSold(x,y,type,type);
	}

	@Test
	public void aMergeLiftsTheBallTheBallsAboveFallAndTheNextEntersAtTheTop(){
		start(0);
		fillWithoutMerge();
		set(1,1,0);
		set(1,2,0);
		board.getVectorInt("next").set(0,2);
		state.onStartDrag(1,1);
		state.onDragToNeighbour(1,1,1,2);
		assertEquals(1,state.getMarkBoard().getMarkPower(1,2));
		assertTrue(printer.sounds.contains("canUnite"));
		state.onEndDrag(1,2,true);
		assertEquals(1,board.getType(1,2));
		assertEquals(5,board.getType(1,1));
		assertEquals(2,board.getType(1,0));
		assertEquals(0,state.getMarkBoard().getMarkPower(1,2));
		assertEquals(2,board.getScore());
		assertEquals(9,(int)board.getVectorInt("undo").get(0));
	}

	@Test
	public void aRefusedMergeOrADropOutsidePutsTheBallBack(){
		start(0);
		fillWithoutMerge();
		state.onStartDrag(0,0);
		state.onDragToNeighbour(0,0,1,0);
		assertEquals(2,state.getMarkBoard().getMarkPower(1,0));
		state.onEndDrag(1,0,true);
		state.onStartDrag(0,0);
		state.onEndDrag(-1,-1,false);
		for (int y=0;y<4;y++)
			for (int x=0;x<4;x++) assertEquals(4+(x+2*y)%4,board.getType(x,y));
		assertEquals(0,board.getScore());
	}

	@Test
	public void bothTurnsMapEveryBallOntoTheSameBoard(){
		int[] countToRound={4,4,4,3};
		for (int boardIndex=0;boardIndex<4;boardIndex++){
			start(boardIndex);
			int[][] before=new int[board.getLenX()][board.getLenY()];
			int n=0;
			for (int x=0;x<board.getLenX();x++)
				for (int y=0;y<board.getLenY();y++)
					if (board.inRange(x,y)) set(x,y,before[x][y]=n++);
			state.onOtherClick("roundCW");
			assertNotEquals(n,same(before));
			state.onOtherClick("roundCCW");
			assertEquals(n,same(before));
			for (int turn=0;turn<countToRound[boardIndex];turn++) state.onOtherClick("roundCCW");
			assertEquals(n,same(before));
			assertEquals(0,board.countSold(-1));
		}
	}

	/**
	 * How many cells hold what they held before.
	 */
	private int same(int[][] before){
		int same=0;
		for (int x=0;x<board.getLenX();x++)
			for (int y=0;y<board.getLenY();y++)
				if (board.inRange(x,y)&&board.getType(x,y)==before[x][y]) same++;
		return same;
	}

	@Test
	public void theGameEndsWhenNoTwoNeighboursCanMerge(){
		start(0);
		// After the merge of (0,3) onto (1,3) and the fall of column 0 the board has no merge left.
		fillWithoutMerge();
		set(0,0,6);
		set(0,1,4);
		set(0,2,6);
		set(0,3,6);
		set(1,3,6);
		board.getVectorInt("next").set(0,4);
		state.onStartDrag(0,3);
		state.onEndDrag(1,3,true);
		assertTrue(state.isGameOver());
		assertEquals(7,board.getScore("Highest Number"));
	}
}
