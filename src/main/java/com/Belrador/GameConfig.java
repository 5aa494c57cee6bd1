package com.Belrador;

/**
 * The sound and vibration switches, saved as "Sound" and "Vibration".
 */
public class GameConfig {
	public boolean sound;
	public boolean vibration;
}
