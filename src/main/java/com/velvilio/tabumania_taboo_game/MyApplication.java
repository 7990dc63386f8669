/*
 * Keeps the application context in a static field for code that has no context of its own;
 * getContext returns null until onCreate has run.
 */
package com.velvilio.tabumania_taboo_game;

import android.app.Application;
import android.content.Context;

import app.ads.AdsManager;

public class MyApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The context is set before ads init, so code run from init can already use getContext.
        context = getApplicationContext();

        // Every screen loads its ads through the requests made here.
        AdsManager.getInstance().init();
    }
}
