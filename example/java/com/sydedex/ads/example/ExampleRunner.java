package com.sydedex.ads.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Plays the host's part for the example app: starts ExampleActivity, lets the callbacks arrive,
 * presses Open on the first ad shown, closes each ad and pauses the Activity. Run it with
 * mvn -q test -Dtest=ExampleRunner; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRunner {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        ActivityController<ExampleActivity> controller =
                Robolectric.buildActivity(ExampleActivity.class).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        System.out.println("[host] " + dialogs.size() + " ads on screen; pressing Open on the first, then closing each");
        dialogs.get(0).findViewById(android.R.id.button1).performClick();
        for (Dialog dialog : dialogs) {
            dialog.findViewById(android.R.id.button2).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause();
    }
}
