/*
 * Shows a paged help screen: each page is text, up to two boards drawn through a
 * PanelPrinterFactoryGroup, and Next/Finish and Back buttons in the right quarter of the screen.
 * The constructor builds colours, the text printer, button zones and the factory, then lays out
 * page 0. changePage rebuilds the text position and board panels for a page. onDraw1 paints from
 * that state. Both hold this object's lock, so drawing and relayout never interleave. A touch down
 * on Next or Back turns the page. Next on the last page, or the back key, hands the activity to
 * the GUI given as toBack.
 */
package com.Printer.Help;

import GameEngine.Boards.Board;
import GameEngine.MarksBoard;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import com.General.AndroidGui;
import com.Printer.GraphicPartGetter;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinter;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

public class HelpPanelPrinter extends AndroidGui {
	/**
	 * Margin in pixels, a fiftieth of the activity width, so 500 px wide gives 10. It pads the
	 * text rect, the board rects and the buttons.
	 */
	private int frame;
	private Vector<Help.Page> pages;
	private int pageIndex = 0;
	private int countPages;
	private TextPanelPrinter text;
	private PanelPrinter boardPanel, boardPanel2;
	private PanelPrinterFactoryGroup panelPrinterFactory;
	private Paint textColor, next, back;
	private Rect allZone;
	private RectF nextZone;
	private RectF backZone;
	private AndroidGui toBack;
	private ImagesAndColorsTotal imagesAndColorsTotal;
	private SoldBitmapCreatorFactory soldBitmapCreatorFactory;
	
	public HelpPanelPrinter(AndroidGui toBack, Help help, GraphicPartGetter graphicPartGetter, ImagesAndColorsGeneral imagesAndColors, String gameDetails, int[] guiFeatures){
		super(toBack.getMainActivity());
		frame = mainActivity.getWidth() / 50;
		imagesAndColorsTotal = graphicPartGetter.getImagesAndColorsTotal(gameDetails, guiFeatures, imagesAndColors, false, false);
		soldBitmapCreatorFactory = graphicPartGetter.getSoldBitmapCreatorFactory(gameDetails, guiFeatures, imagesAndColorsTotal, false, false);
		pages = help.getPages();
		countPages = pages.size();
		allZone = new Rect(0, 0, getWidth(), getHeight());
		this.toBack = toBack;
		this.textColor = new Paint();
		this.textColor.setColor(imagesAndColorsTotal.getTextColor());
		textColor.setTextSize(getHeight() / 20);
		back = new Paint();
		next = new Paint();
		nextZone = getButtonNextZone(0);
		backZone = getButtonNextZone(1);
		back.setShader(new LinearGradient(backZone.left, backZone.top, backZone.right, backZone.bottom, imagesAndColorsTotal.getButtonColor1(), imagesAndColorsTotal.getButtonColor2(), Shader.TileMode.CLAMP));
		next.setShader(new LinearGradient(nextZone.left, nextZone.top, nextZone.right, nextZone.bottom, imagesAndColorsTotal.getButtonColor1(), imagesAndColorsTotal.getButtonColor2(), Shader.TileMode.CLAMP));
		// The text area is the whole activity inset by frame on every side. The text's own end
		// decides where boards may start.
		Rect rect = new Rect( frame,  frame, mainActivity.getWidth()- frame, mainActivity.getHeight()- frame);
		text = new TextPanelPrinter( rect, pages, imagesAndColorsTotal.getTextColor(), "* ", help.getIsBigText());
		// The factory gets null help items. Each page's items are set on the built panel in
		// changePage instead.
		panelPrinterFactory = new PanelPrinterFactoryGroup(graphicPartGetter.getMainPanelFactorys(gameDetails, guiFeatures, false, false), 
				graphicPartGetter.getPanelFactorysBefore(gameDetails, guiFeatures, false), graphicPartGetter.getPanelFactorysAfter(gameDetails, guiFeatures, false), null);
		// Page 0 is laid out here, so the first onDraw1 already finds the text and board panels
		// built.
		changePage(0);
	}
	
	// Narrows the zone so its width/height ratio matches the screen's
	private Rect fixZoneW(Rect rect){
		// The width keeps the screen's aspect ratio for the rect's height. For a 500x1000 screen
		// and a rect 600 high, 600 / (1000/500) gives 300 wide. Left, top and bottom are kept.
		int frameWidth = (int) (rect.height() / ((double) mainActivity.getHeight() / mainActivity.getWidth()));
		return new Rect(rect.left, rect.top, rect.left + frameWidth, rect.bottom);
	}
	
	/**
	 * Synchronized with the block in onDraw1, so a draw cannot run while the panels are cleared
	 * and rebuilt.
	 */
	synchronized public void changePage(int pageIndex){
		this.pageIndex = pageIndex;
		text.changePage(pageIndex);
		// Boards may start no higher than one frame below the last text line.
		int textY = frame + text.getEndOfY();
		Board board = pages.elementAt(pageIndex).getBoard(); 
		Board board2 = pages.elementAt(pageIndex).getBoard2();
		// Both panels are cleared first, so a page with fewer boards draws none left over from the
		// previous page.
		boardPanel2 = null; boardPanel = null;
		if (board2 == null){
			// A single board starts at the lower of the text end and a third of the screen, and
			// ends at nine tenths minus frame. fixZoneW then trims the width to the screen ratio.
			Rect rect = new Rect (frame, Math.max(textY, frame + mainActivity.getHeight()*1/3), mainActivity.getWidth()*3/4 - frame, mainActivity.getHeight()*9/10 - frame);
			if (board != null){
				MarksBoard markBoard = pages.elementAt(pageIndex).getMarkBoard();
				if (markBoard == null){
					// A page without its own marks gets an empty MarksBoard for its board.
					markBoard = new MarksBoard(board);
				}
				boardPanel = panelPrinterFactory.buildPanelPrinter(mainActivity, fixZoneW(rect), board, markBoard, soldBitmapCreatorFactory, imagesAndColorsTotal, null);
				((PanelPrinterFactoryGroup.PanelPrinterGroup) boardPanel).setHelpItems(pages.elementAt(pageIndex).getHelpItems());
			} 
		} else {
			MarksBoard markBoard = pages.elementAt(pageIndex).getMarkBoard();
			if (markBoard == null){
				markBoard = new MarksBoard(board);
			}
			MarksBoard markBoard2 = pages.elementAt(pageIndex).getMarkBoard2();
			if (markBoard2 == null){
				markBoard2 = new MarksBoard(board2);
			}
			// With two boards the space between textY and nine tenths of the height is split. For
			// height 1000, frame 10 and textY 300 it is 900-20-300 = 580, so the first rect is
			// 300..590.
			int availableSpaceForBoards = mainActivity.getHeight() * 9 / 10 - 2*frame - textY;
			Rect rect = new Rect (frame, textY, mainActivity.getWidth() * 3 / 4 - frame, textY + availableSpaceForBoards / 2);
			boardPanel = panelPrinterFactory.buildPanelPrinter(mainActivity, rect, board, markBoard, soldBitmapCreatorFactory, imagesAndColorsTotal, null);
			// The second board starts one frame below where the first actually ends. In that
			// example this is 600, and it runs to 890.
			int y2 = frame + boardPanel.getEndOfY();
			rect = new Rect (frame, y2, mainActivity.getWidth()*3/4 - frame, mainActivity.getHeight()*9/10 - frame);
			 boardPanel2 = panelPrinterFactory.buildPanelPrinter(mainActivity, rect, board2, markBoard2, soldBitmapCreatorFactory, imagesAndColorsTotal, null);			
		}
	}
	
	private RectF getButtonNextZone(int line){
		int y = (mainActivity.getHeight() - frame - (line + 1) * getHeight() / 10);
		return new RectF(mainActivity.getWidth()*3/4, y - frame - getHeight()/15, 
				mainActivity.getWidth() - frame, y);
	}
	
	@Override
	public void onDraw1(Canvas c) {
		synchronized (this) {
			// The background bitmap is drawn first at 0,0 so text, boards and buttons paint over
			// it.
			c.drawBitmap(imagesAndColorsTotal.getBackgroundImage(), 0, 0, null);
			text.print(c);
			if (boardPanel != null){
				boardPanel.updateBackground(c);
				boardPanel.print(c);
			}
			if (boardPanel2 != null){
				boardPanel2.updateBackground(c);
				boardPanel2.print(c);
			}
			c.drawRoundRect(nextZone, nextZone.height()/10, nextZone.height()/10, next);
			// On the last page the same button reads Finish. Labels start at the button's left
			// edge with their baseline a quarter of its height above the bottom.
			c.drawText((countPages - 1 != pageIndex) ? "Next" : "Finish", nextZone.left, nextZone.bottom - nextZone.height()/4, textColor);
			if (pageIndex != 0){
				c.drawRoundRect(backZone, backZone.height()/10, backZone.height()/10, back);
				c.drawText("Back", backZone.left, backZone.bottom - backZone.height()/4, textColor);
			}			
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A tap turns one page: only its touch down counts.
		if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
		int x = (int) event.getX();
		int y = (int) event.getY();
		// Not on the last page, Next advances. On the last page the else branch leaves the help
		// screen instead.
		if (((countPages - 1 != pageIndex)) & nextZone.contains(x, y)) {
			changePage(pageIndex + 1);
		} else if (nextZone.contains(x, y)) {
			getMainActivity().changeAndroidGui(toBack);			
		}
		// Back does nothing on page 0, where it is not drawn. This test reads pageIndex after any
		// change made by the Next branch above.
		if ((pageIndex != 0) & backZone.contains(x, y)){
			changePage(pageIndex - 1);
		}
		// The event is never reported as consumed, whichever button was hit.
		return false;
	}

	@Override
	public void onBackPressed() {
		// The back key leaves help from any page, the same way Finish does.
		getMainActivity().changeAndroidGui(toBack);
	}
 
	@Override
	public boolean onBackExit() {
		return false;
	}
}
