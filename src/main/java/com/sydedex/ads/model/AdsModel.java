/*
 * Reads hippo-ads-config.json through JsonUtil and turns its systems.android section into an
 * AndroidAdsConfig. getJsonConfig calls the three private parsers in order (platforms, ads,
 * analytics) and stops at the first one that yields an empty list, logging which part failed. Each
 * parser re-parses the whole JSON string through getAndroidConfig and catches every exception
 * itself. A malformed file therefore shows up only as an empty or shortened list, never as a
 * thrown error.
 */
package com.sydedex.ads.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sydedex.ads.bean.AdPlatformInfo;
import com.sydedex.ads.bean.AdsInfo;
import com.sydedex.ads.bean.AnalyticPlatformInfo;
import com.sydedex.ads.bean.AndroidAdsConfig;
import com.sydedex.ads.utils.JsonUtil;
import com.sydedex.ads.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsModel {
    /**
     * Returns null unless all three lists have at least one entry, so callers must null-check.
     * Example: a file with two platform entries and no ads array passes the first check, then
     * getAdsInfo returns an empty list, the ads error is logged, analytics is never parsed, and
     * null comes back.
     */
    public static AndroidAdsConfig getJsonConfig(Context context) {
        AndroidAdsConfig config = null;
        //读取配置文件
        String json_config = JsonUtil.getJsonFromFile("hippo-ads-config.json", context);
        Logger.i("hippo-sdk config:" + json_config);
        // TextUtils.isEmpty is true for both null and an empty string, so either one skips parsing
        // and goes to the error branch below.
        if (!TextUtils.isEmpty(json_config)) {
            List<AdPlatformInfo> adPlatformInfos = getAdsPlatformsInfo(json_config);
            if (adPlatformInfos == null || adPlatformInfos.size() < 1) {
                Log.e("hippo_sdk", "HippoAdSdk init failed: parse ads platform info error!");
            } else {
                List<AdsInfo> adsInfos = getAdsInfo(json_config);
                if (adsInfos == null || adsInfos.size() < 1) {
                    Log.e("hippo_sdk", "HippoAdSdk init failed: parse ads info error!");
                } else {
                    List<AnalyticPlatformInfo> analyticPlatformInfos = getAnalyticsInfo(json_config);
                    if (analyticPlatformInfos == null || analyticPlatformInfos.size() < 1) {
                        Log.e("hippo_sdk", "HippoAdSdk init failed: parse analytics info error!");
                    } else {
                        //配置文件正常，创建配置实体类
                        config = new AndroidAdsConfig();
                        config.setAds(adsInfos);
                        config.setAnalytics(analyticPlatformInfos);
                        config.setPlatform(adPlatformInfos);
                    }
                }
            }

        } else {
            Log.e("hippo_sdk", "HippoAdSdk init failed: no get json config!");
        }
        return config;
    }

    /**
     * 获取统计相关信息
     */
    private static List<AnalyticPlatformInfo> getAnalyticsInfo(String jsonStr) {
        // Never returns null. On any exception it keeps the entries added before the failure,
        // including when a missing systems, android or analytics key leaves a null to dereference.
        // If the second of three entries is not a JSON object, only the first is returned, and
        // getJsonConfig still accepts the list.
        List<AnalyticPlatformInfo> analyticPlatformInfos = new ArrayList<>();
        AnalyticPlatformInfo analyticPlatformInfo;
        try {
            //获取Android相关配置
            JSONObject objectAndroid = getAndroidConfig(jsonStr);
            //获取系统相关统计信息
            JSONArray jsonArray = objectAndroid.optJSONArray("analytics");
            for (int j = 0; j < jsonArray.length(); j++) {
                analyticPlatformInfo = new AnalyticPlatformInfo();
                JSONObject analyticPlatform = jsonArray.optJSONObject(j);
                String platformType = analyticPlatform.optString("platformType");
                String appId = analyticPlatform.optString("appId");
                String appName = analyticPlatform.optString("appName");
                // optString gives an empty string and optBoolean gives false for a missing key, so
                // an entry without enable is parsed as disabled rather than rejected.
                boolean enable = analyticPlatform.optBoolean("enable");

                analyticPlatformInfo.setAppId(appId);
                analyticPlatformInfo.setAppName(appName);
                analyticPlatformInfo.setPlatformType(platformType);
                analyticPlatformInfo.setEnable(enable);

                analyticPlatformInfos.add(analyticPlatformInfo);

            }
        } catch (Exception e) {
            Log.e("hippo_sdk", "HippoAdSdk init parse Analytic json failed:" + e.getMessage());
            e.printStackTrace();
        }

        return analyticPlatformInfos;
    }

    /**
     * 获取广告相关信息
     */
    private static List<AdsInfo> getAdsInfo(String jsonStr) {
        // Builds one AdsInfo per element of the ads array, each with its own AdBean list taken
        // from adUnits. A missing adUnits array throws inside the loop, so that ad and every later
        // one are dropped while earlier ones stay. An empty adUnits array yields an AdsInfo with
        // no units.
        List<AdsInfo> adsInfos = new ArrayList<>();
        AdsInfo adsInfo;
        try {
            //获取Android相关配置
            JSONObject objectAndroid = getAndroidConfig(jsonStr);
            //获取系统相关广告信息
            JSONArray jsonArray = objectAndroid.optJSONArray("ads");
            for (int j = 0; j < jsonArray.length(); j++) {
                adsInfo = new AdsInfo();
                JSONObject adInfo = jsonArray.optJSONObject(j);
                String adUnitId = adInfo.optString("adUnitId");
                String adType = adInfo.optString("adType");

                JSONArray adUnits = adInfo.optJSONArray("adUnits");
                List<AdsInfo.AdBean> adBeans = new ArrayList<>();
                for (int k = 0; k < adUnits.length(); k++) {
                    AdsInfo.AdBean adBean = new AdsInfo.AdBean();
                    //获取广告包含的配置
                    JSONObject adUnit = adUnits.optJSONObject(k);
                    String platformType = adUnit.optString("platformType");
                    String platformAdUnitId = adUnit.optString("platformAdUnitId");
                    boolean enable = adUnit.optBoolean("enable");
                    adBean.setEnable(enable);
                    adBean.setPlatformAdUnitId(platformAdUnitId);
                    adBean.setPlatformType(platformType);

                    adBeans.add(adBean);
                }
                adsInfo.setAdUnits(adBeans);
                adsInfo.setAdType(adType);
                adsInfo.setAdUnitId(adUnitId);

                adsInfos.add(adsInfo);

            }
        } catch (Exception e) {
            Log.e("hippo_sdk", "HippoAdSdk init parse Ads json failed:" + e.getMessage());
            e.printStackTrace();
        }

        return adsInfos;
    }

    /**
     * 获取广告平台信息
     */
    private static List<AdPlatformInfo> getAdsPlatformsInfo(String jsonStr) {
        // Here a non-object element does not stop the loop. The null check skips the setters, but
        // the unset AdPlatformInfo is still added, so the list length matches the platform array
        // length.
        List<AdPlatformInfo> adPlatformInfos = new ArrayList<>();
        AdPlatformInfo adPlatformInfo;
        try {
            //获取Android相关配置
            JSONObject objectAndroid = getAndroidConfig(jsonStr);

            //获取系统相关广告平台信息
            JSONArray jsonArray = objectAndroid.optJSONArray("platform");
            for (int j = 0; j < jsonArray.length(); j++) {
                adPlatformInfo = new AdPlatformInfo();
                JSONObject jsonObject = jsonArray.optJSONObject(j);
                if (jsonObject != null){
                    String platformType = jsonObject.optString("platformType");
                    String appId = jsonObject.optString("appId");
                    String secret = jsonObject.optString("secret");
                    String appName = jsonObject.optString("appName");
                    boolean enable = jsonObject.optBoolean("enable");

                    adPlatformInfo.setPlatformType(platformType);
                    adPlatformInfo.setAppId(appId);
                    adPlatformInfo.setSecret(secret);
                    adPlatformInfo.setAppName(appName);
                    adPlatformInfo.setEnable(enable);

                }

                adPlatformInfos.add(adPlatformInfo);
            }

        } catch (Exception e) {
            Log.e("hippo_sdk", "HippoAdSdk init parse Ads platform json failed:" + e.getMessage());
            e.printStackTrace();
        }
        return adPlatformInfos;

    }

    /**
     * Parses the string afresh on each call, then walks systems and android. A missing systems key
     * makes the second lookup throw NullPointerException, and a missing android key returns null
     * for the caller to dereference. Malformed JSON throws JSONException. All of these end up in
     * the caller's catch.
     */
    private static JSONObject getAndroidConfig(String jsonStr) throws JSONException {
        JSONObject json = new JSONObject(jsonStr);
        //获取所有系统配置
        JSONObject objectSystem = json.optJSONObject("systems");
        //获取Android相关配置
        JSONObject objectAndroid = objectSystem.optJSONObject("android");
        return objectAndroid;
    }
}
