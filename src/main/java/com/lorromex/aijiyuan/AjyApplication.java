/*
 * Keeps the running Application in a static field so getUserId can read the saved "userId"
 * preference, or an empty string when none is stored.
 */
package com.lorromex.aijiyuan;

import android.app.Application;
import android.preference.PreferenceManager;

public class AjyApplication extends Application {

    private static AjyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static String getUserId() {
        return PreferenceManager.getDefaultSharedPreferences(instance).getString("userId", "");
    }
}
