package com.Printer.Help;

import com.General.MainActivity;

/**
 * Builds the help of a game.
 */
public interface HelpFactory {
	/**
	 * @param gameDetails the game details string
	 * @param guiFeatures the GUI features; [0] picks the text variant
	 */
	Help getHelp(MainActivity mainActivity,String gameDetails,int[] guiFeatures);
}
