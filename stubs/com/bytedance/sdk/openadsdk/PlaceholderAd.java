/*
 * Imitates all three ad kinds in one object. show opens a dialog: showing it fires onAdShow, Open
 * fires the click callback, and Close dismisses it and fires the close callback.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/*
 * Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: only
 * the members ByteDanceAds calls. Loads are answered on the main thread with placeholder ads.
 */
class PlaceholderAd implements TTInteractionAd, TTRewardVideoAd, TTFullScreenVideoAd {
    private final String mCodeId;
    private AdInteractionListener mInteractionListener;
    private RewardAdInteractionListener mRewardListener;
    private FullScreenVideoAdInteractionListener mFullScreenListener;

    PlaceholderAd(String codeId) {
        mCodeId = codeId;
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        mInteractionListener = listener;
    }

    @Override
    public void showInteractionAd(Activity activity) {
        show(activity, () -> mInteractionListener.onAdShow(),
                () -> mInteractionListener.onAdClicked(), () -> mInteractionListener.onAdDismiss());
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mRewardListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        // onVideoComplete follows onAdShow at once here, whereas a real reward ad reports it only
        // when the video has played.
        show(activity, () -> {
            mRewardListener.onAdShow();
            mRewardListener.onVideoComplete();
        }, () -> mRewardListener.onAdVideoBarClick(), () -> mRewardListener.onAdClose());
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mFullScreenListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        show(activity, () -> {
            mFullScreenListener.onAdShow();
            mFullScreenListener.onVideoComplete();
        }, () -> mFullScreenListener.onAdVideoBarClick(), () -> mFullScreenListener.onAdClose());
    }

    /** A dialog naming the code id; Open (button1) counts a click, Close (button2) dismisses it. */
    private void show(Activity activity, Runnable onShow, Runnable onClick, Runnable onClose) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText("Ad " + mCodeId);
        layout.addView(text);
        Button open = new Button(activity);
        open.setId(android.R.id.button1);
        open.setText("Open");
        open.setOnClickListener(v -> onClick.run());
        layout.addView(open);
        Button close = new Button(activity);
        close.setId(android.R.id.button2);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnShowListener(d -> onShow.run());
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }
}
