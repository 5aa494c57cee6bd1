package com.Printer;

/**
 * The state of the game a turn panel shows: a player's turn, a player that can't play, or the end.
 */
public enum GameState {
	noranl,
	playerCantPlay,
	endGame
}
