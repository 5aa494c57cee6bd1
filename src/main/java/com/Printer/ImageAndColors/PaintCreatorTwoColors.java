package com.Printer.ImageAndColors;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * A paint that goes from one color to another over a rectangle, along its diagonal from the
 * top-left corner to the bottom-right one. The first color covers size parts of size + 1: it is
 * plain up to that point, and the last part blends into the second color. Size 5 gives the first
 * color 5/6 of the diagonal.
 */
public class PaintCreatorTwoColors {
	private int color1;
	private int color2;
	private float share;

	public PaintCreatorTwoColors(int color1,int color2,int size){
		this.color1=color1;
		this.color2=color2;
		this.share=size/(size+1f);
	}

	public Paint getPaint(RectF rect){
		Paint paint=new Paint();
		paint.setAntiAlias(true);
		paint.setShader(new LinearGradient(rect.left,rect.top,rect.right,rect.bottom,
				new int[]{color1,color1,color2},new float[]{0,share,1},Shader.TileMode.CLAMP));
		return paint;
	}
}
