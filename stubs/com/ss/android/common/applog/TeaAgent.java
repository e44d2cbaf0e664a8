package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

/*
 * Stand-in for the ByteDance app-log analytics SDK, which no registry serves: only the members
 * TTAnalytics and HippoAdSdk call. It keeps the config it is given and writes each session start
 * and end and each event through android.util.Log under the tag "AppLog".
 */
public class TeaAgent {
    static final String TAG = "AppLog";
    private static TeaConfig sConfig;

    public static void init(TeaConfig config) {
        sConfig = config;
        Log.i(TAG, "init " + config);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "session start " + context.getClass().getName() + " " + sConfig);
    }

    public static void onPause(Context context) {
        Log.i(TAG, "session end " + context.getClass().getName() + " " + sConfig);
    }
}
