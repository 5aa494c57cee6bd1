/*
 * Moves a string preference from oldKey to newKey and stores defaultt under the old key, with null
 * as the default in the short constructor.
 */
package com.Solvefen;

import android.content.SharedPreferences;

public class UpdaterChangeShareKeyString extends Updater {
    private String oldKey,newKey;
    private String defaultt;
        
    public UpdaterChangeShareKeyString(String oldKey,String newKey,String defaultt) {
        this.defaultt=defaultt;
        this.oldKey=oldKey;
        this.newKey=newKey;
    }
        
    public UpdaterChangeShareKeyString(String oldKey,String newKey) {
        this(oldKey,newKey,null);
    }
     
    @Override
    public void update(SharedPreferences setting) {
        String oldValue=setting.getString(oldKey, defaultt);
        String newValue=oldValue;
         
        // Writing null with putString removes the key, so with a null default the old key is
        // deleted, and a missing old key also leaves the new key removed.
        SharedPreferences.Editor editor=setting.edit();
        editor.putString(this.oldKey, defaultt);
        editor.commit();
         
        editor=setting.edit();
        editor.putString(this.newKey, newValue);
        editor.commit();
    }
}
