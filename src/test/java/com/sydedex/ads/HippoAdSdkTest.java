/*
 * Drives each public job of HippoAdSdk against the app's own config asset: init, the callback
 * sequence of each ad kind from load to reload, isLoaded around a show, lifecycle forwarding and
 * custom events. Ads are answered by placeholder dialogs, so the tests press the Open and Close
 * buttons and idle the main looper to let callbacks through.
 */
package com.sydedex.ads;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.sydedex.ads.api.HippoAdSdk;
import com.sydedex.ads.platform.ByteDanceAds;
import com.sydedex.ads.platform.TTAnalytics;
import com.sydedex.ads.platform.UmengAnalytics;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/** One test per job, on the example app's config. */
public class HippoAdSdkTest extends SdkTestSupport {
    /**
     * These ids are adUnitId entries of the config in the test app's assets.
     */
    private static final String INTERSTITIAL = "hippo_interstitial";
    private static final String REWARD_VIDEO = "hippo_reward";
    private static final String FULL_SCREEN_VIDEO = "hippo_fullscreen";

    @Test
    public void initStartsAnalyticsAndAdPlatformFromConfig() {
        // UMConfigure's init flag is static, so it is reset here to prove that this init sets it.
        UMConfigure.isInit = false;
        HippoAdSdk.init(app);

        // Exactly one AppLog init line, carrying the analytics entry's appId and appName.
        assertEquals(asList("init aid=164362 appName=HippoExample channel=jrtt"), logs("AppLog"));
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("5d9526422a118581f9dd6678", UMConfigure.sAppkey);
        // The ad platform object is kept in a static field that resetSdk clears before each test.
        assertTrue(ReflectionHelpers.getStaticField(HippoAdSdk.class, "sByteDanceAds") instanceof ByteDanceAds);
    }

    @Test
    public void interstitialAdLoadsShowsClicksClosesAndReloads() {
        showClickAndClose(INTERSTITIAL, HippoAdSdk::loadInterstitialAds, HippoAdSdk::showInterstitialAds);
        // The trailing loaded event is the reload that the SDK starts after a close.
        assertEquals(asList("loaded hippo_interstitial interstitial", "shown hippo_interstitial interstitial",
                "clicked hippo_interstitial interstitial", "closed hippo_interstitial interstitial",
                "loaded hippo_interstitial interstitial"), events);
    }

    @Test
    public void rewardVideoAdLoadsShowsCompletesClicksClosesAndReloads() {
        showClickAndClose(REWARD_VIDEO, HippoAdSdk::loadRewardVideoAds, HippoAdSdk::showRewardVideoAds);
        // complete comes right after shown because the placeholder reports completion as soon as
        // the ad appears, before any click.
        assertEquals(asList("loaded hippo_reward rewardVideo", "shown hippo_reward rewardVideo",
                "complete hippo_reward rewardVideo", "clicked hippo_reward rewardVideo",
                "closed hippo_reward rewardVideo", "loaded hippo_reward rewardVideo"), events);
    }

    @Test
    public void fullScreenVideoAdLoadsShowsCompletesClicksClosesAndReloads() {
        showClickAndClose(FULL_SCREEN_VIDEO, HippoAdSdk::loadFullScreenVideoAds, HippoAdSdk::showFullScreenVideoAds);
        assertEquals(asList("loaded hippo_fullscreen fullScreenVideo", "shown hippo_fullscreen fullScreenVideo",
                "complete hippo_fullscreen fullScreenVideo", "clicked hippo_fullscreen fullScreenVideo",
                "closed hippo_fullscreen fullScreenVideo", "loaded hippo_fullscreen fullScreenVideo"), events);
    }

    /**
     * Runs one full cycle. Open (button1) gives the click and Close (button2) dismisses the
     * dialog. The last idle delivers the close and the reload that follows it.
     */
    private void showClickAndClose(String id, Consumer<String> load, BiConsumer<String, Activity> show) {
        HippoAdSdk.init(app);
        HippoAdSdk.setAdsListener(listener);
        load.accept(id);
        idle();
        show.accept(id, activity);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(android.R.id.button1).performClick();
        dialog.findViewById(android.R.id.button2).performClick();
        idle();
    }

    /**
     * A stored ad counts as loaded only after idle delivers it. Unknown and empty ids are not
     * loaded, and showing an ad consumes the stored one.
     */
    @Test
    public void isLoadedOnlyWhileAStoredAdWaitsToBeShown() {
        assertFalse(HippoAdSdk.isLoaded(INTERSTITIAL));
        HippoAdSdk.init(app);
        HippoAdSdk.setAdsListener(listener);
        HippoAdSdk.loadInterstitialAds(INTERSTITIAL);
        assertFalse(HippoAdSdk.isLoaded(INTERSTITIAL));
        idle();
        assertTrue(HippoAdSdk.isLoaded(INTERSTITIAL));
        assertFalse(HippoAdSdk.isLoaded("unknown"));
        assertFalse(HippoAdSdk.isLoaded(""));
        HippoAdSdk.showInterstitialAds(INTERSTITIAL, activity);
        idle();
        assertFalse(HippoAdSdk.isLoaded(INTERSTITIAL));
    }

    @Test
    @Config(shadows = ShadowMobclickAgent.class, instrumentedPackages = "com.umeng.analytics")
    public void appLifecyclePassesOnToBothAnalyticsSdks() {
        HippoAdSdk.init(app);
        // Cleared after init so that only what the two lifecycle calls forward is compared.
        ShadowMobclickAgent.calls.clear();
        HippoAdSdk.onAppResume(activity);
        HippoAdSdk.onAppPause(activity);

        assertEquals(asList("onResume", "onPause"), ShadowMobclickAgent.calls);
        // Resume and pause appear in AppLog as session start and session end for the Activity's
        // class.
        assertEquals(asList("init aid=164362 appName=HippoExample channel=jrtt",
                "session start android.app.Activity aid=164362 appName=HippoExample channel=jrtt",
                "session end android.app.Activity aid=164362 appName=HippoExample channel=jrtt"), logs("AppLog"));
    }

    @Test
    @Config(shadows = ShadowMobclickAgent.class, instrumentedPackages = "com.umeng.analytics")
    public void customEventsReachBothAnalyticsSdks() {
        ShadowMobclickAgent.calls.clear();
        new TTAnalytics().sendCustomEvent(app, "level_up", Collections.singletonMap("level", "3"));
        new UmengAnalytics().sendCustomEvent(app, "level_up", Collections.singletonMap("level", "3"));

        // The TT side writes the parameters as JSON, while Umeng gets the map itself, shown here
        // by its toString.
        assertEquals(asList("event level_up {\"level\":\"3\"}"), logs("AppLog"));
        assertEquals(asList("onEvent level_up {level=3}"), ShadowMobclickAgent.calls);
    }

    @Test
    public void debugLogIsSilentUntilOpened() {
        HippoAdSdk.init(app);
        assertEquals(Collections.emptyList(), logs("hippo_sdk"));

        HippoAdSdk.openDebugLog();
        HippoAdSdk.init(app);
        assertTrue(logs("hippo_sdk").contains("ByteDanceAds init success"));
    }
}
