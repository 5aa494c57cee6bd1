package com.Belrador;

import GameEngine.Features.Feature;
import GameEngine.Games.Game;

import com.General.AndroidGui;

/**
 * A GUI feature whose options are ball styles. The settings screen shows each option by drawing
 * the sample pieces getSolds() in that style.
 */
public class FeatureSold extends Feature {
	/**
	 * The sample pieces, as sold ints of the game (IntToSold)
	 */
	private int[] solds;

	/**
	 * @param solds the sample pieces drawn for each option
	 * @param countOptions the number of ball styles
	 * @param x not used by these games
	 */
	public FeatureSold(String name,Game<AndroidGui> game,int[] solds,int countOptions,int defultOption,int x){
		super(name,countOptions,defultOption);
		this.solds=solds;
	}

	public int[] getSolds(){
		return solds;
	}
}
