/*
 * Reads the GUI feature choices with MenuGui.readChoices, gives each feature a zone, and on every
 * tap writes the whole list back with MenuGui.saveChoices under the same key, so the menu sees the
 * change on its next read. After each change, makeSamples rebuilds the sample bitmaps of every
 * FeatureSold feature, because the sold printer is built from all the current choices. toBack is
 * the screen that opened it, which the back key returns to.
 */
package com.General;

import GameEngine.Features.Feature;
import GameEngine.Games.Game;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.MoveOption;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.Belrador.FeatureSold;
import com.Printer.GraphicPartGetter;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

/**
 * The settings of a game: its GUI features, each stepped by a tap and kept under the key the menu
 * reads them from. The balls option shows its sample balls. The back key returns.
 */
public class SettingsGui extends AndroidGui {
	private AndroidGui toBack;
	private Game<AndroidGui> game;
	private GraphicPartGetter graphicPartGetter;
	private ImagesAndColorsGeneral imagesAndColorsGeneral;
	private String gameDetails;
	private String key;
	private SharedPreferences prefs;
	private Feature[] guiFeatures;
	private int[] choices;
	private RectF[] zones;
	/**
	 * The sample balls of each feature that shows balls
	 */
	private Bitmap[][] samples;

	public SettingsGui(AndroidGui toBack,Game<AndroidGui> game,GraphicPartGetter graphicPartGetter,
			ImagesAndColorsGeneral imagesAndColorsGeneral,String gameDetails,String key){
		super(toBack.getMainActivity());
		this.toBack=toBack;
		this.game=game;
		this.graphicPartGetter=graphicPartGetter;
		this.imagesAndColorsGeneral=imagesAndColorsGeneral;
		this.gameDetails=gameDetails;
		this.key=key;
		prefs=PreferenceManager.getDefaultSharedPreferences(mainActivity);
		guiFeatures=graphicPartGetter.getGuiFeatures();
		choices=MenuGui.readChoices(prefs,key,guiFeatures);
		int frame=getWidth()/50;
		zones=new RectF[guiFeatures.length];
		for (int i=0;i<guiFeatures.length;i++)
			zones[i]=new RectF(frame,getHeight()*(12+12*i)/100,getWidth()-frame,getHeight()*(22+12*i)/100);
		// Rows stay null for features without balls, and onDraw1 draws those as plain buttons.
		samples=new Bitmap[guiFeatures.length][];
		makeSamples();
	}

	/**
	 * Draws the sample balls of the chosen style with the game's own sold printer.
	 */
	private void makeSamples(){
		ImagesAndColorsTotal imagesAndColorsTotal=graphicPartGetter.getImagesAndColorsTotal(gameDetails,choices,imagesAndColorsGeneral,false,false);
		SoldBitmapCreatorFactory soldBitmapCreatorFactory=graphicPartGetter.getSoldBitmapCreatorFactory(gameDetails,choices,imagesAndColorsTotal,false,false);
		IntToSold intToSold=game.getIntToSold(gameDetails);
		for (int i=0;i<guiFeatures.length;i++)
			if (guiFeatures[i] instanceof FeatureSold){
				// The previous sample bitmaps are recycled before being replaced.
				if (samples[i]!=null)
					for (Bitmap sample:samples[i]) sample.recycle();
				int[] solds=((FeatureSold)guiFeatures[i]).getSolds();
				samples[i]=new Bitmap[solds.length];
				for (int s=0;s<solds.length;s++)
					samples[i][s]=soldBitmapCreatorFactory.getBitmap((int)Math.min(zones[i].height()*4/10,zones[i].width()/5/solds.length),intToSold.getPlayer(solds[s]),-1,
							intToSold.getType(solds[s]),0,MoveOption.non());
			}
	}

	@Override
	public void onDraw1(Canvas canvas){
		canvas.drawBitmap(imagesAndColorsGeneral.getBackgroundImage(),0,0,null);
		int frame=getWidth()/50;
		MenuGui.drawButton(canvas,new RectF(frame,getHeight()*2/100,getWidth()-frame,getHeight()*10/100),game.getName(),imagesAndColorsGeneral);
		for (int i=0;i<guiFeatures.length;i++){
			if (samples[i]==null)
				MenuGui.drawButton(canvas,zones[i],guiFeatures[i].getName()+": "+MenuGui.getOptionName(guiFeatures[i],choices[i]),imagesAndColorsGeneral);
			else{
				// The balls stand in the right part of the button, beside the name.
				MenuGui.drawButton(canvas,new RectF(zones[i].left,zones[i].top,zones[i].centerX(),zones[i].bottom),guiFeatures[i].getName(),imagesAndColorsGeneral);
				// The right half is split into equal slots with one ball centred in each: width
				// 1000 and 4 balls give step 125, so a 50-wide ball starts 37.5 into its slot.
				float step=zones[i].width()/2/samples[i].length;
				for (int s=0;s<samples[i].length;s++)
					canvas.drawBitmap(samples[i][s],zones[i].centerX()+step*s+(step-samples[i][s].getWidth())/2,
							zones[i].centerY()-samples[i][s].getHeight()/2,null);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		if (event.getAction()!=MotionEvent.ACTION_DOWN)
			return false;
		for (int i=0;i<guiFeatures.length;i++)
			if (zones[i].contains(event.getX(),event.getY())){
				// Steps the option and wraps back to 0 after the last.
				choices[i]=(choices[i]+1)%guiFeatures[i].getCountOptions();
				MenuGui.saveChoices(prefs,key,choices);
				makeSamples();
			}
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
}
