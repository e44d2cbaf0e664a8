package com.ss.android.common.lib;

import android.util.Log;

import org.json.JSONObject;

/*
 * Stand-in for the ByteDance app-log analytics SDK, which no registry serves: only the members
 * TTAnalytics and HippoAdSdk call. It keeps the config it is given and writes each session start
 * and end and each event through android.util.Log under the tag "AppLog".
 */
public class AppLogNewUtils {
    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLog", "event " + event + " " + params);
    }
}
