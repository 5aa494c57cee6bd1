package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;

/**
 * A piece made of colored bands, one per entry of the arrays. Shape 1 gives concentric rings of
 * equal width, from the centre outward; shape 0 gives equal sectors, clockwise from the top. Each
 * entry is a share of the second color mixed into the first one (0 = first color, 1 = second).
 * With one array a band is plain; with two, a band blends from the first array's share at its
 * inner edge (toward the centre) to the second array's share at its outer edge. The int[] has no
 * effect (every caller passes null).
 * Example: shape 1 with {0, 0.65, 0, ...} gives rings alternating between the first color and a
 * mostly second color; shape 0 with {0.5 x4} and {0.65, 0.65, 0.65, 0} gives four quarters, the
 * last of which lightens toward its rim.
 */
public class SoldPrinterNumOfColorFactory extends SoldPrinter {
	private static final int shapeRings = 1;

	private int shape;
	private double[] inner;
	private double[] outer;

	public SoldPrinterNumOfColorFactory(ImagesAndColorsTotal imagesAndColors,int shape,double[] shares,int[] d){
		this(imagesAndColors,shape,shares,shares,d);
	}

	public SoldPrinterNumOfColorFactory(ImagesAndColorsTotal imagesAndColors,int shape,double[] inner,double[] outer,int[] d){
		super(imagesAndColors);
		this.shape=shape;
		this.inner=inner;
		this.outer=outer;
	}

	/**
	 * share of color2 mixed into color1, keeping their (blended) alpha.
	 */
	private static int mix(int color1, int color2, double share) {
		int alpha = (int) (Color.alpha(color1) * (1 - share) + Color.alpha(color2) * share);
		return (ImagesAndColorsGeneral.getPlayerColorIntegration(color1, color2, share) & 0xffffff) | (alpha << 24);
	}

	@Override
	public void drawBitmapInner(Canvas c, int radius, int param1, int param2, int color1, int color2, int who, int step, MoveOption thisMove) {
		int n = inner.length;
		RectF oval = new RectF(0, 0, 2 * radius, 2 * radius);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		
		for (int i = 0; i < n; i++) {
			// Rings are drawn from the outermost inward, each as a disc that the next one covers
			// from the inside.
			int band = (shape == shapeRings) ? n - 1 - i : i;
			int colorIn = mix(color1, color2, inner[band]);
			int colorOut = mix(color1, color2, outer[band]);
			if (shape == shapeRings) {
				paint.setShader(new RadialGradient(radius, radius, Math.max(1, radius), new int[] { colorIn, colorOut },
						new float[] { (float) band / n, (float) (band + 1) / n }, Shader.TileMode.CLAMP));
				c.drawCircle(radius, radius, radius * (band + 1f) / n, paint);
			} else {
				paint.setShader(new RadialGradient(radius, radius, Math.max(1, radius), colorIn, colorOut, Shader.TileMode.CLAMP));
				c.drawArc(oval, -90 + 360f * band / n, 360f / n, true, paint);
			}
		}
	}
}
