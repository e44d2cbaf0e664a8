/*
 * Adapts the TTAdSdk library to BaseAds for interstitial, reward-video and full-screen-video ads;
 * the banner methods do nothing. init creates the shared TTAdManager and this instance's
 * TTAdNative, and it must run before any load. A load stores the SDK ad object in a static map
 * keyed by platformAdsKey, which makes isLoaded true. A show attaches a listener, removes the map
 * entry once the ad is shown and loads again when the ad is closed, so each key cycles through
 * load, show and reload. Failed loads retry after five seconds on a Timer thread.
 */
package com.sydedex.ads.platform;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sydedex.ads.base.BaseAds;
import com.sydedex.ads.listener.IAdsListener;
import com.sydedex.ads.utils.Logger;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class ByteDanceAds extends BaseAds {

    // 插屏广告
    private static Map<String, TTInteractionAd> sLoadedTTInteractionAd;
    // 激励视频广告
    private static Map<String, TTRewardVideoAd> sLoadedTTRewardVideoAd;
    // 全屏视频广告
    private static Map<String, TTFullScreenVideoAd> sLoadedTTFullScreenVideoAd;

    //TT广告管理器
    private static TTAdManager sTTAdManager;

    /**
     * One per instance, unlike the static maps and manager, which every instance shares. It stays
     * null until init runs, and every load method calls through it.
     */
    private TTAdNative mTTAdNative;


    @Override
    public void init(Context context, String platformAdsKey, String appName) {
        // TTAdSdk.init returns the manager that later creates the TTAdNative, and platformAdsKey
        // goes in as the SDK app id. A second init call replaces the static manager for all
        // instances.
        sTTAdManager = TTAdSdk.init(context,
                new TTAdConfig.Builder()
                        .appId(platformAdsKey)
                        .useTextureView(false) //是否使用TextureView控件播放视频
                        .appName(appName)
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .debug(false) //测试阶段打开, 可以通过日志排查问题
                        .directDownloadNetworkType(4, 3, 5) //允许直接下载的网络
                        .supportMultiProcess(false) //sdk支持是否多进程
                        .build());

        Logger.d("ByteDanceAds init success");
        //申请必要权限
        sTTAdManager.requestPermissionIfNecessary(context);
        //step1:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = sTTAdManager.createAdNative(context);

    }

    @Override
    public void loadBanner() {
    }

    @Override
    public void loadInterstitial(final String hippoAdsId, final String platformAdsKey, final IAdsListener listener) {
        //step2:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(platformAdsKey)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();
        //step4:请求广告,调用插屏广告异步请求接口
        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.e("loadInteractionAd error:code=" + code + ", message:" + message);
                // On any load error, report it and then retry the same load after 5000 ms. Retries
                // repeat for as long as loads keep failing, and each retry starts its own Timer
                // thread, which ends once the retry has run.
                listener.hippoAdsError(hippoAdsId, "interstitial", code, message);
                //重试
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        loadInterstitial(hippoAdsId, platformAdsKey, listener);
                    }
                };
                //5秒之后执行
                timer.schedule(task, 5000);
            }
            //step5:请求广告成功后的回调函数
            @Override
            public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
                Logger.d("InterstitialAds load success");
                // The map is created on the first successful interstitial load, so isLoaded and
                // showInterstitial null-check it. A second load for the same key overwrites the
                // earlier ad.
                if (sLoadedTTInteractionAd == null) {
                    sLoadedTTInteractionAd = new ConcurrentHashMap<>();
                }
                sLoadedTTInteractionAd.put(platformAdsKey, ttInteractionAd);
                listener.hippoAdsLoaded(hippoAdsId, "interstitial");
            }
        });
    }

    @Override
    public void loadRewardVideo(final String hippoAdsId, final String platformAdsKey, final IAdsListener listener) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(platformAdsKey)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("")
                .setOrientation(1)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Holds the ad between onRewardVideoAdLoad and onRewardVideoCached. Each load call
            // creates its own listener, so separate loads do not share this field.
            private TTRewardVideoAd mLoadedAd;

            @Override
            public void onError(int code, String message) {
                Logger.e("loadRewardVideoAd error:code=" + code + ", message:" + message);
                // Each failed attempt reports to the same listener, so a key that keeps failing
                // sends hippoAdsError about every five seconds.
                listener.hippoAdsError(hippoAdsId, "rewardVideo", code, message);
                //重试
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        // Runs on the Timer's thread, so the retried load is issued from there,
                        // not from the thread that received the error.
                        loadRewardVideo(hippoAdsId, platformAdsKey, listener);
                    }
                };
                //5秒之后执行
                timer.schedule(task, 5000);
            }

            @Override
            public void onRewardVideoCached() {
                Logger.d("RewardVideoAds load success");
                // The ad is stored only now that its video is cached, so isLoaded turns true
                // together with hippoAdsLoaded.
                sLoadedTTRewardVideoAd.put(platformAdsKey, mLoadedAd);
                listener.hippoAdsLoaded(hippoAdsId, "rewardVideo");

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The map is created here and not in onRewardVideoCached, so the put in that
                // callback depends on this callback coming first.
                if (sLoadedTTRewardVideoAd == null) {
                    sLoadedTTRewardVideoAd = new ConcurrentHashMap<>();
                }
                mLoadedAd = ad;
                //在广告加载完毕后回调
                Logger.d("loadRewardVideoAd onRewardVideoAdLoad");
                //达到展示效果需在onRewardVideoCached()回调之后再进行show()操作
            }
        });

    }

    @Override
    public void loadFullScreenVideo(final String hippoAdsId, final String platformAdsKey, final IAdsListener listener) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(platformAdsKey)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();
        //请求广告，调用全屏视频广告异步请求接口
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Plays the same role as mLoadedAd in the reward listener: it holds the ad for this
            // load call until onFullScreenVideoCached stores it.
            private TTFullScreenVideoAd mLoadedAd;

            @Override
            public void onError(int code, String message) {
                Logger.e("loadFullScreenVideo error:code=" + code + ", message:" + message);
                listener.hippoAdsError(hippoAdsId, "fullScreenVideo", code, message);
                //重试
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        loadFullScreenVideo(hippoAdsId, platformAdsKey, listener);
                    }
                };
                //5秒之后执行
                timer.schedule(task, 5000);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                //在广告加载完毕后回调
                Logger.d("loadFullScreenVideo onFullScreenVideoAdLoad");
                //达到展示效果需在onFullScreenVideoCached()回调之后再进行show()操作
                if (sLoadedTTFullScreenVideoAd == null) {
                    sLoadedTTFullScreenVideoAd = new ConcurrentHashMap<>();
                }
                // As with reward video, the ad is stored once onFullScreenVideoCached comes.
                mLoadedAd = ad;

            }

            @Override
            public void onFullScreenVideoCached() {
                Logger.d("FullScreenVideo load success onFullScreenVideoCached");
                sLoadedTTFullScreenVideoAd.put(platformAdsKey, mLoadedAd);
                listener.hippoAdsLoaded(hippoAdsId, "fullScreenVideo");
            }
        });
    }

    @Override
    public void showBanner() {
    }

    @Override
    public void showInterstitial(Activity context, final String hippoAdsId, final String platformAdsKey, final IAdsListener listener) {
        // With no loaded ad for the key this returns without firing any listener callback.
        // isLoaded is the only way to learn beforehand whether a show will happen.
        if (sLoadedTTInteractionAd != null && sLoadedTTInteractionAd.containsKey(platformAdsKey)) {
            // The listener is attached at show time, not at load time, so the callbacks report to
            // the listener and hippoAdsId given to this show call.
            sLoadedTTInteractionAd.get(platformAdsKey).setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {

                @Override
                public void onAdClicked() {
                    listener.hippoAdsClicked(hippoAdsId, "interstitial");
                }

                @Override
                public void onAdShow() {
                    // Removing the entry on show rather than on dismiss makes the key unloaded
                    // while the ad is still on screen, so a second show call for the key does
                    // nothing.
                    sLoadedTTInteractionAd.remove(platformAdsKey);
                    listener.hippoAdsShown(hippoAdsId, "interstitial");
                }

                @Override
                public void onAdDismiss() {
                    listener.hippoAdsClosed(hippoAdsId, "interstitial");
                    // Reloads right after the close is reported, so the next ad for this key is
                    // being fetched while the app reacts to hippoAdsClosed.
                    loadInterstitial(hippoAdsId, platformAdsKey, listener);
                }
            });
            sLoadedTTInteractionAd.get(platformAdsKey).showInteractionAd(context);
        }
    }

    @Override
    public void showRewardVideo(Activity context, final String hippoAdsId, final String platformAdsKey, final IAdsListener listener) {
        if (sLoadedTTRewardVideoAd != null && sLoadedTTRewardVideoAd.containsKey(platformAdsKey)) {
            sLoadedTTRewardVideoAd.get(platformAdsKey).setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                //当广告打开时调用,从已加载列表中移除
                public void onAdShow() {
                    sLoadedTTRewardVideoAd.remove(platformAdsKey);
                    listener.hippoAdsShown(hippoAdsId, "rewardVideo");
                }

                @Override
                public void onAdVideoBarClick() {
                    listener.hippoAdsClicked(hippoAdsId, "rewardVideo");
                }

                @Override
                public void onAdClose() {
                    listener.hippoAdsClosed(hippoAdsId, "rewardVideo");
                    // Reloads on close as the interstitial does, reusing this show call's
                    // hippoAdsId and listener.
                    loadRewardVideo(hippoAdsId,platformAdsKey, listener);
                }

                @Override
                public void onVideoComplete() {
                    listener.hippoAdsVideoComplete(hippoAdsId, "rewardVideo");
                }

                @Override
                public void onVideoError() {
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                }
            });
            // The ad is shown on the Activity passed in and stays in the map until the SDK reports
            // onAdShow.
            sLoadedTTRewardVideoAd.get(platformAdsKey).showRewardVideoAd(context);
        }
    }

    @Override
    public void showFullScreenVideo(Activity context, final String hippoAdsId, final String platformAdsKey, final IAdsListener listener) {
        if (sLoadedTTFullScreenVideoAd != null && sLoadedTTFullScreenVideoAd.containsKey(platformAdsKey)) {
            sLoadedTTFullScreenVideoAd.get(platformAdsKey).setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    // Removed on show like the other two types; isLoaded stays true for the key
                    // only if it is still in another map.
                    sLoadedTTFullScreenVideoAd.remove(platformAdsKey);
                    listener.hippoAdsShown(hippoAdsId, "fullScreenVideo");
                }

                @Override
                public void onAdVideoBarClick() {
                    listener.hippoAdsClicked(hippoAdsId, "fullScreenVideo");
                }

                @Override
                public void onAdClose() {
                    listener.hippoAdsClosed(hippoAdsId, "fullScreenVideo");
                    loadFullScreenVideo(hippoAdsId, platformAdsKey, listener);
                }

                @Override
                public void onVideoComplete() {
                    listener.hippoAdsVideoComplete(hippoAdsId,"fullScreenVideo");
                }

                @Override
                public void onSkippedVideo() {

                }
            });
            sLoadedTTFullScreenVideoAd.get(platformAdsKey).showFullScreenVideoAd(context);
        }
    }

    @Override
    public boolean isLoaded(String platformAdsKey) {
        // Gives one answer for all three types. A key loaded as a reward video also reads as
        // loaded before an interstitial show, and that show then does nothing. Any of the maps may
        // still be null if its type never loaded.
        return (sLoadedTTInteractionAd != null && sLoadedTTInteractionAd.containsKey(platformAdsKey)) ||
                (sLoadedTTRewardVideoAd != null && sLoadedTTRewardVideoAd.containsKey(platformAdsKey)) ||
                (sLoadedTTFullScreenVideoAd != null && sLoadedTTFullScreenVideoAd.containsKey(platformAdsKey));
    }
}
