/*
 * Writes y under key only when its current long value equals x. A missing key reads as defaultt,
 * so when defaultt equals x, a missing key also gets y.
 */
package com.Solvefen;

import android.content.SharedPreferences;

public class UpdaterIfShareLongValueEqualToXThenReplaceHimToY extends Updater {
    
    private String key;
    private long x,y,defaultt;
    
    public UpdaterIfShareLongValueEqualToXThenReplaceHimToY(String key,long defaultt,long x,long y) {
        this.key=key;
        this.x=x;
        this.defaultt=defaultt;
        this.y=y;
    }

    @Override
    public void update(SharedPreferences setting) {
        long value=setting.getLong(key,defaultt);
        if (value==x) {
            SharedPreferences.Editor editor=setting.edit();
            editor.putLong(key, y);
            editor.commit();
        }
    } 
}
