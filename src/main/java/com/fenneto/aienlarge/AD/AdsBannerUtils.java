package com.fenneto.aienlarge.AD;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner ads placed in the caller's container. An id of "11" turns the placement off: nothing
 * loads and loadToFail() runs at once. The caller shows or hides its banner area in the callbacks.
 */
public class AdsBannerUtils {
    Context context;

    public AdsBannerUtils(Context context) {
        this.context = context;
    }

    public void callAdMobBanner(FrameLayout container, String id, Activity activity, AdsInterface adsInterface) {
        if ("11".equals(id)) {
            adsInterface.loadToFail();
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(id);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adsInterface.nextActivity();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adsInterface.loadToFail();
            }
        });
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public interface AdsInterface {
        /** The banner has loaded. */
        void nextActivity();

        void loadToFail();
    }
}
