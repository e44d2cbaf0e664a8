/*
 * Shared string constants: key names for the ads configuration JSON, its file name, ad type names
 * and platform identifiers. HippoAdSdk compares each config entry's platformType against the
 * platform values here with equals, so matching is exact and case-sensitive.
 */
package com.sydedex.ads.api;

public class ConstantConfig {
    public static final String JSON_SYSTEMS             = "systems";
    public static final String JSON_ANDROID             = "android";
    public static final String JSON_ADS                 = "ads";
    public static final String JSON_APPID               = "appId";
    public static final String JSON_APPNAME             = "appName";
    public static final String JSON_SECRET              = "secret";
    public static final String JSON_ENABLE              = "enable";
    public static final String JSON_ADUNITID            = "adUnitId";
    public static final String JSON_ADTYPE              = "adType";
    public static final String JSON_ADUNITS             = "adUnits";
    public static final String JSON_PLATFORMADUNITID    = "platformAdUnitId";
    public static final String JSON_ANALYTICS           = "analytics";
    public static final String JSON_PLATFORM            = "platform";
    public static final String JSON_VERSION            = "version";
    public static final String JSON_PLATFOMTYPE        = "platformType";
    public static final String JSON_FILENAME            = "hippo-ads-config.json";
    /**
     * HippoAdSdk never compares adType with these values; it picks ad units by adUnitId alone.
     */
    public static final String ADS_TYPE_BANNER          = "banner";
    public static final String ADS_TYPE_INTERSTITIAL    = "interstitial";
    public static final String ADS_TYPE_REWARDVIDEO     = "rewardVideo";
    public static final String ADS_TYPE_FULLSCREENVIDEO = "fullScreenVideo";
    /**
     * Only enabled analytics entries whose platformType equals one of these two strings get
     * initialized; any other value is skipped without a log.
     */
    public static final String ANALYTICS_PLATFORM_UMENG = "umeng";
    public static final String ANALYTICS_PLATFORM_TTTRACHER = "tttracker";
    /**
     * An enabled ad platform entry must carry exactly this value for HippoAdSdk to create its ad
     * instance.
     */
    public static final String ADS_PLATFORM_BYTEDANCE = "bytedance";
}
