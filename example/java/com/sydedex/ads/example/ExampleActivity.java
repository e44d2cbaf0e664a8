/*
 * Starts the SDK, registers a listener that logs every callback, asks for one interstitial, one
 * reward video and one full-screen video, and shows each ad on its first loaded callback.
 * mShownIds is the only state. The SDK loads again after each close, and the set keeps those later
 * loaded callbacks from showing the same id a second time. Resume and pause go on to the SDK so
 * its analytics can open and close a session.
 */
package com.sydedex.ads.example;

import android.app.Activity;
import android.os.Bundle;

import com.sydedex.ads.api.ConstantConfig;
import com.sydedex.ads.api.HippoAdSdk;
import com.sydedex.ads.listener.IAdsListener;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's side: starts the SDK on its config in assets, loads one ad of each kind and shows
 * each the first time it is reported ready.
 */
public class ExampleActivity extends Activity {
    /**
     * Each id must match an adUnitId entry of the config asset that init reads, and it comes back
     * as hippoAdsId in the callbacks.
     */
    static final String INTERSTITIAL = "hippo_interstitial";
    static final String REWARD_VIDEO = "hippo_reward";
    static final String FULL_SCREEN_VIDEO = "hippo_fullscreen";

    private final Set<String> mShownIds = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HippoAdSdk.openDebugLog();
        // init has to come before the loads: a load made before init only logs that sAds is null
        // and reports nothing.
        HippoAdSdk.init(this);
        HippoAdSdk.setAdsListener(new IAdsListener() {
            @Override
            public void hippoAdsLoaded(String hippoAdsId, String adType) {
                print("loaded", hippoAdsId, adType);
                // add returns false for an id already in the set, so only the first loaded
                // callback for each id leads to a show.
                if (HippoAdSdk.isLoaded(hippoAdsId) && mShownIds.add(hippoAdsId)) {
                    show(hippoAdsId, adType);
                }
            }

            @Override
            public void hippoAdsShown(String hippoAdsId, String adType) {
                print("shown", hippoAdsId, adType);
            }

            @Override
            public void hippoAdsClicked(String hippoAdsId, String adType) {
                print("clicked", hippoAdsId, adType);
            }

            @Override
            public void hippoAdsClosed(String hippoAdsId, String adType) {
                print("closed", hippoAdsId, adType);
            }

            @Override
            public void hippoAdsVideoComplete(String hippoAdsId, String adType) {
                print("video complete", hippoAdsId, adType);
            }

            @Override
            public void hippoAdsError(String hippoAdsId, String adType, int code, String message) {
                print("error " + code + " " + message, hippoAdsId, adType);
            }
        });
        // Results arrive later through hippoAdsLoaded or hippoAdsError, not within these calls.
        HippoAdSdk.loadInterstitialAds(INTERSTITIAL);
        HippoAdSdk.loadRewardVideoAds(REWARD_VIDEO);
        HippoAdSdk.loadFullScreenVideoAds(FULL_SCREEN_VIDEO);
    }

    private void show(String hippoAdsId, String adType) {
        if (ConstantConfig.ADS_TYPE_INTERSTITIAL.equals(adType)) {
            HippoAdSdk.showInterstitialAds(hippoAdsId, this);
        } else if (ConstantConfig.ADS_TYPE_REWARDVIDEO.equals(adType)) {
            HippoAdSdk.showRewardVideoAds(hippoAdsId, this);
        } else if (ConstantConfig.ADS_TYPE_FULLSCREENVIDEO.equals(adType)) {
            HippoAdSdk.showFullScreenVideoAds(hippoAdsId, this);
        }
    }

    private static void print(String event, String hippoAdsId, String adType) {
        System.out.println("[example] " + event + ": " + hippoAdsId + " (" + adType + ")");
    }

    @Override
    protected void onResume() {
        super.onResume();
        HippoAdSdk.onAppResume(this);
    }

    @Override
    protected void onPause() {
        HippoAdSdk.onAppPause(this);
        super.onPause();
    }
}
