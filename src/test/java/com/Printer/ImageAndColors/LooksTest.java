/*
 * Checks the drawing and sounds of both games' GraphicPartGetters, using a MainActivity subclass
 * that records makeSound. For each game and type it reads colors from ImagesAndColorsTotal and
 * compares them by RGB distance and luminance. It also compares bitmaps from piece printers pixel
 * by pixel and plays sound names through AllSounds.
 */
package com.Printer.ImageAndColors;

import static org.junit.Assert.*;

import Game2048.Game2048Game;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.Games.Game;
import GameEngine.MoveOption;
import JalneLia.JalneLiaGame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.Dranotia.Game2048GraphicPartGetter;
import com.General.AndroidGui;
import com.General.MainActivity;
import com.JalneLia.JalneLiaGraphicPartGetter;
import com.Printer.GraphicPartGetter;
import com.Printer.SoldPrinters.SoldPrinter;
import com.Printer.SoldPrinters.SoldPrinterStrFactory;
import com.miridex.android.JalneLia.R;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The looks the games rest on: pieces told apart by color with readable labels, the two merge
 * marks, the ball styles, and the sounds played by name.
 */
@RunWith(RobolectricTestRunner.class)
public class LooksTest {
	/** Records makeSound instead of playing. */
	public static class RecordingActivity extends MainActivity {
		/**
		 * Each entry is {rawId, vibrateTime}, in the order of the calls.
		 */
		Vector<int[]> made = new Vector<int[]>();

		@Override
		public void makeSound(int rawId, int vibrateTime) {
			made.add(new int[] { rawId, vibrateTime });
		}
	}

	private RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).get();
	private JalneLiaGame<AndroidGui> jalneLia = new JalneLiaGame<AndroidGui>();
	private Game2048Game<AndroidGui> g2048 = new Game2048Game<AndroidGui>(Game2048Game.typeSquare);

	/**
	 * Colors for a details string, with all three gui options at 0 and the silver general colors.
	 */
	private ImagesAndColorsTotal iac(GraphicPartGetter gpg, String details) {
		return gpg.getImagesAndColorsTotal(details, new int[] { 0, 0, 0 }, new ImagesAndColorsGeneralSilver(activity), false, false);
	}

	/**
	 * Euclidean distance over red, green and blue, each from 0 to 255; black to white is about
	 * 441.7.
	 */
	private static double distance(int a, int b) {
		return Math.sqrt(Math.pow(Color.red(a) - Color.red(b), 2) + Math.pow(Color.green(a) - Color.green(b), 2)
				+ Math.pow(Color.blue(a) - Color.blue(b), 2));
	}

	/**
	 * Relative luminance weights applied to raw channel values without gamma, giving 0 for black
	 * and 1 for white.
	 */
	private static double luminance(int c) {
		return (0.2126 * Color.red(c) + 0.7152 * Color.green(c) + 0.0722 * Color.blue(c)) / 255;
	}

	@Test
	public void everyPieceOfEveryGameTypeHasItsOwnColorAndAReadableLabel() {
		Game<?>[] games = { jalneLia, g2048 };
		GraphicPartGetter[] gpgs = { new JalneLiaGraphicPartGetter(jalneLia, activity),
				new Game2048GraphicPartGetter(g2048, activity) };
		for (int g = 0; g < 2; g++)
			for (int type = 0; type < 3; type++) {
				String details = type + ",0#";
				ImagesAndColorsTotal iac = iac(gpgs[g], details);
				SoldPrinter printer = gpgs[g].getSoldsPrinter(details, new int[] { 0, 0, 0 }, iac, false, false);
				IntToSold intToSold = games[g].getIntToSold(details);
				Vector<Integer> colors = new Vector<Integer>();
				// Walks piece codes up from 0 and stops at the first code whose type prints an
				// empty label.
				for (int s = 0; !printer.toString(intToSold.getType(s)).isEmpty(); s++) {
					int p = intToSold.getPlayer(s);
					int rim = iac.getPlayerColor2(p), text = iac.getSoldTextColor(p);
					// A rim color is checked only the first time it appears, so players sharing a
					// rim count once; each new rim must lie more than 25 from every earlier rim.
					if (!colors.contains(rim)) {
						for (int other : colors)
							assertTrue(details + " player " + p, distance(rim, other) > 25);
						colors.add(rim);
					}
					// The label must differ from both the rim and the fill by more than 0.3 in
					// luminance; for example, white text at 1.0 needs fills below 0.7.
					for (int c : new int[] { rim, iac.getPlayerColor1(p) })
						assertTrue("label of " + p, Math.abs(luminance(text) - luminance(c)) > 0.3);
				}
				assertTrue(colors.size() >= 10);
			}
	}

	@Test
	public void aLabelFadesIntoTheNextLabelOfItsPlayer() {
		// In 2187, labels 2k and 2k+1 belong to player k: two 2k merge into 2k+1.
		JalneLiaGraphicPartGetter gpg = new JalneLiaGraphicPartGetter(jalneLia, activity);
		ImagesAndColorsTotal iac = iac(gpg, "2,0#");
		SoldPrinter printer = gpg.getSoldsPrinter("2,0#", new int[] { 0, 0, 0 }, iac, false, false);
		// For k=3, label 6 drawn with action 0 and the value 20 must match, pixel for pixel, label
		// 7 drawn with no action.
		for (int k = 0; k < 10; k++)
			assertTrue("player " + k, printer.getBitmap(20, k, k, 2 * k, 20, MoveOption.action(0))
					.sameAs(printer.getBitmap(20, k, -1, 2 * k + 1, 0, MoveOption.non())));
		// a piece with no label whose action runs past the labels draws its ball alone
		new SoldPrinterStrFactory(iac, new String[] { null }).getBitmap(20, 0, -1, 0, 10, MoveOption.action(3));
	}

	@Test
	public void canMergeAndCannotMergeMarksAreFarApart() {
		ImagesAndColorsTotal iac = iac(new JalneLiaGraphicPartGetter(jalneLia, activity), "0,0#");
		int[] pixel = new int[3];
		// Each of the three marks fills a 20x20 square and is sampled at its centre; every pair
		// must be more than 80 apart.
		for (int mark = 0; mark < 3; mark++) {
			Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
			iac.fillSquare(new Canvas(b), new Rect(0, 0, 20, 20), mark);
			pixel[mark] = b.getPixel(10, 10);
		}
		assertTrue(distance(pixel[1], pixel[2]) > 80);
		assertTrue(distance(pixel[0], pixel[1]) > 80);
		assertTrue(distance(pixel[0], pixel[2]) > 80);
	}

	@Test
	public void everyBallStyleDrawsAnotherPiece() {
		Game2048GraphicPartGetter gpg = new Game2048GraphicPartGetter(g2048, activity);
		ImagesAndColorsTotal iac = iac(gpg, "0,0#");
		// Each bitmap of radius 20 is 40x40, and the style is the second gui option; every style
		// is compared with each earlier one, ten pairs in all.
		int[][] pixels = new int[5][40 * 40];
		for (int style = 0; style < 5; style++) {
			Bitmap b = gpg.getSoldBitmapCreatorFactory("0,0#", new int[] { 0, style, 0 }, iac, false, false)
					.getBitmap(20, 5, -1, 30, 0, MoveOption.non());
			b.getPixels(pixels[style], 0, 40, 0, 0, 40, 40);
			for (int other = 0; other < style; other++)
				assertFalse("style " + style + " and " + other, Arrays.equals(pixels[style], pixels[other]));
		}
	}

	@Test
	public void uniteSoundsPlayTheirNoteAndTheLastNotePastTheEnd() {
		AllSounds sounds = iac(new JalneLiaGraphicPartGetter(jalneLia, activity), "0,0#").getAllSounds();
		sounds.play("unite,3", activity);
		sounds.play("unite,12", activity);
		sounds.play("undo", activity);
		// An unknown name plays nothing, so three calls are recorded.
		sounds.play("noSuchSound", activity);
		assertEquals(3, activity.made.size());
		assertArrayEquals(new int[] { R.raw.p4_f4, 350 }, activity.made.get(0));
		// 12 is past the last unite note, so that last note plays.
		assertArrayEquals(new int[] { R.raw.p8_c5, 350 }, activity.made.get(1));
		assertArrayEquals(new int[] { R.raw.s6, 500 }, activity.made.get(2));
	}
}
