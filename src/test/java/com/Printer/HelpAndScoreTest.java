/*
 * Builds one 2048 game state with a RecordingPrinter, plus the colors, piece bitmaps, panels and
 * help that the game's GraphicPartGetter makes for it, and calls their touch and print methods
 * directly. The fields form a chain in which each is built from those above it: game, getter,
 * started state, iac, sbf. Tests check that undo works only on a full bar, where the next panel
 * draws its piece, and the red marks and arrows of help.
 */
package com.Printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import Game2048.Game2048Game;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.MoveOption;
import GameEngine.RecordingPrinter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.Dranotia.Game2048GraphicPartGetter;
import com.General.AndroidGui;
import com.General.MainActivity;
import com.Printer.Help.Help;
import com.Printer.Help.HelpItemArrow;
import com.Printer.Help.HelpPanelPrinter;
import com.Printer.ImageAndColors.ImagesAndColorsGeneralSilver;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Vector;

/**
 * The score and next panels of a real Master 2048 game, built through its GraphicPartGetter, and
 * its help.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h800dp-mdpi")
public class HelpAndScoreTest {
	private MainActivity activity=Robolectric.buildActivity(MainActivity.class).get();
	private Game2048Game<AndroidGui> game=new Game2048Game<AndroidGui>(Game2048Game.typeSquare);
	private Game2048GraphicPartGetter gpg=new Game2048GraphicPartGetter(game,activity);
	private RecordingPrinter<AndroidGui> printer=new RecordingPrinter<AndroidGui>();
	/**
	 * Starts type 0 on board 0; the recording printer keeps the sound names the flow asks for,
	 * which the undo test counts.
	 */
	private BasicGameFlow<?,AndroidGui>.BasicGameState state=game.getFlow(null,new int[]{0},0,printer).startGame(null);
	private int[] gui={0,0,0};
	private ImagesAndColorsTotal iac=gpg.getImagesAndColorsTotal(state.getKey(),gui,new ImagesAndColorsGeneralSilver(activity),false,false);
	private SoldBitmapCreatorFactory sbf=gpg.getSoldBitmapCreatorFactory(state.getKey(),gui,iac,false,false);
	/**
	 * Panels are laid over the top 480x80 strip, so its right third spans x 320..480 and its
	 * middle is y=40.
	 */
	private Rect zone=new Rect(0,0,480,80);

	/**
	 * In these tests index 0 is the undo panel and index 1 the next panel.
	 */
	private PanelPrinter beforePanel(int index){
		return gpg.getPanelFactorysBefore(state.getKey(),gui,false)[index].buildPanelPrinter(activity,zone,
				state.getBoard(),state.getMarkBoard(),sbf,iac,state);
	}

	/**
	 * The player and type of every cell, column by column, so comparing two results compares whole
	 * boards.
	 */
	private String cells(){
		BoardBasic board=state.getBoard();
		String cells="";
		for (int x=0;x<board.getLenX();x++)
			for (int y=0;y<board.getLenY();y++)
				cells+=board.getPlayer(x,y)+":"+board.getType(x,y)+" ";
		return cells;
	}

	/**
	 * A tap in the middle of the undo column (the right third).
	 */
	private void tapUndo(PanelPrinter panel){
		panel.onTouchEvent(MotionEvent.obtain(0,0,MotionEvent.ACTION_DOWN,400,40,0));
		panel.onTouchEvent(MotionEvent.obtain(0,0,MotionEvent.ACTION_UP,400,40,0));
	}

	@Test
	public void tapOnTheFullUndoBarUndoesTheLastMove(){
		PanelPrinter panel=beforePanel(0);
		Vector<Integer> undo=((BoardWithScoreAndVectorsInterface)state.getBoard()).getVectorInt("undo");
		String beforeLast=null;
		// Until the first "undo" entry reaches 0, each tap must leave the board unchanged. Moves
		// cycle through (0,true), (1,true), (0,false), (1,false), and beforeLast keeps the board
		// as it was before the latest move.
		for (int i=0;i<40&&undo.get(0)>0;i++){
			beforeLast=cells();
			tapUndo(panel);
			assertEquals("a bar that is not full does nothing",beforeLast,cells());
			state.onMoveToDirection(i%2,i%4<2);
		}
		assertEquals(0,(int)undo.get(0));
		// The last move must change the board, or undoing it would prove nothing.
		assertNotEquals(beforeLast,cells());
		tapUndo(panel);
		assertEquals(beforeLast,cells());
		// Exactly one "undo" sound, from the single tap on the full bar.
		assertEquals(1,printer.sounds.stream().filter("undo"::equals).count());
	}

	@Test
	public void nextPanelDrawsThePreviewedPieceInItsSlot(){
		Bitmap shot=Bitmap.createBitmap(480,80,Bitmap.Config.ARGB_8888);
		beforePanel(1).print(new Canvas(shot));
		int sold=((BoardWithScoreAndVectorsInterface)state.getBoard()).getVectorInt("next").get(0);
		IntToSold intToSold=game.getIntToSold(state.getKey());
		// one slot, centred, 4/5 of the zone high
		Bitmap piece=sbf.getBitmapForPanel(32,intToSold.getPlayer(sold),-1,intToSold.getType(sold),0,MoveOption.non());
		int[][] points={{-16,0},{0,-16},{12,12},{0,20}};
		for (int[] p:points)
			assertEquals(piece.getPixel(32+p[0],32+p[1]),shot.getPixel(240+p[0],40+p[1]));
		// x=224 is 16 pixels left of the centre and inside the piece; x=100 is outside the one
		// slot and must stay clear.
		assertNotEquals(0,Color.alpha(shot.getPixel(224,40)));
		assertEquals(0,Color.alpha(shot.getPixel(100,40)));
	}

	/**
	 * Counts the pixels of exactly Color.RED in a full 480x800 render of the help screen.
	 */
	private int countRed(HelpPanelPrinter screen){
		Bitmap shot=Bitmap.createBitmap(480,800,Bitmap.Config.ARGB_8888);
		screen.onDraw1(new Canvas(shot));
		int red=0;
		for (int x=0;x<480;x++)
			for (int y=0;y<800;y++)
				if (shot.getPixel(x,y)==Color.RED) red++;
		return red;
	}

	@Test
	public void helpCirclesTheUndoBarOnTheUndoPageOnly(){
		Help help=gpg.getHelpFactory().getHelp(activity,state.getKey(),gui);
		assertEquals(5,help.getPages().size());
		assertEquals(0,help.getPages().get(4).getHelpItems().size());
		// A parent screen that draws nothing and ignores touches, needed only to build the help
		// screen.
		AndroidGui menu=new AndroidGui(activity){
			public void onDraw1(Canvas canvas){}
			public boolean onTouchEvent(MotionEvent event){ return false; }
			public void onBackPressed(){}
			public boolean onBackExit(){ return true; }
		};
		HelpPanelPrinter screen=new HelpPanelPrinter(menu,help,help.getGraphicPartGetter(),
				new ImagesAndColorsGeneralSilver(activity),state.getKey(),gui);
		int redOnFirstPage=countRed(screen);
		// Index 4 is the fifth page, the one without help items, and it must add more than 50 red
		// pixels.
		screen.changePage(4);
		assertTrue(countRed(screen)>redOnFirstPage+50);
	}

	@Test
	public void arrowsPointTheWayOfTheirCode(){
		Bitmap shot=Bitmap.createBitmap(200,200,Bitmap.Config.ARGB_8888);
		new HelpItemArrow(1,1).print(new Canvas(shot),100,100,40,iac);
		assertEquals(iac.getPlayerColor1(1),shot.getPixel(100,100));
		// the head is wide, the shaft narrow: right for the square code, down for the fall
		assertNotEquals(0,Color.alpha(shot.getPixel(110,85)));
		// Both points are 15 pixels above the axis: 10 pixels right of the centre hits the wide
		// head, 10 pixels left misses the narrow shaft.
		assertEquals(0,Color.alpha(shot.getPixel(90,85)));
		shot.eraseColor(0);
		new HelpItemArrow(1,19).print(new Canvas(shot),100,100,40,iac);
		// The same check turned a quarter turn: 10 pixels below the centre is head, 10 pixels
		// above is not.
		assertNotEquals(0,Color.alpha(shot.getPixel(85,110)));
		assertEquals(0,Color.alpha(shot.getPixel(85,90)));
	}
}
