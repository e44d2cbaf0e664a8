/*
 * init passes platformAppId to UMConfigure as the app key with the phone device type.
 * sendCustomEvent hands an event id and its string map straight to MobclickAgent.
 */
package com.sydedex.ads.platform;

import android.content.Context;

import com.sydedex.ads.base.BaseAnalytics;
import com.sydedex.ads.utils.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class UmengAnalytics extends BaseAnalytics {
    @Override
    public void init(Context context, String platformAppId, String appName) {
        Logger.d("UmengAnalytics init success:" + platformAppId);
        UMConfigure.init(context, platformAppId, null, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    @Override
    public void sendCustomEvent(Context context, String platformCustomEventId, Map<String, String> param) {
        Logger.d("UmengAnalytics sendCustomEvent");
        MobclickAgent.onEvent(context, platformCustomEventId, param);
    }
}
