package com.Belrador;

import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.Games.Game;
import GameEngine.OtherScore;

import android.content.SharedPreferences;

import com.General.AndroidGui;

import java.util.Vector;

/**
 * Which high scores a game keeps. A high score is kept per high-score type: the part before '#'
 * of the game details string (Game.typeToStr), e.g. "1,5" for "1,5#". The rows tell which
 * features take part (addRowFeature, each with its labels) and that the board index does
 * (addRowGameIndex). Besides the score, the other scores (addOtherScore) are kept per type too.
 * <br>
 * Keys in the preferences: "&lt;GameNameWithoutSpaces&gt;_Score_&lt;type&gt;" for the score and that plus
 * "_&lt;OtherScoreNameWithoutSpaces&gt;" for each other score, as UpdaterHighScore writes them. All
 * are longs.
 */
public class HighScoreDetails {
	private Game<AndroidGui> game;
	/**
	 * The feature index of each row added with addRowFeature, in the order added
	 */
	private Vector<Integer> featureIndices=new Vector<Integer>();
	/**
	 * The labels of each row added with addRowFeature; their count is the feature's count of
	 * options
	 */
	private Vector<String[]> featureLabels=new Vector<String[]>();
	private Vector<OtherScore> otherScores=new Vector<OtherScore>();

	public HighScoreDetails(Game<AndroidGui> game){
		this.game=game;
	}

	/**
	 * The board index is part of the high-score type (it always is, as the last field).
	 */
	public void addRowGameIndex(){
	}

	/**
	 * The feature featureIndex is part of the high-score type; its options are labels.
	 */
	public void addRowFeature(String title,int featureIndex,String[] labels){
		featureIndices.add(featureIndex);
		featureLabels.add(labels);
	}

	public void addOtherScore(OtherScore otherScore){
		otherScores.add(otherScore);
	}

	/**
	 * Every high-score type of the game: each combination of the options of the feature rows,
	 * then each board index 0..getCountFlow-1, as typeToStr writes them before the '#'. The
	 * features that are not rows stay at their default option. For one feature row of 3 labels
	 * and 4 boards: "0,0", "0,1", ..., "2,3".
	 */
	public Vector<String> getAllStrType(){
		Vector<String> all=new Vector<String>();
		int[] features=new int[game.getFeatures().length];
		for (int i=0;i<features.length;i++)
			features[i]=game.getFeatures()[i].getDefultOption();
		addAllStrType(all,features,0);
		return all;
	}

	/**
	 * Adds the types of every option of the rows from row on, with the earlier rows as set in
	 * features.
	 */
	private void addAllStrType(Vector<String> all,int[] features,int row){
		if (row==featureIndices.size()){
			for (int board=0;board<game.getCountFlow(0,features);board++)
				all.add(game.typeToStr(null,features,board).split("#")[0]);
			return;
		}
		for (int option=0;option<featureLabels.get(row).length;option++){
			features[featureIndices.get(row)]=option;
			addAllStrType(all,features,row+1);
		}
	}

	public int getCountOtherScore(){
		return otherScores.size();
	}

	public String getOtherScoreName(int index){
		return otherScores.get(index).getName();
	}

	/**
	 * @return 1 when the other score is a sold (its default is -1), else a plain number
	 */
	public int getOtherScoreType(int index){
		return otherScores.get(index).getType();
	}

	/**
	 * The key of the best score of the game played, e.g. "Master2048_Score_1,5" for "1,5#".
	 */
	public String getScoreKey(String gameDetails){
		return game.getName().replace(" ","")+"_Score_"+gameDetails.split("#")[0];
	}

	/**
	 * The key of the best value of the other score index, e.g. "Master2048_Score_1,5_HighestNumber".
	 */
	public String getOtherScoreKey(String gameDetails,int index){
		return getScoreKey(gameDetails)+"_"+getOtherScoreName(index).replace(" ","");
	}

	/**
	 * Keeps the board's score and other scores where they beat the stored ones.
	 */
	public void saveHighScores(SharedPreferences prefs,String gameDetails,BoardWithScoreAndVectorsInterface board){
		SharedPreferences.Editor editor=prefs.edit();
		String key=getScoreKey(gameDetails);
		editor.putLong(key,Math.max(prefs.getLong(key,0),board.getScore()));
		for (int i=0;i<getCountOtherScore();i++){
			key=getOtherScoreKey(gameDetails,i);
			long stored=prefs.getLong(key,(getOtherScoreType(i)==1)?-1:0);
			editor.putLong(key,Math.max(stored,board.getScore(getOtherScoreName(i))));
		}
		editor.commit();
	}
}
