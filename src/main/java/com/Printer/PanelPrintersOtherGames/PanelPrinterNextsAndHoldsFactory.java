package com.Printer.PanelPrintersOtherGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

/**
 * One panel with the next pieces: the board vector "next" holds the previewed pieces as sold ints
 * (-1 = an empty slot, not drawn). The slots stand side by side, centred in the zone, each piece
 * 4/5 of the zone height high (less when the width is short), 2.5 radii apart. These games hold
 * no pieces, so there are no holds. With animation, a piece that changes grows in over a few
 * pulses.
 */
public class PanelPrinterNextsAndHoldsFactory implements PanelPrinterFactory {
	private IntToSold intToSold;
	private boolean animation;

	public PanelPrinterNextsAndHoldsFactory(IntToSold intToSold,boolean animation){
		this.intToSold=intToSold;
		this.animation=animation;
	}

	@Override
	public PanelPrinter buildPanelPrinter(MainActivity mainActivity,Rect zone,BoardBasic board,MarksBoard marksBoard,
			SoldBitmapCreatorFactory soldBitmapCreatorFactory,ImagesAndColorsTotal imagesAndColorsTotal,
			BasicGameFlow<?,?>.BasicGameState state){
		return new PanelPrinterNexts(zone,((BoardWithScoreAndVectorsInterface)board).getVectorInt("next"),soldBitmapCreatorFactory);
	}

	@Override
	public double getGrowY(){
		return 0.1;
	}

	private class PanelPrinterNexts extends PanelPrinter {
		/**
		 * The pulses a changed piece takes to grow to its full size
		 */
		private static final int growPulses=5;
		private Vector<Integer> next;
		private SoldBitmapCreatorFactory soldBitmapCreatorFactory;
		private int radius;
		/**
		 * The centre x of each slot
		 */
		private int[] slotsX;
		/**
		 * The sold drawn in each slot, its bitmap (null for -1) and its growth 0..growPulses
		 */
		private int[] solds;
		private Bitmap[] bitmaps;
		private int[] grows;

		public PanelPrinterNexts(Rect zone,Vector<Integer> next,SoldBitmapCreatorFactory soldBitmapCreatorFactory){
			super(zone);
			this.next=next;
			this.soldBitmapCreatorFactory=soldBitmapCreatorFactory;
			int count=next.size();
			radius=(int)Math.min(zone.height()*0.4,zone.width()/(2.5*count));
			slotsX=new int[count];
			for (int i=0;i<count;i++)
				slotsX[i]=zone.centerX()+(int)((i-(count-1)/2.0)*2.5*radius);
			solds=new int[count];
			bitmaps=new Bitmap[count];
			grows=new int[count];
			for (int i=0;i<count;i++){
				setSold(i,next.get(i));
				grows[i]=growPulses;
			}
		}

		/**
		 * Makes the bitmap of slot i for the sold, starting its growth.
		 */
		private void setSold(int i,int sold){
			if (bitmaps[i]!=null)
				bitmaps[i].recycle();
			solds[i]=sold;
			bitmaps[i]=(sold==-1)?null:soldBitmapCreatorFactory.getBitmapForPanel(radius,intToSold.getPlayer(sold),-1,
					intToSold.getType(sold),0,MoveOption.non());
			grows[i]=animation?0:growPulses;
		}

		@Override
		public void print(Canvas canvas){
			for (int i=0;i<solds.length;i++){
				if (next.get(i)!=solds[i])
					setSold(i,next.get(i));
				if (bitmaps[i]==null)
					continue;
				int half=radius*grows[i]/growPulses;
				canvas.drawBitmap(bitmaps[i],new Rect(0,0,bitmaps[i].getWidth(),bitmaps[i].getHeight()),
						new Rect(slotsX[i]-half,zone.centerY()-half,slotsX[i]+half,zone.centerY()+half),null);
			}
		}

		@Override
		public int getEndOfY(){
			return zone.bottom;
		}

		@Override
		public void updateBackground(Canvas canvas){
		}

		@Override
		public void pulse(){
			for (int i=0;i<grows.length;i++)
				if (grows[i]<growPulses)
					grows[i]++;
		}

		@Override
		public void recycleBitmap(){
			for (Bitmap bitmap:bitmaps)
				if (bitmap!=null)
					bitmap.recycle();
		}
	}
}
