/*
 * Adapters get init with the platform's app id and app name, and sendCustomEvent passes one named
 * event with string parameters.
 */
package com.sydedex.ads.base;

import android.content.Context;

import java.util.Map;

/**
 * Contract each analytics platform adapter implements.
 */
public abstract class BaseAnalytics {
    abstract public void init(Context context, String platformAppId, String appName);

    abstract public void sendCustomEvent(Context context, String platformCustomEventId, Map<String, String> param);
}
