// Stand-in for Play's in-app review (served only as an AAR; Play Store is not on these machines).
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
