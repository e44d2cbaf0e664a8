package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/*
 * Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: only
 * the members ByteDanceAds calls. Loads are answered on the main thread with placeholder ads.
 */
public class TTAdNative {
    static final int ERROR_NO_CODE_ID = 1001;
    static final String ERROR_NO_CODE_ID_MESSAGE = "the ad slot has no code id";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    interface ErrorListener {
        void onError(int code, String message);
    }

    public interface InteractionAdListener extends ErrorListener {
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public void loadInteractionAd(final AdSlot adSlot, final InteractionAdListener listener) {
        answer(adSlot, listener, () -> listener.onInteractionAdLoad(new PlaceholderAd(adSlot.mCodeId)));
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        answer(adSlot, listener, () -> {
            listener.onRewardVideoAdLoad(new PlaceholderAd(adSlot.mCodeId));
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
        answer(adSlot, listener, () -> {
            listener.onFullScreenVideoAdLoad(new PlaceholderAd(adSlot.mCodeId));
            listener.onFullScreenVideoCached();
        });
    }

    /** On the main thread: an error for a slot without a code id, else the delivery. */
    private void answer(final AdSlot adSlot, final ErrorListener listener, final Runnable deliver) {
        mMainHandler.post(() -> {
            if (TextUtils.isEmpty(adSlot.mCodeId)) {
                listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MESSAGE);
            } else {
                deliver.run();
            }
        });
    }
}
