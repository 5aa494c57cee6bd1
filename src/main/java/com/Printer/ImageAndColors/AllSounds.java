package com.Printer.ImageAndColors;

import com.General.MainActivity;

import java.util.HashMap;

/**
 * The sounds of a game by name. Each name has a raw sound resource (-1 = no audio) and a
 * vibration time in milliseconds; playing it asks the activity, which knows the Sound and
 * Vibration switches. The array form registers a numbered series prefix+"0", prefix+"1", ...;
 * a number past the series plays its last entry. The boolean of addSound has no effect (every
 * caller passes false). An unknown name plays nothing.
 */
public class AllSounds {
	private static class Sound {
		private int rawId;
		private int vibrateTime;

		private Sound(int rawId,int vibrateTime){
			this.rawId=rawId;
			this.vibrateTime=vibrateTime;
		}
	}

	private HashMap<String,Sound> sounds;
	/**
	 * The last entry of each numbered series, by prefix.
	 */
	private HashMap<String,Sound> lastOfSeries;

	public AllSounds(){
		sounds=new HashMap<String,Sound>();
		lastOfSeries=new HashMap<String,Sound>();
	}

	public void addSound(String name,int rawId,int vibrateTime,boolean b){
		sounds.put(name,new Sound(rawId,vibrateTime));
	}

	public void addSound(String name,int[] rawIds,int vibrateTime,boolean b){
		for (int i=0;i<rawIds.length;i++)
			addSound(name+i,rawIds[i],vibrateTime,b);
		lastOfSeries.put(name,sounds.get(name+(rawIds.length-1)));
	}

	/**
	 * Plays the sound of that name through the activity, which knows the switches.
	 */
	public void play(String name,MainActivity mainActivity){
		Sound sound=sounds.get(name);
		if (sound==null)
			sound=findPastSeries(name);
		if (sound!=null)
			mainActivity.makeSound(sound.rawId,sound.vibrateTime);
	}

	/**
	 * The last entry of the series whose prefix is followed by a number in the name, or null.
	 */
	private Sound findPastSeries(String name){
		for (String prefix:lastOfSeries.keySet())
			if (name.startsWith(prefix)&&name.length()>prefix.length()&&name.substring(prefix.length()).matches("[0-9]+"))
				return lastOfSeries.get(prefix);
		return null;
	}
}
