/*
 * Builds the board-drawing panel that matches a board's type, picking the concrete printer class
 * through a chain of type checks combined with option flags such as round hexagons, round
 * triangles, numbered marks, icon mode, piece size type and square net mode. The setters only
 * store options in fields, and getMainPanel reads those fields when it creates a panel, so an
 * option must be set before the call to affect that panel. After construction, each panel goes
 * through lastFix, which copies the optional player converter, the line movie settings and the
 * level-up settings into it.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.BoardType3D;
import GameEngine.BoardTypes.BoardType4D;
import GameEngine.BoardTypes.BoardTypeHexagon1;
import GameEngine.BoardTypes.BoardTypeHexagon2;
import GameEngine.BoardTypes.BoardTypeOctagon;
import GameEngine.BoardTypes.BoardTypePentagon;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.BoardTypes.BoardTypeTriangle;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;

import android.graphics.Rect;

import com.General.MainActivity;
import com.Printer.ConvertorForBoardMulti;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinter;
import com.Printer.MainPanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class MainPanelFactoryDefult implements MainPanelPrinterFactory{
	/**
	 * Piece size modes read by getSoldSizeHexagon and getSoldSizeSquare; the constructor starts in
	 * the normal mode.
	 */
	public final static int soldSizeTypeNormal = 0;
	public final static int soldSizeTypeNoSquare = 1;
	public final static int soldSizeTypeFull = 2;
	
	/**
	 * Stays 0, with countDarkText at 0.5 from the constructor, until setLevelUpParameters is
	 * called; lastFix hands both to every panel that reaches it.
	 */
	private int startColor = 0;
	protected boolean roundHex = false;
	protected boolean roundTri = false;
	protected boolean markWithNumbers = false;
	protected boolean haveAnimation;
	/**
	 * Index 0 is used for square boards without all neighbors and index 1 for square boards with
	 * all neighbors, as chosen in isNetMod.
	 */
	protected boolean []isNetModSquare;//net for square with all the neighbors and not all the neighbors
	protected ConvertorForBoardMulti convertorForBoardMulti;
	protected boolean forIcon;//if the panel prints an icon or normal
	protected int soldSizeType;
	private double countDarkText;
	/**
	 * Both movie settings start null, and the one-square setting reaches a panel only when the
	 * line setting is also set.
	 */
	private LineMovieInfo infoForSquareMove;
	private LineMovieInfo infoForLineMove;
	
	public MainPanelFactoryDefult(boolean haveAnimation, boolean forIcon){
		this.haveAnimation=haveAnimation;
		isNetModSquare = new boolean[2];
		isNetModSquare[0] = false;
		isNetModSquare[1] = false;
		convertorForBoardMulti = null;
		this.forIcon = forIcon;
		this.soldSizeType = MainPanelFactoryDefult.soldSizeTypeNormal;
		this.countDarkText=0.5;
		this.infoForSquareMove=null;
		this.infoForLineMove=null;
	}	
	
	
	/**
	 * Only a square inner board that is not in X mode gets a 3D printer; any other combination
	 * yields null.
	 */
	private MainPanelPrinterWithHand getMainPanel3D(MainActivity mainActivity, BoardBasic boardBasic,
			BoardType3D<?> boardType,MarksBoard boardMarks,Rect sur,SoldBitmapCreatorFactory solsImages
			,ImagesAndColorsTotal imagesAndColorsTotal,BasicGameFlow<?,?>.BasicGameState gameState) {
		BoardType innerBoardType = boardType.getInnerBoardType();
		if(innerBoardType instanceof BoardTypeSquare & !boardType.isInX()){
				return new PanelPrinterSquare3D(sur,
						boardBasic, boardMarks, solsImages, imagesAndColorsTotal, this.haveAnimation, gameState,mainActivity);
		}
		return null;
	}
	
	
	/**
	 * Only a square inner board gets a 4D printer; any other inner type yields null.
	 */
	private MainPanelPrinterWithHand getMainPanel4D(MainActivity mainActivity, BoardBasic boardBasic,
			BoardType4D<?> boardType,MarksBoard boardMarks,Rect sur,SoldBitmapCreatorFactory solsImages
			,ImagesAndColorsTotal imagesAndColorsTotal,BasicGameFlow<?,?>.BasicGameState gameState) {
		BoardType innerBoardType = boardType.getInnerBoardType();
		if(innerBoardType instanceof BoardTypeSquare){
				return new PanelPrinterSquare4D(sur,
						boardBasic, boardMarks, solsImages, imagesAndColorsTotal, this.haveAnimation, gameState,mainActivity);
		}
		return null;
	}


	/** return the correct panel to the board need. 
	 */
	@Override
	public MainPanelPrinter getMainPanel(MainActivity mainActivity, BoardBasic boardBasic,
	MarksBoard boardMarks, Rect sur, SoldBitmapCreatorFactory solsImages,
	ImagesAndColorsTotal imagesAndColorsTotal, BasicGameFlow<?, ?>.BasicGameState gameState ) {
		// The order of checks matters: each round variant is tested before its plain type, so with
		// roundHex set a Hexagon1 board gets the round printer, and a board that matches none of
		// the listed types falls through to the square printer, which also takes its net mode from
		// isNetMod.
		BoardType boardType = boardBasic.getBoardType();
		MainPanelPrinterWithHand mainPanel= null;
		if ((boardType instanceof BoardTypeHexagon1)&this.roundHex)
			mainPanel = new PanelPrinterHexagon1Round(sur, 
					boardBasic, boardMarks,this.forIcon, this.getSoldSizeHexagon(), solsImages, imagesAndColorsTotal,
					this.haveAnimation, gameState,mainActivity);
		else if (boardType instanceof BoardTypeHexagon1)
			mainPanel = new PanelPrinterHexagon1(sur,
					boardBasic, boardMarks,this.forIcon, this.getSoldSizeHexagon(), solsImages, imagesAndColorsTotal,this.markWithNumbers,
					this.haveAnimation, gameState,mainActivity);
		else if ((boardType instanceof BoardTypeHexagon2)&this.roundHex)
			mainPanel = new PanelPrinterHexagonWithHandRound(sur,
					boardBasic, boardMarks,this.forIcon, this.getSoldSizeHexagon(), solsImages,
					imagesAndColorsTotal,  this.haveAnimation, gameState,mainActivity);
		else if (boardType instanceof BoardTypeHexagon2)
			mainPanel = new PanelPrinterHexagonWithHand(sur,
					boardBasic, boardMarks,this.forIcon, this.getSoldSizeHexagon(), solsImages, imagesAndColorsTotal,this.markWithNumbers,
					this.haveAnimation, gameState,mainActivity);
		else if ((boardType instanceof BoardTypeTriangle)&this.roundTri)
			mainPanel = new PanelPrinterTriangleRound(sur,
					boardBasic, boardMarks, solsImages, imagesAndColorsTotal,  this.haveAnimation, gameState,mainActivity);
		else if (boardType instanceof BoardTypeTriangle)
			mainPanel = new PanelPrinterTriangle(sur,
					boardBasic, boardMarks, solsImages, imagesAndColorsTotal,  this.haveAnimation, gameState,mainActivity);
		else if (boardType instanceof BoardTypePentagon)
			mainPanel = new PanelPrinterPentagon(sur,
					boardBasic, boardMarks, this.forIcon,solsImages, imagesAndColorsTotal,   this.haveAnimation, gameState,mainActivity);
		else if (boardType instanceof BoardType3D)
			mainPanel =this.getMainPanel3D(mainActivity, boardBasic, (BoardType3D<?>)boardType,
					boardMarks, sur, solsImages, imagesAndColorsTotal, gameState);
		else if (boardType instanceof BoardType4D)
			mainPanel =this.getMainPanel4D(mainActivity, boardBasic, (BoardType4D<?>)boardType,
					boardMarks, sur, solsImages, imagesAndColorsTotal, gameState);
		else if (boardType instanceof BoardTypeOctagon)
			mainPanel = new PanelPrinterOctagon(sur,
					boardBasic, boardMarks,this.forIcon ,solsImages, imagesAndColorsTotal,   this.haveAnimation, gameState,mainActivity);
		else
			mainPanel = new PanelPrinterSquare(sur,
					boardBasic, boardMarks, this.getSoldSizeSquare(), solsImages, imagesAndColorsTotal, this.markWithNumbers,
					this.isNetMod(boardBasic.getBoardType()),this.haveAnimation, gameState,mainActivity);
		
		
		// Settings held by this factory are applied once here, after a branch above has chosen the
		// printer, instead of in each constructor call.
		lastFix(mainPanel);
		
		return mainPanel;
	}


	/**
	 * make the last fixing to the MainPanelPrinter
	 * @param mainPanel
	 */
	protected void lastFix(MainPanelPrinterWithHand mainPanel) {
		if(this.convertorForBoardMulti!=null)
			mainPanel.setPlayerAndTypeConverterForBoardMulti(this.convertorForBoardMulti);
		
		// The one-square movie is nested inside this check, so setting it without a line movie
		// leaves the panel without either.
		if(this.infoForLineMove!=null){
			mainPanel.setLineMovieParameters(this.infoForLineMove);
			if(this.infoForSquareMove!=null)
					mainPanel.setLineMovie1SquareParameters(infoForSquareMove);
		}
		
		// Applied unconditionally, so a panel gets the defaults 0 and 0.5 if setLevelUpParameters
		// was never called.
		mainPanel.setLevelUpParameters(this.startColor, this.countDarkText );
	}


	/**
	 * Hexagon printers have no full size, so soldSizeTypeFull falls through to the default here.
	 * For example, after setSoldSizeType(2) a hexagon board gets
	 * PanelPrinterHexagonBasic.soldSizeDefult, while a square board gets
	 * PanelPrinterSquare.soldSizeFull.
	 */
	protected double getSoldSizeHexagon() {
		if (this.soldSizeType == soldSizeTypeNoSquare)
			return PanelPrinterHexagonBasic.soldSizeNoSquare;
		return PanelPrinterHexagonBasic.soldSizeDefult;
	}

	protected double getSoldSizeSquare() {
		if(this.soldSizeType==soldSizeTypeFull)
			return PanelPrinterSquare.soldSizeFull;
		else if(this.soldSizeType==soldSizeTypeNoSquare)
			return  PanelPrinterSquare.soldSizeNoSquare;
		else
			return PanelPrinterSquare.soldSizeDefult;
	}
	
	/**
	 * A board that is not square reports false; a square board that reports all neighbors uses the
	 * second flag, and otherwise the first.
	 */
	protected boolean isNetMod(BoardType boardType) {
		if(boardType instanceof BoardTypeSquare){
			if(((BoardTypeSquare)boardType).getAllNeighbors())
				return this.isNetModSquare[1];
			else
				return this.isNetModSquare[0];
		}
		return false;
	}

	public void setRoundHex(boolean roundHex) {
		this.roundHex = roundHex;
	}

	public void setMarkWithNumbers(boolean markWithNumbers) {
		this.markWithNumbers = markWithNumbers;
	}

	public void setRoundTri(boolean roundTri) {
		this.roundTri = roundTri;
	}

	/**
	 * Gives both neighbor modes the same value; the two-argument overload sets them separately.
	 */
	public void setIsNetModSquare(boolean isNetMod) {
		this.isNetModSquare[0]=isNetMod;
		this.isNetModSquare[1]=isNetMod;
	}


	/**
	 * Expects one of the three soldSizeType constants; any other value gets the default size in
	 * both size getters.
	 */
	public void setSoldSizeType(int soldType) {
		this.soldSizeType = soldType;
	}


	public void setPlayerAndTypeConverterForBoardMulti(ConvertorForBoardMulti convertorForBoardMulti) {
		this.convertorForBoardMulti = convertorForBoardMulti;
		
	}


	public void setIsNetModSquare(boolean isNetModNoAllNeighbors, boolean isNetModAllNeighbors) {
		this.isNetModSquare[0] = isNetModNoAllNeighbors;
		this.isNetModSquare[1] = isNetModAllNeighbors;
	}


	/**
	 * The stored values are read in lastFix, so they affect only panels created after this call.
	 */
	public void setLevelUpParameters(int startColor, double countDarkText ){
		this.startColor = startColor;
		this.countDarkText=countDarkText;
	}

	public void setLineMovieParameters(LineMovieInfo infoForLineMove){
		this.infoForLineMove = infoForLineMove;
	}


	public void setLineMovieFor1SquareParameters(LineMovieInfo lineMovie1SquareParameters) {
		this.infoForSquareMove = lineMovie1SquareParameters;
	}


	
}
