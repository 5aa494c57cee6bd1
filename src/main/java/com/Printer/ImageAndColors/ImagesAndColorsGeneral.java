package com.Printer.ImageAndColors;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.General.MainActivity;

public abstract class ImagesAndColorsGeneral {
	private int textColor;// the color of the text
	private int buttonColor1;// the color of the button that the size is big
								// = 5 times the part
	private int buttonColor2;// the color of the button that the size
								// isn't big
	private int pressButtonColor1;// the color of the press button that the size
									// is big = 5 times the part
	private int pressButtonColor2;// the color of the press button that the size
									// isn't big
	private int backgroundForTextColor;
	private String name;

	public ImagesAndColorsGeneral(int textColor,
			int buttonColor1, int buttonColor2,
			int pressButtonColor1, int pressButtonColor2,
			int backgroundForTextColor, String name) {
		this.textColor = textColor;
		this.buttonColor1 = buttonColor1;
		this.buttonColor2 = buttonColor2;
		this.pressButtonColor1 = pressButtonColor1;
		this.pressButtonColor2 = pressButtonColor2;
		this.backgroundForTextColor = backgroundForTextColor;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getTextColor() {
		return textColor;
	}

	public int getButtonColor1() {
		return buttonColor1;
	}

	public int getButtonColor2() {
		return buttonColor2;
	}

	public int getPressButtonColor1() {
		return pressButtonColor1;
	}

	public int getPressButtonColor2() {
		return pressButtonColor2;
	}

	public int getBackgroundForTextColor() {
		return backgroundForTextColor;
	}

	public abstract Bitmap getBackgroundImage();

	// will get a "regular" color and return the dark result
	public int makeDark(int c) {
		// Keeps the RGB bits and sets alpha to 85 of 255. Example: 0x00112233 becomes 0x55112233.
		return (c & 0xffffff) + 85 * 16777216;
	}

	private static int getBlue(int c) {
		// Masking first makes the value non-negative, so / and % behave like shifts even for
		// opaque (negative) colors.
		return (c & 0xffffff) % 256;
	}

	private static int getGreen(int c) {
		return ((c & 0xffffff) / 256) % 256;
	}

	private static int getRed(int c) {
		return ((c & 0xffffff) / 65536) % 256;
	}

	// alpha = [0,1]
	// will return for alpha=0 color1 and for alpha=1 color2
	public static int getPlayerColorIntegration(int color1, int color2,
			double alpha) {
		// Each channel is a linear blend, truncated toward zero. Example: blue 0 and 255 at alpha
		// 0.5 gives 127. The input alphas are dropped and the result is always opaque.
		int newBlue = (int) (getBlue(color2) * alpha + getBlue(color1)
				* (1 - alpha));
		int newGreen = (int) (getGreen(color2) * alpha + getGreen(color1)
				* (1 - alpha));
		int newRed = (int) (getRed(color2) * alpha + getRed(color1)
				* (1 - alpha));
		return getColor(newRed, newGreen, newBlue);
	}

	// decode the image resource
	public static Bitmap getBitmap(MainActivity mainActivity, int number) {
		return BitmapFactory.decodeResource(mainActivity.getResources(),
				number);
	}

	public static Bitmap makeMirrorBitmap(Bitmap b, boolean y, boolean x) {
		Matrix m = new Matrix();
		// x mirrors left-right and y mirrors top-bottom. Note the parameter order is (y, x).
		m.preScale(x ? -1 : 1, y ? -1 : 1);
		return Bitmap
				.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
	}

	/**
	 * Copies the top-left part of the image that has the screen's aspect ratio and stretches it
	 * over the whole screen. Using the smaller factor keeps the copied rectangle inside the image.
	 * Example: a 1000x2000 image on a 500x800 screen gives factors 2 and 2.5, so the 1000x1600
	 * top-left part is scaled onto 500x800.
	 */
	public static Bitmap getBitmapAllScreen(MainActivity mainActivity,
			int number) {
		Bitmap result = null;
		Bitmap res = getBitmap(mainActivity, number);
		// create new bitmap in size mainActivity.getWidth() mainActivity.getHeight()
		result = Bitmap.createBitmap(mainActivity.getWidth(),
				mainActivity.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas tmpCanvas = new Canvas(result);
		double factorW = res.getWidth() / (double) mainActivity.getWidth();
		double factorH = res.getHeight() / (double) mainActivity.getHeight();
		double factor = Math.min(factorW, factorH);
		Rect src = new Rect(0, 0, (int) (factor * mainActivity.getWidth()),
				(int) (factor * mainActivity.getHeight()));
		tmpCanvas.drawBitmap(res, src, new Rect(0, 0, mainActivity.getWidth(),
				mainActivity.getHeight()), null);
		// The decoded image is only used for this copy, and a new one is decoded on every call, so
		// it is recycled here.
		res.recycle();
		return result;
	}

	// opaque ARGB color
	private static int getColor(int r, int g, int b) {
		// Each channel must be 0..255, or it spills into the next channel.
		return (r * 256 + g) * 256 + b | 0xff000000;
	}

	public static int getPlayerColorDisappear(int color, double stage) {
		// Stage 0 must return early: (1 - 0) * 256 = 256, and 256 * 16777216 overflows to alpha 0,
		// which would make the color fully transparent.
		if (stage == 0)
			return color;
		// Stage 0.5 gives alpha 128; stage 1 gives alpha 0.
		int alpha = (int) ((1 - stage) * 256);
		return (color & 0xffffff) + alpha * 16777216;
	}

}
