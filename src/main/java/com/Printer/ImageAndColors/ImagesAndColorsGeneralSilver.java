package com.Printer.ImageAndColors;

import android.graphics.Bitmap;

import com.General.MainActivity;

/**
 * The app's one palette: white text on a dark blue-grey background and on blue-grey buttons
 * (teal when pressed), with the silver boards of ImagesAndColorsBoard2Colors. The background is a
 * plain bitmap of the screen's size, made at the first call.
 */
public class ImagesAndColorsGeneralSilver extends ImagesAndColorsGeneral {
	private static final int backgroundColor=0xFF263238;

	private MainActivity mainActivity;
	private Bitmap background;

	public ImagesAndColorsGeneralSilver(MainActivity mainActivity){
		super(0xFFFFFFFF,0xFF37474F,0xFF546E7A,0xFF00695C,0xFF00897B,0xFF1C262B,"Silver");
		this.mainActivity=mainActivity;
	}

	@Override
	public Bitmap getBackgroundImage(){
		if (background==null){
			background=Bitmap.createBitmap(mainActivity.getWidth(),mainActivity.getHeight(),Bitmap.Config.ARGB_8888);
			background.eraseColor(backgroundColor);
		}
		return background;
	}
}
