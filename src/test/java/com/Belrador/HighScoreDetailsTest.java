/*
 * Checks the 2048 game's high-score bookkeeping through the HighScoreDetails that its graphic part
 * getter returns. It covers the listed type strings, UpdaterHighScore moving unprefixed preference
 * values, and saveHighScores keeping each best value. All tests use the default SharedPreferences
 * of a MainActivity that is built but never set up.
 */
package com.Belrador;

import static org.junit.Assert.assertEquals;

import Game2048.Game2048Game;

import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.Boards.BoardWithScoreAndVectors;

import JalneLia.JalneLiaGame;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.Dranotia.Game2048GraphicPartGetter;
import com.General.AndroidGui;
import com.General.MainActivity;
import com.JalneLia.JalneLiaGraphicPartGetter;
import com.Solvefen.Updater;
import com.Solvefen.UpdaterHighScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Vector;

/**
 * The high-score types and keys of both games, with the updater and the game screen's saving.
 */
@RunWith(RobolectricTestRunner.class)
public class HighScoreDetailsTest {
	private MainActivity activity=Robolectric.buildActivity(MainActivity.class).get();
	private SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(activity);
	private Game2048Game<AndroidGui> game=new Game2048Game<AndroidGui>(Game2048Game.typeSquare);
	private HighScoreDetails details=new Game2048GraphicPartGetter(game,activity).getHighScoreDetails();

	/**
	 * Lists every "type,board" pair with the type in the outer loop, so allTypes(2,2) gives 0,0
	 * 0,1 1,0 1,1. The order matters because Vector equality compares element by element.
	 */
	private static Vector<String> allTypes(int gameTypes,int boards){
		Vector<String> all=new Vector<String>();
		for (int t=0;t<gameTypes;t++)
			for (int b=0;b<boards;b++)
				all.add(t+","+b);
		return all;
	}

	@Test
	public void allTypesAreTheGameDetailsBeforeTheHash(){
		assertEquals(allTypes(3,8),details.getAllStrType());
		// typeToStr puts the game type and board index before the '#', here type 1 on board 5;
		// that prefix is the form getAllStrType lists.
		assertEquals("1,5",game.typeToStr(null,new int[]{1},5).split("#")[0]);
		JalneLiaGame<AndroidGui> roundAndMerge=new JalneLiaGame<AndroidGui>();
		// The JalneLia game lists 3 types by 4 boards, 12 strings against the 24 of 2048.
		assertEquals(allTypes(3,4),new JalneLiaGraphicPartGetter(roundAndMerge,activity).getHighScoreDetails().getAllStrType());
	}

	@Test
	public void updaterMovesUnprefixedScoresToTheKeysTheGameReads(){
		prefs.edit().putLong("Score_1,5",777).putLong("Score_1,5_HighestNumber",9).commit();
		Updater.makeUpdate(1,Arrays.<Updater>asList(new UpdaterHighScore(game,details)),activity);
		// The key the game reads is "Master2048_" put before the old key, which is built from the
		// part before the '#'.
		assertEquals("Master2048_Score_1,5",details.getScoreKey("1,5#"));
		assertEquals(777,prefs.getLong(details.getScoreKey("1,5#"),0));
		assertEquals(9,prefs.getLong(details.getOtherScoreKey("1,5#",0),0));
	}

	@Test
	public void savingKeepsTheBest(){
		// The second save has a lower score but a higher highest number, so each value is kept at
		// its own maximum: score 100 from the first save, 7 from the second.
		save(100,5);
		save(50,7);
		assertEquals(100,prefs.getLong(details.getScoreKey("2,3#"),0));
		assertEquals(7,prefs.getLong(details.getOtherScoreKey("2,3#",0),0));
		// other games and types are left alone
		assertEquals(-1,prefs.getLong(details.getOtherScoreKey("2,4#",0),-1));
	}

	private void save(long score,long highest){
		BoardWithScoreAndVectors board=new BoardWithScoreAndVectors(new BoardTypeSquare(4,4,false));
		board.addScore(score);
		board.setScore("Highest Number",highest);
		details.saveHighScores(prefs,"2,3#",board);
	}
}
