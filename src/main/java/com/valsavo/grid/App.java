package com.valsavo.grid;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context and the one AppPrefs for classes that have no context of their own.
 */
public final class App extends Application {

    /**
     * Set in onCreate; both getters return null until the application has been created.
     */
    private static Context context;
    private static AppPrefs prefs;

    @Override
    public final void onCreate() {
        super.onCreate();
        context = this;
        prefs = new AppPrefs(this);
    }

    public static Context getContext() {
        return context;
    }

    public static AppPrefs getPrefs() {
        return prefs;
    }
}
