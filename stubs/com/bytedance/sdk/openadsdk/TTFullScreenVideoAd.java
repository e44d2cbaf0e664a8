package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/*
 * Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: only
 * the members ByteDanceAds calls. Loads are answered on the main thread with placeholder ads.
 */
public interface TTFullScreenVideoAd {
    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);
}
