// Stand-in for Play's in-app review: the grant that launchReviewFlow takes.
package com.google.android.play.core.review;

public class ReviewInfo {
}
