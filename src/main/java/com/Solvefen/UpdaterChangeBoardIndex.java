/*
 * Moves saved data from one board index to another. The continue-game "typeStr" preference is
 * rewritten if its board index equals oldIndex. Each high score key for that board, with its
 * other-score keys, is copied to the key carrying the new index, and the old key is reset to a
 * default. Type strings hold comma-separated fields with the board index last, optionally followed
 * by "#" and a suffix.
 */
package com.Solvefen;

import android.content.SharedPreferences;

import com.Belrador.HighScoreDetails;

import java.util.Vector;

public class UpdaterChangeBoardIndex extends Updater {

    private int oldIndex,newIndex;
    private HighScoreDetails highScoreDetails;

    public UpdaterChangeBoardIndex(int oldIndex,int newIndex,HighScoreDetails highScoreDetails) {
        this.oldIndex=oldIndex;
        this.newIndex=newIndex;
        this.highScoreDetails=highScoreDetails;
    }

    /**
     * Replaces the last comma field before "#": "3,5,2#x" with newIndex 7 gives "3,5,7#x", and
     * "3,5,2" gives "3,5,7#", so the "#" is always present.
     */
    private String changeBoardIndex(String typeStr,int newIndex) {
    	String[]subVec=typeStr.split("#");
    	String[]indexVec=subVec[0].split(",");
    	String returnType="";
        for (int a=0; a<indexVec.length-1; a++)
        	returnType=returnType+indexVec[a]+",";
        if (subVec.length==1)
        	return returnType+newIndex+"#";
        else return returnType+newIndex+"#"+subVec[1];
    }

    /**
     * Takes the last comma field before "#", so "3,5,2#x" gives 2; a non-numeric field throws
     * NumberFormatException.
     */
    private int getBoardIndex(String typeStr) {
    	String[]subVec=typeStr.split("#");
    	subVec=subVec[0].split(",");
    	return Integer.parseInt(subVec[subVec.length-1]);
    }

    /**
     * Copies the old value, or the default if the old key is absent, to the new key, then
     * overwrites the old key with the default in a second commit.
     */
    private void fixScore(SharedPreferences setting,String oldKey,String newKey,long defaultScore) {
        SharedPreferences.Editor editor=setting.edit();
        editor.putLong(newKey, setting.getLong(oldKey, defaultScore));
        editor.commit();
        
        editor=setting.edit();
        editor.putLong(oldKey, defaultScore);
        editor.commit();
    }

    /**
     * High score type strings carry no "#" part, so only the last comma field is swapped: "3,5,2"
     * with 7 gives "3,5,7".
     */
    private String setHSBoardIndex(String typeStr,int newIndex) {
    	String[]subVec=typeStr.split(",");
    	String returnType="";
        for (int a=0; a<subVec.length-1; a++)
        	returnType=returnType+subVec[a]+",";
        return returnType+newIndex;
    }

    private Vector<String> getHSAllStrType(int boardIndex){
    	Vector<String>allStrType=highScoreDetails.getAllStrType();
    	Vector<String>result=new Vector<String>();
    	for (String typeStr:allStrType)
    		if (getBoardIndex(typeStr)==boardIndex)
    			result.add(typeStr);
    	return result;
    }

    @Override
    public void update(SharedPreferences setting) {
        //contiue game
        String oldContiueGameTypeStr=setting.getString("typeStr",null);
        if (oldContiueGameTypeStr!=null)
            if (getBoardIndex(oldContiueGameTypeStr)==oldIndex) {
                SharedPreferences.Editor editor=setting.edit();
                editor.putString("typeStr", changeBoardIndex(oldContiueGameTypeStr,newIndex));
                editor.commit();
            }

        //high score
        Vector<String>oldHSAllType=getHSAllStrType(oldIndex);
        for (String string:oldHSAllType) {
            String newString=setHSBoardIndex(string,newIndex);
            fixScore(setting,"Score_"+string,"Score_"+newString,0);
            // Other scores of type 1 default to -1 and all others to 0, for both the copied value
            // and the reset old key.
            for (int a=0; a<highScoreDetails.getCountOtherScore(); a++) {
                fixScore(setting,"Score_"+string+"_"+highScoreDetails.getOtherScoreName(a).replace(" ", ""),
                        "Score_"+newString+"_"+highScoreDetails.getOtherScoreName(a).replace(" ", ""),
                        (highScoreDetails.getOtherScoreType(a)==1)?-1:0);
            }
        }

    }
}
