package com.sydedex.ads.listener;

/**
 * Callbacks of the ad facade, implemented by the app. hippoAdsId is the adUnitId of the config
 * entry, adType one of "interstitial", "rewardVideo" and "fullScreenVideo".
 */
public interface IAdsListener {
    void hippoAdsLoaded(String hippoAdsId, String adType);

    void hippoAdsShown(String hippoAdsId, String adType);

    void hippoAdsClicked(String hippoAdsId, String adType);

    void hippoAdsClosed(String hippoAdsId, String adType);

    void hippoAdsVideoComplete(String hippoAdsId, String adType);

    void hippoAdsError(String hippoAdsId, String adType, int code, String message);
}
