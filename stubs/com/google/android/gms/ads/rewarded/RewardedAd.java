// Stand-in for the Google Mobile Ads SDK: a load succeeds at once with a blank ad.
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {

    /**
     * Calls back synchronously and ignores unit id.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        callback.onAdLoaded(new RewardedAd());
    }
}
