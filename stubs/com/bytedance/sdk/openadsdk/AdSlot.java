package com.bytedance.sdk.openadsdk;

/*
 * Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: only
 * the members ByteDanceAds calls. Loads are answered on the main thread with placeholder ads.
 */
public class AdSlot {
    final String mCodeId;

    private AdSlot(String codeId) {
        mCodeId = codeId;
    }

    /** Only the code id matters to the stand-in; the other settings are taken and dropped. */
    public static class Builder {
        private String mCodeId;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(mCodeId);
        }
    }
}
