/*
 * Lays several panel printers out as one vertical stack inside a single rect: optional "before"
 * panels, then a main panel, then optional "after" panels. Each before or after factory takes the
 * fraction of the rect height given by its getGrowY. The main panel gets whatever fraction
 * remains. The outer factory sums these fractions once. Each inner PanelPrinterGroup then builds
 * the child panels from the outer arrays and forwards drawing, pulsing, touches and bitmap
 * recycling to every child in stack order.
 */
package com.Printer.Help;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.General.MainActivity;
import com.General.Pair;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinter;
import com.Printer.MainPanelPrinterFactory;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

public class PanelPrinterFactoryGroup implements PanelPrinterFactory{
private MainPanelPrinterFactory mainPanel;
private PanelPrinterFactory[] before;
private PanelPrinterFactory[] after;
/**
 * Sum of the before panels' getGrowY fractions. allAfterY is the same for the after panels; the
 * main panel's share is computed from both.
 */
private double allBeforeY;
private double allAfterY;

public PanelPrinterFactoryGroup(MainPanelPrinterFactory mainPanelPrinter, 
		PanelPrinterFactory before[], PanelPrinterFactory after[], Vector<Pair<Move1On2, HelpItem>> items){
	this.mainPanel = mainPanelPrinter;
	allBeforeY = 0;
	// Null arrays become empty ones, so the length-based loops here and in PanelPrinterGroup run
	// zero times.
	if (before == null){
		before = new PanelPrinterFactory[0];
	}
	if (after == null){
		after = new PanelPrinterFactory[0];
	}
	this.before = before;
	this.after = after;
	for (int i = 0; i < before.length; i++){
		allBeforeY += before[i].getGrowY();
	}
	allAfterY = 0;
	for (int i = 0; i < after.length; i++){
		allAfterY += after[i].getGrowY();
	}		
}


@Override
public PanelPrinter buildPanelPrinter(MainActivity mainActivity, Rect rect, 
		BoardBasic board, MarksBoard marksBoard,
		SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imagesAndColors,
		BasicGameFlow<?, ?>.BasicGameState situation) {
	return new PanelPrinterGroup(mainActivity, rect, board, marksBoard, soldBitmapCreatorFactory,
			imagesAndColors, situation);
}

@Override
public double getGrowY() {
	return 0;
}


public class PanelPrinterGroup extends PanelPrinter{
	private PanelPrinter[] panelPrinters;
	private MainPanelPrinter mainPanelPrinter;
	
	public PanelPrinterGroup(MainActivity mainActivity, Rect rect,
			BoardBasic board, MarksBoard marksBoard,
			SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imagesAndColors,
			BasicGameFlow<?, ?>.BasicGameState situation) {
		super(rect);
		// Children are stored in stack order: indices below before.length are before panels,
		// before.length is the main panel, and the rest are after panels.
		panelPrinters = new PanelPrinter[before.length + after.length + 1];
		double beforeY = 0;
		for (int i = 0; i < before.length; i++){
			Rect zoneCurrent = new Rect(rect.left, rect.top + (int)(rect.height() * beforeY), rect.right, 
					rect.top + (int)((beforeY + before[i].getGrowY()) * rect.height()));
			panelPrinters[i] = before[i].buildPanelPrinter(mainActivity, zoneCurrent, board, marksBoard,
					soldBitmapCreatorFactory, imagesAndColors, situation);
			beforeY += before[i].getGrowY();
		}
		// For a rect 600 high, one before panel at 0.1 and one after panel at 0.2, mainY is 0.7.
		// The before zone covers top..top+60 and the main zone top+60..top+480.
		double mainY = 1 - allBeforeY - allAfterY;
		Rect zoneCurrent = new Rect(rect.left, rect.top + (int)(rect.height() * beforeY), rect.right, 
				rect.top + (int)((beforeY + mainY) * rect.height()));
		mainPanelPrinter = mainPanel.getMainPanel(mainActivity, board, marksBoard, zoneCurrent, soldBitmapCreatorFactory, imagesAndColors, situation);
		panelPrinters[before.length] = mainPanelPrinter;
		// The main panel is built and initialised before any after panel, because their zones are
		// taken from its getEndOfY.
		mainPanelPrinter.init();
		double afterY = 0;
		for (int i = 0; i < after.length; i++){
			// After panels start where the main panel reports it ends, not at a fixed fraction of
			// the rect. Their heights are still fractions of the rect: 0.2 of 600 gives 120.
			zoneCurrent = new Rect(rect.left, panelPrinters[before.length].getEndOfY() + (int)(rect.height() * afterY), rect.right, 
					panelPrinters[before.length].getEndOfY() + (int)((afterY + after[i].getGrowY()) * rect.height()));
			panelPrinters[before.length + 1 + i] = after[i].buildPanelPrinter(mainActivity, zoneCurrent, board, marksBoard,
					soldBitmapCreatorFactory, imagesAndColors, situation);
			afterY += after[i].getGrowY();
		}
		// Every child gets one pulse as soon as the whole stack is built.
		for (int i = 0; i < panelPrinters.length; i++){
			panelPrinters[i].pulse();
		}
	}

	@Override
	public void print(Canvas c) {
		for (int i = 0; i < panelPrinters.length; i++){
			panelPrinters[i].print(c);
		}
		// printAfterMovie runs after all children have printed, so its drawing lands on top of the
		// stack.
		mainPanelPrinter.printAfterMovie(c);
	}

	@Override
	public int getEndOfY() {
		// Reports the bottom of the whole group rect, whatever the children actually used.
		return zone.bottom;
	}

	@Override
	public void pulse() {
		for (int i = 0; i < panelPrinters.length; i++){
			panelPrinters[i].pulse();
		}			
	}
	
	@Override
	public void updateBackground(Canvas c){
		for (int i = 0; i < panelPrinters.length; i++){
			panelPrinters[i].updateBackground(c);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		for (int i = 0; i < panelPrinters.length; i++){
			// Every child receives the event whatever the others return, and the group never
			// reports it consumed.
			panelPrinters[i].onTouchEvent(event);
		}
		return false;
	}

	@Override
	public void recycleBitmap(){
		for (int i = 0; i < panelPrinters.length; i++){
			panelPrinters[i].recycleBitmap();
		}
	}

	public void setHelpItems(Vector<Pair<Move1On2, HelpItem>> helpItems){
		// Only the main panel receives help items; before and after panels never see them.
		mainPanelPrinter.setHelpItems(helpItems);
	}
  }
}
