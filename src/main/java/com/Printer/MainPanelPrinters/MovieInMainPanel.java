package com.Printer.MainPanelPrinters;

import android.graphics.Canvas;

/**
 * A short animation drawn over the board.
 */
public interface MovieInMainPanel {
	/**
	 * Draws frame messageNo of msgNumInTime.
	 */
	void showMovie(Canvas canvas,int messageNo,int msgNumInTime);
}
