package com.fenneto.aienlarge.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fenneto.aienlarge.activity.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The app's Application: holds the app-open ad and shows it when the app comes to the
 * foreground. ON_START of the process reaches onMoveToForeground() through the committed
 * MyApplication_LifecycleAdapter.
 */
public class MyApplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAdManager appOpenAdManager;
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * The splash screen runs its own app-open flow, and needToShow is set while the user is away
     * picking or taking a photo, so neither case shows an ad here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (currentActivity == null || currentActivity instanceof SplashActivity || AdsVariable.needToShow) {
            return;
        }
        showAdIfAvailable(currentActivity, () -> { });
    }

    /**
     * Shows the loaded app-open ad, and calls the listener once it is closed or fails to show.
     * Without a loaded ad the listener runs at once and a new load starts.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        AppOpenAd appOpenAd = appOpenAdManager.appOpenAd;
        if (appOpenAd == null) {
            listener.onShowAdComplete();
            appOpenAdManager.loadAd(activity);
            return;
        }
        appOpenAdManager.appOpenAd = null;
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onShowAdComplete();
                appOpenAdManager.loadAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                onAdDismissedFullScreenContent();
            }
        });
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /** Loads the app-open ad: appopenSplash for the splash screen, appopen elsewhere ("11" = off). */
    public class AppOpenAdManager {
        AppOpenAd appOpenAd;
        private boolean isLoadingAd;
        /** Set when the last load failed (or the placement is off); the splash then falls back to its interstitial. */
        public boolean isFaildLoadingAd;

        public boolean isAdAvailable() {
            return appOpenAd != null;
        }

        public boolean isFaildLoadingAd() {
            return isFaildLoadingAd;
        }

        public void loadAd(Context context) {
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            String id = context instanceof SplashActivity ? AdsVariable.appopenSplash : AdsVariable.appopen;
            if ("11".equals(id)) {
                isFaildLoadingAd = true;
                return;
            }
            isLoadingAd = true;
            isFaildLoadingAd = false;
            AppOpenAd.load(context, id, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoadingAd = false;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isLoadingAd = false;
                    isFaildLoadingAd = true;
                }
            });
        }
    }
}
