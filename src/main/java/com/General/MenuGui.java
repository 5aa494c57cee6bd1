/*
 * Keeps the chosen game, feature options and board in the shared preferences and turns taps into
 * new screens. changeGame and buildBoardIcons must run in that order: changeGame reloads the
 * features and their zones, and buildBoardIcons lays the icon grid out below the last feature zone
 * and clamps boardIndex to the board count. A tap is tested against every zone in turn, so a later
 * zone sees what an earlier one changed. Play and Settings pass the current choices to GameGui and
 * SettingsGui, whose back key returns to this menu.
 */
package com.General;

import GameEngine.Boards.Board;
import GameEngine.Features.Feature;
import GameEngine.Features.FeatureStr;
import GameEngine.Games.Game;
import GameEngine.MarksBoard;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.Belrador.GuiConfigButtonPrinter;
import com.Printer.GraphicPartGetter;
import com.Printer.Help.Help;
import com.Printer.Help.HelpPanelPrinter;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinter;

import java.util.Vector;

/**
 * The menu: the game, its features (each stepped by a tap), a grid of board icons to pick from,
 * Play, Help, and the sound, vibration and settings buttons. The choices are kept under keys
 * prefixed with the game name without spaces. The back key leaves the app.
 */
public class MenuGui extends AndroidGui {
	private Vector<Game<AndroidGui>> games;
	private Vector<GraphicPartGetter> graphicPartGetters;
	private ImagesAndColorsGeneral imagesAndColorsGeneral;
	private SharedPreferences prefs;
	/**
	 * getGame and getGraphicPartGetter both index with it, so games and graphicPartGetters must
	 * hold matching entries at each index.
	 */
	private int gameIndex;
	/**
	 * One chosen option per feature of the current game; readChoices sizes it to
	 * getGame().getFeatures().length.
	 */
	private int[] features;
	private int boardIndex;
	private RectF gameZone,playZone,helpZone;
	private RectF[] featureZones;
	private RectF[] boardZones;
	private MainPanelPrinter[] boardIcons;
	private GuiConfigButtonPrinter configButtons;
	private Paint selectedPaint;

	public MenuGui(MainActivity mainActivity,Vector<Game<AndroidGui>> games,Vector<GraphicPartGetter> graphicPartGetters,
			ImagesAndColorsGeneral imagesAndColorsGeneral){
		super(mainActivity);
		this.games=games;
		this.graphicPartGetters=graphicPartGetters;
		this.imagesAndColorsGeneral=imagesAndColorsGeneral;
		prefs=PreferenceManager.getDefaultSharedPreferences(mainActivity);
		// frame is the side margin: with w=1000 it is 20, so the game button spans x 20 to 980 and
		// y 2% to 10% of the height.
		int w=getWidth(),h=getHeight(),frame=w/50;
		gameZone=new RectF(frame,h*2/100,w-frame,h*10/100);
		playZone=new RectF(frame,h*76/100,w/2-frame,h*84/100);
		helpZone=new RectF(w/2+frame,h*76/100,w-frame,h*84/100);
		// Sound, vibration and settings side by side at the bottom.
		int side=h*10/100;
		// The settings lambda reads gameIndex, features and boardIndex when it runs, not when it
		// is built, so Settings opens for the game shown at the moment of the tap.
		configButtons=new GuiConfigButtonPrinter(imagesAndColorsGeneral,mainActivity.getGameConfig(),
				new RectF(w/2-side*2,h*87/100,w/2-side,h*87/100+side),new RectF(w/2+side,h*87/100,w/2+side*2,h*87/100+side),
				new RectF(w/2-side/2,h*87/100,w/2+side/2,h*87/100+side),mainActivity,
				()->mainActivity.changeAndroidGui(new SettingsGui(this,getGame(),getGraphicPartGetter(),imagesAndColorsGeneral,getGameDetails(),
						getKey("GuiFeatures"))));
		selectedPaint=new Paint();
		selectedPaint.setColor(imagesAndColorsGeneral.getTextColor());
		// A screen with no saved game starts at index 0.
		changeGame(prefs.getInt("Game",0));
	}

	private Game<AndroidGui> getGame(){
		return games.get(gameIndex);
	}

	private GraphicPartGetter getGraphicPartGetter(){
		return graphicPartGetters.get(gameIndex);
	}

	private String getGameDetails(){
		return getGame().typeToStr(null,features,boardIndex);
	}

	private String getKey(String name){
		// The game name without spaces prefixes every key, so a name "My Game" gives
		// "MyGameFeatures", and each game keeps its own choices.
		return getGame().getName().replace(" ","")+name;
	}

	private void changeGame(int gameIndex){
		this.gameIndex=gameIndex;
		// The index is saved at once, so the next start opens the same game.
		prefs.edit().putInt("Game",gameIndex).commit();
		features=readChoices(prefs,getKey("Features"),getGame().getFeatures());
		int h=getHeight(),frame=getWidth()/50;
		featureZones=new RectF[features.length];
		for (int i=0;i<features.length;i++)
			featureZones[i]=new RectF(frame,h*(12+8*i)/100,getWidth()-frame,h*(18+8*i)/100);
		// With no saved board, the game's default for these features is used.
		boardIndex=prefs.getInt(getKey("Board"),getGame().getDefultBoardIndex(0,features));
		buildBoardIcons();
	}

	/**
	 * Builds an icon of every board: its empty board drawn by the game's main panel for icons.
	 */
	private void buildBoardIcons(){
		// The old icons' bitmaps are recycled before the arrays are replaced.
		if (boardIcons!=null)
			for (MainPanelPrinter icon:boardIcons) icon.recycleBitmap();
		GraphicPartGetter graphicPartGetter=getGraphicPartGetter();
		int[] guiFeatures=readChoices(prefs,getKey("GuiFeatures"),graphicPartGetter.getGuiFeatures());
		int count=getGame().getCountFlow(0,features);
		// A feature change can shorten the board list, so a stored index past its end falls back
		// to 0, in memory only.
		if (boardIndex>=count) boardIndex=0;
		int perRow=graphicPartGetter.getChooseBoardType();
		// Rounds up: 5 boards at 3 per row give 2 rows.
		int rows=(count+perRow-1)/perRow;
		int top=(int)featureZones[features.length-1].bottom+getHeight()/50;
		// The cells are square and must fit both the row width and the height left above 74%, just
		// above Play at 76%. With w=1000, h=2000, top=600, 3 per row and 2 rows: min(333,
		// (1480-600)/2=440) gives 333.
		int size=Math.min(getWidth()/perRow,(getHeight()*74/100-top)/rows);
		// Centres the grid: (1000-999)/2 = 0.
		int left=(getWidth()-size*perRow)/2;
		boardZones=new RectF[count];
		boardIcons=new MainPanelPrinter[count];
		for (int i=0;i<count;i++){
			// Cell i sits in column i%perRow and row i/perRow.
			boardZones[i]=new RectF(left+size*(i%perRow),top+size*(i/perRow),left+size*(i%perRow+1),top+size*(i/perRow+1));
			// The icon is inset by size/20 on each side, so the selection highlight drawn on the
			// full cell shows as a frame.
			Rect zone=new Rect((int)boardZones[i].left+size/20,(int)boardZones[i].top+size/20,
					(int)boardZones[i].right-size/20,(int)boardZones[i].bottom-size/20);
			String gameDetails=getGame().typeToStr(null,features,i);
			// A flow with no printer is built only to get each board's starting board; the panel
			// gets a null game state.
			Board board=getGame().getFlow(null,features,i,null).initBoard();
			ImagesAndColorsTotal imagesAndColorsTotal=graphicPartGetter.getImagesAndColorsTotal(gameDetails,guiFeatures,
					imagesAndColorsGeneral,false,false);
			boardIcons[i]=graphicPartGetter.getMainPanelFactorys(gameDetails,guiFeatures,false,true).getMainPanel(mainActivity,
					board,new MarksBoard(board),zone,
					graphicPartGetter.getSoldBitmapCreatorFactory(gameDetails,guiFeatures,imagesAndColorsTotal,false,false),
					imagesAndColorsTotal,null);
			boardIcons[i].init();
		}
	}

	@Override
	public void onDraw1(Canvas canvas){
		canvas.drawBitmap(imagesAndColorsGeneral.getBackgroundImage(),0,0,null);
		drawButton(canvas,gameZone,getGame().getName(),imagesAndColorsGeneral);
		Feature[] gameFeatures=getGame().getFeatures();
		for (int i=0;i<features.length;i++)
			drawButton(canvas,featureZones[i],gameFeatures[i].getName()+": "+getOptionName(gameFeatures[i],features[i]),imagesAndColorsGeneral);
		// The highlight is drawn before the icon so it stays underneath.
		for (int i=0;i<boardIcons.length;i++){
			if (i==boardIndex)
				canvas.drawRoundRect(boardZones[i],boardZones[i].width()/10,boardZones[i].width()/10,selectedPaint);
			boardIcons[i].updateBackground(canvas);
			boardIcons[i].print(canvas);
		}
		drawButton(canvas,playZone,"Play",imagesAndColorsGeneral);
		drawButton(canvas,helpZone,"Help",imagesAndColorsGeneral);
		configButtons.print(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Only the touch down acts, so one tap steps a choice once.
		if (event.getAction()!=MotionEvent.ACTION_DOWN)
			return false;
		float x=event.getX(),y=event.getY();
		if (gameZone.contains(x,y))
			changeGame((gameIndex+1)%games.size());
		for (int i=0;i<features.length;i++)
			if (featureZones[i].contains(x,y)){
				features[i]=(features[i]+1)%getGame().getFeatures()[i].getCountOptions();
				saveChoices(prefs,getKey("Features"),features);
				// The board count and icons depend on the features, so they are rebuilt after each
				// change.
				buildBoardIcons();
			}
		for (int i=0;i<boardZones.length;i++)
			if (boardZones[i].contains(x,y)){
				boardIndex=i;
				prefs.edit().putInt(getKey("Board"),boardIndex).commit();
			}
		// Read fresh on each tap, so choices changed in SettingsGui take effect on the next Play
		// or Help.
		int[] guiFeatures=readChoices(prefs,getKey("GuiFeatures"),getGraphicPartGetter().getGuiFeatures());
		if (playZone.contains(x,y))
			mainActivity.changeAndroidGui(new GameGui(this,getGame(),getGraphicPartGetter(),imagesAndColorsGeneral,
					features.clone(),boardIndex,guiFeatures));
		if (helpZone.contains(x,y)){
			Help help=getGraphicPartGetter().getHelpFactory().getHelp(mainActivity,getGameDetails(),guiFeatures);
			mainActivity.changeAndroidGui(new HelpPanelPrinter(this,help,help.getGraphicPartGetter(),imagesAndColorsGeneral,
					getGameDetails(),guiFeatures));
		}
		// The config buttons get the touch down after the menu zones have been checked.
		configButtons.onTouch(event);
		return true;
	}

	@Override
	public void onBackPressed(){
	}

	@Override
	public boolean onBackExit(){
		// MainActivity finishes the activity when this is true.
		return true;
	}

	/**
	 * The saved option of each feature, "1,0" for two features; the defaults when none is saved.
	 */
	static int[] readChoices(SharedPreferences prefs,String key,Feature[] features){
		String saved=prefs.getString(key,null);
		int[] choices=new int[features.length];
		for (int i=0;i<features.length;i++)
			choices[i]=(saved==null)?features[i].getDefultOption():Integer.parseInt(saved.split(",")[i]);
		return choices;
	}

	static void saveChoices(SharedPreferences prefs,String key,int[] choices){
		String saved="";
		// Joins with commas: {1,0,2} gives "1,0,2".
		for (int i=0;i<choices.length;i++) saved+=(i==0?"":",")+choices[i];
		prefs.edit().putString(key,saved).commit();
	}

	static String getOptionName(Feature feature,int option){
		// A feature that is not a FeatureStr has no option text, so its button reads "Name: ".
		return (feature instanceof FeatureStr)?((FeatureStr)feature).getOption(option):"";
	}

	/**
	 * A rounded button in the button colours with its text centred.
	 */
	static void drawButton(Canvas canvas,RectF zone,String text,ImagesAndColorsGeneral colors){
		Paint paint=new Paint();
		// The gradient runs diagonally from the top-left corner to the bottom-right one.
		paint.setShader(new LinearGradient(zone.left,zone.top,zone.right,zone.bottom,colors.getButtonColor1(),colors.getButtonColor2(),
				Shader.TileMode.MIRROR));
		canvas.drawRoundRect(zone,zone.height()/4,zone.height()/4,paint);
		Paint textPaint=new Paint();
		textPaint.setColor(colors.getTextColor());
		textPaint.setTextSize(zone.height()/2);
		// A long text is made smaller until it fits.
		if (textPaint.measureText(text)>zone.width()*0.9f)
			textPaint.setTextSize(zone.height()/2*zone.width()*0.9f/textPaint.measureText(text));
		textPaint.setTextAlign(Paint.Align.CENTER);
		// The baseline is placed h/6 below the centre, so text of size h/2 sits about in the
		// middle.
		canvas.drawText(text,zone.centerX(),zone.centerY()+zone.height()/6,textPaint);
	}
}
