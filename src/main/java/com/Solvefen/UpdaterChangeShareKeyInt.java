/*
 * Moves an int preference from oldKey to newKey and leaves defaultt under the old key. With
 * makeMaxWithTheExist the new key keeps the larger of the old and the existing new value. The
 * shorter constructors supply default 0 and no max.
 */
package com.Solvefen;

import android.content.SharedPreferences;

public class UpdaterChangeShareKeyInt extends Updater {
    private String oldKey,newKey;
    private int defaultt;
    private boolean makeMaxWithTheExist;
    
    public UpdaterChangeShareKeyInt(String oldKey,String newKey,int defaultt,boolean makeMaxWithTheExist) {
        this.defaultt=defaultt;
        this.oldKey=oldKey;
        this.newKey=newKey;
        this.makeMaxWithTheExist=makeMaxWithTheExist;
    }
    
    public UpdaterChangeShareKeyInt(String oldKey,String newKey,boolean makeMaxWithTheExist) {
        this(oldKey,newKey,0,makeMaxWithTheExist);
    }
    
    public UpdaterChangeShareKeyInt(String oldKey,String newKey,int defaultt) {
        this(oldKey,newKey,defaultt,false);
    }
    
    public UpdaterChangeShareKeyInt(String oldKey,String newKey) {
        this(oldKey,newKey,0,false);
    }
    
    @Override
    public void update(SharedPreferences setting) {
        // Missing keys read as defaultt; with old 5 and new 9, max mode writes 9, otherwise 5.
        int oldValue=setting.getInt(oldKey, defaultt);
        int newValue;
        if (makeMaxWithTheExist)
            newValue=Math.max(oldValue, setting.getInt(newKey, defaultt));
        else newValue=oldValue;
        
        // The old key is reset before the new key is written, so if both keys are the same, the
        // second commit wins and the moved value survives.
        SharedPreferences.Editor editor=setting.edit();
        editor.putInt(this.oldKey, defaultt);
        editor.commit();
        
        editor=setting.edit();
        editor.putInt(this.newKey, newValue);
        editor.commit();        
    }
    
}
