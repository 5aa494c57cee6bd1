/*
 * Copies every high score and its other scores from "Score_..." keys to the same keys prefixed
 * with the game name, spaces stripped, and "_". The type strings come from highScoreDetails.
 */
package com.Solvefen;

import GameEngine.Games.GameBasic;

import android.content.SharedPreferences;

import com.General.AndroidGui;
import com.Belrador.HighScoreDetails;

import java.util.Vector;

public class UpdaterHighScore extends Updater {
    
    private HighScoreDetails highScoreDetails;
    private String shortName;
    
    public UpdaterHighScore(GameBasic<AndroidGui>game,HighScoreDetails highScoreDetails) {
        this.highScoreDetails=highScoreDetails;
        this.shortName=game.getName().replace(" ", "");
    }
    
    /**
     * Unlike the board-index move, the old key is left untouched; an absent old key writes the
     * default to the new key.
     */
    private void makeOneUpdate(SharedPreferences setting,String oldKey,String newKey,long defaultValue) {
        long oldValue=setting.getLong(oldKey, defaultValue);
        
        SharedPreferences.Editor editor=setting.edit();
        editor.putLong(newKey, oldValue);
        editor.commit();
    }
    
    @Override
    public void update(SharedPreferences setting) {
        Vector<String>strToMake=highScoreDetails.getAllStrType();
        for (String str:strToMake) {
            // A game named "My Game" with type "1,2" copies "Score_1,2" to "MyGame_Score_1,2".
            makeOneUpdate(setting, "Score_"+str, shortName+"_"+"Score_"+str, 0);
            // Other scores of type 1 default to -1 and the rest to 0.
            for (int a=0; a<highScoreDetails.getCountOtherScore(); a++)
            	makeOneUpdate(setting, "Score_"+str+"_"+highScoreDetails.getOtherScoreName(a).replace(" ", ""),
                        shortName+"_"+"Score_"+str+"_"+highScoreDetails.getOtherScoreName(a).replace(" ", ""),
                        (highScoreDetails.getOtherScoreType(a)==1)?-1:0);
        }
       
    }
}
