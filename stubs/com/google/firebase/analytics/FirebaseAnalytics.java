// Stand-in for Firebase Analytics: nothing is collected or sent.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {

    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    /**
     * The flag is not stored.
     */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }
}
