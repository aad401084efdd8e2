/*
 * Thin wrapper over the default SharedPreferences: reads return the given default when a key is
 * absent, and writes use apply, which updates memory at once and saves to disk in the background.
 */
package com.valsavo.grid;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AppPrefs {

    SharedPreferences prefs;

    public AppPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final int readInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public final boolean readBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public final void writeInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public final void writeBoolean(String key, boolean bool) {
        prefs.edit().putBoolean(key, bool).apply();
    }
}
