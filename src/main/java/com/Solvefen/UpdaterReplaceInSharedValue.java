/*
 * Only writes when the key holds a string; an absent key is left absent.
 */
package com.Solvefen;

import android.content.SharedPreferences;

/**
 * replaces matches of a regex inside an existing string value in the shared preferences
 */
public class UpdaterReplaceInSharedValue extends Updater {
    
    private String key;
    private String replaceFrom,replaceTo;
    
    public UpdaterReplaceInSharedValue(String key,String replaceFrom,String replaceTo) {
        this.key=key;
        this.replaceFrom=replaceFrom; 
        this.replaceTo=replaceTo;
    }

    @Override
    public void update(SharedPreferences setting) {
        String tmp=setting.getString(key, null);
        if (tmp!=null) {
            SharedPreferences.Editor editor=setting.edit();
            // replaceAll treats replaceTo as a replacement pattern, so "$1" inserts a captured
            // group and a literal "$" or "\" must be escaped.
            editor.putString(key, tmp.replaceAll(replaceFrom, replaceTo));
            editor.commit();
        }
    }
}
