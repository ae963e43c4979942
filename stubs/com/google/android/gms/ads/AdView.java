// Stand-in for the Google Mobile Ads SDK's banner: a load succeeds at once with a blank ad of the
// set size.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Unlike the SDK, the unit id is ignored.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }
}
