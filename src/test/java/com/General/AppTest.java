/*
 * Drives the whole app through AppDriver at the coordinates given in the class comment. It checks
 * leaving from the menu, a 2048 merge and a game over that saves the high score, a merge and a
 * turn in the other game, a settings change, help paging, the sound and vibration switches, and
 * the once-only high-score update. Tests write tiles straight into the live board before touching,
 * so the outcomes rest on the placed tiles.
 */
package com.General;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import GameEngine.Boards.BoardWithScoreAndVectors;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.Printer.Help.HelpPanelPrinter;
import com.miridex.android.JalneLia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The jobs of the app as a user runs them from MainActivity, at 480x800. The menu's game button is
 * at (240,48), its "Game Type" at (240,120), Play at (120,640), Help at (360,640), and sound,
 * vibration and settings at (120,736), (240,736), (360,736).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h800dp-mdpi")
public class AppTest {
	private AppDriver app;

	/**
	 * Taps the menu's game button game times, then Play; play(1) leads to the game saving under
	 * Master2048 keys, play(0) to the other game. The cast holds only once Play has opened the
	 * game screen.
	 */
	private GameGui play(int game){
		for (int i=0;i<game;i++) app.tap(240,48);
		app.tap(120,640);
		return (GameGui)app.activity.androidGui;
	}

	/**
	 * Clears every cell and returns the live board, so the test's later writes show up in the
	 * running game.
	 */
	private BoardWithScoreAndVectors emptyBoard(GameGui game){
		BoardWithScoreAndVectors board=(BoardWithScoreAndVectors)game.state.getBoard();
		for (int x=0;x<board.getLenX();x++)
			for (int y=0;y<board.getLenY();y++) board.removeSold(x,y);
		return board;
	}

	/**
	 * Swipes or drags on the board from the centre of one cell to the centre of another.
	 */
	private void drag(GameGui game,int x1,int y1,int x2,int y2){
		app.swipe(game.mainPanel.locX(x1,y1),game.mainPanel.locY(x1,y1),game.mainPanel.locX(x2,y2),game.mainPanel.locY(x2,y2));
	}

	@Test
	public void theAppStartsOnTheMenuAndTheBackKeyThereLeaves(){
		app=new AppDriver();
		assertTrue(app.activity.androidGui instanceof MenuGui);
		app.back();
		assertTrue(app.activity.isFinishing());
	}

	@Test
	public void aSwipeMovesTheTilesAndGameOverKeepsTheHighScore(){
		app=new AppDriver();
		GameGui game=play(1);
		BoardWithScoreAndVectors board=emptyBoard(game);
		board.setSold(3,0,0,0);
		board.setSold(2,0,0,0);
		// Two type-0 tiles at x=3 and x=2 of row 0 merge at (0,0) into type 1 on this left swipe,
		// after which countSold(-1) must be 14.
		drag(game,3,0,0,0);
		assertEquals(1,board.getType(0,0));
		assertEquals(14,board.countSold(-1));
		// A full board without merges but for a slide to the right that the preview 7 fills.
		for (int y=0;y<4;y++)
			for (int x=0;x<4;x++) board.setSold(x,y,4+(x+2*y)%4,4+(x+2*y)%4);
		// The rows read 4,5,6,7 / 6,7,4,5 / 4,5,6,7 / 6,7,4,5, so no neighbours match. With (3,0)
		// emptied, row 0 slides right to _,4,5,6, and a 7 at (0,0) sits beside a 4 and a 6,
		// leaving no move.
		board.removeSold(3,0);
		board.getVectorInt("next").set(0,7);
		Bitmap playing=app.screen();
		drag(game,0,2,3,2);
		assertTrue(game.state.isGameOver());
		SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(app.activity);
		// Score 2 and highest number 1 are what the single earlier merge produced.
		assertEquals(2,prefs.getLong("Master2048_Score_0,0",-2));
		assertEquals(1,prefs.getLong("Master2048_Score_0,0_HighestNumber",-2));
		// The score panel above the board gave way to the game-over panel.
		assertFalse(Bitmap.createBitmap(playing,0,0,480,60).sameAs(Bitmap.createBitmap(app.screen(),0,0,480,60)));
	}

	@Test
	public void roundAndMergeDragsAndTurns(){
		app=new AppDriver();
		GameGui game=play(0);
		BoardWithScoreAndVectors board=(BoardWithScoreAndVectors)game.state.getBoard();
		for (int y=0;y<4;y++)
			for (int x=0;x<4;x++) board.setSold(x,y,4+(x+2*y)%4,4+(x+2*y)%4);
		board.setSold(1,1,0,0);
		board.setSold(1,2,0,0);
		board.setSold(3,3,9,9);
		board.setSold(3,2,9,9);
		drag(game,1,1,1,2);
		assertEquals(1,board.getType(1,2));
		assertEquals(2,board.getScore());
		// The clockwise button is at the right of the row just above the board.
		int cellY=game.mainPanel.locY(0,0),grow=game.mainPanel.locY(0,1)-cellY;
		// Cell centres are one pitch apart, so the board's top edge lies 0.8 of a pitch above the
		// first row's centre.
		int boardTop=cellY-grow*8/10;
		int corner=board.getType(0,0);
		assertNotEquals(corner,board.getType(3,0));
		// With a width of 480 this is 448-115=333 across and 26 pixels above the board top; a
		// clockwise turn brings the piece at (0,0) to (3,0).
		app.tap(480-32-(480-64)*5/18,boardTop-800/30);
		assertEquals(corner,board.getType(3,0));
	}

	@Test
	public void settingsChangeTheLabelsOfTheNextGame(){
		app=new AppDriver();
		GameGui game=play(1);
		emptyBoard(game).setSold(0,3,0,0);
		int x=game.mainPanel.locX(0,3),y=game.mainPanel.locY(0,3);
		Bitmap classic=app.screen();
		app.back();
		app.tap(360,736);
		assertTrue(app.activity.androidGui instanceof SettingsGui);
		// The settings entry at y=136, that is 17% of the 800-pixel height.
		app.tap(240,(int)(800*0.17));
		app.back();
		game=play(0);
		emptyBoard(game).setSold(0,3,0,0);
		Bitmap ranks=app.screen();
		int differ=0;
		for (int dx=-10;dx<=10;dx++)
			for (int dy=-10;dy<=10;dy++) if (classic.getPixel(x+dx,y+dy)!=ranks.getPixel(x+dx,y+dy)) differ++;
		assertTrue(differ>0);
	}

	@Test
	public void helpPagesTurnAndBackReturnsToTheMenu(){
		app=new AppDriver();
		app.tap(360,640);
		assertTrue(app.activity.androidGui instanceof HelpPanelPrinter);
		Bitmap first=app.screen();
		// The next-page control is at (420,684); four more taps reach the fifth page.
		app.tap(420,800-16-80-20);
		assertFalse(first.sameAs(app.screen()));
		for (int i=0;i<4;i++) app.tap(420,800-16-80-20);
		Bitmap undoPage=app.screen();
		int ring=0;
		for (int x=0;x<480;x++)
			for (int y=0;y<800;y++) if (undoPage.getPixel(x,y)==Color.RED&&first.getPixel(x,y)!=Color.RED) ring++;
		assertTrue("the last page circles the undo bar",ring>50);
		app.back();
		assertTrue(app.activity.androidGui instanceof MenuGui);
	}

	@Test
	public void aMergeSoundsAndVibratesOnlyWithTheSwitchesOn(){
		app=new AppDriver();
		Vibrator vibrator=(Vibrator)app.activity.getSystemService(Context.VIBRATOR_SERVICE);
		GameGui game=play(1);
		BoardWithScoreAndVectors board=emptyBoard(game);
		board.setSold(1,0,0,0);
		board.setSold(0,0,0,0);
		drag(game,3,0,0,0);
		assertTrue(shadowOf(app.activity.soundPool).wasResourcePlayed(R.raw.p2_d4));
		assertEquals(350,shadowOf(vibrator).getMilliseconds());
		app.back();
		app.tap(120,736);
		app.tap(240,736);
		// Sets the shadow's last duration to 1 ms, so the check below shows that the merge started
		// no new vibration.
		vibrator.vibrate(1);
		game=play(0);
		board=emptyBoard(game);
		board.setSold(1,0,1,1);
		board.setSold(0,0,1,1);
		drag(game,3,0,0,0);
		assertEquals(2,board.getType(0,0));
		// The type 1 pair merged, yet its note was not played with sound switched off.
		assertFalse(shadowOf(app.activity.soundPool).wasResourcePlayed(R.raw.p3_e4));
		assertEquals(1,shadowOf(vibrator).getMilliseconds());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app.activity).getBoolean("Sound",true));
	}

	@Test
	public void theHighScoreUpdateRunsOnceAtStart(){
		SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// Written through the application's preferences before any AppDriver exists, as an old
		// unprefixed value.
		prefs.edit().putLong("Score_0,0",123).commit();
		app=new AppDriver();
		assertEquals(123,prefs.getLong("Master2048_Score_0,0",0));
		// The second start must not copy this new old value, 5, over the stored 123.
		prefs.edit().putLong("Score_0,0",5).commit();
		app=new AppDriver();
		assertEquals(123,prefs.getLong("Master2048_Score_0,0",0));
	}
}
