/*
 * Moves a long preference from oldKey to newKey and leaves defaultt under the old key. With
 * makeMaxWithTheExist the new key keeps the larger of the old and the existing new value. The
 * shorter constructors supply default 0 and no max.
 */
package com.Solvefen;

import android.content.SharedPreferences;

public class UpdaterChangeShareKeyLong extends Updater {
    private String oldKey,newKey;
    private long defaultt;
    private boolean makeMaxWithTheExist;
    
    public UpdaterChangeShareKeyLong(String oldKey,String newKey,long defaultt,boolean makeMaxWithTheExist) {
        this.defaultt=defaultt;
        this.oldKey=oldKey;
        this.newKey=newKey;
        this.makeMaxWithTheExist=makeMaxWithTheExist;
    }
    
    public UpdaterChangeShareKeyLong(String oldKey,String newKey,boolean makeMaxWithTheExist) {
        this(oldKey,newKey,0,makeMaxWithTheExist);
    }
    
    public UpdaterChangeShareKeyLong(String oldKey,String newKey,long defaultt) {
        this(oldKey,newKey,defaultt,false);
    }
    
    public UpdaterChangeShareKeyLong(String oldKey,String newKey) {
        this(oldKey,newKey,0,false);
    }
    
    @Override
    public void update(SharedPreferences setting) {
        // Missing keys read as defaultt; with old 120 and new 300, max mode writes 300, otherwise
        // 120.
        long oldValue=setting.getLong(oldKey, defaultt);
        long newValue;
        if (makeMaxWithTheExist)
            newValue=Math.max(oldValue, setting.getLong(newKey, defaultt));
        else newValue=oldValue;
        
        // The reset comes first, so when oldKey equals newKey the later write of newValue is what
        // remains.
        SharedPreferences.Editor editor=setting.edit();
        editor.putLong(this.oldKey, defaultt);
        editor.commit();
        
        editor=setting.edit();
        editor.putLong(this.newKey, newValue);
        editor.commit();        
    }
    
}
