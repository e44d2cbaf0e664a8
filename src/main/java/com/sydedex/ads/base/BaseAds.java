/*
 * Declares the contract each ad platform adapter fulfils: init once with the platform app key and
 * app name, then load an ad by platform key and later show it on an Activity. isLoaded tells
 * whether a loaded ad is waiting. Load and show calls carry a hippoAdsId that the adapter passes
 * back through the IAdsListener callbacks.
 */
package com.sydedex.ads.base;

import android.app.Activity;
import android.content.Context;

import com.sydedex.ads.listener.IAdsListener;

public abstract class BaseAds {
    abstract public void init(Context context, String platformAdsKey, String appName);

    abstract public void loadBanner();

    abstract public void loadInterstitial(String hippoAdsId, String platformAdsKey, IAdsListener simpleListener);

    abstract public void loadRewardVideo(String hippoAdsId,String platformAdsKey, IAdsListener simpleListener);

    abstract public void loadFullScreenVideo(String hippoAdsId,String platformAdsKey, IAdsListener simpleListener);

    abstract public void showBanner();

    abstract public void showInterstitial(Activity context, String hippoAdsId, String platformAdsKey, IAdsListener simpleListener);

    abstract public void showRewardVideo(Activity context, String hippoAdsId, String platformAdsKey, IAdsListener simpleListener);

    abstract public void showFullScreenVideo(Activity context, String hippoAdsId, String platformAdsKey, IAdsListener simpleListener);

    abstract public boolean isLoaded(String platformAdsKey);

}
