/*
 * One instance per activity keeps the shared AdRequest and the most recently loaded full-screen
 * ads. init builds the request and has to run before any load, since every load passes that field.
 * Banners are created fresh for each container, while full-screen ads are fetched asynchronously
 * and land in their fields only when loading succeeds.
 */
package com.ac.englishtopanjabitranslator.utils;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The app's ads, through AdMob: banners in the containers it is given, an interstitial shown on
 * card taps, and the app-open and rewarded ads loaded ahead.
 */
public class PanAllInOneAdsUtils {

    // AdMob's sample ad units
    private static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String APP_OPEN_ID = "ca-app-pub-3940256099942544/9257395921";
    private static final String REWARDED_ID = "ca-app-pub-3940256099942544/5224354917";

    private final Activity activity;
    private AdRequest adRequest;
    /**
     * Null means no interstitial is ready; the load callback sets it and it is cleared once shown.
     */
    private InterstitialAd interstitialAd;
    private AppOpenAd appOpenAd;
    private RewardedAd rewardedAd;

    public PanAllInOneAdsUtils(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        adRequest = new AdRequest.Builder().build();
    }

    public void loadAd(FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_ID);
        // Clearing first means repeated calls leave exactly one banner in the container.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(adRequest);
    }

    /**
     * The exit container gets the same kind of banner as any other.
     */
    public void loadExitAd(FrameLayout container) {
        loadAd(container);
    }

    public void loadInterstitial() {
        // Loading is asynchronous and only onAdLoaded is handled, so a failed load leaves the
        // field as it was.
        InterstitialAd.load(activity, INTERSTITIAL_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * Shows the loaded interstitial, if any, and loads the next one.
     */
    public void showInterstitial() {
        // A tap before a load completes shows nothing and starts no new load.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // A full-screen ad object shows only once, so it is dropped and the next one is
            // requested right away.
            interstitialAd = null;
            loadInterstitial();
        }
    }

    public void showInterstitialForLearn() {
        showInterstitial();
    }

    public void loadAppOpen() {
        AppOpenAd.load(activity, APP_OPEN_ID, adRequest, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    public void loadRewardedAd() {
        RewardedAd.load(activity, REWARDED_ID, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
            }
        });
    }
}
