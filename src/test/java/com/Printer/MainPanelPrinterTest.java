package com.Printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import Game2048.Game2048Game;
import GameEngine.BasicGameFlow;
import GameEngine.Boards.Board;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.Games.Game;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.MoveOption;
import GameEngine.Moves.Move1On2;
import GameEngine.Printer;
import GameEngine.PrinterFactory;
import JalneLia.JalneLiaGame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.Dranotia.Game2048GraphicPartGetter;
import com.General.AndroidGui;
import com.General.MainActivity;
import com.JalneLia.JalneLiaGraphicPartGetter;
import com.Printer.ImageAndColors.ImagesAndColorsGeneralSilver;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main panel as the program builds it: the game's flow, its GraphicPartGetter and
 * MainPanelFactoryDefult, drawn with NATIVE graphics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h800dp-mdpi")
public class MainPanelPrinterTest {
	private MainActivity activity;
	private Forward printer;
	private BasicGameFlow<?,AndroidGui>.BasicGameState state;
	private MainPanelPrinter panel;

	/**
	 * The flow's printer: hands the calls to the main panel, as the game screen does.
	 */
	private static class Forward implements Printer,PrinterFactory<AndroidGui> {
		MainPanelPrinter main;
		public Printer getPrinter(AndroidGui gui){ return this; }
		public void makeMove(Move1On2 from,Move1On2 to,int player,int toPlayer,int type,MoveOption option){
			if(main!=null) main.makeMove(from,to,player,toPlayer,type,option);
		}
		public void makeDragMove(Move1On2 to,int player,MoveOption option){ if(main!=null) main.makeDragMove(to,player,option); }
		public void makeEvent(String event){ if(main!=null) main.makeEvent(event); }
		public void startMovie(double seconds){ if(main!=null) main.startMovie(seconds); }
		public void sound(String name){}
		public void click(int x,int y){ if(main!=null) main.click(x,y); }
		public void startDrag(){ if(main!=null) main.startDrag(); }
		public void remark(){}
	}

	@Before
	public void setUp(){
		activity=Robolectric.buildActivity(MainActivity.class).get();
		printer=new Forward();
	}

	/**
	 * Starts the game's flow on that board and builds its main panel over y 100..700.
	 */
	private void start(Game<AndroidGui> game,GraphicPartGetter gpg,int boardIndex){
		int[] gui={0,0,0};
		BasicGameFlow<?,AndroidGui> flow=game.getFlow(null,new int[]{0},boardIndex,printer);
		gpg.fixFlowWithGuiFeatures(flow,gui);
		state=flow.startGame(null);
		String details=game.typeToStr(null,new int[]{0},boardIndex);
		ImagesAndColorsTotal iac=gpg.getImagesAndColorsTotal(details,gui,new ImagesAndColorsGeneralSilver(activity),false,false);
		panel=gpg.getMainPanelFactorys(details,gui,false,false).getMainPanel(activity,state.getBoard(),state.getMarkBoard(),
				new Rect(0,100,480,700),gpg.getSoldBitmapCreatorFactory(details,gui,iac,false,false),iac,state);
		panel.init();
		printer.main=panel;
	}

	private void start2048(int type,int boardIndex){
		Game2048Game<AndroidGui> game=new Game2048Game<AndroidGui>(type);
		start(game,new Game2048GraphicPartGetter(game,activity),boardIndex);
	}

	private Bitmap draw(boolean pieces){
		Bitmap bitmap=Bitmap.createBitmap(480,800,Bitmap.Config.ARGB_8888);
		Canvas canvas=new Canvas(bitmap);
		panel.updateBackground(canvas);
		if(pieces)
			panel.print(canvas);
		return bitmap;
	}

	/**
	 * @return true when print drew something within half a piece radius of (x,y)
	 */
	private boolean drawnAt(int x,int y){
		Bitmap board=draw(false);
		Bitmap all=draw(true);
		int r=panel.soldRadius/2;
		for(int i=x-r;i<=x+r;i++)
			for(int j=y-r;j<=y+r;j++)
				if(board.getPixel(i,j)!=all.getPixel(i,j))
					return true;
		return false;
	}

	private boolean pieceOnCell(int x,int y){
		return drawnAt(panel.locX(x,y),panel.locY(x,y));
	}

	private void touch(int action,int x,int y){
		long t=SystemClock.uptimeMillis();
		MotionEvent event=MotionEvent.obtain(t,t,action,x,y,0);
		panel.onTouchEvent(event);
		event.recycle();
	}

	private Board board(){
		return (Board)state.getBoard();
	}

	/**
	 * A board of each family the games use, with its first pieces: the cells are painted, a cell
	 * with a piece shows it, an empty cell shows none.
	 */
	@Test
	public void drawsPiecesOnEveryBoardFamily(){
		int[][] boards={{Game2048Game.typeSquare,3},{Game2048Game.typeHexagon,0},{Game2048Game.typeHexagon,6},
				{Game2048Game.typeTriangle,1},{Game2048Game.type3D4D,0},{Game2048Game.type3D4D,3}};
		for(int[] b:boards){
			start2048(b[0],b[1]);
			String name=panel.getClass().getSimpleName()+" "+b[0]+"/"+b[1];
			Move1On2 full=null,empty=null;
			for(int x=0;x<board().getLenX();x++)
				for(int y=0;y<board().getLenY();y++)
					if(board().inRange(x,y)){
						if(board().isEmpty(x,y)) empty=new Move1On2(x,y);
						else full=new Move1On2(x,y);
					}
			assertTrue(name,pieceOnCell(full.getX(),full.getY()));
			assertFalse(name,pieceOnCell(empty.getX(),empty.getY()));

			int x=panel.locX(empty.getX(),empty.getY()),y=panel.locY(empty.getX(),empty.getY());
			Bitmap frameOnly=Bitmap.createBitmap(480,800,Bitmap.Config.ARGB_8888);
			panel.printBackground(new Canvas(frameOnly));
			int cell=draw(false).getPixel(x,y);
			assertEquals(name+" cell painted",255,Color.alpha(cell));
			assertNotEquals(name+" cell over the frame",frameOnly.getPixel(x,y),cell);
		}
	}

	/**
	 * On the 3D and 4D boards, a touch just inside the top left corner of any cell, in any inner
	 * board, finds that cell.
	 */
	@Test
	public void touchesFindTheirCellsInEveryInnerBoard(){
		for(int boardIndex:new int[]{0,3}){
			start2048(Game2048Game.type3D4D,boardIndex);
			for(int x=0;x<board().getLenX();x++)
				for(int y=0;y<board().getLenY();y++){
					Move1On2 cell=panel.realXAndY(panel.locX(x,y)-panel.growX*4/10,panel.locY(x,y)-panel.growY*4/10);
					assertEquals(boardIndex+": "+x+","+y,x+","+y,cell.getX()+","+cell.getY());
				}
		}
	}

	/**
	 * A swipe to the left on a 2048 board moves its one tile left; the movie shows the tile where
	 * it was, plays over the pulses and ends with the live board.
	 */
	@Test
	public void swipeMovesTheBoardAndItsMoviePlays(){
		Game2048Game<AndroidGui> game=new Game2048Game<AndroidGui>(Game2048Game.typeSquare);
		start(game,new Game2048GraphicPartGetter(game,activity),0);
		for(int x=0;x<4;x++)
			for(int y=0;y<4;y++)
				board().removeSold(x,y);
		IntToSold intToSold=game.getIntToSold(game.typeToStr(null,new int[]{0},0));
		board().setSold(1,1,intToSold.getPlayer(5),intToSold.getType(5));

		touch(MotionEvent.ACTION_DOWN,panel.locX(1,1),panel.locY(1,1));
		touch(MotionEvent.ACTION_UP,panel.locX(1,1)-3*panel.growX,panel.locY(1,1)+5);
		assertEquals(intToSold.getType(5),board().getType(0,1));
		assertEquals(intToSold.getPlayer(5),board().getPlayer(0,1));

		assertTrue(panel.hasMovie());
		assertTrue("the tile leaves from its cell",pieceOnCell(1,1));
		assertFalse("the copy of the board",pieceOnCell(0,1));
		int pulses=0;
		while(panel.hasMovie()&&pulses<100){
			panel.pulse();
			pulses++;
		}
		assertFalse(panel.hasMovie());
		// 0.15 s of moving and 0.5 s of new tiles
		assertTrue(pulses>=MainPanelPrinter.pulsesPerSecond*6/10);
		assertTrue("the live board",pieceOnCell(0,1));
	}

	/**
	 * Dragging a ball onto an equal neighbour on a Round and Merge board: the ball follows the
	 * finger, and the drop merges them in the flow.
	 */
	@Test
	public void dragMergesOnTheBoard(){
		JalneLiaGame<AndroidGui> game=new JalneLiaGame<AndroidGui>();
		start(game,new JalneLiaGraphicPartGetter(game,activity),0);
		IntToSold intToSold=game.getIntToSold(game.typeToStr(null,new int[]{0},0));
		board().setSold(0,0,intToSold.getPlayer(0),intToSold.getType(0));
		board().setSold(1,0,intToSold.getPlayer(0),intToSold.getType(0));
		long score=((BoardWithScoreAndVectorsInterface)board()).getScore();

		touch(MotionEvent.ACTION_DOWN,panel.locX(0,0),panel.locY(0,0));
		assertTrue(board().isEmpty(0,0));
		int offX=panel.locX(0,0),offY=panel.getEndOfY()+40;
		touch(MotionEvent.ACTION_MOVE,offX,offY);
		assertTrue("the ball under the finger",drawnAt(offX,offY));
		touch(MotionEvent.ACTION_MOVE,panel.locX(1,0),panel.locY(1,0));
		touch(MotionEvent.ACTION_UP,panel.locX(1,0),panel.locY(1,0));
		assertTrue(((BoardWithScoreAndVectorsInterface)board()).getScore()>score);
		assertFalse(board().isEmpty(0,0));
	}
}
