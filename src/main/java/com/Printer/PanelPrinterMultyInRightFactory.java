package com.Printer;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

/**
 * The panel of the narrow right column. The panels of the first array are stacked from the top of
 * the column down, those of the second array so that the last one ends at the bottom; each is
 * getGrowY() of the column's height.
 */
public class PanelPrinterMultyInRightFactory implements PanelPrinterFactory {
	private PanelPrinterFactory[] top;
	private PanelPrinterFactory[] bottom;

	/**
	 * @param top the panels stacked from the top
	 * @param bottom the panels stacked to the bottom
	 */
	public PanelPrinterMultyInRightFactory(PanelPrinterFactory[] top,PanelPrinterFactory[] bottom){
		this.top=top;
		this.bottom=bottom;
	}

	@Override
	public PanelPrinter buildPanelPrinter(MainActivity mainActivity,Rect zone,BoardBasic board,MarksBoard marksBoard,
			SoldBitmapCreatorFactory soldBitmapCreatorFactory,ImagesAndColorsTotal imagesAndColorsTotal,
			BasicGameFlow<?,?>.BasicGameState state){
		PanelPrinter[] panels=new PanelPrinter[top.length+bottom.length];
		int y=zone.top;
		for(int i=0;i<top.length;i++){
			int height=(int)(top[i].getGrowY()*zone.height());
			panels[i]=top[i].buildPanelPrinter(mainActivity,new Rect(zone.left,y,zone.right,y+height),board,marksBoard,
					soldBitmapCreatorFactory,imagesAndColorsTotal,state);
			y+=height;
		}
		y=zone.bottom;
		for(int i=bottom.length-1;i>=0;i--){
			int height=(int)(bottom[i].getGrowY()*zone.height());
			panels[top.length+i]=bottom[i].buildPanelPrinter(mainActivity,new Rect(zone.left,y-height,zone.right,y),board,marksBoard,
					soldBitmapCreatorFactory,imagesAndColorsTotal,state);
			y-=height;
		}
		return new PanelPrinterMulty(zone,panels);
	}

	/**
	 * @return the whole column
	 */
	@Override
	public double getGrowY(){
		return 1;
	}

	/**
	 * Hands every call to its panels.
	 */
	private static class PanelPrinterMulty extends PanelPrinter {
		private PanelPrinter[] panels;

		PanelPrinterMulty(Rect zone,PanelPrinter[] panels){
			super(zone);
			this.panels=panels;
		}

		@Override
		public void print(Canvas canvas){
			for(PanelPrinter panel:panels)
				panel.print(canvas);
		}

		@Override
		public int getEndOfY(){
			return zone.bottom;
		}

		@Override
		public void updateBackground(Canvas canvas){
			for(PanelPrinter panel:panels)
				panel.updateBackground(canvas);
		}

		@Override
		public void pulse(){
			for(PanelPrinter panel:panels)
				panel.pulse();
		}

		@Override
		public boolean onTouchEvent(MotionEvent event){
			boolean used=false;
			for(PanelPrinter panel:panels)
				used|=panel.onTouchEvent(event);
			return used;
		}

		@Override
		public void recycleBitmap(){
			for(PanelPrinter panel:panels)
				panel.recycleBitmap();
		}
	}
}
