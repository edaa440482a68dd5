/*
 * Runs the splash sequence that decides which ads, if any, appear before the app's next screen. It
 * first loads cached ad settings from shared preferences into static AdsVariable fields. When
 * online, it then downloads a '#'-separated key/value text from serverLink with OkHttp, overwrites
 * those fields and caches them again. Next it runs the consent flow, starts the Mobile Ads SDK
 * and, in goToMain, either shows a splash interstitial right away or runs a 30-second countdown
 * that waits on the application's app-open ad manager. Failures skip ahead to the next step rather
 * than stopping, and the sequence ends in SplashInterface.nextActivity.
 */
package com.fenneto.aienlarge.AD;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.fenneto.aienlarge.R;
import com.fenneto.aienlarge.Utils.Sharef;
import com.fenneto.aienlarge.purchase.inAppBilling.InAppBillingSpHelp;
import com.fenneto.aienlarge.purchase.inAppBilling.InAppBillingUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdsSplashUtils {
    /**
     * Static, so each new AdsSplashUtils replaces the instance that other code reads;
     * initializeMobileAdsSdk uses it to call disableAdsId after the SDK starts.
     */
    public static InAppBillingUtils inAppBillingUtils;
    AdsLoadUtil adsLoadUtil;
    public InAppBillingSpHelp inAppBillingSpHelp;
    SharedPreferences sharedPreferences;
    private ConsentInformation consentInformation;
    SharedPreferences.Editor myEdit;
    SplashInterface splashInterface;
    AppCompatActivity appCompatActivity;
    Activity activity;
    String serverLink;
    /**
     * Seconds left on the countdown, derived on each tick; goToMain and onFinish set it back to 0.
     */
    private long secondsRemaining;

    /**
     * All fields are assigned before getOnlineIds runs, because that method reads activity,
     * serverLink and splashInterface and may start the download at once.
     */
    public AdsSplashUtils(AppCompatActivity appCompatActivity, Activity activity, String serverLink, SplashInterface splashInterface) {
        this.activity = activity;
        this.appCompatActivity = appCompatActivity;
        this.serverLink = serverLink;
        this.splashInterface = splashInterface;
        this.adsLoadUtil = new AdsLoadUtil(activity);
        inAppBillingSpHelp = InAppBillingSpHelp.getInstance(activity);
        inAppBillingUtils = new InAppBillingUtils(appCompatActivity);
        // The billing helper is created and started before the settings download, so it is ready
        // by the time the SDK-ready callback may call disableAdsId.
        inAppBillingUtils.startInCallService();
        getOnlineIds();

    }

    /**
     * Loads cached settings first, so every AdsVariable string has a value even offline or when
     * the download fails. It then tries the remote fetch; each route ends in next() except a
     * non-successful HTTP reply.
     */
    public void getOnlineIds() {
        // The preferences file is named after the app_name string resource; the editor is kept in
        // a field because the download callback writes through it later.
        sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
        // Until a download has been cached once, the getString defaults below apply: mostly "1"
        // for the on/off style keys and "11" for the ad-unit keys.
        AdsVariable.ads_load = sharedPreferences.getString("ads_load", "1");
        AdsVariable.ads_load_all = sharedPreferences.getString("ads_load_all", "1");
        AdsVariable.fullscreen_preload_high = sharedPreferences.getString("fullscreen_preload_high", "11");
        AdsVariable.fullscreen_preload_medium = sharedPreferences.getString("fullscreen_preload_medium", "11");
        AdsVariable.fullscreen_preload_normal = sharedPreferences.getString("fullscreen_preload_normal", "11");
        AdsVariable.appopenSplash = sharedPreferences.getString("appopenSplash", "11");
        AdsVariable.appopen = sharedPreferences.getString("appopen", "11");
        AdsVariable.pubid = sharedPreferences.getString("pubid", "11");
        AdsVariable.ads_dialog = sharedPreferences.getString("ads_dialog", "1");
        AdsVariable.Review_Check = sharedPreferences.getString("Review_Check", "1");
        AdsVariable.full_Splash_Activity_high = sharedPreferences.getString("full_Splash_Activity_high", "11");
        AdsVariable.full_Splash_Activity_normal = sharedPreferences.getString("full_Splash_Activity_normal", "11");
        AdsVariable.fullscreen_Crop = sharedPreferences.getString("fullscreen_Crop", "11");
        AdsVariable.fullscreen_purchase = sharedPreferences.getString("fullscreen_purchase", "11");
        AdsVariable.fullscreen_CropAll = sharedPreferences.getString("fullscreen_CropAll", "11");
        AdsVariable.fullscreen_MyCreation = sharedPreferences.getString("fullscreen_MyCreation", "11");
        AdsVariable.fullscreen_Result = sharedPreferences.getString("fullscreen_Result", "11");
        AdsVariable.fullscreen_ExpandResult = sharedPreferences.getString("fullscreen_ExpandResult", "11");

        AdsVariable.native_language_high = sharedPreferences.getString("native_language_high", "11");
        AdsVariable.native_language = sharedPreferences.getString("native_language", "11");
        AdsVariable.native_intro_high = sharedPreferences.getString("native_intro_high", "11");
        AdsVariable.native_intro = sharedPreferences.getString("native_intro", "11");
        AdsVariable.native_Preview = sharedPreferences.getString("native_Preview", "11");

        AdsVariable.banner_main = sharedPreferences.getString("banner_main", "11");
        AdsVariable.banner_crop = sharedPreferences.getString("banner_crop", "11");
        AdsVariable.banner_cropAll = sharedPreferences.getString("banner_cropAll", "11");
        AdsVariable.banner_Expand = sharedPreferences.getString("banner_Expand", "11");
        AdsVariable.banner_Result = sharedPreferences.getString("banner_Result", "11");
        AdsVariable.SubscriptionCheck = sharedPreferences.getString("SubscriptionCheck", "11");
        // Debug log of the cached SubscriptionCheck value and whether it equals "1"; the default
        // "11" logs false.
        Log.d("miimx12", "onCreate: " + AdsVariable.SubscriptionCheck+"::"+AdsVariable.SubscriptionCheck.equals("1"));
        AdsVariable.Crop_avoid_continue_ads_online = sharedPreferences.getString("Crop_avoid_continue_ads_online", "1");
        AdsVariable.purchase_avoid_continue_ads_online = sharedPreferences.getString("purchase_avoid_continue_ads_online", "1");
        AdsVariable.CropAll_avoid_continue_ads_online = sharedPreferences.getString("CropAll_avoid_continue_ads_online", "1");
        AdsVariable.MyCreation_avoid_continue_ads_online = sharedPreferences.getString("MyCreation_avoid_continue_ads_online", "1");
        AdsVariable.Result_avoid_continue_ads_online = sharedPreferences.getString("Result_avoid_continue_ads_online", "1");
        AdsVariable.ExpandResult_avoid_continue_ads_online = sharedPreferences.getString("ExpandResult_avoid_continue_ads_online", "1");

        // The native-ad colour defaults are six-digit hex strings with no leading '#'. Server
        // values replace them as given, with no format check.
        AdsVariable.native_bg_color = sharedPreferences.getString("native_bg_color", "F8F8F8");
        AdsVariable.native_text_color_title = sharedPreferences.getString("native_text_color_title", "875afe");
        AdsVariable.native_text_color_body = sharedPreferences.getString("native_text_color_body", "000000");
        AdsVariable.native_text_color_app_name = sharedPreferences.getString("native_text_color_app_name", "ACACAC");
        AdsVariable.native_button_color = sharedPreferences.getString("native_button_color", "875afe");
        AdsVariable.native_button_text_color = sharedPreferences.getString("native_button_text_color", "FFFFFF");
        AdsVariable.native_ad_tag_bg = sharedPreferences.getString("native_ad_tag_bg", "875afe");
        AdsVariable.native_ad_tag_text = sharedPreferences.getString("native_ad_tag_text", "E6FEFB");
        // premiumScreen and MySubscriptionCode default to "0" rather than "1" or "11".
        AdsVariable.premiumScreen = sharedPreferences.getString("premiumScreen", "0");
        AdsVariable.MySubscriptionCode = sharedPreferences.getString("MySubscriptionCode", "0");

        // With no connected network, the download is skipped entirely and the cached or default
        // values read above are used as they are.
        if (isNetworkAvailable()) {
            try {
                // A new client is built for this single request; nothing else reuses it.
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(serverLink)
                        .build();
                // enqueue runs the request asynchronously, so the constructor returns before the
                // settings arrive. Both callbacks run on an OkHttp worker thread, not on the UI
                // thread.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(final Call call, IOException e) {
                        // A network error keeps the cached values and still runs consent and ads,
                        // posted to the UI thread because next() works with the activity.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("TAG", "run: 123 onFailure");
                                next();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // A non-2xx reply skips the consent flow and ads entirely and goes
                        // straight to the next screen with the cached values; the response is
                        // closed first to release the connection.
                        if (!response.isSuccessful()) {
                            Log.d("TAG", "run: 123 !response.isSuccessful()");
                            response.close();
                            splashInterface.nextActivity();
                        } else {
                            // Headers are only printed to standard output and play no part in the
                            // settings.
                            Headers responseHeaders = response.headers();
                            for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                                System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                            }

                            // Response is a list of "key$value" entries separated by '#'
                            // A body cut short goes the way of a failed call.
                            String responseData;
                            try {
                                // string() reads the whole body and closes it; the trim drops
                                // surrounding whitespace and newlines before parsing.
                                responseData = response.body().string().trim();
                            } catch (IOException e) {
                                // onFailure posts next() to the UI thread, so the splash continues
                                // with whatever AdsVariable held before this response.
                                onFailure(call, e);
                                return;
                            }
                            // The body has the form "key$value#key$value". For example,
                            // "ads_load$0#banner_main$abc" sets ads_load to "0" and banner_main to
                            // "abc". String.split drops trailing empty strings, so a trailing '#'
                            // adds no entry. A leading '#' or an empty body yields "", which
                            // matches no case. Unknown keys are ignored, and an entry with no
                            // value keeps the cached one. When a key repeats, the last one wins.
                            for (String s : responseData.trim().split("#")) {
                                // Entries without a '$' split to one element and are skipped. With
                                // more than one '$', as in "a$b$c", only "b" is used and "c" is
                                // dropped.
                                if (s.split("\\$").length < 2) continue;
                                // The key is trimmed, so " ads_load $ 0 " still matches "ads_load"
                                // and sets the value "0".
                                String name = s.split("\\$")[0].trim();
                                // Matching is exact and case-sensitive, so "Ads_Load" matches no
                                // case and changes nothing.
                                switch (name) {
                                    case "ads_load":
                                        AdsVariable.ads_load = s.split("\\$")[1].trim();
                                        break;
                                    case "Crop_avoid_continue_ads_online":
                                        AdsVariable.Crop_avoid_continue_ads_online = s.split("\\$")[1].trim();
                                        break;
                                    case "purchase_avoid_continue_ads_online":
                                        AdsVariable.purchase_avoid_continue_ads_online = s.split("\\$")[1].trim();
                                        break;
                                    case "CropAll_avoid_continue_ads_online":
                                        AdsVariable.CropAll_avoid_continue_ads_online = s.split("\\$")[1].trim();
                                        break;
                                    case "MyCreation_avoid_continue_ads_online":
                                        AdsVariable.MyCreation_avoid_continue_ads_online = s.split("\\$")[1].trim();
                                        break;
                                    case "Result_avoid_continue_ads_online":
                                        AdsVariable.Result_avoid_continue_ads_online = s.split("\\$")[1].trim();
                                        break;
                                    case "ExpandResult_avoid_continue_ads_online":
                                        AdsVariable.ExpandResult_avoid_continue_ads_online = s.split("\\$")[1].trim();
                                        break;
                                    case "ads_load_all":
                                        AdsVariable.ads_load_all = s.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_preload_high":
                                        AdsVariable.fullscreen_preload_high = s.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_preload_medium":
                                        AdsVariable.fullscreen_preload_medium = s.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_preload_normal":
                                        AdsVariable.fullscreen_preload_normal = s.split("\\$")[1].trim();
                                        break;
                                    case "appopenSplash":
                                        AdsVariable.appopenSplash = s.split("\\$")[1].trim();
                                        break;
                                    case "appopen":
                                        AdsVariable.appopen = s.split("\\$")[1].trim();
                                        break;
                                    case "ads_dialog":
                                        AdsVariable.ads_dialog = s.split("\\$")[1].trim();
                                        break;
                                    case "Review_Check":
                                        AdsVariable.Review_Check = s.split("\\$")[1].trim();
                                        break;
                                    case "pubid":
                                        AdsVariable.pubid = s.split("\\$")[1].trim();
                                        break;
                                    case "banner_main":
                                        AdsVariable.banner_main = s.split("\\$")[1].trim();
                                        break;
                                    case "banner_crop":
                                        AdsVariable.banner_crop = s.split("\\$")[1].trim();
                                        break;
                                    case "premiumScreen":
                                        AdsVariable.premiumScreen = s.split("\\$")[1].trim();
                                        break;
                                    case "MySubscriptionCode":
                                        AdsVariable.MySubscriptionCode = s.split("\\$")[1].trim();
                                        break;
                                    case "banner_cropAll":
                                        AdsVariable.banner_cropAll = s.split("\\$")[1].trim();
                                        break;
                                    case "banner_Result":
                                        AdsVariable.banner_Result = s.split("\\$")[1].trim();
                                        break;
                                    case "banner_Expand":
                                        AdsVariable.banner_Expand = s.split("\\$")[1].trim();
                                        break;
                                    case "full_Splash_Activity_high":
                                        AdsVariable.full_Splash_Activity_high = s.split("\\$")[1].trim();
                                        break;
                                    case "full_Splash_Activity_normal":
                                        AdsVariable.full_Splash_Activity_normal = s.split("\\$")[1].trim();
                                        break;
                                    case "native_language_high":
                                        AdsVariable.native_language_high = s.split("\\$")[1].trim();
                                        break;
                                    case "native_language":
                                        AdsVariable.native_language = s.split("\\$")[1].trim();
                                        break;
                                    case "native_intro_high":
                                        AdsVariable.native_intro_high = s.split("\\$")[1].trim();
                                        break;
                                    case "native_intro":
                                        AdsVariable.native_intro = s.split("\\$")[1].trim();
                                        break;
                                    case "native_Preview":
                                        AdsVariable.native_Preview = s.split("\\$")[1].trim();
                                        break;
                                    case "SubscriptionCheck":
                                        AdsVariable.SubscriptionCheck = s.split("\\$")[1].trim();
                                        break;

                                    //full
                                    case "fullscreen_purchase":
                                        AdsVariable.fullscreen_purchase = s.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_Crop":
                                        AdsVariable.fullscreen_Crop = s.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_CropAll":
                                        AdsVariable.fullscreen_CropAll = s.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_MyCreation":
                                        AdsVariable.fullscreen_MyCreation = s.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_Result":
                                        AdsVariable.fullscreen_Result = s.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_ExpandResult":
                                        AdsVariable.fullscreen_ExpandResult = s.split("\\$")[1].trim();
                                        break;

                                    case "native_bg_color":
                                        AdsVariable.native_bg_color = s.split("\\$")[1].trim();
                                        break;
                                    case "native_text_color_title":
                                        AdsVariable.native_text_color_title = s.split("\\$")[1].trim();
                                        break;
                                    case "native_text_color_body":
                                        AdsVariable.native_text_color_body = s.split("\\$")[1].trim();
                                        break;
                                    case "native_text_color_app_name":
                                        AdsVariable.native_text_color_app_name = s.split("\\$")[1].trim();
                                        break;
                                    case "native_button_color":
                                        AdsVariable.native_button_color = s.split("\\$")[1].trim();
                                        break;
                                    case "native_button_text_color":
                                        AdsVariable.native_button_text_color = s.split("\\$")[1].trim();
                                        break;
                                    case "native_ad_tag_bg":
                                        AdsVariable.native_ad_tag_bg = s.split("\\$")[1].trim();
                                        break;
                                    case "native_ad_tag_text":
                                        AdsVariable.native_ad_tag_text = s.split("\\$")[1].trim();
                                        break;

                                    // Parsed as an int; a non-numeric value such as "x" throws, is
                                    // swallowed, and the previous ads_CountGap stays. This key and
                                    // oneMinAds_TimeGap are never written to preferences, so they
                                    // hold only for the current run.
                                    case "ads_CountGap":
                                        try {
                                            AdsVariable.ads_CountGap = Integer.parseInt(s.split("\\$")[1].trim());
                                        } catch (Exception ignored) {
                                        }
                                        break;

                                    // Same handling as ads_CountGap: bad numbers leave the old
                                    // oneMinAds_TimeGap untouched.
                                    case "oneMinAds_TimeGap":
                                        try {
                                            AdsVariable.oneMinAds_TimeGap = Integer.parseInt(s.split("\\$")[1].trim());
                                        } catch (Exception ignored) {
                                        }
                                        break;

                                }
                            }

                            // Every string setting is written back, changed or not, so the next
                            // launch starts from the latest server values even when offline. Keys
                            // the body left out are rewritten with their current cached values.
                            myEdit.putString("ads_load", AdsVariable.ads_load);
                            myEdit.putString("ads_dialog", AdsVariable.ads_dialog);
                            myEdit.putString("ads_load_all", AdsVariable.ads_load_all);
                            myEdit.putString("fullscreen_preload_high", AdsVariable.fullscreen_preload_high);
                            myEdit.putString("fullscreen_preload_medium", AdsVariable.fullscreen_preload_medium);
                            myEdit.putString("fullscreen_preload_normal", AdsVariable.fullscreen_preload_normal);
                            myEdit.putString("appopen", AdsVariable.appopen);
                            myEdit.putString("appopenSplash", AdsVariable.appopenSplash);
                            myEdit.putString("pubid", AdsVariable.pubid);
                            myEdit.putString("premiumScreen", AdsVariable.premiumScreen);
                            myEdit.putString("MySubscriptionCode", AdsVariable.MySubscriptionCode);

                            myEdit.putString("full_Splash_Activity_high", AdsVariable.full_Splash_Activity_high);
                            myEdit.putString("full_Splash_Activity_normal", AdsVariable.full_Splash_Activity_normal);

                            myEdit.putString("fullscreen_Crop", AdsVariable.fullscreen_Crop);
                            myEdit.putString("fullscreen_purchase", AdsVariable.fullscreen_purchase);
                            myEdit.putString("fullscreen_CropAll", AdsVariable.fullscreen_CropAll);
                            myEdit.putString("fullscreen_MyCreation", AdsVariable.fullscreen_MyCreation);
                            myEdit.putString("fullscreen_Result", AdsVariable.fullscreen_Result);
                            myEdit.putString("fullscreen_ExpandResult", AdsVariable.fullscreen_ExpandResult);
                            myEdit.putString("SubscriptionCheck", AdsVariable.SubscriptionCheck);

                            myEdit.putString("native_language_high", AdsVariable.native_language_high);
                            myEdit.putString("native_language", AdsVariable.native_language);
                            myEdit.putString("native_intro_high", AdsVariable.native_intro_high);
                            myEdit.putString("native_intro", AdsVariable.native_intro);
                            myEdit.putString("native_Preview", AdsVariable.native_Preview);

                            myEdit.putString("banner_main", AdsVariable.banner_main);
                            myEdit.putString("banner_crop", AdsVariable.banner_crop);
                            myEdit.putString("banner_cropAll", AdsVariable.banner_cropAll);
                            myEdit.putString("banner_Expand", AdsVariable.banner_Expand);
                            myEdit.putString("banner_Result", AdsVariable.banner_Result);

                            myEdit.putString("Review_Check", AdsVariable.Review_Check);

                            myEdit.putString("Crop_avoid_continue_ads_online", AdsVariable.Crop_avoid_continue_ads_online);
                            myEdit.putString("purchase_avoid_continue_ads_online", AdsVariable.purchase_avoid_continue_ads_online);
                            myEdit.putString("CropAll_avoid_continue_ads_online", AdsVariable.CropAll_avoid_continue_ads_online);
                            myEdit.putString("MyCreation_avoid_continue_ads_online", AdsVariable.MyCreation_avoid_continue_ads_online);
                            myEdit.putString("Result_avoid_continue_ads_online", AdsVariable.Result_avoid_continue_ads_online);
                            myEdit.putString("ExpandResult_avoid_continue_ads_online", AdsVariable.ExpandResult_avoid_continue_ads_online);

                            myEdit.putString("native_bg_color", AdsVariable.native_bg_color);
                            myEdit.putString("native_text_color_title", AdsVariable.native_text_color_title);
                            myEdit.putString("native_text_color_body", AdsVariable.native_text_color_body);
                            myEdit.putString("native_text_color_app_name", AdsVariable.native_text_color_app_name);
                            myEdit.putString("native_button_color", AdsVariable.native_button_color);
                            myEdit.putString("native_button_text_color", AdsVariable.native_button_text_color);


                            myEdit.putString("native_ad_tag_bg", AdsVariable.native_ad_tag_bg);
                            myEdit.putString("native_ad_tag_text", AdsVariable.native_ad_tag_text);
                            // commit writes synchronously; here it blocks only the OkHttp worker
                            // thread, and the consent flow starts after the write has finished.
                            myEdit.commit();

                            // Back on the UI thread before next(), since the consent form is shown
                            // over the activity.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    next();
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                // Covers exceptions raised while setting up the call, such as Request.Builder
                // rejecting a malformed serverLink; the splash then proceeds with the cached
                // values.
                next();
            }


        } else {
            // Offline start: consent and SDK start still run, and goToMain then sends the user on
            // after its own offline delay.
            next();
        }

    }

    /**
     * Runs the consent flow before the ads SDK starts. A failed consent update and a failed form
     * both still call initializeMobileAdsSdk(). When consent is gathered but canRequestAds() is
     * false, the splash moves on to the next screen without starting the ads SDK.
     */
    void next() {

        /*FOR GDPR (GENERAL DATA PROTECTION REGULATION)*/
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // Kept in a field because the form callback below calls canRequestAds on it after the form
        // has closed.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The consent information state was updated.
                        // You are now ready to check if a form is available.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                activity,
                                formError -> {
                                    if (formError != null) {
                                        // Consent gathering failed.
                                        initializeMobileAdsSdk();
                                        return;
                                    }

                                    // Consent has been gathered.
                                    if (consentInformation.canRequestAds()) {
                                        initializeMobileAdsSdk();
                                    } else {
                                        nextactivity();
                                    }
                                }
                        );
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        // Handle the error.
                        initializeMobileAdsSdk();
                    }
                });
    }

    /**
     * Starts the Mobile Ads SDK and hands control to goToMain about 2 seconds after it reports
     * ready. If initialize throws, goToMain runs at once with no delay.
     */
    public void initializeMobileAdsSdk() {
        try {
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Log.d("milinx", "onInitializationComplete: "+Sharef.INSTANCE.getCurrentCoins(adsLoadUtil.context));
                    // The check is strict: with 6 coins disableAdsId runs, with exactly 5 it does
                    // not.
                    if (Sharef.INSTANCE.getCurrentCoins(adsLoadUtil.context)>5) {
                        inAppBillingUtils.disableAdsId();
                    }
                    // The 2000 ms delay comes before goToMain, so ad loads start only after the
                    // SDK reports ready plus this pause.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goToMain();
                        }
                    }, 2000);
                }
            });
        } catch (Exception e) {
            goToMain();
        }

    }

    /**
     * Picks the splash ad path. Offline, it just waits 2.5 seconds and moves on. Online, it
     * preloads natives, makes sure an app-open ad load is under way, and then either runs the
     * countdown or shows an interstitial directly.
     */
    public void goToMain() {
        if (isNetworkAvailable()) {
            // The native-ad preload is asked of the host screen on every online path, before any
            // fullscreen ad decision.
            splashInterface.callNativePreload();
            secondsRemaining = 0;

            // Starts an app-open load only if none is ready, so the countdown's isAdAvailable and
            // isFaildLoadingAd checks have a load to observe.
            if (!((MyApplication) activity.getApplication()).appOpenAdManager.isAdAvailable()) {
                ((MyApplication) activity.getApplication()).appOpenAdManager.loadAd(activity);
            }

            // Any appopenSplash value other than "11" uses the 30-second app-open countdown;
            // exactly "11", in any letter case, skips it and goes straight to the interstitial
            // chain.
            if (!AdsVariable.appopenSplash.equalsIgnoreCase("11")) {
                createTimer(30);

            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Two-step interstitial chain: try the high ad unit; if it fails to load,
                        // try the normal one; if that also fails, move on. A shown ad moves on
                        // through nextActivity, and changeFlag is a no-op here.
                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                nextactivity();
                            }

                            @Override
                            public void loadToFail() {
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        nextactivity();
                                    }
                                    @Override
                                    public void changeFlag() {
                                    }
                                });
                            }
                            @Override
                            public void changeFlag() {
                            }
                        });
                    }
                });
            }
        } else {
            // Offline branch: no ads are tried, and the fixed 2500 ms pause keeps the splash
            // visible before leaving.
            new Handler().postDelayed(() -> {
                nextactivity();
            }, 2500);
        }
    }

    /**
     * Polls once a second for up to seconds×1000 ms. Each branch that handles the ad calls
     * cancel(), which also stops onFinish from running. If no branch fires, onFinish decides at
     * the end.
     */
    private void createTimer(long seconds) {
        new CountDownTimer(seconds * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds. For a 30-second timer, the first tick has about
                // 29,990 ms left, giving 29+1 = 30, which is not below 30. So the first tick never
                // acts, and checks begin on the second tick, where 28+1 = 29.
                secondsRemaining = millisUntilFinished / 1000 + 1;

                // Losing the network mid-countdown gives up on the app-open ad and tries the
                // interstitial chain once, then stops the timer.
                if (secondsRemaining < seconds && !isNetworkAvailable()) {
                    AdsVariable.needToShow = false;
                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            nextactivity();
                        }

                        @Override
                        public void loadToFail() {
                            adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    nextactivity();
                                }

                                @Override
                                public void changeFlag() {
                                }
                            });
                        }

                        @Override
                        public void changeFlag() {
                        }
                    });
                    // Stops the countdown so later ticks and onFinish cannot start a second ad or
                    // a second navigation.
                    cancel();
                } else if (secondsRemaining < seconds && ((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                    AdsVariable.needToShow = false;
                    ((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd = false;
                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            nextactivity();
                        }

                        @Override
                        public void loadToFail() {
                            adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    nextactivity();
                                }

                                @Override
                                public void changeFlag() {
                                }
                            });
                        }

                        @Override
                        public void changeFlag() {
                        }
                    });
                    cancel();
                } else if (secondsRemaining < seconds && ((MyApplication) activity.getApplication()).appOpenAdManager.isAdAvailable()
                        && !(activity.getApplication() instanceof MyApplication)) {
                    AdsVariable.needToShow = false;
                    if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                nextactivity();
                            }

                            @Override
                            public void loadToFail() {
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void changeFlag() {
                                    }
                                });
                            }

                            @Override
                            public void changeFlag() {
                            }
                        });
                    } else {
                        nextactivity();
                    }
                    cancel();
                } else if (secondsRemaining < seconds && ((MyApplication) activity.getApplication()).appOpenAdManager.isAdAvailable() && (activity.getApplication() instanceof MyApplication)) {
                    if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {

                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                nextactivity();
                            }

                            @Override
                            public void loadToFail() {
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void changeFlag() {
                                    }
                                });
                            }

                            @Override
                            public void changeFlag() {
                            }
                        });
                    } else {

                        // Two interstitials, high and normal, are preloaded for later screens
                        // before the app-open ad is shown.
                        new AdsPreloadUtils(activity).callPreloadInterstitialDouble(AdsVariable.fullscreen_preload_high, AdsVariable.fullscreen_preload_normal);
                        ((MyApplication) activity.getApplication()).showAdIfAvailable(
                                activity,
                                new MyApplication.OnShowAdCompleteListener() {
                                    @Override
                                    public void onShowAdComplete() {
                                        AdsVariable.needToShow = false;
                                        nextactivity();
                                    }
                                });
                        // The timer is cancelled as soon as the app-open show has been requested,
                        // not when it completes.
                        cancel();
                    }
                }
            }

            // Reached only if no tick branch cancelled the timer within the 30 seconds; it makes a
            // final choice on the same rules as the ticks.
            public void onFinish() {
                secondsRemaining = 0;
                // Without the MyApplication subclass there is no app-open manager to ask, so the
                // splash simply moves on.
                if (!(activity.getApplication() instanceof MyApplication)) {
                    AdsVariable.needToShow = false;

                    nextactivity();
                } else {
                    // At timeout, a flagged app-open load failure falls back to the
                    // high-then-normal interstitial chain.
                    if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                nextactivity();
                            }

                            @Override
                            public void loadToFail() {
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void changeFlag() {
                                    }
                                });
                            }

                            @Override
                            public void changeFlag() {
                            }
                        });
                    } else {
                        // No flagged failure: preload interstitials, then ask the application to
                        // show an app-open ad if one is available. Moving on happens in the
                        // completion callback.
                        new AdsPreloadUtils(activity).callPreloadInterstitialDouble(AdsVariable.fullscreen_preload_high, AdsVariable.fullscreen_preload_normal);

                        ((MyApplication) activity.getApplication()).showAdIfAvailable(
                                activity,
                                new MyApplication.OnShowAdCompleteListener() {
                                    @Override
                                    public void onShowAdComplete() {
                                        AdsVariable.needToShow = false;
                                        nextactivity();
                                    }
                                });

                    }
                }
            }
        }.start();
    }

    /**
     * Most exits from the splash go through this wrapper. The non-successful HTTP reply calls the
     * interface directly instead.
     */
    private void nextactivity() {
        splashInterface.nextActivity();
    }

    /**
     * True only when an active network exists and reports itself connected; with no active
     * network, getActiveNetworkInfo returns null and this gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Callback implemented by the hosting splash screen. nextActivity leaves the splash and may be
     * reached from several ad callbacks. callNativePreload is asked for only in goToMain, and only
     * when a network is available.
     */
    public interface SplashInterface {
        void nextActivity();

        void callNativePreload();
    }
}
