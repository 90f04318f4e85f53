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

    /** The signed-in user's id, or "". */
    public static String getUserId() {
        return PreferenceManager.getDefaultSharedPreferences(instance).getString("userId", "");
    }
}
