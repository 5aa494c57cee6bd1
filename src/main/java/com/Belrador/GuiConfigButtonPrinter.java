/*
 * Draws a sound button, a vibration button and an optional settings gear inside rectangles
 * supplied by the caller, and reacts to touches on them. The constructors work out every shape
 * once from the zone coordinates: paths, ovals, rectangles and gradient paints. After that, print
 * only issues draw calls, so the zones must already be in their final screen positions. A shared
 * GameConfig carries the sound and vibration flags. onTouch flips these flags and saves them
 * through MainActivity, and the next print draws a strike-through line over any icon that is
 * switched off.
 */
package com.Belrador;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import com.General.Command;
import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

public class GuiConfigButtonPrinter {
	/**
	 * The caller's instance is changed directly by onTouch, and print reads it on every call.
	 */
	private GameConfig config;
	private RectF soundZone;
	private Paint soundPaint;
	private int soundRound;
	private int soundRound2;
	private Path soundDiagonalOut;
	private Path soundDiagonalIn;
	/**
	 * Solid text-colour paint used for every icon foreground; the gradient button paints double as
	 * erasers that repaint button colour over parts of the foreground.
	 */
	private Paint color2;
	private RectF soundRect;
	/**
	 * Five overlapping ovals drawn in order with alternating colours, so each one covers the right
	 * part of the one before and leaves a crescent-shaped band.
	 */
	private RectF[]soundCir;
	private Path soundSpeaker;
	private MainActivity mainActivity;
	private RectF vibrationZone;
	private Paint vibrationPaint;
	private int vibrationRound;
	private Path vibrationDiagonalOut;
	private Path vibrationDiagonalIn;
	private Path vibrationRightPath;
	private Path vibrationLeftPath;
	private int vibrationPhoneRound;
	private RectF vibrationPhoneOut;
	private RectF vibrationPhoneIn;
	private Path settingsCircle;
	private Command settingsCommand;
	private Rect[]settingsTooth1;
	private Path[]settingsTooth2;
	private Paint settingsPaint;
	private RectF settingsZone;
	private int settingsRound;
	
	
	/**
	 * Builds the sound and vibration shapes through the other constructor, then a gear for the
	 * settings button made of a ring, four axis-aligned teeth and four diagonal teeth, all sized
	 * from the shorter side of settingsZone.
	 */
	public GuiConfigButtonPrinter(ImagesAndColorsGeneral imagesAndColorsGeneral,GameConfig config,RectF soundZone,RectF settingsZone,RectF vibrationZone,MainActivity mainActivity,Command settingsCommand){
		this(imagesAndColorsGeneral,config,soundZone,vibrationZone,mainActivity);
		this.settingsCommand=settingsCommand;
		this.settingsZone=settingsZone;
		this.settingsPaint=new Paint();
		this.settingsPaint.setShader(new LinearGradient(settingsZone.left, settingsZone.top, settingsZone.right, settingsZone.bottom, imagesAndColorsGeneral.getButtonColor1(), imagesAndColorsGeneral.getButtonColor2(), Shader.TileMode.MIRROR));;
		this.settingsRound=(int)(Math.min(settingsZone.width(), settingsZone.height())/4.0f);
		int xCen=(int)((settingsZone.left+settingsZone.right)/2.0f);
		int yCen=(int)((settingsZone.top+settingsZone.bottom)/2.0f);
		this.settingsCircle=new Path();
		// The outer circle is added clockwise and the inner one counter-clockwise, so under the
		// default non-zero winding fill the inner disc stays unfilled; the ring has an outer
		// radius of 6/20 and a hole of radius 1/10 of the shorter side.
		this.settingsCircle.addCircle(xCen, yCen, Math.min(settingsZone.height(), settingsZone.width())*6.0f/20.0f, Path.Direction.CW);
		this.settingsCircle.addCircle(xCen, yCen, Math.min(settingsZone.height(), settingsZone.width())/10.0f, Path.Direction.CCW);
		// The cast applies to the minimum before dividing, so both values use integer division;
		// for a 100 by 100 zone, dist is 10 and teethHeight is 33, so the top tooth is
		// Rect(xCen-10, yCen-43, xCen+10, yCen-10) and reaches past the ring's radius of 30.
		int distBetweenTeeth=(int)Math.min(settingsZone.height(), settingsZone.width())/10;
		int teethHeight=(int)Math.min(settingsZone.height(), settingsZone.width())/3;
		this.settingsTooth1=new Rect[4];
		this.settingsTooth1[0]=new Rect(xCen-distBetweenTeeth, yCen-distBetweenTeeth-teethHeight, xCen+distBetweenTeeth,yCen-distBetweenTeeth);
		this.settingsTooth1[1]=new Rect(xCen-distBetweenTeeth, yCen+distBetweenTeeth,xCen+distBetweenTeeth,yCen+distBetweenTeeth+teethHeight);
		this.settingsTooth1[2]=new Rect(xCen-distBetweenTeeth-teethHeight, yCen-distBetweenTeeth,xCen-distBetweenTeeth,yCen+distBetweenTeeth);
		this.settingsTooth1[3]=new Rect(xCen+distBetweenTeeth, yCen-distBetweenTeeth,xCen+distBetweenTeeth+teethHeight,yCen+distBetweenTeeth);
		this.settingsTooth2=new Path[4];
		this.settingsTooth2[0]=new Path();
		this.settingsTooth2[1]=new Path();
		this.settingsTooth2[2]=new Path();
		this.settingsTooth2[3]=new Path();
		// Rotating the teeth by 45 degrees turns the half-width 10 into an axis offset of 14 and
		// the length 33 into 23 per axis; tooth 0 then has corners (x+14,y), (x+37,y-23),
		// (x+23,y-37), (x,y-14) in the upper-right quadrant, and teeth 1 to 3 go on
		// counter-clockwise (upper-left, lower-left, lower-right).
		distBetweenTeeth=(int)(distBetweenTeeth*Math.sqrt(2.0));
		teethHeight=(int)(teethHeight/Math.sqrt(2.0));
		this.settingsTooth2[0].moveTo(xCen+distBetweenTeeth, yCen);
		this.settingsTooth2[0].lineTo(xCen+distBetweenTeeth+teethHeight, yCen-teethHeight);
		this.settingsTooth2[0].lineTo(xCen+teethHeight, yCen-distBetweenTeeth-teethHeight);
		this.settingsTooth2[0].lineTo(xCen, yCen-distBetweenTeeth);
		this.settingsTooth2[1].moveTo(xCen, yCen-distBetweenTeeth);
		this.settingsTooth2[1].lineTo(xCen-teethHeight, yCen-distBetweenTeeth-teethHeight);
		this.settingsTooth2[1].lineTo(xCen-distBetweenTeeth-teethHeight, yCen-teethHeight);
		this.settingsTooth2[1].lineTo(xCen-distBetweenTeeth, yCen);
		this.settingsTooth2[2].moveTo(xCen-distBetweenTeeth, yCen);
		this.settingsTooth2[2].lineTo(xCen-distBetweenTeeth-teethHeight, yCen+teethHeight);
		this.settingsTooth2[2].lineTo(xCen-teethHeight, yCen+distBetweenTeeth+teethHeight);
		this.settingsTooth2[2].lineTo(xCen, yCen+distBetweenTeeth);
		this.settingsTooth2[3].moveTo(xCen, yCen+distBetweenTeeth);
		this.settingsTooth2[3].lineTo(xCen+teethHeight, yCen+distBetweenTeeth+teethHeight);
		this.settingsTooth2[3].lineTo(xCen+distBetweenTeeth+teethHeight, yCen+teethHeight);
		this.settingsTooth2[3].lineTo(xCen+distBetweenTeeth, yCen);
	}
	
	
	/**
	 * Builds only the sound and vibration icons; settingsZone and the gear fields stay null, and
	 * print and onTouch test settingsZone to skip the gear.
	 */
	public GuiConfigButtonPrinter(ImagesAndColorsGeneral imagesAndColorsGeneral,GameConfig config,RectF soundZone,RectF vibrationZone,MainActivity mainActivity){
		this.mainActivity=mainActivity;
		this.color2=new Paint();
		this.color2.setColor(imagesAndColorsGeneral.getTextColor());
		this.config=config;
		this.soundZone=soundZone;
		this.soundPaint=new Paint();
		// The gradient runs from the zone's top-left corner to its bottom-right corner, so parts
		// of the icon repainted with this paint match the button background beneath them.
		this.soundPaint.setShader(new LinearGradient(soundZone.left, soundZone.top, soundZone.right, soundZone.bottom, imagesAndColorsGeneral.getButtonColor1(), imagesAndColorsGeneral.getButtonColor2(), Shader.TileMode.MIRROR));;
		// Corner radius is a quarter of the shorter side, truncated; an 80 by 100 zone gives 20.
		this.soundRound=(int)(Math.min(soundZone.width(), soundZone.height())/4.0f);
		this.soundDiagonalOut=diagonalLine(soundZone, false);
		this.soundDiagonalIn=diagonalLine(soundZone, true);
		int yCen=(int)((soundZone.top+soundZone.bottom)/2.0f);
		// Speaker body spans 60% to 90% of the width and a band of 20% of the height centred
		// vertically.
		this.soundRect=new RectF(soundZone.right-soundZone.width()*4/10.0f, yCen-soundZone.height()/10.0f,soundZone.right-soundZone.width()/10.0f, yCen+soundZone.height()/10.0f);
		this.soundCir=new RectF[5];
		for(int i=0;i<5;i++){
			// Oval i spans (10+5i)% to (20+5i)% of the width and is inset by a tenth of the height
			// at top and bottom, except the last, which is inset by a fifth and so is shorter; for
			// example, i=2 covers 20% to 30%.
			this.soundCir[i]=new RectF(soundZone.left+(10+5*i)*soundZone.width()/100.0f, soundZone.top+soundZone.height()/(i==4?5:10), soundZone.left+(20+5*i)*soundZone.width()/100.0f, soundZone.bottom-soundZone.height()/(i==4?5:10));
		}
		this.soundSpeaker=new Path();
		// Speaker cone: a trapezoid running from the last oval's centre line (35% of the width),
		// at that oval's height, to the body's height at 70% of the width, where it overlaps the
		// body rectangle.
		int xCir4Cen=(int) ((soundCir[4].left+soundCir[4].right)/2.0f);
		this.soundSpeaker.moveTo(xCir4Cen, soundCir[4].top);
		this.soundSpeaker.lineTo(soundZone.right-soundZone.width()*3/10.0f, soundRect.top);
		this.soundSpeaker.lineTo(soundZone.right-soundZone.width()*3/10.0f, soundRect.bottom);
		this.soundSpeaker.lineTo(xCir4Cen, soundCir[4].bottom);
		// Smaller corner radius for the body, a quarter of soundRound in integer division.
		this.soundRound2=soundRound/4;
		
		
		this.vibrationZone=vibrationZone;
		this.vibrationPaint=new Paint();
		this.vibrationPaint.setShader(new LinearGradient(vibrationZone.left, vibrationZone.top, vibrationZone.right, vibrationZone.bottom, imagesAndColorsGeneral.getButtonColor1(), imagesAndColorsGeneral.getButtonColor2(), Shader.TileMode.MIRROR));;
		this.vibrationRound=(int)(Math.min(vibrationZone.width(), vibrationZone.height())/4.0f);
		this.vibrationDiagonalOut=diagonalLine(vibrationZone, false);
		this.vibrationDiagonalIn=diagonalLine(vibrationZone, true);
		this.vibrationRightPath=new Path();
		// The path goes down from 20% to 80% of the height, alternating between 2/20 and 4/20 of
		// the width in from the right edge, then climbs back one twentieth further in, so the
		// filled shape is a zigzag strip one twentieth wide.
		this.vibrationRightPath.moveTo(vibrationZone.right-vibrationZone.width()*2/20.0f, vibrationZone.top+vibrationZone.height()*2/10.0f);
		this.vibrationRightPath.lineTo(vibrationZone.right-vibrationZone.width()*4/20.0f, vibrationZone.top+vibrationZone.height()*3/10.0f);
		this.vibrationRightPath.lineTo(vibrationZone.right-vibrationZone.width()*2/20.0f, vibrationZone.top+vibrationZone.height()*4/10.0f);
		this.vibrationRightPath.lineTo(vibrationZone.right-vibrationZone.width()*4/20.0f, vibrationZone.top+vibrationZone.height()*5/10.0f);
		this.vibrationRightPath.lineTo(vibrationZone.right-vibrationZone.width()*2/20.0f, vibrationZone.top+vibrationZone.height()*6/10.0f);
		this.vibrationRightPath.lineTo(vibrationZone.right-vibrationZone.width()*4/20.0f, vibrationZone.top+vibrationZone.height()*7/10.0f);
		this.vibrationRightPath.lineTo(vibrationZone.right-vibrationZone.width()*2/20.0f, vibrationZone.top+vibrationZone.height()*8/10.0f);
		this.vibrationRightPath.lineTo(vibrationZone.right-vibrationZone.width()*3/20.0f, vibrationZone.top+vibrationZone.height()*8/10.0f);
		this.vibrationRightPath.lineTo(vibrationZone.right-vibrationZone.width()*5/20.0f, vibrationZone.top+vibrationZone.height()*7/10.0f);
		this.vibrationRightPath.lineTo(vibrationZone.right-vibrationZone.width()*3/20.0f, vibrationZone.top+vibrationZone.height()*6/10.0f);
		this.vibrationRightPath.lineTo(vibrationZone.right-vibrationZone.width()*5/20.0f, vibrationZone.top+vibrationZone.height()*5/10.0f);
		this.vibrationRightPath.lineTo(vibrationZone.right-vibrationZone.width()*3/20.0f, vibrationZone.top+vibrationZone.height()*4/10.0f);
		this.vibrationRightPath.lineTo(vibrationZone.right-vibrationZone.width()*5/20.0f, vibrationZone.top+vibrationZone.height()*3/10.0f);
		this.vibrationRightPath.lineTo(vibrationZone.right-vibrationZone.width()*3/20.0f, vibrationZone.top+vibrationZone.height()*2/10.0f);
		this.vibrationLeftPath=new Path();
		// Mirror of the right strip, measured from the left edge.
		this.vibrationLeftPath.moveTo(vibrationZone.left+vibrationZone.width()*2/20.0f, vibrationZone.top+vibrationZone.height()*2/10.0f);
		this.vibrationLeftPath.lineTo(vibrationZone.left+vibrationZone.width()*4/20.0f, vibrationZone.top+vibrationZone.height()*3/10.0f);
		this.vibrationLeftPath.lineTo(vibrationZone.left+vibrationZone.width()*2/20.0f, vibrationZone.top+vibrationZone.height()*4/10.0f);
		this.vibrationLeftPath.lineTo(vibrationZone.left+vibrationZone.width()*4/20.0f, vibrationZone.top+vibrationZone.height()*5/10.0f);
		this.vibrationLeftPath.lineTo(vibrationZone.left+vibrationZone.width()*2/20.0f, vibrationZone.top+vibrationZone.height()*6/10.0f);
		this.vibrationLeftPath.lineTo(vibrationZone.left+vibrationZone.width()*4/20.0f, vibrationZone.top+vibrationZone.height()*7/10.0f);
		this.vibrationLeftPath.lineTo(vibrationZone.left+vibrationZone.width()*2/20.0f, vibrationZone.top+vibrationZone.height()*8/10.0f);
		this.vibrationLeftPath.lineTo(vibrationZone.left+vibrationZone.width()*3/20.0f, vibrationZone.top+vibrationZone.height()*8/10.0f);
		this.vibrationLeftPath.lineTo(vibrationZone.left+vibrationZone.width()*5/20.0f, vibrationZone.top+vibrationZone.height()*7/10.0f);
		this.vibrationLeftPath.lineTo(vibrationZone.left+vibrationZone.width()*3/20.0f, vibrationZone.top+vibrationZone.height()*6/10.0f);
		this.vibrationLeftPath.lineTo(vibrationZone.left+vibrationZone.width()*5/20.0f, vibrationZone.top+vibrationZone.height()*5/10.0f);
		this.vibrationLeftPath.lineTo(vibrationZone.left+vibrationZone.width()*3/20.0f, vibrationZone.top+vibrationZone.height()*4/10.0f);
		this.vibrationLeftPath.lineTo(vibrationZone.left+vibrationZone.width()*5/20.0f, vibrationZone.top+vibrationZone.height()*3/10.0f);
		this.vibrationLeftPath.lineTo(vibrationZone.left+vibrationZone.width()*3/20.0f, vibrationZone.top+vibrationZone.height()*2/10.0f);
		// Integer arithmetic: a vibrationRound of 25 gives 10.
		this.vibrationPhoneRound=vibrationRound*4/10;
		// Phone outline covers the middle third of the width and 20% to 80% of the height;
		// vibrationPhoneIn, from 38% to 62% by 27% to 73%, is later repainted in button colour to
		// hollow it out.
		this.vibrationPhoneOut=new RectF(vibrationZone.left+vibrationZone.width()/3.0f, vibrationZone.top+vibrationZone.height()/5.0f, vibrationZone.right-vibrationZone.width()/3.0f, vibrationZone.bottom-vibrationZone.height()/5.0f);
		this.vibrationPhoneIn=new RectF(vibrationZone.left+vibrationZone.width()*38/100.0f, vibrationZone.top+vibrationZone.height()*27/100.0f, vibrationZone.left+vibrationZone.width()*62/100.0f, vibrationZone.top+vibrationZone.height()*73/100.0f);
	}
	
	
	/**
	 * Returns a four-point band from near the top-left corner to near the bottom-right, which the
	 * fill closes; isIn moves the short ends inward by 4% of the shorter side. For a 100 by 100
	 * rect at the origin the outer band is (10,20), (20,10), (90,80), (80,90) and the inner one is
	 * (14,20), (20,14), (86,80), (80,86).
	 */
	private Path diagonalLine(RectF rect,boolean isIn){
		Path ans=new Path();
		int diag3=isIn?(int)(Math.min(rect.width(), rect.height())*4/100.0f):0;
		ans.moveTo(rect.left+rect.width()/10.0f+diag3, rect.top+rect.height()/5.0f);
		ans.lineTo(rect.left+rect.width()/5.0f, rect.top+rect.height()/10.0f+diag3);
		ans.lineTo(rect.right-rect.width()/10.0f-diag3, rect.bottom-rect.height()/5.0f);
		ans.lineTo(rect.right-rect.width()/5.0f, rect.bottom-rect.height()/10.0f-diag3);
		return ans;
	}
	
	/**
	 * Draws in painter's order, and the icons depend on later calls covering earlier ones, so
	 * reordering these calls changes what appears.
	 */
	public void print(Canvas canvas){
		//print sound
		canvas.drawRoundRect(soundZone, soundRound, soundRound, soundPaint);
		for(int i=0;i<5;i++){
			// A full 360-degree sweep with useCenter fills the whole oval; even indices use the
			// foreground colour and odd ones repaint in button colour.
			canvas.drawArc(soundCir[i], 0, 360, true, i%2==0?color2:soundPaint);
		}
		canvas.drawRoundRect(soundRect, soundRound2, soundRound2, color2);
		canvas.drawPath(soundSpeaker, color2);
		// The wider band in button colour clears a margin across the icon, then the narrower band
		// draws the strike line in the foreground colour on top.
		if(!config.sound){
			canvas.drawPath(soundDiagonalOut, soundPaint);
			canvas.drawPath(soundDiagonalIn, color2);
		}
		//print vibration
		canvas.drawRoundRect(vibrationZone, vibrationRound, vibrationRound, vibrationPaint);
		canvas.drawPath(vibrationRightPath, color2);
		canvas.drawPath(vibrationLeftPath, color2);
		canvas.drawRoundRect(vibrationPhoneOut, vibrationPhoneRound, vibrationPhoneRound, color2);
		canvas.drawRect(vibrationPhoneIn, vibrationPaint);
		if(!config.vibration){
			canvas.drawPath(vibrationDiagonalOut, vibrationPaint);
			canvas.drawPath(vibrationDiagonalIn, color2);
		}
		//print settings
		if(settingsZone!=null){
			canvas.drawRoundRect(settingsZone, settingsRound, settingsRound, settingsPaint);
			canvas.drawPath(settingsCircle, color2);
			for(int i=0;i<4;i++){
				canvas.drawRect(settingsTooth1[i], color2);
				canvas.drawPath(settingsTooth2[i], color2);
			}
		}
		
	}
	
	/**
	 * Acts on every event it receives, whatever the action, so each forwarded event toggles again;
	 * the caller chooses which events to pass. Each zone is tested on its own, so overlapping
	 * zones would all react.
	 */
	public void onTouch(MotionEvent event){
		float x = event.getX(); 
        float y = event.getY();
        //if sound was touched then change it
        if(soundZone.contains(x, y)){
        	config.sound=!config.sound;
        	// Saves the new value under a fixed key right away, so the setting survives beyond
        	// this object.
        	mainActivity.putBoolean("Sound", config.sound);
        }
        //if vibration was touched then change it
        if(vibrationZone.contains(x, y)){
        	config.vibration=!config.vibration;
        	mainActivity.putBoolean("Vibration", config.vibration);
        }
        //if settings was touched then active the associated command
    	if(settingsZone!=null&&settingsZone.contains(x, y)){
    		settingsCommand.function();
    	}
	}
}
