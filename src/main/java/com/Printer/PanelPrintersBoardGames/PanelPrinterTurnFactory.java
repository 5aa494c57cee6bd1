/*
 * Builds the turn panel: a strip whose left square shows the current player's piece and whose text
 * names whose turn it is, the winner or a draw. The factory holds the players, the animation
 * switch and the height share, and each PanelTurnPrinter it builds makes all its bitmaps up front.
 * With animation on, setTurn restarts a frame counter that pulse advances one step per call up to
 * countStepForChangeTurn, and print draws the precomputed frame for the old and new player at that
 * step. recycleBitmap frees the bitmaps, and it frees frames shared between transitions only once.
 */
package com.Printer.PanelPrintersBoardGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.Player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.General.MainActivity;
import com.Printer.GameState;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterTurnFactory implements PanelPrinterFactory
{

	private Player[] players;
	private boolean animation;
	/**
	 * Frames of a turn-change animation are numbered 0 to this value, so each transition has 11
	 * frames.
	 */
	private static final int countStepForChangeTurn=10;
	/**
	 * Share of height reported by getGrowY; 0.05 unless the three-argument constructor sets it.
	 */
	private double growY;

	public PanelPrinterTurnFactory(Player[] players, boolean animation)
	{
		this.animation = animation;
		this.players = players;
		this.growY=0.05;

	}
	public PanelPrinterTurnFactory(Player[] players, boolean animation,double growY)
	{
		this.animation = animation;
		this.players = players;
		this.growY=growY;
	}
	@Override public double getGrowY()
	{
		return growY;
	}

	@Override
	public PanelPrinter buildPanelPrinter(MainActivity activity, Rect zoon, BoardBasic board, MarksBoard marksBoard,
			SoldBitmapCreatorFactory bitmapCreateFactory, ImagesAndColorsTotal iacm, BasicGameFlow<?, ?>.BasicGameState state)
	{
		return new PanelTurnPrinter(zoon, players, bitmapCreateFactory, iacm);
	}

	public class PanelTurnPrinter extends PanelPrinter
	{

		/**
		 * Animation frames indexed by old player, new player and step; filled only when animation
		 * is on.
		 */
		private Bitmap[][][] bitmaps2;
		private Bitmap[] bitmaps1;
		/**
		 * Per step, the left and top offset that centers a frame shrunk by
		 * getGrowByChangeTurnMoveStep; with a zone height of 100, step 5 gives (100 - 66) / 2 =
		 * 17.
		 */
		private int[] addToStart;
		/**
		 * Current frame: 0 right after a turn change, up to countStepForChangeTurn once settled.
		 */
		private int changeTurnMoveStep;
		private Paint textPanit;
		private String text;
		private Player[] players;
		/**
		 * Player the running transition starts from.
		 */
		private int oldTurn;
		private boolean isEnd;


		public PanelTurnPrinter(Rect zoon, Player[] players, SoldBitmapCreatorFactory bitmapCreateFactory
				, ImagesAndColorsTotal iacm)
		{
			super(zoon);
			this.players = players;
			bitmaps2 = new Bitmap[players.length][players.length][countStepForChangeTurn + 1];
			bitmaps1 = new Bitmap[players.length];
			for (int i = 0; i < players.length; i++)
			{
				bitmaps1[i] = bitmapCreateFactory.getBitmap(zoon.height() / 2,i,-1,0,0, MoveOption.non());
			}
			if (animation) for (int i = 0; i < players.length; i++)
			{
				for (int j = 0; j < players.length; j++)
				{
					for (int k = 0; k <= countStepForChangeTurn; k++)
					{
						// A transition to the same player uses the still bitmap; for i greater
						// than j, the i-to-j frames reuse the j-to-i frames in reverse step order,
						// which already exist because row j was built earlier.
						if (i == j) { bitmaps2[i][j][k] = bitmaps1[i];}
						else if (i < j)
						{
							bitmaps2[i][j][k] = bitmapCreateFactory
									.getBitmapForPanel(getGrowByChangeTurnMoveStep(k) / 2,i,j,0,getStep(k), MoveOption
											.non());
						} else { bitmaps2[i][j][k] = bitmaps2[j][i][countStepForChangeTurn - k]; }
					}
				}
			}
			addToStart = new int[countStepForChangeTurn + 1];
			for (int i = 0; i < addToStart.length; i++) { addToStart[i] = (zoon.height() - getGrowByChangeTurnMoveStep(i)) / 2; }

			textPanit = new Paint();
			textPanit.setColor(iacm.getTextColor());
			textPanit.setTextSize(zoon.height() * 3 / 4);
			// Starting near the last step means no transition plays before the first turn change,
			// and since oldTurn equals turn the frame shown is the still bitmap.
			changeTurnMoveStep = countStepForChangeTurn - 1;
			if (state != GameState.playerCantPlay) this.text = this.players[turn].name + " turn";
			else this.text = this.players[turn].name + " can't play";
			this.isEnd = false;
			this.oldTurn = turn;

		}

		/**
		 * Maps steps 0..10 onto 0..20 for the bitmap creator; step 5 gives 10.
		 */
		private int getStep(int step) { return step * 20 / countStepForChangeTurn; }

		/**
		 * Size dips and returns. The ratio is 1 - temp/15, so steps 0 and 10 give 1 and step 5
		 * gives about 0.67.
		 */
		private int getGrowByChangeTurnMoveStep(int i)
		{
			// Folds the step so the second half mirrors the first: step 7 counts as 3.
			int temp = i >= countStepForChangeTurn / 2 ? (countStepForChangeTurn - i) : i;
			double ratio = 1 - temp * 2d / countStepForChangeTurn / 3;
			return (int) (ratio * zone.height());
		}

		@Override public void print(Canvas canvas)
		{

			if (!isEnd)
				if (animation)
					canvas.drawBitmap(bitmaps2[oldTurn][turn][changeTurnMoveStep],
							zone.left + addToStart[changeTurnMoveStep], zone.top + addToStart[changeTurnMoveStep], null);
				else canvas.drawBitmap(bitmaps1[turn], zone.left, zone.top, null);
			// The text starts to the right of the piece square, except at game end, when it starts
			// at the left edge.
			canvas.drawText(text, zone.left + (state == GameState.endGame ? 0 : zone.height() * 4 / 3),
					zone.bottom - zone.height() / 4, textPanit);
		}


		@Override public int getEndOfY()
		{
			return zone.bottom;
		}

		@Override public void updateBackground(Canvas canvas)
		{

		}

		@Override public void setState(GameState state)
		{
			super.setState(state);
			if (state == GameState.noranl) text = players[turn].name + " turn";
			else if (state == GameState.playerCantPlay) text = players[turn].name + " can't play";
		}

		@Override public void setWinner(int winner)
		{
			super.setWinner(winner);
			this.isEnd = true;
			if (winner == -1) text = "Draw";
			else this.text = players[winner].name + " wins";
		}

		@Override public void setTurn(int turn)
		{
			// oldTurn advances only once the running transition is past step 2, so a turn change
			// arriving in the first steps still animates from the earlier player.
			if (changeTurnMoveStep > 2) oldTurn = this.turn;
			super.setTurn(turn);
			// Restarting at 0 replays the transition; if the new turn equals oldTurn the counter
			// is left as it is.
			if (turn != oldTurn) changeTurnMoveStep = 0;
			this.text = players[turn].name + " turn";
		}

		@Override public void pulse()
		{
			// Stops at the last frame so the index stays inside bitmaps2 and addToStart.
			if (changeTurnMoveStep < PanelPrinterTurnFactory.countStepForChangeTurn)
				this.changeTurnMoveStep += 1;
		}


		@Override public void recycleBitmap()
		{
			for (int i = 0; i < players.length; i++)
				bitmaps1[i].recycle();

			if (animation) for (int i = 0; i < players.length; i++)
			{
				for (int j = 0; j < players.length; j++)
				{
					for (int k = 0; k <= countStepForChangeTurn; k++)
						if (i < j) bitmaps2[i][j][k].recycle();
				}
			}
		}
	}
}
