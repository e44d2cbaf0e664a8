package com.bytedance.sdk.openadsdk;

import android.content.Context;

/*
 * Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: only
 * the members ByteDanceAds calls. Loads are answered on the main thread with placeholder ads.
 */
public class TTAdManager {
    /** The placeholder ads need no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
