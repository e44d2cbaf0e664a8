/*
 * Holds the parsed configuration as three lists: ad platforms with their app keys, ads that each
 * map one ad unit id to per-platform units, and analytics platforms. The fields are public and
 * also have getters and setters, so they can be read or replaced either way.
 */
package com.sydedex.ads.bean;

import java.util.List;

public class AndroidAdsConfig {
    public List<AdPlatformInfo> platform;
    public List<AdsInfo> ads;
    public List<AnalyticPlatformInfo> analytics;

    public List<AdPlatformInfo> getPlatform() {
        return platform;
    }

    public void setPlatform(List<AdPlatformInfo> platform) {
        this.platform = platform;
    }

    public List<AdsInfo> getAds() {
        return ads;
    }

    public void setAds(List<AdsInfo> ads) {
        this.ads = ads;
    }

    public List<AnalyticPlatformInfo> getAnalytics() {
        return analytics;
    }

    public void setAnalytics(List<AnalyticPlatformInfo> analytics) {
        this.analytics = analytics;
    }

    @Override
    public String toString() {
        return "AndroidAdsConfig{" +
                "platform=" + platform +
                ", ads=" + ads +
                ", analytics=" + analytics +
                '}';
    }
}
