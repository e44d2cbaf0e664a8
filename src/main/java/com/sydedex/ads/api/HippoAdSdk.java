package com.sydedex.ads.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sydedex.ads.base.BaseAds;
import com.sydedex.ads.bean.AdPlatformInfo;
import com.sydedex.ads.bean.AdsInfo;
import com.sydedex.ads.bean.AnalyticPlatformInfo;
import com.sydedex.ads.bean.AndroidAdsConfig;
import com.sydedex.ads.listener.IAdsListener;
import com.sydedex.ads.model.AdsModel;
import com.sydedex.ads.platform.TTAnalytics;
import com.sydedex.ads.platform.UmengAnalytics;
import com.sydedex.ads.utils.Logger;
import com.sydedex.ads.utils.ReflectUtil;
import com.ss.android.common.applog.TeaAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Static entry point. init must succeed first. Until it does, sAds stays null, so every load or
 * show call logs and returns, and isLoaded returns false. The same holds while no enabled
 * bytedance platform has been initialized.
 */
public class HippoAdSdk {
	private static BaseAds sByteDanceAds;
	private static List<AdsInfo> sAds;
	private static List<AnalyticPlatformInfo> sAnalytics;
	private static List<AdPlatformInfo> sAdPlatforms;
	private static IAdsListener sAdsListener;

	/**
	 * A null config leaves all fields untouched and starts no platform. Calling this again
	 * replaces the lists and creates the platforms again.
	 */
	public static void init(Context context){
		AndroidAdsConfig androidAdsConfig = AdsModel.getJsonConfig(context);
		if (androidAdsConfig != null){
			sAds = androidAdsConfig.getAds();
			sAnalytics = androidAdsConfig.getAnalytics();
			sAdPlatforms = androidAdsConfig.getPlatform();
			// Both init steps below read these static lists, so the assignments must come first.
			Logger.i("Hippo config parse sucess:" + androidAdsConfig.toString());
			// 初始化Analytics平台
			initAnalyticsPlatform(context);
			// 初始化广告平台
			initAdsPlatform(context);
		}
	}

	private static void initAnalyticsPlatform(Context context) {
		if (sAnalytics == null){
			Log.e("hippo_sdk", "HippoAdSdk initAnalyticsPlatform sAnalytics is null");
			return;
		}
		for (int i = 0; i < sAnalytics.size(); i++){
			AnalyticPlatformInfo analyticPlatformInfo = sAnalytics.get(i);
			if (analyticPlatformInfo != null && analyticPlatformInfo.isEnable()){
				// Null and disabled entries, and entries whose platformType is neither value, are
				// skipped without a log.
				if (ConstantConfig.ANALYTICS_PLATFORM_TTTRACHER.equals(analyticPlatformInfo.getPlatformType())) {
					TTAnalytics ttAnalytics = new TTAnalytics();
					ttAnalytics.init(context, analyticPlatformInfo.getAppId(), analyticPlatformInfo.getAppName());
				} else if (ConstantConfig.ANALYTICS_PLATFORM_UMENG.equals(analyticPlatformInfo.getPlatformType())) {
					UmengAnalytics umengAnalytics = new UmengAnalytics();
					umengAnalytics.init(context, analyticPlatformInfo.getAppId(), analyticPlatformInfo.getAppName());
				}
			}
		}
	}

	private static void initAdsPlatform(Context context) {
		if (sAdPlatforms == null) {
			Log.e("hippo_sdk", "HippoAdSdk initAdsPlatform sAdPlatforms is null");
			return;
		}
		for (int i = 0; i < sAdPlatforms.size(); i++) {
			AdPlatformInfo adPlatformInfo = sAdPlatforms.get(i);
			if (adPlatformInfo == null || !adPlatformInfo.isEnable()) continue;

			// With several enabled bytedance entries, each one creates a new instance and the last
			// one is kept.
			if (ConstantConfig.ADS_PLATFORM_BYTEDANCE.equals(adPlatformInfo.getPlatformType())){
				// The instance is created by class name, so a null result is logged here and
				// leaves the field null. Load, show and isLoaded calls then log and return, as
				// they do when no enabled bytedance entry was initialized.
				sByteDanceAds = (BaseAds) ReflectUtil.getInstanceByClassName("com.sydedex.ads.platform.ByteDanceAds", null, null);
				if (sByteDanceAds != null) {
					sByteDanceAds.init(context, adPlatformInfo.getAppId(), adPlatformInfo.getAppName());
				} else {
					Log.e("hippo_sdk", "HippoAdSdk initAdsPlatform failed: sByteDanceAds is null!");
				}
			}
		}
	}

	/**
	 * The listener is read on each load or show call and passed on as is, including null.
	 */
	public static void setAdsListener(IAdsListener iAdsListener){
		sAdsListener = iAdsListener;
	}

	/**
	 * Every enabled ad unit of every entry whose adUnitId matches gets a request, all sent to
	 * sByteDanceAds, and adType is not checked. Duplicate adUnitIds therefore cause repeated
	 * requests.
	 */
	public static void loadInterstitialAds(String hippoAdsId){
		if (sAds == null || sByteDanceAds == null || TextUtils.isEmpty(hippoAdsId)) {
			Log.e("hippo_sdk", "HippoAdSdk loadInterstitialAds sAds is null!");
			return;
		}
		for (int i = 0; i < sAds.size(); i++){
			AdsInfo adsInfo = sAds.get(i);
			if (hippoAdsId.equals(adsInfo.getAdUnitId())){
				// 如果和hippoAdsId匹配,就不再检测广告类型了,
				List<AdsInfo.AdBean> adBeans = adsInfo.getAdUnits();
				for (int j = 0; j < adBeans.size(); j++){
					AdsInfo.AdBean adBean = adBeans.get(j);
					if (!adBean.isEnable()) continue;
					sByteDanceAds.loadInterstitial(hippoAdsId, adBean.getPlatformAdUnitId(), sAdsListener);
				}
			}
		}
	}

	/**
	 * Show is attempted for each enabled matching ad unit in order, with the same matching rules
	 * as loading.
	 */
	public static void showInterstitialAds(String hippoAdsId, Activity context) {
		if (sAds == null || sByteDanceAds == null || TextUtils.isEmpty(hippoAdsId)){
			Log.e("hippo_sdk", "HippoAdSdk loadInterstitialAds sAds is null!");
			return;
		}
		for (int i = 0; i < sAds.size(); i++) {
			AdsInfo adsInfo = sAds.get(i);
			if (hippoAdsId.equals(adsInfo.getAdUnitId())){
				// 如果和hippoAdsId匹配,就不再检测广告类型了,
				List<AdsInfo.AdBean> adBeans = adsInfo.getAdUnits();
				for (int j = 0; j < adBeans.size(); j++){
					AdsInfo.AdBean adBean = adBeans.get(j);
					if (!adBean.isEnable()) continue;
					sByteDanceAds.showInterstitial(context, hippoAdsId, adBean.getPlatformAdUnitId(), sAdsListener);
				}
			}
		}
	}

	public static void loadRewardVideoAds(String hippoAdsId){
		if (sAds == null || sByteDanceAds == null || TextUtils.isEmpty(hippoAdsId)) {
			Log.e("hippo_sdk", "HippoAdSdk loadInterstitialAds sAds is null!");
			return;
		}
		for (int i = 0; i < sAds.size(); i++){
			AdsInfo adsInfo = sAds.get(i);
			if (hippoAdsId.equals(adsInfo.getAdUnitId())){
				// 如果和hippoAdsId匹配,就不再检测广告类型了,
				List<AdsInfo.AdBean> adBeans = adsInfo.getAdUnits();
				for (int j = 0; j < adBeans.size(); j++){
					AdsInfo.AdBean adBean = adBeans.get(j);
					if (!adBean.isEnable()) continue;
					sByteDanceAds.loadRewardVideo(hippoAdsId, adBean.getPlatformAdUnitId(), sAdsListener);
				}
			}
		}
	}

	public static void showRewardVideoAds(String hippoAdsId, Activity context) {
		if (sAds == null || sByteDanceAds == null || TextUtils.isEmpty(hippoAdsId)){
			Log.e("hippo_sdk", "HippoAdSdk loadInterstitialAds sAds is null!");
			return;
		}
		for (int i = 0; i < sAds.size(); i++) {
			AdsInfo adsInfo = sAds.get(i);
			if (hippoAdsId.equals(adsInfo.getAdUnitId())){
				// 如果和hippoAdsId匹配,就不再检测广告类型了,
				List<AdsInfo.AdBean> adBeans = adsInfo.getAdUnits();
				for (int j = 0; j < adBeans.size(); j++){
					AdsInfo.AdBean adBean = adBeans.get(j);
					if (!adBean.isEnable()) continue;
					sByteDanceAds.showRewardVideo(context, hippoAdsId, adBean.getPlatformAdUnitId(), sAdsListener);
				}
			}
		}
	}

	public static void loadFullScreenVideoAds(String hippoAdsId){
		if (sAds == null || sByteDanceAds == null || TextUtils.isEmpty(hippoAdsId)) {
			Log.e("hippo_sdk", "HippoAdSdk loadInterstitialAds sAds is null!");
			return;
		}
		for (int i = 0; i < sAds.size(); i++){
			AdsInfo adsInfo = sAds.get(i);
			if (hippoAdsId.equals(adsInfo.getAdUnitId())){
				// 如果和hippoAdsId匹配,就不再检测广告类型了,
				List<AdsInfo.AdBean> adBeans = adsInfo.getAdUnits();
				for (int j = 0; j < adBeans.size(); j++){
					AdsInfo.AdBean adBean = adBeans.get(j);
					if (!adBean.isEnable()) continue;
					sByteDanceAds.loadFullScreenVideo(hippoAdsId, adBean.getPlatformAdUnitId(), sAdsListener);
				}
			}
		}
	}

	public static void showFullScreenVideoAds(String hippoAdsId, Activity context) {
		if (sAds == null || sByteDanceAds == null || TextUtils.isEmpty(hippoAdsId)){
			Log.e("hippo_sdk", "HippoAdSdk loadInterstitialAds sAds is null!");
			return;
		}
		for (int i = 0; i < sAds.size(); i++) {
			AdsInfo adsInfo = sAds.get(i);
			if (hippoAdsId.equals(adsInfo.getAdUnitId())){
				// 如果和hippoAdsId匹配,就不再检测广告类型了,
				List<AdsInfo.AdBean> adBeans = adsInfo.getAdUnits();
				for (int j = 0; j < adBeans.size(); j++){
					AdsInfo.AdBean adBean = adBeans.get(j);
					if (!adBean.isEnable()) continue;
					sByteDanceAds.showFullScreenVideo(context, hippoAdsId, adBean.getPlatformAdUnitId(), sAdsListener);
				}
			}
		}
	}

	/**
	 * Only the first enabled ad unit of the first matching entry that has one is checked. A
	 * matching entry with no enabled units falls through to later entries, and the method ends
	 * with false.
	 */
	public static boolean isLoaded(String hippoAdsId) {
		if (sAds == null || sByteDanceAds == null || TextUtils.isEmpty(hippoAdsId)) {
			Log.e("hippo_sdk", "HippoAdSdk loadInterstitialAds sAds is null!");
			return false;
		}
		for (int i = 0; i < sAds.size(); i++) {
			AdsInfo adsInfo = sAds.get(i);
			if (hippoAdsId.equals(adsInfo.getAdUnitId())) {
				// 如果和hippoAdsId匹配,就不再检测广告类型了,
				List<AdsInfo.AdBean> adBeans = adsInfo.getAdUnits();
				for (int j = 0; j < adBeans.size(); j++) {
					AdsInfo.AdBean adBean = adBeans.get(j);
					if (!adBean.isEnable()) continue;
					return sByteDanceAds.isLoaded(adBean.getPlatformAdUnitId());
				}
			}
		}
		return false;
	}

	/**
	 * Both analytics SDKs are notified whatever analytics platforms the config lists.
	 */
	public static void onAppResume(Context context) {
		MobclickAgent.onResume(context);
		TeaAgent.onResume(context);
	}

	public static void onAppPause(Context context) {
		MobclickAgent.onPause(context);
		TeaAgent.onPause(context);
	}

	/**
	 * Sets a static flag, so it affects Logger output from this point on, including logging done
	 * during init.
	 */
	public static void openDebugLog(){
		Logger.isDebug = true;
	}
}
