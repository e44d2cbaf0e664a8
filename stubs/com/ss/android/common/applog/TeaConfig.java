package com.ss.android.common.applog;

/*
 * Stand-in for the ByteDance app-log analytics SDK, which no registry serves: only the members
 * TTAnalytics and HippoAdSdk call. It keeps the config it is given and writes each session start
 * and end and each event through android.util.Log under the tag "AppLog".
 */
public class TeaConfig {
    final String mAppName;
    final String mChannel;
    final int mAid;

    TeaConfig(String appName, String channel, int aid) {
        mAppName = appName;
        mChannel = channel;
        mAid = aid;
    }

    @Override
    public String toString() {
        return "aid=" + mAid + " appName=" + mAppName + " channel=" + mChannel;
    }
}
