package com.sydedex.ads.utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class JsonUtil {
    /**
     * Returns the text of the named file in the app's assets, or "" when it can't be read.
     */
    public static String getJsonFromFile(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            Log.e("hippo_sdk", "JsonUtil getJsonFromFile failed:" + fileName + ", " + e);
            return "";
        }
    }
}
