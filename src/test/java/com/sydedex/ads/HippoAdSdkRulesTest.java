/*
 * Checks the failure paths of HippoAdSdk on configs written into a temporary asset: a missing
 * file, empty lists, a missing analytics key, early or empty-id calls, a failing ad unit and
 * disabled entries. In each case the only thing that may reach the listener is the error callback
 * of a failing load, which repeats after the retry delay.
 */
package com.sydedex.ads;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sydedex.ads.api.HippoAdSdk;
import com.sydedex.ads.model.AdsModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** The parse rules and error paths the jobs rest on. */
public class HippoAdSdkRulesTest extends SdkTestSupport {
    /**
     * One enabled bytedance platform. The tests replace words inside this string to make the
     * disabled and unknown variants.
     */
    private static final String PLATFORM = "[{\"platformType\":\"bytedance\",\"appId\":\"5001121\",\"appName\":\"Test\",\"enable\":true}]";
    /**
     * The empty platformAdUnitId makes the load of hippo_broken fail with an error callback.
     */
    private static final String ADS = "[{\"adUnitId\":\"hippo_broken\",\"adType\":\"interstitial\","
            + "\"adUnits\":[{\"platformType\":\"bytedance\",\"platformAdUnitId\":\"\",\"enable\":true}]}]";
    private static final String ANALYTICS = "[{\"platformType\":\"tttracker\",\"appId\":\"164362\",\"appName\":\"Test\",\"enable\":true}]";

    /**
     * Builds the config under systems.android. A null analytics argument drops the analytics key
     * entirely, which is one of the failing cases.
     */
    private static String config(String platform, String ads, String analytics) {
        return "{\"systems\":{\"android\":{\"platform\":" + platform + ",\"ads\":" + ads
                + (analytics == null ? "" : ",\"analytics\":" + analytics) + "}}}";
    }

    @Test
    public void configWithoutFileOrWithAnEmptyListGivesNothingAndStartsNothing() throws Exception {
        // Each row pairs a config with the log line its parse failure writes; null means no file
        // at all. These lines are expected even though resetSdk leaves the debug log off.
        String[][] cases = {
                {null, "HippoAdSdk init failed: no get json config!"},
                {config("[]", ADS, ANALYTICS), "HippoAdSdk init failed: parse ads platform info error!"},
                {config(PLATFORM, "[]", ANALYTICS), "HippoAdSdk init failed: parse ads info error!"},
                {config(PLATFORM, ADS, null), "HippoAdSdk init failed: parse analytics info error!"},
        };
        for (String[] c : cases) {
            ShadowLog.clear();
            Context context = contextWithConfig(c[0]);
            assertNull(AdsModel.getJsonConfig(context));
            assertTrue(c[1], logs("hippo_sdk").contains(c[1]));

            HippoAdSdk.init(context);
            // No AppLog line means init started no analytics after the parse failed.
            assertEquals(Collections.emptyList(), logs("AppLog"));
            HippoAdSdk.setAdsListener(listener);
            HippoAdSdk.loadInterstitialAds("hippo_broken");
            idle();
            // A load after a failed init reaches the listener with nothing, not even an error.
            assertEquals(Collections.emptyList(), events);
        }
    }

    @Test
    public void loadAndShowBeforeInitOrWithEmptyIdDoNothing() {
        HippoAdSdk.setAdsListener(listener);
        HippoAdSdk.loadInterstitialAds("hippo_interstitial");
        HippoAdSdk.loadRewardVideoAds("hippo_reward");
        HippoAdSdk.showFullScreenVideoAds("hippo_fullscreen", activity);
        assertFalse(HippoAdSdk.isLoaded("hippo_interstitial"));
        assertTrue(logs("hippo_sdk").contains("HippoAdSdk loadInterstitialAds sAds is null!"));

        HippoAdSdk.init(app);
        // An empty id and a null id are ignored after init, with no error callback.
        HippoAdSdk.loadFullScreenVideoAds("");
        HippoAdSdk.showInterstitialAds(null, activity);
        idle();
        assertEquals(Collections.emptyList(), events);
    }

    @Test
    public void failedLoadReportsErrorAndRetriesFiveSecondsLater() throws Exception {
        HippoAdSdk.init(contextWithConfig(config(PLATFORM, ADS, ANALYTICS)));
        HippoAdSdk.setAdsListener(listener);
        HippoAdSdk.loadInterstitialAds("hippo_broken");
        idle();
        // One error callback for the failing unit, and nothing is stored.
        assertEquals(asList("error hippo_broken interstitial"), events);
        assertFalse(HippoAdSdk.isLoaded("hippo_broken"));

        // Real time passes here, beyond the five-second retry delay, before idle delivers the
        // second error from the retried load.
        Thread.sleep(5500);
        idle();
        assertEquals(asList("error hippo_broken interstitial", "error hippo_broken interstitial"), events);
    }

    @Test
    public void disabledOrMissingPlatformsAndAdUnitsAreNeitherStartedNorRequested() throws Exception {
        String ads = "[{\"adUnitId\":\"hippo_ad\",\"adType\":\"interstitial\",\"adUnits\":["
                + "{\"platformType\":\"bytedance\",\"platformAdUnitId\":\"901121725\",\"enable\":%s}]}]";
        // Case one names an unknown platform type, case two disables the platform, and case three
        // disables both the ad unit and the analytics entry.
        String[][] cases = {
                {PLATFORM.replace("bytedance", "other"), String.format(ads, "true"), ANALYTICS},
                {PLATFORM.replace("true", "false"), String.format(ads, "true"), ANALYTICS},
                {PLATFORM, String.format(ads, "false"), ANALYTICS.replace("true", "false")},
        };
        // Ordered so that no bytedance platform is started before the last case.
        for (String[] c : cases) {
            HippoAdSdk.init(contextWithConfig(config(c[0], c[1], c[2])));
            HippoAdSdk.setAdsListener(listener);
            HippoAdSdk.loadInterstitialAds("hippo_ad");
            idle();
            HippoAdSdk.showInterstitialAds("hippo_ad", activity);
            assertFalse(HippoAdSdk.isLoaded("hippo_ad"));
        }
        assertEquals(Collections.emptyList(), events);
        // Only the first two cases have analytics enabled, so exactly two AppLog init lines
        // appear. The third case's disabled entry starts none.
        assertEquals(asList("init aid=164362 appName=Test channel=jrtt", "init aid=164362 appName=Test channel=jrtt"),
                logs("AppLog"));
    }

    @Test
    public void showWithNothingLoadedGivesNoCallback() {
        HippoAdSdk.init(app);
        HippoAdSdk.setAdsListener(listener);
        HippoAdSdk.showInterstitialAds("hippo_interstitial", activity);
        HippoAdSdk.showRewardVideoAds("hippo_reward", activity);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Collections.emptyList(), events);
    }
}
