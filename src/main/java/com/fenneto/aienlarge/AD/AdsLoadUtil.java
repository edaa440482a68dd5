package com.fenneto.aienlarge.AD;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen (interstitial) ads. An id of "11" turns the placement off: nothing loads and
 * loadToFail() runs at once. Otherwise nextActivity() runs when the shown ad is closed and
 * loadToFail() when it fails to load or to show.
 */
public class AdsLoadUtil {
    public Context context;

    public AdsLoadUtil(Context context) {
        this.context = context;
    }

    /** Shows the interstitial preloaded by AdsPreloadUtils when there is one, else loads one. */
    public void callAdMobAds(String id, Activity activity, FullscreenAds fullscreenAds) {
        InterstitialAd preloaded = AdsPreloadUtils.interstitialAd;
        if (!"11".equals(id) && preloaded != null) {
            AdsPreloadUtils.interstitialAd = null;
            show(preloaded, activity, fullscreenAds);
        } else {
            callAdMobAdsSplash(id, activity, fullscreenAds);
        }
    }

    public void callAdMobAdsSplash(String id, Activity activity, FullscreenAds fullscreenAds) {
        if ("11".equals(id)) {
            fullscreenAds.loadToFail();
            return;
        }
        InterstitialAd.load(activity, id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                show(interstitialAd, activity, fullscreenAds);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                fullscreenAds.loadToFail();
            }
        });
    }

    private static void show(InterstitialAd interstitialAd, Activity activity, FullscreenAds fullscreenAds) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                fullscreenAds.nextActivity();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                fullscreenAds.loadToFail();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                fullscreenAds.changeFlag();
            }
        });
        interstitialAd.show(activity);
    }

    public interface FullscreenAds {
        void nextActivity();

        void loadToFail();

        /** Runs when the ad is on screen. */
        void changeFlag();
    }
}
