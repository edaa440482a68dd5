/*
 * Each getInstance call builds a new wrapper, but every wrapper opens the same preferences file
 * through the application context, so a write through one is visible to the next.
 */
package com.fenneto.aienlarge.purchase.inAppBilling;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's store of the subscription state and the last purchase (shared preferences "InAppBilling"). */
public class InAppBillingSpHelp {
    private final SharedPreferences preferences;

    private InAppBillingSpHelp(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("InAppBilling", Context.MODE_PRIVATE);
    }

    public static InAppBillingSpHelp getInstance(Context context) {
        return new InAppBillingSpHelp(context);
    }

    public void setSubscribed(boolean subscribed) {
        preferences.edit().putBoolean("subscribed", subscribed).apply();
    }

    public void setSubscriptionData(String sku, String purchaseToken) {
        // Both strings go in one edit and are applied together; apply updates memory at once and
        // writes to disk later.
        preferences.edit().putString("sku", sku).putString("purchaseToken", purchaseToken).apply();
    }
}
