/*
 * Checks three tools the games rest on: the round trip of a game details string, the parser that
 * reads numbers after text markers, and a randomer whose zero-weight entries must never be drawn.
 */
package GameEngine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import Game2048.Game2048Game;

import GameEngine.Games.GameDetails;
import GameEngine.GeneralTools.Parser;
import GameEngine.GeneralTools.Randomer.RandomerFactory;
import GameEngine.GeneralTools.Randomer.RandomerSimpleFactory;

import org.junit.Test;

import java.util.Arrays;

/**
 * The game details string, the event parser and the weighted randomer that the games rest on.
 */
public class EngineToolsTest {
	@Test
	public void gameDetailsReadBackFeaturesAndBoardIndex(){
		Game2048Game<Object> game=new Game2048Game<Object>(Game2048Game.typeSquare);
		String details=game.typeToStr(null,new int[]{2},5);
		// The string holds the features, then the board index, then the # end mark.
		assertEquals("2,5#",details);
		GameDetails read=game.strToGameDetails(details);
		assertArrayEquals(new int[]{2},read.getFeature());
		assertEquals(5,read.getGameIndex());
	}

	@Test
	public void parserReadsRepeatedMarkersInOrderAndNegativeNumbers(){
		// Repeated markers such as "Y" match in order, and a minus sign is read as part of the
		// number.
		assertEquals(Arrays.asList(3,12,-1,0,7),
				new Parser(new String[]{"lineFromX","Y","ToX","Y","Color"}).parse("lineFromX3Y12ToX-1Y0Color7"));
	}

	@Test
	public void zeroWeightsAreNeverDrawn(){
		// The entries at indexes 1 and 3 are 0, so every draw must be even. The 300 draws make a
		// wrong odd result very likely to show up.
		RandomerFactory<?>.Randomer randomer=new RandomerSimpleFactory<>(3,0,2,0,1).getRandomer();
		for (int i=0;i<300;i++)
			assertEquals(0,randomer.random(null)%2);
	}
}
