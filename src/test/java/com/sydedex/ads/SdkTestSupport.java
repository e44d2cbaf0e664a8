/*
 * Base for the SDK tests. Before each test it nulls the static fields of HippoAdSdk and
 * ByteDanceAds by name, turns the debug log off, clears captured logs and builds a fresh Activity.
 * Tests read callbacks from events and logs by tag, run posted work with idle, and swap the config
 * with contextWithConfig.
 */
package com.sydedex.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Looper;

import com.sydedex.ads.api.HippoAdSdk;
import com.sydedex.ads.listener.IAdsListener;
import com.sydedex.ads.platform.ByteDanceAds;
import com.sydedex.ads.utils.Logger;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Shared set-up: the SDK's static state cleared, a listener that records its callbacks. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestSupport {
    protected final List<String> events = new ArrayList<>();
    /**
     * Each callback appends "kind id type". The error callback drops its code and message, so a
     * failing load is recorded as "error id type".
     */
    protected final IAdsListener listener = new IAdsListener() {
        public void hippoAdsLoaded(String id, String type) { events.add("loaded " + id + " " + type); }
        public void hippoAdsShown(String id, String type) { events.add("shown " + id + " " + type); }
        public void hippoAdsClicked(String id, String type) { events.add("clicked " + id + " " + type); }
        public void hippoAdsClosed(String id, String type) { events.add("closed " + id + " " + type); }
        public void hippoAdsVideoComplete(String id, String type) { events.add("complete " + id + " " + type); }
        public void hippoAdsError(String id, String type, int code, String message) { events.add("error " + id + " " + type); }
    };
    protected Context app;
    protected Activity activity;

    @Before
    public void resetSdk() {
        // The SDK keeps its state in statics that outlive a test. These names must match the
        // fields exactly, or setStaticField throws.
        for (String field : new String[] {"sByteDanceAds", "sAds", "sAnalytics", "sAdPlatforms", "sAdsListener"}) {
            ReflectionHelpers.setStaticField(HippoAdSdk.class, field, null);
        }
        // Clears each stored ad, so no ad loaded in one test can be shown in the next.
        for (String field : new String[] {"sLoadedTTInteractionAd", "sLoadedTTRewardVideoAd", "sLoadedTTFullScreenVideoAd"}) {
            ReflectionHelpers.setStaticField(ByteDanceAds.class, field, null);
        }
        Logger.isDebug = false;
        ShadowLog.clear();
        app = RuntimeEnvironment.getApplication();
        // setup takes the Activity through create, start and resume, so it can host the ad
        // dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs the main-looper tasks that are due now; SDK callbacks posted there wait until this is
     * called.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** A context whose assets hold the given config text, or no config file for null. */
    protected Context contextWithConfig(String json) throws Exception {
        final AssetManager assets = new AssetManager();
        if (json != null) {
            // The entry path assets/hippo-ads-config.json makes the file appear under that name in
            // the asset manager.
            File zip = File.createTempFile("config", ".zip");
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                out.putNextEntry(new ZipEntry("assets/hippo-ads-config.json"));
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // When json is null no path is added, so opening the config fails and the SDK finds no
            // config.
            assets.addAssetPath(zip.getAbsolutePath());
        }
        // Only getAssets is replaced; everything else goes to the application context.
        return new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }
}
