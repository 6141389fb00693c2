/*
 * Application object that holds one shared ReaderPrefs; onCreate builds it, and getPrefs rebuilds
 * it lazily if it is still null.
 */
package com.jalterex.sazae.ishq.urdu.novel;

import android.app.Application;

import menu.ReaderPrefs;

public class AppController extends Application {
    private ReaderPrefs prefs;

    public ReaderPrefs getPrefs() {
        if (prefs == null)
            prefs = new ReaderPrefs(this);
        return prefs;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = new ReaderPrefs(this);
    }
}
