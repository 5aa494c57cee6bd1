/*
 * Builds the JalneLia help: text blocks for each page, sample 4x4 boards, mark boards and
 * arrow/hand overlays. getHelp passes all of these, together with a
 * JalneLiaGraphicPartGetterForHelp, to a new Help. Pages are matched by index: each text set, the
 * board array and the mark-board array each hold six entries. Which of the two text sets is used
 * depends on guiFeatures[0].
 */
package com.JalneLia;

import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.Boards.Board;
import GameEngine.Boards.BoardWithScoreAndVectors;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import JalneLia.JalneLiaGame;

import com.Dranotia.Game2048HelpFactory;
import com.General.AndroidGui;
import com.General.MainActivity;
import com.General.Pair;
import com.Printer.Help.Help;
import com.Printer.Help.HelpFactory;
import com.Printer.Help.HelpItem;
import com.Printer.Help.HelpItemArrow;
import com.Printer.Help.HelpItemHand;

import java.util.Vector;

public class JalneLiaHelpFactory implements HelpFactory {
/**
 * Passed on to the help display getter so the help pages draw with this game.
 */
private JalneLiaGame<AndroidGui> game;
public JalneLiaHelpFactory(JalneLiaGame<AndroidGui> game)
{
	this.game = game;
}


private static String line0a0 = "Drag a ball to a neighbor ball with the same number to merge them.";
/**
 * lines0t0 and lines0t1 hold the same text. The two sets differ only in the Fibonacci and 2187
 * pages taken from Game2048HelpFactory.
 */
private static String[] 	lines0t0 = new String[] {	line0a0,
														"2 and 2 => 4 , 4 and 4 => 8 , 8 and 8 => 16 , ..."	},
							lines0t1 = new String[] {	line0a0,
														"2 and 2 => 4 , 4 and 4 => 8 , 8 and 8 => 16 , ..."	},
							lines1 = new String[] {		"After the merge there will be empty square where the moved ball was.",
														"All the balls above this square will fall one square down" +
																" with a new ball added at the top of the column." },
							lines2 = new String[] {		"Press the round buttons " +
																"(circled in red and blue) to turn balls in the board." };
/**
 * Six pages in order: merging, falling balls, round buttons, then the shared Fibonacci, 2187 and
 * undo pages.
 */
private static String[][] linesesT0 = new String[][]{lines0t0, lines1, lines2, Game2048HelpFactory.linesFibT0,
													Game2048HelpFactory.linesGame2187T0, Game2048HelpFactory.linesUndo},
							linesesT1 = new String[][]{lines0t1, lines1, lines2, Game2048HelpFactory.linesFibT1,
													Game2048HelpFactory.linesGame2187T1, Game2048HelpFactory.linesUndo};

/**
 * Indexed by guiFeatures[0], so only 0 and 1 are valid. Any other value throws
 * ArrayIndexOutOfBoundsException.
 */
private static String[][][] allLineses = new String[][][]
		{ linesesT0, linesesT1 };


@Override
public Help getHelp(MainActivity mainActivity, String gameDetails, int[] guiFeatures) {
	// Each call builds a new Help, so every help screen gets its own boards and overlay items.
	return new JalneLiaHelp(mainActivity, gameDetails, guiFeatures);
}

private class JalneLiaHelp extends Help
{
	private JalneLiaHelp(MainActivity mainActivity, String gameDetails, int[] guiFeatures)
	{
		// getBoards, getMarkBoards and getHelpItem belong to the enclosing JalneLiaHelpFactory
		// instance, which is why they can be called inside the super(...) arguments of the inner
		// class.
		super(gameDetails, allLineses[guiFeatures[0]],
				getBoards(), getMarkBoards(),
				getHelpItem(mainActivity), true,
				new JalneLiaGraphicPartGetterForHelp(game, mainActivity));
	}
}

private Vector<Vector<Pair<Move1On2, HelpItem>>> getHelpItem(MainActivity mainActivity)
{
	// The outer vector is ordered by page; each inner entry pairs a Move1On2 with the arrow or
	// hand drawn for it.
	Vector<Vector<Pair<Move1On2, HelpItem>>> ret = new Vector<>();
		Vector<Pair<Move1On2, HelpItem>> item00 = new Vector<Pair<Move1On2, HelpItem>>();
		// The first page gets both an arrow and a hand for the same Move1On2.
		item00.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 2), new HelpItemArrow(4, 17)));
		item00.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 2), new HelpItemHand(mainActivity, 0)));
		ret.add(item00);

			Vector<Pair<Move1On2, HelpItem>> item11 = new Vector<Pair<Move1On2, HelpItem>>();
			item11.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 1),
								new HelpItemArrow(5, 19)));
			ret.add(item11);
			// The third page, about the round buttons, gets an empty list, so no arrow or hand is
			// drawn there.
			ret.add(new Vector<Pair<Move1On2, HelpItem>>());
		Vector<Pair<Move1On2, HelpItem>> item3 = new Vector<Pair<Move1On2, HelpItem>>();
		item3.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 0), new HelpItemArrow(4, 1)));
		item3.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 1), new HelpItemArrow(4, 1)));
		item3.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 2), new HelpItemArrow(5, 1)));
		item3.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 3), new HelpItemArrow(5, 1)));
		ret.add(item3);
		Vector<Pair<Move1On2, HelpItem>> item4 = new Vector<Pair<Move1On2, HelpItem>>();
		item4.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 0), new HelpItemArrow(7, 1)));
		item4.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 1), new HelpItemArrow(7, 1)));
		item4.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 2), new HelpItemArrow(7, 1)));
		ret.add(item4);
	return ret;
}

private MarksBoard[] getMarkBoards()
{
	// The array holds the same 4x4 MarksBoard object in every slot, so a change to it shows on all
	// six pages.
	MarksBoard[] markBoards = new MarksBoard[linesesT0.length];
	MarksBoard markBoard = new MarksBoard(4, 4);
	for (int a = 0; a < markBoards.length; a++) markBoards[a] = markBoard;
	return markBoards;
}

private Board[] getBoards()
{
	// Page 1 board: a "next" vector [1] and an "undo" vector [0, 3], which b4 and b5 reuse as the
	// same Vector objects.
	BoardWithScoreAndVectors b = new BoardWithScoreAndVectors(new BoardTypeSquare(4, 4, false));
	Vector<Integer> v1, v2;
	v1 = new Vector<>();
	v1.add(1);
	b.addVectorInt("next", v1);
	v2 = new Vector<>();
	v2.add(0);
	v2.add(3);
	b.addVectorInt("undo", v2);

	for (int x = 0; x < 4; x++)
		for (int y = 0; y < 4; y++)
		{
			// Cells where (x + y) % 3 == 2 get sold 1, and the rest get 0. For example, (0,2) and
			// (1,1) give 2, so they get 1, while (0,0) gives 0. The calls after the loop then
			// overwrite single cells.
			int temp = (x + y) % 3;
			b.setSold(x, y, (temp == 2) ? 1 : 0, (temp == 2) ? 1 : 0);
		}
	b.setSold(0, 1, 3, 3);
	
	b.setSold(3, 3, 1, 1);
	b.setSold(3, 2, 2, 2);
	b.setSold(3, 0, 3, 3);

	b.setSold(1, 0, 1, 1);
	b.setSold(1, 0, 3, 3);
	
	BoardWithScoreAndVectors b2 = new BoardWithScoreAndVectors(new BoardTypeSquare(4, 4, false));
	// b2 takes b's contents through setAllBoard, then sets (2,2) and removes the sold at (1,2),
	// giving the after-merge state described on page 2.
	b2.setAllBoard(b);
	b2.setSold(2, 2, 1, 1);
	b2.removeSold(1, 2);

	BoardWithScoreAndVectors b3 = new BoardWithScoreAndVectors(new BoardTypeSquare(4, 4, false));
	b3.setAllBoard(b);
	Vector<Integer> v3 = new Vector<>();
	v3.add(1);
	v3.add(0);	
	// b3 adds a "markRound" vector [1, 0] for the round-buttons page.
	b3.addVectorInt("markRound", v3);
	BoardWithScoreAndVectors b4 = new BoardWithScoreAndVectors(new BoardTypeSquare(4, 4, false));
	b4.addVectorInt("undo", v2);
	b4.addVectorInt("next", v1);
	// b4 fills columns 0 and 3 with sold 4, 5 and 6, and b5 below does the same with 7 and 8.
	// Neither board receives b's pattern.
	b4.setSold(0, 0, 4 ,4);
	b4.setSold(3, 0, 4 ,4);
	b4.setSold(0, 1, 4 ,4);
	
	b4.setSold(3, 1, 5 ,5);
	b4.setSold(0, 2, 5 ,5);
	b4.setSold(3, 2, 4 ,4);
	
	b4.setSold(0, 3, 5 ,5);
	b4.setSold(3, 3, 6 ,6);
	
	BoardWithScoreAndVectors b5 = new BoardWithScoreAndVectors(new BoardTypeSquare(4, 4, false));
	b5.addVectorInt("undo", v2);
	b5.addVectorInt("next", v1);
	b5.setSold(0, 0, 7, 7);
	b5.setSold(3, 0, 7 ,7);
	b5.setSold(0, 1, 7 ,7);
	
	b5.setSold(3, 1, 7 ,8);
	b5.setSold(0, 2, 7 ,8);
	b5.setSold(3, 2, 7 ,7);
	
	BoardWithScoreAndVectors b6 = new BoardWithScoreAndVectors(new BoardTypeSquare(4, 4, false));
	b6.setAllBoard(b);
	Vector<Integer> v = new Vector<>();
	v.add(0);
	// b6 is b's layout plus a "markUndo" vector [0], for the undo page.
	b6.addVectorInt("markUndo", v);
	
	// The order must follow the six text blocks of linesesT0 and linesesT1.
	return new Board[] {b, b2, b3, b4, b5, b6};
}

}
