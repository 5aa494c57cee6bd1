/*
 * Discards the saved continue game by removing the "gameData" and "typeStr" keys prefixed with the
 * game name with spaces stripped.
 */
package com.Solvefen;

import GameEngine.Games.Game;

import android.content.SharedPreferences;

import com.General.AndroidGui;

public class UpdaterClearContinue extends Updater {
    
    private Game<AndroidGui>game;
    
    public UpdaterClearContinue(Game<AndroidGui>game) {
    	this.game=game;
    }
    
    @Override
    public void update(SharedPreferences setting) {
        String pref="";
        pref=pref+game.getName().replace(" ", "");
        
        SharedPreferences.Editor editor=setting.edit();
        // putString with null removes each key; both removals go out in one commit.
        editor.putString(pref+"gameData", null);
        editor.putString(pref+"typeStr", null);
        editor.commit();
    }
    
}
