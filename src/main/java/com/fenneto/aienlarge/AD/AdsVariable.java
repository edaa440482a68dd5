/*
 * All members are static and none is final, so each holds one value per process that screens and
 * ad helpers both read and change. MyApplication picks appopen or appopenSplash and skips its ad
 * while needToShow is true. EnlargerResultActivity counts and resets the *_Flag fields. The id
 * fields start as "11", which the ad helpers treat as off until values are loaded.
 */
package com.fenneto.aienlarge.AD;

/**
 * Settings shared by every screen: the ad ids and switches that AdsSplashUtils loads from the cache and
 * the remote settings file ("11" turns a placement off), the per-screen ad counters, the preloaded
 * native ads and the image API keys read from Firestore.
 */
public class AdsVariable {
    public static String CropAll_avoid_continue_ads_online = "11";
    public static String Crop_avoid_continue_ads_online = "11";
    public static String ExpandResult_avoid_continue_ads_online = "11";
    public static String MyCreation_avoid_continue_ads_online = "11";
    public static String MySubscriptionCode = "0";
    public static String Result_avoid_continue_ads_online = "11";
    public static String Review_Check = "11";
    public static String SubscriptionCheck = "11";
    public static String ads_dialog = "11";
    public static String ads_load = "11";
    public static String ads_load_all = "11";
    public static String appopen = "11";
    public static String appopenSplash = "11";
    public static String banner_Expand = "11";
    public static String banner_Result = "11";
    public static String banner_crop = "11";
    public static String banner_cropAll = "11";
    public static String banner_main = "11";
    public static String full_Splash_Activity_high = "11";
    public static String full_Splash_Activity_normal = "11";
    public static String fullscreen_Crop = "11";
    public static String fullscreen_CropAll = "11";
    public static String fullscreen_ExpandResult = "11";
    public static String fullscreen_MyCreation = "11";
    public static String fullscreen_Result = "11";
    public static String fullscreen_preload_high = "11";
    public static String fullscreen_preload_medium = "11";
    public static String fullscreen_preload_normal = "11";
    public static String fullscreen_purchase = "11";
    public static String native_Preview = "11";
    /**
     * Colour fields must be bare hex digits, because AdsNativeSmallUtils puts '#' in front before
     * Color.parseColor; a value that already starts with '#' would make parseColor throw.
     */
    public static String native_ad_tag_bg = "875afe";
    public static String native_ad_tag_text = "E6FEFB";
    public static String native_bg_color = "F8F8F8";
    public static String native_button_color = "875afe";
    public static String native_button_text_color = "FFFFFF";
    public static String native_intro = "11";
    public static String native_intro_high = "11";
    public static String native_language = "11";
    public static String native_language_high = "11";
    public static String native_text_color_app_name = "ACACAC";
    public static String native_text_color_body = "000000";
    public static String native_text_color_title = "875afe";
    public static String premiumScreen = "0";
    public static String pubid = "11";
    public static String purchase_avoid_continue_ads_online = "11";

    /**
     * Per-screen exit counters. EnlargerResultActivity tries its fullscreen ad when Result_Flag is
     * even and adds one on each exit, so exits 0, 1 and 2 go ad, no ad, ad. A saved exit sets the
     * other screens' flags back to 0.
     */
    public static int Crop_Flag = 0;
    public static int CropAll_Flag = 0;
    public static int Result_Flag = 0;
    public static int ExpandResult_Flag = 0;
    public static int MyCreation_Flag = 0;
    public static int purchaseFlag = 0;
    public static int ads_CountGap = 0;
    public static int oneMinAds_TimeGap = 0;

    /**
     * While this is true, MyApplication.onMoveToForeground shows no app-open ad when the app
     * returns to the foreground.
     */
    public static boolean needToShow = false;

    /**
     * Each one keeps one screen's preloaded native ad. AdsNativeSmallUtils shows it and sets its
     * nativeAd to null, so a preload is shown only once and later calls load a fresh ad.
     */
    public static AdsPreloadUtils adsPreloadUtilsLanguage;
    public static AdsPreloadUtils adsPreloadUtilsIntro;
    public static AdsPreloadUtils adsPreloadUtilsPreview;

    /**
     * These have no initial value, so both are null until assigned.
     */
    public static String APiTokenEnlarge;
    public static String APiTokenExpand;
}
