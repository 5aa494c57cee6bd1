package com.Printer.Help;

import GameEngine.Boards.Board;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import com.General.Pair;
import com.Printer.GraphicPartGetter;

import java.util.Vector;

/**
 * The pages of a game's help: one page per text block, page i with boards[i], markBoards[i] and
 * the items itemsPerPage[i]. There may be fewer item lists than pages: the last pages then have
 * no items.
 */
public class Help {
	private Vector<Page> pages=new Vector<Page>();
	private boolean isBigText;
	private GraphicPartGetter graphicPartGetter;

	/**
	 * @param gameDetails the game details string of the game the help is for
	 * @param graphicPartGetter the help's own screen setup, which the help screen draws with
	 */
	public Help(String gameDetails,String[][] linesPerPage,Board[] boards,MarksBoard[] markBoards,
			Vector<Vector<Pair<Move1On2,HelpItem>>> itemsPerPage,boolean isBigText,GraphicPartGetter graphicPartGetter){
		this.isBigText=isBigText;
		this.graphicPartGetter=graphicPartGetter;
		for (int i=0;i<linesPerPage.length;i++)
			pages.add(new Page(linesPerPage[i],boards[i],markBoards[i],
					(i<itemsPerPage.size())?itemsPerPage.get(i):new Vector<Pair<Move1On2,HelpItem>>()));
	}

	public Vector<Page> getPages(){
		return pages;
	}

	public boolean getIsBigText(){
		return isBigText;
	}

	public GraphicPartGetter getGraphicPartGetter(){
		return graphicPartGetter;
	}

	/**
	 * One page: its lines of text, its board and the items drawn on the board. These helps have
	 * one board per page, so the second board is null.
	 */
	public class Page {
		private String[] lines;
		private Board board;
		private MarksBoard markBoard;
		/**
		 * empty when the page has no items
		 */
		private Vector<Pair<Move1On2,HelpItem>> helpItems;

		private Page(String[] lines,Board board,MarksBoard markBoard,Vector<Pair<Move1On2,HelpItem>> helpItems){
			this.lines=lines;
			this.board=board;
			this.markBoard=markBoard;
			this.helpItems=helpItems;
		}

		public String[] getLines(){ return lines; }
		public Board getBoard(){ return board; }
		public Board getBoard2(){ return null; }
		public MarksBoard getMarkBoard(){ return markBoard; }
		public MarksBoard getMarkBoard2(){ return null; }
		public Vector<Pair<Move1On2,HelpItem>> getHelpItems(){ return helpItems; }
	}
}
