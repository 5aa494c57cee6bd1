/*
 * Builds the game-over panel: a "Game Over" headline, the board's main score, then one row per
 * extra score the game reports. The factory reads the extra scores once and sizes the panel as one
 * headline share plus one row share per score line. Each printer works out text sizes, baselines
 * and texts in its constructor from the board, which must implement
 * BoardWithScoreAndVectorsInterface, so print only draws. Extra scores of type 1 are decoded into
 * a piece bitmap shown after the name, and other types are written as numbers.
 */
package com.Printer.PanelPrintersOtherGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.Games.Game;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.OtherScore;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.General.AndroidGui;
import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterGameOverScoreFactory implements PanelPrinterFactory
{
	private double growYHealine;
	private double growYScore;
	private OtherScore[] otherScores;
	private IntToSold intToSold;

	public PanelPrinterGameOverScoreFactory(Game<AndroidGui> game, IntToSold intToSold, double growYHealine,
			double growYScore)
	{
		this.growYScore = growYScore;
		this.growYHealine = growYHealine;
		this.intToSold = intToSold;
		otherScores = game.getOtherScore();
	}
	public PanelPrinterGameOverScoreFactory(Game<AndroidGui> game, IntToSold intToSold)
	{
		this(game,intToSold,0.08,0.05);
	}

	@Override public double getGrowY()
	{
		// The + 1 counts the main score row; with the defaults and two extra scores this is 0.08 +
		// 0.05 * 3 = 0.23.
		return growYHealine + growYScore * (otherScores.length + 1);
	}

	@Override
	public PanelPrinter buildPanelPrinter(MainActivity activity, Rect zoon, BoardBasic board, MarksBoard marksBoard, SoldBitmapCreatorFactory bitmapCreateFactory, ImagesAndColorsTotal iacm, BasicGameFlow<?, ?>.BasicGameState state)
	{
		return new PanelPrinterBestScore(zoon, (BoardWithScoreAndVectorsInterface) board, iacm, bitmapCreateFactory);
	}

	private class PanelPrinterBestScore extends PanelPrinter
	{
		private Paint headlinePaint;
		private Paint scorePaint;
		private Bitmap[] otherScoresBitmap;
		private int[] scoreStartY;
		private int headlineStartY;
		private String[] socreTexts;
		private int[] otherScoresStartY;
		private int[] otherScoresStartX;

		public PanelPrinterBestScore(Rect zoon, BoardWithScoreAndVectorsInterface board, ImagesAndColorsTotal
				iacm, SoldBitmapCreatorFactory bitmapCreateFactory)
		{
			super(zoon);

			// Splits the zone height in proportion to the shares; with the 0.23 total above, the
			// headline gets about 0.35 of it and each score row about 0.22.
			double ratioHeadLine = growYHealine / getGrowY();
			double ratioScore = growYScore / getGrowY();

			headlinePaint = new Paint();
			headlinePaint.setColor(iacm.getTextColor());
			// Text height is three quarters of its row.
			headlinePaint.setTextSize((int) (zoon.height() * ratioHeadLine * 3 / 4));
			scorePaint = new Paint();
			scorePaint.setColor(iacm.getTextColor());
			scorePaint.setTextSize((int) (zoon.height() * ratioScore * 3 / 4));

			headlineStartY = (int) (zoon.top + zoon.height() * ratioHeadLine * 3 / 4);

			scoreStartY = new int[otherScores.length + 1];
			for (int i = 0; i < scoreStartY.length; i++)
				scoreStartY[i] = (int) (zoon.top + zoon.height() * (ratioHeadLine + ratioScore * i + ratioScore * 3 / 4));

			otherScoresBitmap = new Bitmap[otherScores.length + 1];
			socreTexts = new String[otherScores.length + 1];
			socreTexts[0] = "Score : " + board.getScore();
			otherScoresStartY = new int[otherScores.length + 1];
			otherScoresStartX = new int[otherScores.length + 1];
			for (int i = 0; i < otherScores.length; i++)
			{
				// type 1: the score encodes a piece, shown as a bitmap after the name
				if (otherScores[i].getType() == 1)
				{
					// The stored score is split by intToSold into a piece type and a player, and
					// the piece is drawn at 0.4 of a row's height.
					int other = (int) board.getScore(otherScores[i].getName());
					int type = intToSold.getType(other);
					int player = intToSold.getPlayer(other);
					otherScoresBitmap[i + 1] = bitmapCreateFactory
							.getBitmap((int) (zoon.height() * 4 * ratioScore / 10),player, -1, type, 0, MoveOption
									.non());
					socreTexts[i + 1] = otherScores[i].getName() + " : ";
					otherScoresStartY[i + 1] = (int) (zoon.top
							+ zoon.height() * (ratioHeadLine + ratioScore * ((i + 1) * 31) / 30));
					// The bitmap starts just past the measured width of the name text.
					otherScoresStartX[i + 1] = (int) (zoon.left + scorePaint.measureText(socreTexts[i + 1]));
				} else
				{
					long other = board.getScore(otherScores[i].getName());
					socreTexts[i + 1] = otherScores[i].getName() + " : " + other;
				}
			}

		}

		@Override public void print(Canvas canvas)
		{
			canvas.drawText("Game Over", zone.left + zone.width() / 5, headlineStartY, headlinePaint);
			for (int i = 0; i < scoreStartY.length; i++)
			{
				canvas.drawText(socreTexts[i], zone.left, scoreStartY[i], scorePaint);
				// Row 0 and rows whose score is not type 1 have no bitmap.
				if (otherScoresBitmap[i] != null)
					canvas.drawBitmap(otherScoresBitmap[i], otherScoresStartX[i], otherScoresStartY[i], null);
			}

		}

		@Override public void updateBackground(Canvas canvas)
		{

		}

		@Override public int getEndOfY()
		{
			return zone.bottom;
		}

		@Override public void recycleBitmap()
		{
			// Only type-1 rows own a bitmap, so only those are recycled.
			for (int i = 0; i < otherScores.length; i++)
				if (otherScores[i].getType() == 1)
					otherScoresBitmap[i + 1].recycle();

		}

		@Override public void pulse()
		{

		}
	}
}
