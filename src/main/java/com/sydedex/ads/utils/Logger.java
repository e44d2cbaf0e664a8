package com.sydedex.ads.utils;

import android.util.Log;

/**
 * Debug log of the SDK under the tag hippo_sdk. Silent until isDebug is set.
 */
public class Logger {
    private static final String TAG = "hippo_sdk";
    public static boolean isDebug = false;

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, msg);
    }

    public static void i(String msg) {
        if (isDebug) Log.i(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, msg);
    }
}
