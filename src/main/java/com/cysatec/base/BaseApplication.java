/*
 * Keeps a static reference to the single Application, set in onCreate, so code without a Context
 * can reach resources, colors, system services and preferences through static calls. A lifecycle
 * callback counts started activities to tell whether the app is in the foreground. The static
 * helpers need onCreate to have run first.
 */
package com.cysatec.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * Base application: holds the process-wide instance, the default preferences and whether any
 * activity is in the foreground.
 */
public class BaseApplication extends Application {
    /**
     * Null until onCreate. getContext, getAppColor, isAppForeground and isNetworkAvailable all
     * dereference it and throw NullPointerException if called earlier.
     */
    private static BaseApplication instance;
    /**
     * Changes only in the start and stop callbacks, which the platform delivers on the main
     * thread. On a switch from activity A to B, B starts before A stops, so the count goes 1, 2, 1
     * and never hits 0 mid-switch.
     */
    private int startedActivities = 0;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * The argument is a color resource id, not a color; it is resolved against the application's
     * theme.
     */
    public static int getAppColor(int colorRes) {
        return instance.getColor(colorRes);
    }

    public static boolean isAppForeground() {
        return instance.startedActivities > 0;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public SharedPreferences getDefaultPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the callbacks are registered, so any started activity can already use the
        // static helpers.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
