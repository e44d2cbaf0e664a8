package com.ss.android.common.applog;

import android.content.Context;

/*
 * Stand-in for the ByteDance app-log analytics SDK, which no registry serves: only the members
 * TTAnalytics and HippoAdSdk call. It keeps the config it is given and writes each session start
 * and end and each event through android.util.Log under the tag "AppLog".
 */
public class TeaConfigBuilder {
    private String mAppName;
    private String mChannel;
    private int mAid;

    public static TeaConfigBuilder create(Context context) {
        return new TeaConfigBuilder();
    }

    public TeaConfigBuilder setAppName(String appName) {
        mAppName = appName;
        return this;
    }

    public TeaConfigBuilder setChannel(String channel) {
        mChannel = channel;
        return this;
    }

    public TeaConfigBuilder setAid(int aid) {
        mAid = aid;
        return this;
    }

    public TeaConfig createTeaConfig() {
        return new TeaConfig(mAppName, mChannel, mAid);
    }
}
