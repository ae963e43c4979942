/*
 * Instance wrappers that hold an activity and pass it to one AppPromoHelper call each;
 * openShortAppLink opens the app's own store page, as rateApp does.
 */
package com.ac.englishtopanjabitranslator.utils;

import android.app.Activity;

/**
 * The share and store links of AppPromoHelper under the names some screens use.
 */
public class ShareHelper {

    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareApp() {
        AppPromoHelper.shareApp(activity);
    }

    public void openShortAppLink() {
        AppPromoHelper.rateApp(activity);
    }

    public void openAllDictionaryStore() {
        AppPromoHelper.openMoreApps(activity);
    }
}
