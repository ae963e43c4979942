// Stand-in for Meta's Audience Network SDK (not served as a jar): no ads come from it here, so
// there is nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
