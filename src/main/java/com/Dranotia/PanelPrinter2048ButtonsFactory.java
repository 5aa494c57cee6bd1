/*
 * Supplies a panel of square arrow buttons that ask the game to move along its third or fourth
 * dimension. The factory keeps the list of button kinds and an axis flag, and buildPanelPrinter
 * combines them with the panel zone, the colours and the game-flow state in an inner printer. That
 * printer lays the buttons out in a row on its first print and draws each with a gradient and an
 * arrow whose direction depends on the axis flag. On touch it passes a move request for the button
 * that was hit to the flow state.
 */
package com.Dranotia;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.General.MainActivity;
import com.Printer.Help.HelpItemArrow;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.PaintCreatorTwoColors;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinter2048ButtonsFactory implements PanelPrinterFactory {
	/**
	 * Values stored in buttonsTypes; each entry picks the dimension and direction of the move its
	 * button requests.
	 */
	static public final int buttonsTypes3thDimensionForward = 0;
	static public final int buttonsTypes3thDimensionBackward = 1;
	static public final int buttonsTypes4thDimensionForward = 2;
	static public final int buttonsTypes4thDimensionBackward = 3;
	private int[]buttonsTypes; 
	/**
	 * When true, third-dimension buttons show left/right arrows and fourth-dimension buttons show
	 * up/down arrows; when false the two are swapped.
	 */
	private boolean is3thDimensionInX;
	
	public PanelPrinter2048ButtonsFactory(int[]buttonsTypes,boolean is3thDimensionInX){
		this.buttonsTypes=buttonsTypes; 
		this.is3thDimensionInX=is3thDimensionInX;
	}
	
	// implemnts PanelPrinterFactory
	
	@Override
	public PanelPrinter buildPanelPrinter(MainActivity mainActivity, Rect panelZone, BoardBasic board, MarksBoard zeroPlace, SoldBitmapCreatorFactory setColorFactory, ImagesAndColorsTotal imageAndColors, BasicGameFlow<?, ?>.BasicGameState flowState) {
		// Only panelZone, the colours and flowState are passed on; the other arguments are not
		// used here.
		return new PanelPrinter2048UpDownButtons(panelZone,imageAndColors, flowState);
	}
	
	@Override
	public double getGrowY(){
		return 0.125;
	}
	
	
	// an inner class
	
	private class PanelPrinter2048UpDownButtons extends PanelPrinter{
		/**
		 * Created in the first print call, so print must run before onTouchEvent reads this array.
		 */
		private RectF[]buttonsRect;
		private int buttonsRound;
		private boolean isFirst=true;
		private Paint []buttonsPaint;
		private ImagesAndColorsTotal imagesAndColors;
		private BasicGameFlow<?, ?>.BasicGameState flowState;
		private Paint arrawPaint;
		public PanelPrinter2048UpDownButtons(Rect panelZone,ImagesAndColorsTotal imagesAndColors, BasicGameFlow<?, ?>.BasicGameState flowState){
			super(panelZone);
			this.imagesAndColors=imagesAndColors;
			this.flowState=flowState;
			arrawPaint=new Paint();
			arrawPaint.setColor(imagesAndColors.getTextColor());
		}
		//draw either up, down, right or left arraw
		private void printArraw(Canvas canvas,int index){
			// The arrow is centred on the button and sized by the button's shorter side; each
			// entry must be one of the four constants, since otherwise no path is chosen.
			RectF rect=buttonsRect[index];
			int xCen=(int) ((rect.left+rect.right)/2.0f);
			int yCen=(int) ((rect.top+rect.bottom)/2.0f);
			int halfArrawWidth=(int)Math.min(rect.width(), rect.height());
			Path pathArraw=null;
			//switch x with y when the 4th coordinate is in x
			if(is3thDimensionInX){//in this case the 4th coordinant is y
				if(buttonsTypes[index]==buttonsTypes3thDimensionForward){
					pathArraw=HelpItemArrow.getPathSquLeftRight(false, xCen, yCen, halfArrawWidth);
				}
				if(buttonsTypes[index]==buttonsTypes3thDimensionBackward){
					pathArraw=HelpItemArrow.getPathSquLeftRight(true, xCen, yCen, halfArrawWidth);
				}
				if(buttonsTypes[index]==buttonsTypes4thDimensionForward){
					pathArraw=HelpItemArrow.getPathSquUpDown(false, xCen, yCen, halfArrawWidth);
				}
				if(buttonsTypes[index]==buttonsTypes4thDimensionBackward){
					pathArraw=HelpItemArrow.getPathSquUpDown(true, xCen, yCen, halfArrawWidth);
				}

			}else{
				if(buttonsTypes[index]==buttonsTypes4thDimensionForward){
					pathArraw=HelpItemArrow.getPathSquLeftRight(false, xCen, yCen, halfArrawWidth);
				}
				if(buttonsTypes[index]==buttonsTypes4thDimensionBackward){
					pathArraw=HelpItemArrow.getPathSquLeftRight(true, xCen, yCen, halfArrawWidth);
				}
				if(buttonsTypes[index]==buttonsTypes3thDimensionForward){
					pathArraw=HelpItemArrow.getPathSquUpDown(false, xCen, yCen, halfArrawWidth);
				}
				if(buttonsTypes[index]==buttonsTypes3thDimensionBackward){
					pathArraw=HelpItemArrow.getPathSquUpDown(true, xCen, yCen, halfArrawWidth);
				}
			}
			canvas.drawPath(pathArraw, arrawPaint);
		}
		
		@Override
		public void print(Canvas canvas) {
			if(isFirst){
				int ySideSpace=zone.height()/10;
				isFirst=false;
				buttonsRect=new RectF[buttonsTypes.length];
				buttonsPaint=new Paint[buttonsTypes.length];
				for(int i=0;i<buttonsTypes.length;i++){
					// The unit is a tenth of the panel height: button i spans (9i+1) to (9i+9)
					// units from the left and 1 to 9 units down, giving 8-unit squares with 1-unit
					// gaps. For a height of 80 the unit is 8 and the buttons sit at x 8..72,
					// 80..144 and so on; extra buttons run past the zone's right edge.
					buttonsRect[i]=new RectF(zone.left+(9*i+1)*ySideSpace, zone.top+ySideSpace, zone.left+(9*i+9)*ySideSpace, zone.bottom-ySideSpace);
					buttonsPaint[i]=(new PaintCreatorTwoColors(imagesAndColors.getButtonColor1(), imagesAndColors.getButtonColor2(), 5)).getPaint(buttonsRect[i]);
				}
				// Corner radius of two units, so 16 for the 80-pixel example.
				buttonsRound=2*ySideSpace;
			}
			
			//draw every button with its arraw
			for(int i=0;i<buttonsRect.length;i++){
				canvas.drawRoundRect(buttonsRect[i], buttonsRound, buttonsRound, buttonsPaint[i]);
				printArraw(canvas,i);
			}
		}
		
		@Override
		public int getEndOfY() {
			return zone.bottom;
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			//check which button was touched and act accordingly
			for(int i=0;i<buttonsRect.length;i++){
				// Buttons never overlap, so at most one matches; third-dimension kinds send axis
				// 2, fourth-dimension kinds send axis 3, and true means forward.
				if(buttonsRect[i].contains(event.getX(), event.getY())){
					if(buttonsTypes[i]==buttonsTypes3thDimensionForward)flowState.onMoveToDirection(2, true);
					if(buttonsTypes[i]==buttonsTypes3thDimensionBackward)flowState.onMoveToDirection(2, false);
					if(buttonsTypes[i]==buttonsTypes4thDimensionForward)flowState.onMoveToDirection(3, true);
					if(buttonsTypes[i]==buttonsTypes4thDimensionBackward)flowState.onMoveToDirection(3, false);
				}
			}
			// Returns false whether or not a button was hit.
			return false;
		}

		@Override
		public void updateBackground(Canvas canvas) {
			
		}
		
		@Override
		public void pulse() {
		}
	}

}
