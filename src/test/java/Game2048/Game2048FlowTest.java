package Game2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardWithScoreAndVectors;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.RecordingPrinter;

import org.junit.Test;

/**
 * Master 2048 through the game's own getFlow and the state's public entry points, on the 4x4
 * square board (direction 0 is x, direction 1 is y; forward is the + sense).
 */
public class Game2048FlowTest {
	private RecordingPrinter<Object> printer=new RecordingPrinter<Object>();
	private BasicGameFlow<?,Object>.BasicGameState state;
	private BoardWithScoreAndVectors board;
	private IntToSold intToSold;

	/**
	 * A new game of the game type on the square 4x4 board, emptied, with "next" set to next.
	 */
	private void start(int gameType,int next){
		Game2048Game<Object> game=new Game2048Game<Object>(Game2048Game.typeSquare);
		state=game.getFlow(null,new int[]{gameType},0,printer).startGame(null);
		intToSold=game.getIntToSold(state.getKey());
		board=(BoardWithScoreAndVectors)state.getBoard();
		clear();
		board.getVectorInt("next").set(0,next);
	}

	private void clear(){
		for (int x=0;x<4;x++)
			for (int y=0;y<4;y++) board.removeSold(x,y);
	}

	/**
	 * Puts the sold ints of a row, -1 for empty, through the game type's own mapping.
	 */
	private void row(int y,int... solds){
		for (int x=0;x<solds.length;x++)
			if (solds[x]!=-1) board.setSold(x,y,intToSold.getPlayer(solds[x]),intToSold.getType(solds[x]));
	}

	@Test
	public void moveSlidesMergesEachTileOnceAndSpawnsThePreview(){
		start(0,1);
		row(0,0,0,0,0);
		state.onMoveToDirection(0,false);
		assertEquals(1,board.getType(0,0));
		assertEquals(1,board.getType(1,0));
		// the one new tile is the previewed 1
		assertEquals(16-3,board.countSold(-1));
		int ones=0;
		for (int x=0;x<4;x++)
			for (int y=0;y<4;y++) if (board.getType(x,y)==1) ones++;
		assertEquals(3,ones);
		assertEquals(4,board.getScore());
		assertEquals(1,board.getScore("Highest Number"));
		assertEquals("unite,1",printer.sounds.get(0));
	}

	@Test
	public void aMoveThatChangesNothingSpawnsNothing(){
		start(0,0);
		row(0,0,1,-1,-1);
		state.onMoveToDirection(0,false);
		assertEquals(14,board.countSold(-1));
		assertEquals(8,(int)board.getVectorInt("undo").get(0));
		assertFalse(printer.sounds.contains("noUnite"));
	}

	@Test
	public void fibonacciMergesConsecutiveNumbersOnly(){
		start(1,3);
		row(0,1,2,-1,-1);
		row(1,0,2,-1,-1);
		state.onMoveToDirection(0,false);
		assertEquals(3,board.getType(0,0));
		assertEquals(0,board.getType(0,1));
		assertEquals(2,board.getType(1,1));
	}

	@Test
	public void game2187MergesASingleWithItsPairButNotTwoPairs(){
		start(2,0);
		row(0,4,4,-1,-1);
		row(1,5,5,-1,-1);
		row(2,4,5,-1,-1);
		state.onMoveToDirection(0,false);
		assertEquals(5,board.getType(0,0));
		assertEquals(2,board.getPlayer(0,0));
		assertEquals(5,board.getType(1,1));
		assertEquals(6,board.getType(0,2));
		assertEquals(3,board.getPlayer(0,2));
	}

	@Test
	public void undoOpensAfterEightMovesAndRestoresTheBoard(){
		start(0,0);
		for (int move=0;move<8;move++){
			state.onOtherClick("undo");
			clear();
			row(0,-1,-1,-1,3);
			state.onMoveToDirection(0,false);
		}
		assertFalse(printer.sounds.contains("undo"));
		// a move that changes nothing keeps the undo of the last move
		clear();
		row(0,2,3,-1,-1);
		state.onMoveToDirection(0,false);
		state.onOtherClick("undo");
		assertTrue(printer.sounds.contains("undo"));
		assertEquals(3,board.getType(3,0));
		assertEquals(15,board.countSold(-1));
		assertEquals(8,(int)board.getVectorInt("undo").get(0));
	}

	@Test
	public void game729StartsOnTheBoardListOfItsBoardType(){
		Game2048Game<Object> game=new Game2048Game<Object>(Game2048Game.type729);
		assertEquals(8,game.getCountFlow(0,new int[]{Game2048Game.typeHexagon}));
		state=game.getFlow(null,new int[]{Game2048Game.typeSquare},0,printer).startGame(null);
		assertEquals(16-3,((BoardWithScoreAndVectors)state.getBoard()).countSold(-1));
	}

	@Test
	public void gameEndsWhenTheBoardIsFullWithoutMerge(){
		// Neighbours differ by 1 along x and by 2 along y (mod 4), so nothing can merge.
		start(0,7);
		for (int y=0;y<4;y++)
			for (int x=0;x<4;x++) board.setSold(x,y,4+(x+2*y)%4,4+(x+2*y)%4);
		board.removeSold(3,0);
		state.onMoveToDirection(0,false);
		assertFalse(state.isGameOver());
		// Row 0 slides right and the preview 7 fills (0,0): still no merge anywhere.
		state.onMoveToDirection(0,true);
		assertEquals(0,board.countSold(-1));
		assertTrue(state.isGameOver());
	}
}
