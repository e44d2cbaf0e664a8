/*
 * Holds one entry of the config's ads list and, in AdBean, each platform ad unit that serves it.
 */
package com.sydedex.ads.bean;

import java.util.List;

/**
 * One entry of the ads list in the config file: the app's ad id and the platform ad units behind
 * it.
 */
public class AdsInfo {
    /**
     * The id the app passes to load, show and isLoaded, and that callbacks report as hippoAdsId.
     */
    public String adUnitId;
    /**
     * A value such as "interstitial" is reported back as the callbacks' adType.
     */
    public String adType;
    public List<AdBean> adUnits;

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public List<AdBean> getAdUnits() {
        return adUnits;
    }

    public void setAdUnits(List<AdBean> adUnits) {
        this.adUnits = adUnits;
    }

    @Override
    public String toString() {
        return "AdsInfo{" +
                "adUnitId='" + adUnitId + '\'' +
                ", adType='" + adType + '\'' +
                ", adUnits=" + adUnits +
                '}';
    }

    /**
     * The rules test shows that an ad unit with enable false is not requested, and that one with
     * an empty platformAdUnitId fails its load with an error callback.
     */
    public static class AdBean {
        public String platformType;
        public String platformAdUnitId;
        /**
         * Starts false as a Java boolean, so a unit counts as disabled unless parsing sets it.
         */
        public boolean enable;

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }

        public String getPlatformAdUnitId() {
            return platformAdUnitId;
        }

        public void setPlatformAdUnitId(String platformAdUnitId) {
            this.platformAdUnitId = platformAdUnitId;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        @Override
        public String toString() {
            return "AdBean{" +
                    "platformType='" + platformType + '\'' +
                    ", platformAdUnitId='" + platformAdUnitId + '\'' +
                    ", enable=" + enable +
                    '}';
        }
    }
}
