package com.Printer.ImageAndColors;

import GameEngine.Moves.Move1On2;

/**
 * The colors of the pieces, by player (the color index of a piece). A player gets one hue of the
 * palette below in one of three shades: 0 light, 1 medium (the hue itself), 2 dark. The int[]
 * form gives player p the hue colors[p % colors.length] in the shade
 * sizePnts[p / colors.length], so with 8 hues and 3 shades the players 0..23 all differ; the
 * Move1On2[] form gives player p the hue pairs[p].getX() in the shade pairs[p].getY().
 * The first boolean of both constructors has no effect: it is true only in the 2048 help, and
 * nothing there tells what it should change.
 */
public class ImagesAndColorsSolds {
	/**
	 * Twelve clearly different hues: blue, red, green, yellow, purple, orange, cyan, pink, brown,
	 * lime, grey, navy.
	 */
	private static final int[] hues = { 0xFF1F6FE0, 0xFFD32F2F, 0xFF2E9E3E, 0xFFF2C200,
			0xFF8E44C8, 0xFFF57C00, 0xFF00ACC1, 0xFFE84393,
			0xFF8D5524, 0xFFA8D02A, 0xFF7A7A7A, 0xFF1A237E };
	/**
	 * The color of player -1 (no piece): a neutral grey.
	 */
	private static final int noPlayerColor = 0xFF9E9E9E;

	// hue and shade of each player
	private int[] hueOfPlayer;
	private int[] shadeOfPlayer;

	public ImagesAndColorsSolds(boolean b,int[] colors,int[] sizePnts){
		hueOfPlayer=new int[colors.length*sizePnts.length];
		shadeOfPlayer=new int[hueOfPlayer.length];
		for (int p=0;p<hueOfPlayer.length;p++){
			hueOfPlayer[p]=colors[p%colors.length];
			shadeOfPlayer[p]=sizePnts[p/colors.length];
		}
	}

	public ImagesAndColorsSolds(boolean b,Move1On2[] pairs){
		hueOfPlayer=new int[pairs.length];
		shadeOfPlayer=new int[pairs.length];
		for (int p=0;p<pairs.length;p++){
			hueOfPlayer[p]=pairs[p].getX();
			shadeOfPlayer[p]=pairs[p].getY();
		}
	}

	/**
	 * The color of the rim of the piece: the hue in the player's shade (light = half way to
	 * white, dark = 45% toward black). A negative player gets a neutral grey.
	 */
	public int getPlayerColor2(int player){
		if (player<0)
			return noPlayerColor;
		int hue=hues[hueOfPlayer[player]];
		if (shadeOfPlayer[player]==0)
			return ImagesAndColorsGeneral.getPlayerColorIntegration(hue,0xFFFFFFFF,0.5);
		if (shadeOfPlayer[player]==2)
			return ImagesAndColorsGeneral.getPlayerColorIntegration(hue,0xFF000000,0.45);
		return hue;
	}

	/**
	 * The color of the centre of the piece: its rim color 40% of the way to white.
	 */
	public int getPlayerColor1(int player){
		return ImagesAndColorsGeneral.getPlayerColorIntegration(getPlayerColor2(player),0xFFFFFFFF,0.4);
	}

	/**
	 * Black or white, whichever contrasts more with the lower-contrast of the piece's two colors.
	 */
	public int getSoldTextColor(int player){
		double l1=luminance(getPlayerColor1(player)),l2=luminance(getPlayerColor2(player));
		// contrast ratios (L+0.05)/(L'+0.05) of black and white against both colors
		double black=Math.min(l1,l2)+0.05;
		double white=1.05/(Math.max(l1,l2)+0.05);
		return black/0.05>=white?0xFF000000:0xFFFFFFFF;
	}

	/**
	 * Relative luminance of an opaque color, 0 for black and 1 for white.
	 */
	private static double luminance(int color){
		return 0.2126*linear((color>>16)&0xff)+0.7152*linear((color>>8)&0xff)+0.0722*linear(color&0xff);
	}

	private static double linear(int channel){
		double c=channel/255.0;
		return c<=0.04045?c/12.92:Math.pow((c+0.055)/1.055,2.4);
	}
}
