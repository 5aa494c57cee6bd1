package com.Printer.Help;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.Printer.PanelPrinter;

import java.util.Vector;

/**
 * The text of the current help page, from the top of the zone down: each line of the page starts
 * with the bullet and is word-wrapped to the zone width, its further rows indented by the
 * bullet's width.
 */
public class TextPanelPrinter extends PanelPrinter {
	private Vector<Help.Page> pages;
	private String bullet;
	private Paint paint;
	private float bulletWidth;
	/**
	 * The distance between two baselines
	 */
	private float lineHeight;
	/**
	 * The rows of the current page, each with its x offset from the zone's left
	 */
	private Vector<String> rows=new Vector<String>();
	private Vector<Float> rowsX=new Vector<Float>();

	/**
	 * @param isBigText true for text a fifth bigger: a 22nd of the zone width instead of a 28th
	 */
	public TextPanelPrinter(Rect zone,Vector<Help.Page> pages,int textColor,String bullet,boolean isBigText){
		super(zone);
		this.pages=pages;
		this.bullet=bullet;
		paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(textColor);
		paint.setTextSize(zone.width()/(isBigText?22f:28f));
		bulletWidth=paint.measureText(bullet);
		Paint.FontMetrics metrics=paint.getFontMetrics();
		lineHeight=(metrics.descent-metrics.ascent)*1.1f;
	}

	/**
	 * Wraps the lines of page pageIndex into rows.
	 */
	public void changePage(int pageIndex){
		rows.clear();
		rowsX.clear();
		for (String line:pages.elementAt(pageIndex).getLines()){
			String row=bullet;
			float x=0;
			boolean empty=true;
			for (String word:line.split(" ")){
				String longer=empty?row+word:row+" "+word;
				// A word that does not fit starts a new row; a row holds at least one word.
				if (!empty&&x+paint.measureText(longer)>zone.width()){
					rows.add(row);
					rowsX.add(x);
					row=word;
					x=bulletWidth;
				}
				else row=longer;
				empty=false;
			}
			rows.add(row);
			rowsX.add(x);
		}
	}

	@Override
	public void print(Canvas canvas){
		float baseline=zone.top-paint.getFontMetrics().ascent;
		for (int i=0;i<rows.size();i++)
			canvas.drawText(rows.get(i),zone.left+rowsX.get(i),baseline+i*lineHeight,paint);
	}

	/**
	 * @return the y where the text of the current page ends
	 */
	@Override
	public int getEndOfY(){
		return zone.top+(int)Math.ceil(rows.size()*lineHeight);
	}

	@Override
	public void updateBackground(Canvas canvas){
	}

	@Override
	public void pulse(){
	}
}
