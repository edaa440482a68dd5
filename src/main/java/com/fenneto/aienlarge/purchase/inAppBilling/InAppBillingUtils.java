/*
 * Connects to billing and asks for existing purchases once the connection succeeds. For each
 * restored purchase it stores the product id and token, marks the run as subscribed, and sets
 * every ad unit field in AdsVariable to "11". The save methods write through InAppBillingSpHelp,
 * while the AdsVariable fields change only in memory for the current process.
 */
package com.fenneto.aienlarge.purchase.inAppBilling;

import androidx.appcompat.app.AppCompatActivity;

import com.aemerse.iap.DataWrappers;
import com.aemerse.iap.IapConnector;
import com.aemerse.iap.PurchaseServiceListener;
import com.fenneto.aienlarge.AD.AdsVariable;

import java.util.Map;

/** Keeps the subscription state: restores it from billing at start and saves what a purchase brings. */
public class InAppBillingUtils {
    /**
     * The activity is used for its application context and as the context handed to the
     * preferences helper.
     */
    AppCompatActivity activity;

    public InAppBillingUtils(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Connects billing and, once connected, restores a subscription it finds. */
    public void startInCallService() {
        // Each call makes a fresh connector, and its builder has already registered a connection
        // listener of its own.
        IapConnector iapConnector = new InAppUtilsjava().getIapConnector(activity.getApplicationContext());
        // Purchases are queried only after a successful connection; a failed status does nothing
        // here.
        iapConnector.addBillingClientConnectionListener((status, billingResponseCode) -> {
            if (status) {
                iapConnector.callQueryPurchases();
            }
        });
        iapConnector.addPurchaseListener(new PurchaseServiceListener() {
            @Override
            public void onPricesUpdated(Map<String, DataWrappers.ProductDetails> iapKeyPrices) {
            }

            @Override
            public void onProductPurchased(DataWrappers.PurchaseInfo purchaseInfo) {
            }

            @Override
            public void onProductRestored(DataWrappers.PurchaseInfo purchaseInfo) {
                // The product id and token are saved first, then the flag and SubscriptionCheck,
                // and the ad ids are switched last, once the state has been written.
                saveSubscriptionData(purchaseInfo);
                saveSubscriptionState(true);
                disableAdsId();
            }
        });
    }

    /** Turns every ad placement off for this run. */
    public void disableAdsId() {
        // None of this is persisted, so it lasts only as long as these static fields keep their
        // values.
        AdsVariable.appopen = "11";
        AdsVariable.appopenSplash = "11";
        AdsVariable.banner_main = "11";
        AdsVariable.banner_crop = "11";
        AdsVariable.banner_cropAll = "11";
        AdsVariable.banner_Expand = "11";
        AdsVariable.banner_Result = "11";
        AdsVariable.full_Splash_Activity_high = "11";
        AdsVariable.full_Splash_Activity_normal = "11";
        AdsVariable.fullscreen_Crop = "11";
        AdsVariable.fullscreen_CropAll = "11";
        AdsVariable.fullscreen_ExpandResult = "11";
        AdsVariable.fullscreen_MyCreation = "11";
        AdsVariable.fullscreen_Result = "11";
        AdsVariable.fullscreen_purchase = "11";
        AdsVariable.fullscreen_preload_high = "11";
        AdsVariable.fullscreen_preload_medium = "11";
        AdsVariable.fullscreen_preload_normal = "11";
        AdsVariable.native_Preview = "11";
        AdsVariable.native_intro = "11";
        AdsVariable.native_intro_high = "11";
        AdsVariable.native_language = "11";
        AdsVariable.native_language_high = "11";
    }

    /**
     * Stores the state; a subscription also makes this run a subscriber (SubscriptionCheck "1").
     * A false state leaves SubscriptionCheck, which the remote settings also set, as it is.
     */
    public void saveSubscriptionState(boolean subscribed) {
        // A new helper is created on each call, and the flag is stored under the key subscribed.
        InAppBillingSpHelp.getInstance(activity).setSubscribed(subscribed);
        if (subscribed) {
            AdsVariable.SubscriptionCheck = "1";
        }
    }

    public void saveSubscriptionData(DataWrappers.PurchaseInfo purchaseInfo) {
        InAppBillingSpHelp.getInstance(activity).setSubscriptionData(purchaseInfo.sku, purchaseInfo.purchaseToken);
    }
}
