package com.fenneto.aienlarge.AD;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Small native ads placed in the caller's frame. A preloaded ad is shown at once; otherwise the
 * high id is loaded, then the normal one. An id of "11" is skipped, so with no usable id
 * loadToFail() runs without any load. The caller swaps its shimmer for the frame in the callbacks.
 */
public class AdsNativeSmallUtils {
    Activity activity;

    public AdsNativeSmallUtils(Activity activity) {
        this.activity = activity;
    }

    /** The ad area's background: a rounded rectangle in AdsVariable.native_bg_color (kept without '#'). */
    public GradientDrawable getRoundRectForBg() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#" + AdsVariable.native_bg_color));
        drawable.setCornerRadius(10 * activity.getResources().getDisplayMetrics().density);
        return drawable;
    }

    public void callAdMobNative(AdsPreloadUtils preloadUtils, FrameLayout container, String id, Activity activity, AdsInterface adsInterface) {
        callAdMobNativeDouble(preloadUtils, container, id, "11", activity, adsInterface);
    }

    public void callAdMobNativeDouble(AdsPreloadUtils preloadUtils, FrameLayout container, String id, String idHigh, Activity activity, AdsInterface adsInterface) {
        if (preloadUtils != null && preloadUtils.nativeAd != null) {
            show(preloadUtils.nativeAd, container, activity, adsInterface);
            preloadUtils.nativeAd = null;
            return;
        }
        NativeAd.OnNativeAdLoadedListener onLoaded = ad -> show(ad, container, activity, adsInterface);
        AdsPreloadUtils.loadNative(activity, idHigh, onLoaded,
                () -> AdsPreloadUtils.loadNative(activity, id, onLoaded, adsInterface::loadToFail));
    }

    private static void show(NativeAd nativeAd, FrameLayout container, Activity activity, AdsInterface adsInterface) {
        NativeAdView adView = new NativeAdView(activity);
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        headline.setTextColor(Color.parseColor("#" + AdsVariable.native_text_color_title));
        adView.addView(headline);
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(adView);
        adsInterface.nextActivity();
    }

    public interface AdsInterface {
        /** The ad is in the frame. */
        void nextActivity();

        void loadToFail();
    }
}
