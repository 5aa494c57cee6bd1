/*
 * Renders one game piece as a square ARGB bitmap for a single animation frame, where the frame is
 * step out of countSteps. getBitmap works out a scaled radius and draws the shape through
 * drawBitmapInner, which subclasses override; by default the shape is a radial-gradient disc. It
 * then lays a pie-sweep or flip colour change over the shape, pads the result back to the
 * requested size and applies an alpha. The optional colors, alphas and grows arrays are indexed by
 * who and set through the setters; an absent array or entry falls back to the param itself, 0xFF
 * or 1. Each stage recycles the bitmap it replaces.
 */
package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;

public class SoldPrinter {
	/**
	 * Values for changeColorType, which choose how a change from param1 to param2 is shown: a
	 * blended gradient, a pie wedge of the new colours sweeping over the old, or a horizontal
	 * flip.
	 */
	public static final int changeColorTypeDimming = 0;
	public static final int changeColorTypeCircle = 1;
	public static final int changeColorTypeFlip = 2;
	
	/**
	 * Values for createType and destroyType: either the radius or the alpha follows the step
	 * fraction.
	 */
	public static final int createTypeGrowing = 0;
	public static final int createTypeDimming = 1;
	public static final int destroyTypeShrinking = 0;
	public static final int destroyTypeDimming = 1;
	
	
	protected ImagesAndColorsTotal imagesAndColors;
	protected int[][] colors;
	protected int[] alphas;
	protected double[] grows;
	protected double[] growsForAction;
	protected int changeColorType, createType, destroyType;
	/**
	 * Frames in one animation, so step/countSteps runs from 0 at step 0 to 1 at step countSteps.
	 */
	protected int countSteps;
	
	public SoldPrinter(ImagesAndColorsTotal imagesAndColors) {
		colors = null;
		alphas = null;
		grows = null;
		growsForAction = null;
		this.imagesAndColors = imagesAndColors;
		changeColorType = changeColorTypeDimming;
		createType = createTypeGrowing;
		destroyType = destroyTypeDimming;
		countSteps = 20;
	}
	
	public void setChangeColorType(int changeColorType) {
		this.changeColorType = changeColorType;
	}
	
	public void setCreateType(int createType) {
		this.createType = createType;
	}
	
	public void setDestroyType(int destroyType) {
		this.destroyType = destroyType;
	}
	
	public void setGrowsVec(double grows[], double growsForAction[]) {
		this.grows = grows;
		this.growsForAction = growsForAction;
	}
	
	public void setAlphasVec(int alphas[]) {
		this.alphas = alphas;
	}
	
	public void setColorMat(int colors[][]) {
		this.colors = colors;
	}	

	/**
	 * Create moves that use growing scale the radius by step/countSteps, and destroy moves that
	 * use shrinking scale it by the remaining fraction; the grow factor is applied after that.
	 * Example: radius 40, create growing, step 5 of 20 gives 10, and a grow of 1.5 makes it 15.
	 * The floor of 1 keeps step 0 from producing a zero-width bitmap.
	 */
	private int getRealRadius(int who, int radius, int step, MoveOption thisMove) {
		int theRadius = radius;
		
		if (thisMove.isCreate() & createType == createTypeGrowing) {
			theRadius = (int) (radius * ((double) step / countSteps));
		}
		
		if (thisMove.isDestroy() & destroyType == destroyTypeShrinking) {
			theRadius = (int) (radius * ((double) (countSteps - step) / countSteps));
		}
		
		double grow = getTheGrow(who, step, thisMove);
				
		if (grow != 1.0) {
			// The compound assignment truncates the scaled value back to int.
			theRadius *= grow;
		}
		
		return Math.max(1, theRadius);
	}
	
	/**
	 * Maps param through colors[who]. A missing row or column, or a -1 entry, leaves param
	 * unchanged.
	 */
	private int getTheColor(int param, int who) {
		if (colors == null || who >= colors.length || colors[who] == null ||
				param >= colors[who].length || colors[who][param] == -1) {
			return param;
		}
		return colors[who][param];
	}
	
	/**
	 * Starts from alphas[who], or fully opaque, and then scales it for dimming moves. Example:
	 * base 200, destroy dimming, step 15 of 20 gives 200*5/20 = 50.
	 */
	private int getAlpha(int who, int step, MoveOption thisMove) {
		int theAlpha = 0xFF;
		
		if (alphas != null && who < alphas.length) {
			theAlpha = alphas[who];
		}
		
		if (thisMove.isDestroy() & destroyType == destroyTypeDimming) {
			theAlpha = (int) (theAlpha * ((double) (countSteps - step) / countSteps));
		}
	
		if (thisMove.isCreate() & createType == createTypeDimming) {
			theAlpha = (int) (theAlpha * ((double) step / countSteps));
		}
		
		return theAlpha;
	}
	
	/**
	 * For action moves the result runs linearly from the idle grow at step 0 to the action grow at
	 * the last step. Example: 1.0 idle, 2.0 action, step 10 of 20 gives 1.5.
	 */
	private double getTheGrow(int who, int step, MoveOption thisMove) {
		double grow = getGrowNoAction(who);
		
		if (thisMove.isAction()) {
			double growForAction = getGrowForAction(who);
			grow = grow + (double) step / countSteps * (growForAction - grow); // linear move from the idle grow to the action grow
		}
		
		return grow;
	}
	
	private double getGrowNoAction(int who) {
		if (grows == null || who >= grows.length) {
			return 1;
		}
		return grows[who];
	}
	
	private double getGrowForAction(int who) {
		if (growsForAction == null || who >= growsForAction.length) {
			return 1;
		}
		return growsForAction[who];
	}
	
	/**
	 * Centre colour of the gradient: a blend from param1 to param2 when blending applies,
	 * otherwise param1's first colour. An action move then blends it toward the colour that row
	 * who+1 maps param1 to, and a destroy move fades it by the step fraction.
	 */
	private int getColor1(int param1, int param2, int who, int step, MoveOption thisMove, boolean forPanel) {
		int color1 = -1;
		
		if ((forPanel | changeColorType == changeColorTypeDimming) & param2 != -1) {
			color1 = imagesAndColors.getPlayerColorIntegration1(getTheColor(param1, who), getTheColor(param2, who), (double) step / countSteps);
		} else {
			color1 = imagesAndColors.getPlayerColor1(getTheColor(param1, who));
		}
		
		if (thisMove.isAction() & getTheColor(param1, who) != getTheColor(param1, who + 1)) {
			color1 = ImagesAndColorsGeneral.getPlayerColorIntegration(color1, imagesAndColors.getPlayerColor1(getTheColor(param1, who + 1)), (double) step / countSteps);
		} 
		if (thisMove.isDestroy()) {
			color1 = ImagesAndColorsGeneral.getPlayerColorDisappear(color1, (double) step / countSteps);
		}
		
		return color1;
	}
	
	/**
	 * Rim colour. An action move takes precedence here and blends toward row who+1's mapping.
	 * Otherwise it follows the same blend-or-plain rule as getColor1.
	 */
	private int getColor2(int param1, int param2, int who, int step, MoveOption thisMove, boolean forPanel) {
		int color2 = -1;
		
		if (thisMove.isAction()) {
			color2 = imagesAndColors.getPlayerColorIntegration2(getTheColor(param1, who), getTheColor(param1, who + 1), (double) step / countSteps);
		} else if ((forPanel | changeColorType == changeColorTypeDimming) & param2 != -1) {
			color2 = imagesAndColors.getPlayerColorIntegration2(getTheColor(param1, who), getTheColor(param2, who), (double) step / countSteps);
		} else {
			color2 = imagesAndColors.getPlayerColor2(getTheColor(param1, who));
		}
		
		if (thisMove.isDestroy()) {
			color2 = ImagesAndColorsGeneral.getPlayerColorDisappear(color2, (double) step / countSteps);
		}
		
		return color2;
	}
	
	/**
	 * Draws a disc centred at (radius, radius), so the canvas must be at least 2*radius square.
	 * The colour runs from color1 at the centre to color2 at the rim. The extra parameters go
	 * unused here but are passed on for overrides. RadialGradient rejects a non-positive radius,
	 * hence the max.
	 */
	public void drawBitmapInner(Canvas c, int radius, int param1, int param2, int color1, int color2, int who, int step, MoveOption thisMove) {
		RadialGradient rg = new RadialGradient(radius, radius, Math.max(1, radius), color1, color2, Shader.TileMode.MIRROR);
		Paint p = new Paint();
		p.setShader(rg);
		c.drawCircle(radius, radius, radius, p);
	}
	
	/**
	 * Full alpha returns the input as it is. Otherwise the input is redrawn through an alpha paint
	 * into a new 2*radius bitmap and then recycled; radius here is the requested one, which
	 * matches fixTheGrow's output.
	 */
	private Bitmap makeAlpha(Bitmap bitmap, int who, int radius, int step, MoveOption thisMove) {
		if (getAlpha(who, step, thisMove) == 0xFF) {
			return bitmap;
		}
		
		Bitmap newBitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(newBitmap);
		Paint p = new Paint();
		p.setAlpha(getAlpha(who, step, thisMove));
		c.drawBitmap(bitmap, 0, 0, p);
		bitmap.recycle();
		return newBitmap;
	}
	
	/**
	 * Centres a bitmap drawn at realRadius on a 2*orginalRadius canvas, so callers always get the
	 * requested size. Example: original 40, real 15 gives an offset of 25. A real radius of 60
	 * gives an offset of -20, and the edges are cropped.
	 */
	private Bitmap fixTheGrow(Bitmap bitmap, int orginalRadius, int realRadius) {
		if (realRadius == orginalRadius) {
			return bitmap;
		}
		
		if (orginalRadius <= 0) {
			orginalRadius = 1;
		}
		
		Bitmap newBitmap = Bitmap.createBitmap(orginalRadius * 2, orginalRadius * 2, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(newBitmap);
		c.drawBitmap(bitmap, orginalRadius - realRadius, orginalRadius - realRadius, null);
		bitmap.recycle();
		return newBitmap;
	}
	
	/**
	 * Paints param2's colours, used as given without the colors mapping, directly onto c as a
	 * wedge whose sweep grows with step. Step 10 of 20 covers half the disc. The temporary bitmap
	 * serves only as the shader source and lines up with c at the origin.
	 */
	private void makeChangeColorTypeCircle(int radius, Canvas c, int param1, int param2, int who, int step, MoveOption thisMove, boolean forPanel) {
		if (changeColorType == changeColorTypeCircle & param2 != -1 & !forPanel) {
			Bitmap newBitmap = Bitmap.createBitmap(radius * 2 + 1, radius * 2 + 1, Bitmap.Config.ARGB_8888);
			
			Canvas newC = new Canvas(newBitmap);
			drawBitmapInner(newC, radius, param1, param2, imagesAndColors.getPlayerColor1(param2), imagesAndColors.getPlayerColor2(param2), who, step, thisMove);
			
			BitmapShader bitmapShader = new BitmapShader(newBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			Paint paint = new Paint();
			paint.setShader(bitmapShader);
			
			// Canvas angles start at the positive x axis and sweep clockwise.
			c.drawArc(new RectF(0, 0, radius * 2 + 1, radius * 2 + 1), 0, step * 360.0F / countSteps, true, paint);
			newBitmap.recycle();
		}
	}

	/**
	 * During the first half the old bitmap is squeezed horizontally toward the centre line; during
	 * the second half the new one widens out from it. Example: radius 40, 20 steps. Step 5 gives
	 * dis (20-10)*40/20 = 20, so the old bitmap is drawn into x 20..60. Step 10 gives dis 0, an
	 * empty frame. Step 15 draws the new bitmap into 20..60.
	 */
	protected Bitmap makeFlip(int radius, Bitmap oldBitmap, Bitmap newBitmap, int step) {
		Bitmap flippingBitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
		Canvas flippingC = new Canvas(flippingBitmap);
		
		if (step <= countSteps / 2) {
			int dis = (int) ((float) ((countSteps - step * 2) * radius) / countSteps);
			flippingC.drawBitmap(oldBitmap, new Rect(0, 0, 2 * radius, 2 * radius), new Rect(radius - dis, 0, radius + dis, 2 * radius), null);
		} else {
			int dis = (int) ((float) ((step * 2 - countSteps) * radius) / countSteps);
			flippingC.drawBitmap(newBitmap, new Rect(0, 0, 2 * radius, 2 * radius), new Rect(radius - dis, 0, radius + dis, 2 * radius), null);
		}
		
		return flippingBitmap;
	}
	
	/**
	 * Applies only for flip type, a given param2 and no panel. In that case both inputs are
	 * recycled and the flipped bitmap is returned; otherwise the input comes back unchanged.
	 */
	private Bitmap makeChangeColorTypeFlip(int radius, Bitmap bitmap, int param1, int param2, int who, int step, MoveOption thisMove, boolean forPanel) {
		if (changeColorType == changeColorTypeFlip & param2 != -1 & !forPanel) {
			Bitmap newBitmap = Bitmap.createBitmap(radius * 2 + 1, radius * 2 + 1, Bitmap.Config.ARGB_8888);
			
			Canvas newC = new Canvas(newBitmap);
			drawBitmapInner(newC, radius, param1, param2, imagesAndColors.getPlayerColor1(param2), imagesAndColors.getPlayerColor2(param2), who, step, thisMove);
			
			Bitmap flippingBitmap = makeFlip(radius, bitmap, newBitmap, step);
			bitmap.recycle();
			newBitmap.recycle();
			return flippingBitmap;
		}
		return bitmap;
	}
	
	/**
	 * The order matters. The shape is drawn at realRadius, then the overlays are added, then
	 * fixTheGrow pads to radius before makeAlpha allocates at radius. Any stage may recycle its
	 * input, so only the returned reference is valid.
	 */
	private Bitmap getBitmap(int radius, int param1, int param2, int who, int step, MoveOption thisMove, boolean forPanel) {
		int realRadius = getRealRadius(who, radius, step, thisMove);
		
		Bitmap bitmap = Bitmap.createBitmap(realRadius * 2, realRadius * 2, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		
		drawBitmapInner(c, realRadius, param1, param2, getColor1(param1, param2, who, step, thisMove, forPanel), getColor2(param1, param2, who, step, thisMove, forPanel), who, step, thisMove);
		
		makeChangeColorTypeCircle(realRadius, c, param1, param2, who, step, thisMove, forPanel);

		bitmap = makeChangeColorTypeFlip(realRadius, bitmap, param1, param2, who, step, thisMove, forPanel);
		
		bitmap = fixTheGrow(bitmap, radius, realRadius);
		
		bitmap = makeAlpha(bitmap, who, radius, step, thisMove);
		return bitmap;
	}
	
	public Bitmap getBitmap(int radius, int param1, int param2, int who, int step, MoveOption thisMove) {
		return getBitmap(radius, param1, param2, who, step, thisMove, false);
	}
	
	/**
	 * With forPanel, param1 and param2 are always shown as a gradient blend, and the circle and
	 * flip overlays are skipped.
	 */
	public Bitmap getBitmapForPanel(int radius, int param1, int param2, int who, int step, MoveOption thisMove) {
		return getBitmap(radius, param1, param2, who, step, thisMove, true);
	}

	public String toString(int line) {
		return "";
	}
}
