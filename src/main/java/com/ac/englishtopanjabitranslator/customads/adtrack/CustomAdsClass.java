/*
 * Each call starts one worker thread and makes one request, and nothing is cached between calls.
 * Only a positive comparison crosses back to the main thread, where the dialog's button leads to
 * the app's store page through AppPromoHelper.
 */
package com.ac.englishtopanjabitranslator.customads.adtrack;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.ac.englishtopanjabitranslator.R;
import com.ac.englishtopanjabitranslator.utils.AppPromoHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * checkVersionCode reads the custom-ads feed, {"versionCode": N} at R.string.custom_ads_feed, off the
 * main thread; when N is above the installed versionCode it offers the update on the main thread.
 * A failed read is only logged.
 */
public class CustomAdsClass {

    public static void checkVersionCode(Activity activity) {
        // Read on the calling thread before the worker starts, so the worker needs only the
        // string.
        String feed = activity.getString(R.string.custom_ads_feed);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int latest = readVersionCode(feed);
                    int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                    // Strictly greater: a feed of 2 against an installed 1 offers the update,
                    // while 1 against 1 does nothing.
                    if (latest > installed) {
                        activity.runOnUiThread(() -> showUpdateDialog(activity));
                    }
                } catch (Exception e) {
                    Log.w("CustomAdsClass", "version check failed: " + e);
                }
            }
        }).start();
    }

    private static int readVersionCode(String feed) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(feed).openConnection();
        // The reader closes first, then finally disconnects, whether parsing succeeded or threw.
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class).get("versionCode").getAsInt();
        } finally {
            connection.disconnect();
        }
    }

    private static void showUpdateDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("A new version of this app is ready in the store.")
                .setPositiveButton("Update", (dialog, which) -> AppPromoHelper.rateApp(activity))
                .show();
    }
}
