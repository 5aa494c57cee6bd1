package com.General;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.Games.Game;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.GeneralTools.Parser;
import GameEngine.MoveOption;
import GameEngine.Moves.Move1On2;
import GameEngine.Printer;
import GameEngine.PrinterFactory;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.Printer.GraphicPartGetter;
import com.Printer.Help.PanelPrinterFactoryGroup;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinter;
import com.Printer.MainPanelPrinterFactory;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

/**
 * The game screen. It starts the game's flow and is the printer of its state: the moves, events
 * and movies go to the main panel, the sounds to the game's sounds. The centre column stacks the
 * panels before the board, the board and the panels after it; the right column holds the right
 * panel, if any. When the game is over and its movies have played, the high scores are saved and
 * the panels are built again for game over.
 */
public class GameGui extends AndroidGui implements Printer,PrinterFactory<AndroidGui> {
	private AndroidGui toBack;
	private GraphicPartGetter graphicPartGetter;
	private ImagesAndColorsGeneral imagesAndColorsGeneral;
	private String gameDetails;
	private int[] guiFeatures;
	private IntToSold intToSold;
	BasicGameFlow<?,AndroidGui>.BasicGameState state;
	private ImagesAndColorsTotal imagesAndColorsTotal;
	private PanelPrinter centrePanel,rightPanel;
	MainPanelPrinter mainPanel;
	private boolean isGameOver;

	public GameGui(AndroidGui toBack,Game<AndroidGui> game,GraphicPartGetter graphicPartGetter,ImagesAndColorsGeneral imagesAndColorsGeneral,
			int[] features,int boardIndex,int[] guiFeatures){
		super(toBack.getMainActivity());
		this.toBack=toBack;
		this.graphicPartGetter=graphicPartGetter;
		this.imagesAndColorsGeneral=imagesAndColorsGeneral;
		this.guiFeatures=guiFeatures;
		gameDetails=game.typeToStr(null,features,boardIndex);
		intToSold=game.getIntToSold(gameDetails);
		BasicGameFlow<?,AndroidGui> flow=game.getFlow(null,features,boardIndex,this);
		graphicPartGetter.fixFlowWithGuiFeatures(flow,guiFeatures);
		state=flow.startGame(this);
		buildPanels();
	}

	private void buildPanels(){
		imagesAndColorsTotal=graphicPartGetter.getImagesAndColorsTotal(gameDetails,guiFeatures,imagesAndColorsGeneral,false,isGameOver);
		SoldBitmapCreatorFactory soldBitmapCreatorFactory=graphicPartGetter.getSoldBitmapCreatorFactory(gameDetails,guiFeatures,imagesAndColorsTotal,false,isGameOver);
		int left=(int)(graphicPartGetter.getLeftPart(gameDetails,guiFeatures)*getWidth());
		int right=getWidth()-(int)(graphicPartGetter.getRightPart(gameDetails,guiFeatures)*getWidth());
		final MainPanelPrinterFactory mainPanelFactory=graphicPartGetter.getMainPanelFactorys(gameDetails,guiFeatures,isGameOver,false);
		// The group builds the main panel through this factory, which keeps it for the printer calls.
		MainPanelPrinterFactory keepingFactory=(activity,board,marksBoard,zone,soldFactory,imagesAndColors,gameState)->
			mainPanel=mainPanelFactory.getMainPanel(activity,board,marksBoard,zone,soldFactory,imagesAndColors,gameState);
		PanelPrinterFactoryGroup group=new PanelPrinterFactoryGroup(keepingFactory,
				graphicPartGetter.getPanelFactorysBefore(gameDetails,guiFeatures,isGameOver),
				graphicPartGetter.getPanelFactorysAfter(gameDetails,guiFeatures,isGameOver),null);
		centrePanel=group.buildPanelPrinter(mainActivity,new Rect(left,0,right,getHeight()),state.getBoard(),state.getMarkBoard(),
				soldBitmapCreatorFactory,imagesAndColorsTotal,state);
		PanelPrinterFactory rightFactory=graphicPartGetter.getPanelFactoryRight(gameDetails,guiFeatures,isGameOver);
		rightPanel=(rightFactory==null)?null:rightFactory.buildPanelPrinter(mainActivity,new Rect(right,0,getWidth(),getHeight()),
				state.getBoard(),state.getMarkBoard(),soldBitmapCreatorFactory,imagesAndColorsTotal,state);
	}

	@Override
	public Printer getPrinter(AndroidGui guiData){
		return this;
	}

	@Override
	public void onDraw1(Canvas canvas){
		canvas.drawBitmap(imagesAndColorsTotal.getBackgroundImage(),0,0,null);
		centrePanel.updateBackground(canvas);
		centrePanel.print(canvas);
		if (rightPanel!=null){
			rightPanel.updateBackground(canvas);
			rightPanel.print(canvas);
		}
	}

	@Override
	public void pulse(){
		centrePanel.pulse();
		if (rightPanel!=null) rightPanel.pulse();
		if (state.isGameOver()&&!isGameOver&&!mainPanel.hasMovie()){
			isGameOver=true;
			graphicPartGetter.getHighScoreDetails().saveHighScores(PreferenceManager.getDefaultSharedPreferences(mainActivity),
					gameDetails,(BoardWithScoreAndVectorsInterface)state.getBoard());
			centrePanel.recycleBitmap();
			if (rightPanel!=null) rightPanel.recycleBitmap();
			buildPanels();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		// The board and the buttons wait for the movies, and a game that is over takes no input.
		if (mainPanel.hasMovie()|state.isGameOver())
			return false;
		// A tap presses a button once: the buttons get the touch down only, the board every part
		// of its drag or swipe.
		if (event.getAction()!=MotionEvent.ACTION_DOWN)
			return mainPanel.onTouchEvent(event);
		centrePanel.onTouchEvent(event);
		if (rightPanel!=null) rightPanel.onTouchEvent(event);
		return true;
	}

	@Override
	public void onBackPressed(){
		mainActivity.changeAndroidGui(toBack);
	}

	@Override
	public boolean onBackExit(){
		return false;
	}

	@Override
	public void makeMove(Move1On2 from,Move1On2 to,int player,int toPlayer,int type,MoveOption moveOption){
		mainPanel.makeMove(from,to,player,toPlayer,type,moveOption);
	}

	@Override
	public void makeDragMove(Move1On2 to,int player,MoveOption moveOption){
		mainPanel.makeDragMove(to,player,moveOption);
	}

	/**
	 * "insert<i>InX<x>Y<y>Sold<s>": the i-th next sold s enters cell (x,y).
	 */
	@Override
	public void makeEvent(String event){
		if (event.startsWith("insert")){
			Vector<Integer> insert=new Parser(new String[]{"insert","InX","Y","Sold"}).parse(event);
			mainPanel.makeInsertMove(insert.get(0),new Move1On2(insert.get(1),insert.get(2)),
					intToSold.getPlayer(insert.get(3)),intToSold.getType(insert.get(3)));
		}
		else mainPanel.makeEvent(event);
	}

	@Override
	public void startMovie(double seconds){
		mainPanel.startMovie(seconds);
	}

	@Override
	public void sound(String name){
		imagesAndColorsTotal.getAllSounds().play(name,mainActivity);
	}

	@Override
	public void click(int x,int y){
		mainPanel.click(x,y);
	}

	@Override
	public void startDrag(){
		mainPanel.startDrag();
	}

	/**
	 * Nothing to do: every frame draws the board's background, marks included.
	 */
	@Override
	public void remark(){
	}
}
