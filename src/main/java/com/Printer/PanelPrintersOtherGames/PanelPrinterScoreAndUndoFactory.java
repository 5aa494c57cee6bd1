package com.Printer.PanelPrintersOtherGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.Games.Game;
import GameEngine.MarksBoard;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.Belrador.HighScoreDetails;
import com.General.AndroidGui;
import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

/**
 * One panel in three columns: "Score" (the board's score), "Best" (the kept best score of the
 * game played, or the score when it is higher) and "Undo" with the undo bar.
 * <br>
 * The bar shows the board vector "undo" = [moves left until undo is allowed, full count]: it is
 * filled by (full-left)/full. When it is full (left 0), a touch on the undo column asks the state
 * for "undo". A non-empty board vector "markUndo" (help boards) draws a red ring around
 * the bar. With animation, the drawn fill moves to the new value over a few pulses.
 */
public class PanelPrinterScoreAndUndoFactory implements PanelPrinterFactory {
	private HighScoreDetails highScoreDetails;
	private SharedPreferences prefs;
	private boolean animation;

	public PanelPrinterScoreAndUndoFactory(Game<AndroidGui> game,HighScoreDetails highScoreDetails,SharedPreferences prefs,boolean animation){
		this.highScoreDetails=highScoreDetails;
		this.prefs=prefs;
		this.animation=animation;
	}

	@Override
	public PanelPrinter buildPanelPrinter(MainActivity mainActivity,Rect zone,BoardBasic board,MarksBoard marksBoard,
			SoldBitmapCreatorFactory soldBitmapCreatorFactory,ImagesAndColorsTotal imagesAndColorsTotal,
			BasicGameFlow<?,?>.BasicGameState state){
		return new PanelPrinterScoreAndUndo(zone,(BoardWithScoreAndVectorsInterface)board,imagesAndColorsTotal,state);
	}

	@Override
	public double getGrowY(){
		return 0.1;
	}

	private class PanelPrinterScoreAndUndo extends PanelPrinter {
		/**
		 * The most the drawn fill moves in one pulse, as a share of the bar
		 */
		private static final double fillPerPulse=0.1;
		private BoardWithScoreAndVectorsInterface board;
		private BasicGameFlow<?,?>.BasicGameState state;
		/**
		 * The kept best score; -1 when there is no game (help), then the score is shown
		 */
		private long best;
		private Paint labelPaint,valuePaint,emptyPaint,fillPaint,framePaint,ringPaint;
		private RectF bar,ring;
		/**
		 * The column that takes the undo touch: the right third
		 */
		private Rect undoZone;
		private double shownFill;

		public PanelPrinterScoreAndUndo(Rect zone,BoardWithScoreAndVectorsInterface board,ImagesAndColorsTotal imagesAndColors,
				BasicGameFlow<?,?>.BasicGameState state){
			super(zone);
			this.board=board;
			this.state=state;
			best=(state==null)?-1:prefs.getLong(highScoreDetails.getScoreKey(state.getKey()),0);
			int h=zone.height();
			labelPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
			labelPaint.setColor(imagesAndColors.getTextColor());
			labelPaint.setTextSize(h*0.28f);
			valuePaint=new Paint(labelPaint);
			valuePaint.setTextSize(h*0.36f);
			undoZone=new Rect(zone.left+zone.width()*2/3,zone.top,zone.right,zone.bottom);
			bar=new RectF(undoZone.left+h*0.1f,zone.top+h*0.5f,undoZone.right-h*0.2f,zone.bottom-h*0.15f);
			ring=new RectF(bar.left-h*0.1f,bar.top-h*0.1f,bar.right+h*0.1f,bar.bottom+h*0.1f);
			emptyPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
			emptyPaint.setColor(imagesAndColors.getButtonColor1());
			fillPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
			fillPaint.setColor(imagesAndColors.getTextColor());
			framePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
			framePaint.setStyle(Paint.Style.STROKE);
			framePaint.setStrokeWidth(Math.max(1,h/40f));
			framePaint.setColor(imagesAndColors.getTextColor());
			ringPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
			ringPaint.setStyle(Paint.Style.STROKE);
			ringPaint.setStrokeWidth(Math.max(2,h/20f));
			ringPaint.setColor(Color.RED);
			shownFill=getFill();
		}

		/**
		 * @return the share of the bar to fill, or -1 when the board has no undo vector
		 */
		private double getFill(){
			Vector<Integer> undo=board.getVectorInt("undo");
			if (undo==null)
				return -1;
			return (undo.get(1)-undo.get(0))/(double)undo.get(1);
		}

		@Override
		public void print(Canvas canvas){
			int h=zone.height();
			long score=board.getScore();
			canvas.drawText("Score",zone.left+h*0.1f,zone.top+h*0.38f,labelPaint);
			canvas.drawText(""+score,zone.left+h*0.1f,zone.top+h*0.82f,valuePaint);
			int bestX=zone.left+zone.width()/3;
			canvas.drawText("Best",bestX,zone.top+h*0.38f,labelPaint);
			canvas.drawText(""+Math.max(best,score),bestX,zone.top+h*0.82f,valuePaint);
			if (!animation)
				shownFill=getFill();
			if (shownFill<0)
				return;
			canvas.drawText("Undo",undoZone.left+h*0.1f,zone.top+h*0.38f,labelPaint);
			float round=bar.height()/4;
			canvas.drawRoundRect(bar,round,round,emptyPaint);
			if (shownFill>0)
				canvas.drawRoundRect(new RectF(bar.left,bar.top,bar.left+(float)(bar.width()*shownFill),bar.bottom),round,round,fillPaint);
			canvas.drawRoundRect(bar,round,round,framePaint);
			Vector<Integer> markUndo=board.getVectorInt("markUndo");
			if (markUndo!=null&&markUndo.size()>0)
				canvas.drawOval(ring,ringPaint);
		}

		@Override
		public int getEndOfY(){
			return zone.bottom;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event){
			Vector<Integer> undo=board.getVectorInt("undo");
			// The flows also check that the bar is full.
			if (state!=null&&undo!=null&&undo.get(0)==0&&event.getAction()==MotionEvent.ACTION_DOWN
					&&undoZone.contains((int)event.getX(),(int)event.getY()))
				state.onOtherClick("undo");
			return false;
		}

		@Override
		public void updateBackground(Canvas canvas){
		}

		@Override
		public void pulse(){
			double fill=getFill();
			if (shownFill<fill)
				shownFill=Math.min(fill,shownFill+fillPerPulse);
			else
				shownFill=Math.max(fill,shownFill-fillPerPulse);
		}
	}
}
