// Stand-in for the Google Mobile Ads SDK: told when a full-screen ad has loaded.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Lacks onAdFailedToLoad.
 */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(@NonNull AdT ad) {
    }
}
