/*
 * Sends analytics through TeaAgent. init configures it with the app name, a fixed channel and a
 * numeric app id, and sendCustomEvent forwards an event name with its string parameters through
 * AppLogNewUtils.
 */
package com.sydedex.ads.platform;

import android.content.Context;

import com.sydedex.ads.base.BaseAnalytics;
import com.sydedex.ads.utils.Logger;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Map;

import org.json.JSONObject;

public class TTAnalytics extends BaseAnalytics {
    @Override
    public void init(Context context, String platformAppId, String appName) {
        Logger.d("TTAnalytics init success");

        TeaAgent.init(TeaConfigBuilder.create(context)
                .setAppName(appName)
                .setChannel("jrtt")
                .setAid(Integer.valueOf(platformAppId))
                .createTeaConfig());
    }

    @Override
    public void sendCustomEvent(Context context, String platformCustomEventId, Map<String, String> param) {
        Logger.d("TTAnalytics sendCustomEvent");
        // Converts the string map into a JSONObject with one key per entry, because onEventV3
        // takes its parameters as JSON.
        JSONObject uploadParam = new JSONObject(param);
        AppLogNewUtils.onEventV3(platformCustomEventId, uploadParam);
    }

}
