/*
 * Runs a batch of preference migrations only when the stored "UpdateVersion" in the default shared
 * preferences is below the given change index. Each updater then runs in collection order and the
 * index is saved. clearUpdateVersion resets the version to 0, so the next call with a positive
 * index reruns the whole batch.
 */
package com.Solvefen;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.General.MainActivity;

import java.util.Collection;

public abstract class Updater {
    
    public abstract void update(SharedPreferences setting);
    
    public static void makeUpdate(int changeIndex,Collection<Updater> updateVec,
    		MainActivity activity) {
        SharedPreferences setting=PreferenceManager.getDefaultSharedPreferences(activity);
        int versionUpdate=setting.getInt("UpdateVersion",0);
        //if change index is greater that our version we will make all the update
        if (versionUpdate<changeIndex) {
            for (Updater updater:updateVec)
                updater.update(setting);
            // The version is written only after every updater returns; if one throws, it is not
            // saved and the batch runs again next time.
            SharedPreferences.Editor editor=setting.edit();
            editor.putInt("UpdateVersion", changeIndex);
            editor.commit();
        }
    }
    
    public static void clearUpdateVersion(MainActivity activity) {
    	SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(activity).edit();
    	editor.putInt("UpdateVersion", 0);
    	editor.commit();
    }
    
    
}
