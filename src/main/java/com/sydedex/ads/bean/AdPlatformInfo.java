/*
 * Holds one ad platform entry of the config's platform list, through public fields and setters. An
 * entry whose platformType names no known platform starts no platform, and neither does one whose
 * enable is false, as the rules test checks.
 */
package com.sydedex.ads.bean;

/**
 * One entry of the platform list in the config file.
 */
public class AdPlatformInfo {
    public String platformType;
    public String appId;
    public String secret;
    public String appName;
    /**
     * A Java boolean field starts false, so the entry stays disabled unless parsing sets enable.
     */
    public boolean enable;

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "AdPlatformInfo{" +
                "platformType='" + platformType + '\'' +
                ", appId='" + appId + '\'' +
                ", secret='" + secret + '\'' +
                ", appName='" + appName + '\'' +
                ", enable=" + enable +
                '}';
    }
}
