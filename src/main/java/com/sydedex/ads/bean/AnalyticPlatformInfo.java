/*
 * Holds one entry of the config's analytics list. The tests show that an enabled entry starts an
 * analytics SDK at init with its appId and appName, and that a disabled one starts none.
 */
package com.sydedex.ads.bean;

/**
 * One entry of the analytics list in the config file.
 */
public class AnalyticPlatformInfo {
    public String platformType;
    public String appId;
    public String appName;
    /**
     * Starts false as a Java boolean, so unless parsing sets it the entry is treated as disabled.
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
        return "AnalyticPlatformInfo{" +
                "platformType='" + platformType + '\'' +
                ", appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", enable=" + enable +
                '}';
    }
}
