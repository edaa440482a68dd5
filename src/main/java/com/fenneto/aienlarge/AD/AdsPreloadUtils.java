package com.fenneto.aienlarge.AD;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads ads ahead of the screen that shows them. A native ad is kept in this instance (held by
 * AdsVariable for that screen); an interstitial is kept for AdsLoadUtil.callAdMobAds. In the
 * "Double" calls the second id is tried when the first one fails; "11" skips an id.
 */
public class AdsPreloadUtils {
    static InterstitialAd interstitialAd;
    NativeAd nativeAd;
    Activity activity;

    public AdsPreloadUtils(Activity activity) {
        this.activity = activity;
    }

    public void callPreloadSmallNative(String id) {
        loadNative(activity, id, ad -> nativeAd = ad, () -> { });
    }

    public void callPreloadSmallNativeDouble(String id, String secondId) {
        loadNative(activity, id, ad -> nativeAd = ad, () -> callPreloadSmallNative(secondId));
    }

    public void callPreloadInterstitialDouble(String id, String secondId) {
        loadInterstitial(id, () -> loadInterstitial(secondId, () -> { }));
    }

    private void loadInterstitial(String id, Runnable onFail) {
        if ("11".equals(id)) {
            onFail.run();
            return;
        }
        InterstitialAd.load(activity, id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                onFail.run();
            }
        });
    }

    /** Loads one native ad; an id of "11" fails at once without loading. */
    static void loadNative(Context context, String id, NativeAd.OnNativeAdLoadedListener onLoaded, Runnable onFail) {
        if ("11".equals(id)) {
            onFail.run();
            return;
        }
        new AdLoader.Builder(context, id)
                .forNativeAd(onLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        onFail.run();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** True only when an active network exists and is connected, like the screens' own checks. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
