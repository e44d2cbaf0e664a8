package com.bytedance.sdk.openadsdk;

/*
 * Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: only
 * the members ByteDanceAds calls. Loads are answered on the main thread with placeholder ads.
 */
public class TTAdConfig {
    /** The stand-in serves no real ads, so it keeps none of these settings. */
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
