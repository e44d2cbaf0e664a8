/*
 * Replaces three static MobclickAgent methods under Robolectric, so each call is recorded instead
 * of run.
 */
package com.sydedex.ads;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Records what the app-facing calls hand to Umeng's MobclickAgent, which reports nothing back. */
@Implements(MobclickAgent.class)
public class ShadowMobclickAgent {
    /**
     * Static and shared by every test that uses this shadow, so tests clear it before acting.
     */
    static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void onResume(Context context) {
        calls.add("onResume");
    }

    @Implementation
    protected static void onPause(Context context) {
        calls.add("onPause");
    }

    @Implementation
    protected static void onEvent(Context context, String eventId, Map<String, String> params) {
        // Map.toString gives params such as {level=3}.
        calls.add("onEvent " + eventId + " " + params);
    }
}
