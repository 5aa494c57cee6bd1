/*
 * Builds the five-page tutorial for the number-merging game: per page a block of text, a demo
 * board, a marks board, and groups of help items (arrows and a hand) placed at Move1On2 cells.
 * getHelp creates a Game2048Help, whose constructor calls back into this factory to gather all of
 * these and passes them to Help together with a graphic part getter. The board layouts and help
 * items follow the game's type, read once in the constructor, and choose square, hexagon or
 * triangle geometry, with square as the fallback. The text set is chosen separately, by the first
 * entry of the indices the caller passes. Each getHelp call builds new boards, items and marks
 * board; only the text arrays are static.
 */
package com.Dranotia;

import Game2048.Game2048Game;

import GameEngine.BoardTypes.BoardTypeHexagon1;
import GameEngine.BoardTypes.BoardTypeHexagon2;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.BoardTypes.BoardTypeTriangle;
import GameEngine.Boards.Board;
import GameEngine.Boards.BoardWithScoreAndVectors;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import com.General.AndroidGui;
import com.General.MainActivity;
import com.General.Pair;
import com.Printer.Help.Help;
import com.Printer.Help.HelpFactory;
import com.Printer.Help.HelpItem;
import com.Printer.Help.HelpItemArrow;
import com.Printer.Help.HelpItemHand;

import java.util.Vector;

/**
 * HelpFactory for the game; it keeps the Game2048Game it was built with so each Help can get a
 * graphic part getter for that game.
 */
public class Game2048HelpFactory implements HelpFactory {
    private Game2048Game<AndroidGui> game;

    /**
     * Copies the game's type once into the int field, so getBoards and getHelpItem switch on this
     * copy and do not see a later type change on the game.
     */
    public Game2048HelpFactory(Game2048Game<AndroidGui> game) {
        this.game = game;
        type = game.getType();
    }

    /**
     * Shared by both 2048 text variants, so editing it changes the page in linesesT0 and in
     * linesesT1.
     */
    private static String line1a0 = "In the classic game, you can merge two same balls by dragging them "
            + "together.";
    /**
     * line3a0 to line3a2 are reused as the first three lines of both 2187 variants; only each
     * variant's last example line differs.
     */
    private static String line3a0 = "In the game 2187, there are balls with one number and balls with two "
            + "equal numbers.";
    private static String line3a1 = "Two balls with the same one number can be merged to a ball with the "
            + "two numbers.";
    private static String line3a2 = "Ball with two numbers can only merge with ball with one and the same "
            + "number.";
    /**
     * First page in both text sets; the same array object sits in linesesT0 and linesesT1.
     */
    static private String[] lines0 = {
            "To move the ball, drag it to the wanted direction.",
            "Note that when you drag a ball, all the other balls will be dragged "
                    + "too." };
    /**
     * T0 variants state merges by face value, e.g. 2 and 2 give 4, while T1 variants describe the
     * same rules with a value that steps up by one per merge, e.g. 1 and 1 give 2, then 2 and 2
     * give 3.
     */
    static public String[] linesGame2048T0 = { line1a0,
            "2 and 2 => 4 , 4 and 4 => 8 , 8 and 8 => 16 , ..." };
    static public String[] linesGame2048T1 = { line1a0,
            "1 and 1 => 2 , 2 and 2 => 3 , 3 and 3 => 4 , ..." };
    static public String[] linesFibT0 = {
            "Fibonacci is sequence of numbers that every number is the sum of the "
                    + "two previous numbers.",
            "The sequence : 1, 1, 2, 3, 5, 8, 13, 21, 34, 55, ...",
            "In Fibonacci game, you can merge two consecutive Fibonacci numbers to "
                    + "the next number.",
            "1 and 1 => 2 , 1 and 2 => 3 , 2 and 3 => 5 , 3 and 5 => 8 , ..." };
    /**
     * In this variant, adjacent values step by one, so 2 and 3 give 4, where linesFibT0 gives 5
     * for the same pair.
     */
    static public String[] linesFibT1 = {
            "In Fibonacci, each number can be merged with either the following "
                    + "number or the previous number.",
            "1 can be merge with other 1.",
            "1 and 1 => 2 , 1 and 2 => 3 , 2 and 3 => 4 , 3 and 4 => 5 , ..." };
    static public String[] linesGame2187T0 = { line3a0, line3a1, line3a2,
            "3 and 3 => double 3 , 3 and double 3 => 9 , 9 and 9 => double 9 "
                    + ", ..." };
    static public String[] linesGame2187T1 = { line3a0, line3a1, line3a2,
            "1 and 1 => double 1 , 1 and double 1 => 2 , 2 and 2 => double "
                    + "2 , ..." };
    /**
     * Last page in both sets; its text speaks of a red circle, and the fifth board of each
     * getBoards variant is the only one given a "markUndo" vector.
     */
    static public String[] linesUndo = {
            "Below, the undo bar is circled in red.",
            "For every number you put on the board the bar get filled.",
            "If the undo bar is full, pressing it will undo the last move, and empty "
                    + "the bar." };
    /**
     * Both text sets hold five pages in the order move, 2048, Fibonacci, 2187, undo, the same
     * count as the boards each getBoards variant returns and the size getMarkBoards takes from
     * linesesT0.length.
     */
    static private String[][] linesesT0 = new String[][] {
    lines0, linesGame2048T0,
            linesFibT0, linesGame2187T0, linesUndo };
    static private String[][] linesesT1 = new String[][] {
    lines0, linesGame2048T1,
            linesFibT1, linesGame2187T1, linesUndo };
    /**
     * Indexed by indices[0] in Game2048Help: 0 selects linesesT0, 1 selects linesesT1, and any
     * other value throws ArrayIndexOutOfBoundsException.
     */
    static private String[][][] allLineses = { linesesT0, linesesT1 };
    /**
     * Holds one of the Game2048Game type constants; it is assigned in the constructor even though
     * it is declared after it.
     */
    private int type;

    /**
     * Picks the help-item layout for the board geometry; a type matching none of the three cases
     * falls through to the square layout, the same default getBoards uses.
     */
    private Vector<Vector<Pair<Move1On2, HelpItem>>> getHelpItem(
            final MainActivity a) {
        switch (type) {
        case Game2048Game.typeSquare:
            return getHelpItemSquare(a);
        case Game2048Game.typeHexagon:
            return getHelpItemHexagon(a);
        case Game2048Game.typeTriangle:
            return getHelpItemTriangle(a);
        }
        return getHelpItemSquare(a);
    }

    /**
     * Builds four groups of (cell, item) pairs, in the same order as the first four boards of
     * getBoardsTriangle; within each group the pairs are added in display order.
     */
    private Vector<Vector<Pair<Move1On2, HelpItem>>> getHelpItemTriangle(
            MainActivity a) {
        Vector<Vector<Pair<Move1On2, HelpItem>>> hiss = new Vector<Vector<Pair<Move1On2, HelpItem>>>();
        Vector<Pair<Move1On2, HelpItem>> his;
        his = new Vector<Pair<Move1On2, HelpItem>>();
        // The first group puts an arrow and a hand at the same cell (1, 3), so one cell can carry
        // several items.
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 3),
                new HelpItemArrow(1, 5)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 3),
                new HelpItemHand(a, 2)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(2, 2),
                new HelpItemArrow(4, 23)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(3, 3),
                new HelpItemArrow(3, 23)));
        hiss.add(his);
        // Arrow first arguments 4, 3, 1, 2 repeat the third setSold arguments of board1 at (0,1)
        // to (3,1) in getBoardsTriangle; keep the two in step when editing either.
        his = new Vector<Pair<Move1On2, HelpItem>>();
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(0, 2),
                new HelpItemArrow(4, 23)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 2),
                new HelpItemArrow(3, 22)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(2, 2),
                new HelpItemArrow(1, 23)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(3, 2),
                new HelpItemArrow(2, 22)));
        hiss.add(his);
        // 17, 17, 18, 18 repeat the third setSold arguments of board2 at (0,1) to (3,1).
        his = new Vector<Pair<Move1On2, HelpItem>>();
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(0, 2),
                new HelpItemArrow(17, 23)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 2),
                new HelpItemArrow(17, 22)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(2, 2),
                new HelpItemArrow(18, 23)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(3, 2),
                new HelpItemArrow(18, 22)));
        hiss.add(his);
        // Only three arrows, matching board3, which sets just three cells on each of its two
        // lines.
        his = new Vector<Pair<Move1On2, HelpItem>>();
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(0, 2),
                new HelpItemArrow(14, 23)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 2),
                new HelpItemArrow(14, 22)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(2, 2),
                new HelpItemArrow(14, 23)));
        hiss.add(his);
        return hiss;
    }

    /**
     * Same four-group structure as the triangle and square layouts; here every arrow takes 5 as
     * its second argument.
     */
    private Vector<Vector<Pair<Move1On2, HelpItem>>> getHelpItemHexagon(
            MainActivity a) {
        Vector<Vector<Pair<Move1On2, HelpItem>>> hiss = new Vector<Vector<Pair<Move1On2, HelpItem>>>();
        Vector<Pair<Move1On2, HelpItem>> his;
        his = new Vector<Pair<Move1On2, HelpItem>>();
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 3),
                new HelpItemArrow(1, 5)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 3),
                new HelpItemHand(a, 2)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(3, 1),
                new HelpItemArrow(3, 5)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(3, 2),
                new HelpItemArrow(4, 5)));
        hiss.add(his);
        // First arguments 4, 3, 1, 2 repeat the third setSold arguments of hexagon board1 at
        // (0,0), (1,1), (2,0) and (3,1).
        his = new Vector<Pair<Move1On2, HelpItem>>();
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(0, 2),
                new HelpItemArrow(4, 5)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 3),
                new HelpItemArrow(3, 5)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(2, 2),
                new HelpItemArrow(1, 5)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(3, 3),
                new HelpItemArrow(2, 5)));
        hiss.add(his);
        // 17, 17, 18, 18 follow hexagon board2 at (0,0), (1,1), (2,0) and (3,1).
        his = new Vector<Pair<Move1On2, HelpItem>>();
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(0, 2),
                new HelpItemArrow(17, 5)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 3),
                new HelpItemArrow(17, 5)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(2, 2),
                new HelpItemArrow(18, 5)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(3, 3),
                new HelpItemArrow(18, 5)));
        hiss.add(his);
        his = new Vector<Pair<Move1On2, HelpItem>>();
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(0, 2),
                new HelpItemArrow(14, 5)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 3),
                new HelpItemArrow(14, 5)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(2, 2),
                new HelpItemArrow(14, 5)));
        hiss.add(his);
        return hiss;
    }

    /**
     * Square layout: the first group uses cells around (1,1) to (2,3), and groups two to four
     * place one item on each cell from Move1On2(1, 0) to (1, 3).
     */
    private Vector<Vector<Pair<Move1On2, HelpItem>>> getHelpItemSquare(
            MainActivity a) {
        Vector<Vector<Pair<Move1On2, HelpItem>>> hiss = new Vector<Vector<Pair<Move1On2, HelpItem>>>();
        Vector<Pair<Move1On2, HelpItem>> his;
        his = new Vector<Pair<Move1On2, HelpItem>>();
        // Arrow and hand share cell (1,1); the hand here takes 0 where the triangle and hexagon
        // layouts pass 2.
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 1),
                new HelpItemArrow(1, 1)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 1),
                new HelpItemHand(a, 0)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 2),
                new HelpItemArrow(4, 1)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(2, 3),
                new HelpItemArrow(3, 1)));
        hiss.add(his);
        his = new Vector<Pair<Move1On2, HelpItem>>();
        // 4, 3, 1, 2 mirror getBoardsSquare board1, whose cells (0,0) to (0,3) carry those third
        // arguments.
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 0),
                new HelpItemArrow(4, 1)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 1),
                new HelpItemArrow(3, 1)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 2),
                new HelpItemArrow(1, 1)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 3),
                new HelpItemArrow(2, 1)));
        hiss.add(his);
        his = new Vector<Pair<Move1On2, HelpItem>>();
        // 17, 17, 18, 18 mirror board2 cells (0,0) to (0,3).
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 0),
                new HelpItemArrow(17, 1)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 1),
                new HelpItemArrow(17, 1)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 2),
                new HelpItemArrow(18, 1)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 3),
                new HelpItemArrow(18, 1)));
        hiss.add(his);
        his = new Vector<Pair<Move1On2, HelpItem>>();
        // Three items, as board3 sets only y = 0 to 2.
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 0),
                new HelpItemArrow(14, 1)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 1),
                new HelpItemArrow(14, 1)));
        his.add(new Pair<Move1On2, HelpItem>(new Move1On2(1, 2),
                new HelpItemArrow(14, 1)));
        hiss.add(his);
        return hiss;
    }

    /**
     * Builds the five triangle demo boards: a base board gets the named integer vectors "next" and
     * "undo", and each page board is made on the same BoardTypeTriangle(5, 2, 0) and given base
     * through setAllBoard before any of its own setSold calls.
     */
    private Board[] getBoardsTriangle() {
        BoardWithScoreAndVectors base = new BoardWithScoreAndVectors(
                new BoardTypeTriangle(5, 2, 0));
        Vector<Integer> vi_next = new Vector<Integer>();
        vi_next.add(1);
        base.addVectorInt("next", vi_next);
        Vector<Integer> vi_undo = new Vector<Integer>();
        vi_undo.add(0);
        vi_undo.add(3);
        base.addVectorInt("undo", vi_undo);
        BoardWithScoreAndVectors board0 = new BoardWithScoreAndVectors(
                new BoardTypeTriangle(5, 2, 0));
        board0.setAllBoard(base);
        board0.setSold(2, 1, 4, 0);
        board0.setSold(3, 2, 3, 1);
        // board1 sets the cells with second coordinate 1 and 5, using the same four value pairs
        // (4,0), (3,1), (1,2), (2,3) on both lines.
        BoardWithScoreAndVectors board1 = new BoardWithScoreAndVectors(
                new BoardTypeTriangle(5, 2, 0));
        board1.setAllBoard(base);
        board1.setSold(0, 1, 4, 0);
        board1.setSold(1, 1, 3, 1);
        board1.setSold(2, 1, 1, 2);
        board1.setSold(3, 1, 2, 3);
        board1.setSold(0, 5, 4, 0);
        board1.setSold(1, 5, 3, 1);
        board1.setSold(2, 5, 1, 2);
        board1.setSold(3, 5, 2, 3);
        // Values here use third arguments 17 to 19, each with a fixed fourth: 17 always with 4, 18
        // with 5, 19 with 6; the square and hexagon versions keep the same pairing.
        BoardWithScoreAndVectors board2 = new BoardWithScoreAndVectors(
                new BoardTypeTriangle(5, 2, 0));
        board2.setAllBoard(base);
        board2.setSold(0, 1, 17, 4);
        board2.setSold(1, 1, 17, 4);
        board2.setSold(2, 1, 18, 5);
        board2.setSold(3, 1, 18, 5);
        board2.setSold(0, 5, 17, 4);
        board2.setSold(1, 5, 18, 5);
        board2.setSold(2, 5, 17, 4);
        board2.setSold(3, 5, 19, 6);
        // Third argument is 14 throughout, with the fourth either 9 or 10, on three cells per
        // line.
        BoardWithScoreAndVectors board3 = new BoardWithScoreAndVectors(
                new BoardTypeTriangle(5, 2, 0));
        board3.setAllBoard(base);
        board3.setSold(0, 1, 14, 9);
        board3.setSold(1, 1, 14, 9);
        board3.setSold(2, 1, 14, 10);
        board3.setSold(0, 5, 14, 9);
        board3.setSold(1, 5, 14, 10);
        board3.setSold(2, 5, 14, 9);
        // board4 sets no cells of its own; its only addition is the "markUndo" vector, and it is
        // the fifth board, in the same place as linesUndo among the text pages.
        BoardWithScoreAndVectors board4 = new BoardWithScoreAndVectors(
                new BoardTypeTriangle(5, 2, 0));
        board4.setAllBoard(base);
        {
            Vector<Integer> vi_markUndo = new Vector<Integer>();
            vi_markUndo.add(2);
            board4.addVectorInt("markUndo", vi_markUndo);
        }

        // Five boards, the same count as the pages in linesesT0 and linesesT1.
        Board[] boards = new Board[] { board0, board1, board2, board3, board4 };
        return boards;
    }

    /**
     * Same five-board recipe as getBoardsTriangle on a BoardTypeSquare(4, 4, false); board1 to
     * board3 set cells only at x = 0 and x = 3.
     */
    private Board[] getBoardsSquare() {
        BoardWithScoreAndVectors base = new BoardWithScoreAndVectors(
                new BoardTypeSquare(4, 4, false));
        Vector<Integer> vi_next = new Vector<Integer>();
        vi_next.add(1);
        base.addVectorInt("next", vi_next);
        Vector<Integer> vi_undo = new Vector<Integer>();
        vi_undo.add(0);
        vi_undo.add(3);
        base.addVectorInt("undo", vi_undo);
        BoardWithScoreAndVectors board0 = new BoardWithScoreAndVectors(
                new BoardTypeSquare(4, 4, false));
        board0.setAllBoard(base);
        board0.setSold(0, 2, 4, 0);
        board0.setSold(1, 3, 3, 1);
        BoardWithScoreAndVectors board1 = new BoardWithScoreAndVectors(
                new BoardTypeSquare(4, 4, false));
        board1.setAllBoard(base);
        board1.setSold(0, 0, 4, 0);
        board1.setSold(3, 0, 4, 0);
        board1.setSold(0, 1, 3, 1);
        board1.setSold(3, 1, 3, 1);
        board1.setSold(0, 2, 1, 2);
        board1.setSold(3, 2, 1, 2);
        board1.setSold(0, 3, 2, 3);
        board1.setSold(3, 3, 2, 3);
        BoardWithScoreAndVectors board2 = new BoardWithScoreAndVectors(
                new BoardTypeSquare(4, 4, false));
        board2.setAllBoard(base);
        board2.setSold(0, 0, 17, 4);
        board2.setSold(3, 0, 17, 4);
        board2.setSold(0, 1, 17, 4);
        board2.setSold(3, 1, 18, 5);
        board2.setSold(0, 2, 18, 5);
        board2.setSold(3, 2, 17, 4);
        board2.setSold(0, 3, 18, 5);
        board2.setSold(3, 3, 19, 6);
        BoardWithScoreAndVectors board3 = new BoardWithScoreAndVectors(
                new BoardTypeSquare(4, 4, false));
        board3.setAllBoard(base);
        board3.setSold(0, 0, 14, 9);
        board3.setSold(3, 0, 14, 9);
        board3.setSold(0, 1, 14, 9);
        board3.setSold(3, 1, 14, 10);
        board3.setSold(0, 2, 14, 10);
        board3.setSold(3, 2, 14, 9);
        BoardWithScoreAndVectors board4 = new BoardWithScoreAndVectors(
                new BoardTypeSquare(4, 4, false));
        board4.setAllBoard(base);
        {
            Vector<Integer> vi_markUndo = new Vector<Integer>();
            vi_markUndo.add(2);
            board4.addVectorInt("markUndo", vi_markUndo);
        }

        Board[] boards = new Board[] { board0, board1, board2, board3, board4 };
        return boards;
    }

    /**
     * Mixes two geometries: board0 and board4 use BoardTypeHexagon1(3, 1) and take base through
     * setAllBoard, while board1 to board3 use BoardTypeHexagon2(4, 8, true).
     */
    private Board[] getBoardsHexagon() {
        BoardWithScoreAndVectors base = new BoardWithScoreAndVectors(
                new BoardTypeHexagon1(3, 1));
        Vector<Integer> vi_next = new Vector<Integer>();
        vi_next.add(1);
        base.addVectorInt("next", vi_next);
        Vector<Integer> vi_undo = new Vector<Integer>();
        vi_undo.add(0);
        vi_undo.add(3);
        base.addVectorInt("undo", vi_undo);
        BoardWithScoreAndVectors board0 = new BoardWithScoreAndVectors(
                new BoardTypeHexagon1(3, 1));
        board0.setAllBoard(base);
        board0.setSold(2, 1, 4, 0);
        board0.setSold(2, 0, 3, 1);
        // Not given base through setAllBoard; instead the same vi_next and vi_undo Vector objects
        // are added under the names base uses.
        BoardWithScoreAndVectors board1 = new BoardWithScoreAndVectors(
                new BoardTypeHexagon2(4, 8, true));
        board1.addVectorInt("next", vi_next);
        board1.addVectorInt("undo", vi_undo);
        // Cells come in pairs (x, 0) and (x, 6) for even x, and (x, 1) and (x, 7) for odd x.
        board1.setSold(0, 0, 4, 0);
        board1.setSold(0, 6, 4, 0);
        board1.setSold(1, 1, 3, 1);
        board1.setSold(1, 7, 3, 1);
        board1.setSold(2, 0, 1, 2);
        board1.setSold(2, 6, 1, 2);
        board1.setSold(3, 1, 2, 3);
        board1.setSold(3, 7, 2, 3);
        BoardWithScoreAndVectors board2 = new BoardWithScoreAndVectors(
                new BoardTypeHexagon2(4, 8, true));
        board2.addVectorInt("next", vi_next);
        board2.addVectorInt("undo", vi_undo);
        board2.setSold(0, 0, 17, 4);
        board2.setSold(0, 6, 17, 4);
        board2.setSold(1, 1, 17, 4);
        board2.setSold(1, 7, 18, 5);
        board2.setSold(2, 0, 18, 5);
        board2.setSold(2, 6, 17, 4);
        board2.setSold(3, 1, 18, 5);
        board2.setSold(3, 7, 19, 6);
        BoardWithScoreAndVectors board3 = new BoardWithScoreAndVectors(
                new BoardTypeHexagon2(4, 8, true));
        board3.addVectorInt("next", vi_next);
        board3.addVectorInt("undo", vi_undo);
        board3.setSold(0, 0, 14, 9);
        board3.setSold(0, 6, 14, 9);
        board3.setSold(1, 1, 14, 9);
        board3.setSold(1, 7, 14, 10);
        board3.setSold(2, 0, 14, 10);
        board3.setSold(2, 6, 14, 9);
        BoardWithScoreAndVectors board4 = new BoardWithScoreAndVectors(
                new BoardTypeHexagon1(3, 1));
        board4.setAllBoard(base);
        {
            Vector<Integer> vi_markUndo = new Vector<Integer>();
            vi_markUndo.add(2);
            board4.addVectorInt("markUndo", vi_markUndo);
        }
        Board[] boards = new Board[] { board0, board1, board2, board3, board4 };
        return boards;
    }

    /**
     * Same dispatch and square fallback as getHelpItem; both switch on the same constants, so the
     * boards and help items always come from one geometry.
     */
    private Board[] getBoards() {
        switch (type) {
        case Game2048Game.typeSquare:
            return getBoardsSquare();
        case Game2048Game.typeHexagon:
            return getBoardsHexagon();
        case Game2048Game.typeTriangle:
            return getBoardsTriangle();
        }
        return getBoardsSquare();
    }

    /**
     * Sizes the array from linesesT0.length (five) and fills every slot with one MarksBoard(20,
     * 20), so all pages share a single object; a new one is made on each call.
     */
    private MarksBoard[] getMarkBoards() {
        MarksBoard[] markBoards = new MarksBoard[linesesT0.length];
        MarksBoard markBoard = new MarksBoard(20, 20);
        for (int i = 0; i < markBoards.length; i++) {
            markBoards[i] = markBoard;
        }
        return markBoards;
    }

    /**
     * Only indices[0] is read, inside Game2048Help; a null or empty array throws there.
     */
    @Override
    public Help getHelp(MainActivity a, String name, int[] indices) {
        return new Game2048Help(name, a, indices);
    }

    /**
     * Inner, non-static class, so its constructor can reach the outer game field and the private
     * builders while building the arguments for super.
     */
    private class Game2048Help extends Help {
        public Game2048Help(String name, MainActivity a, int[] indices) {
            // Arguments are evaluated left to right, so allLineses[indices[0]] fails for a value
            // outside 0 and 1 before getBoards or getHelpItem run.
            super(name, allLineses[indices[0]], getBoards(), getMarkBoards(),
                    getHelpItem(a), true, new Game2048GraphicPartGetterHelp(
                            game, a));
        }
    }
}
