// Stand-in for the com.aemerse.iap billing library's IapConnector: it connects, reports prices, restores
// nothing, and every purchase ends with nothing bought (no callback), unless a test sets testPaid.
package com.aemerse.iap;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IapConnector {
    /** Test code only (never set by the app): when true, every purchase succeeds for the sku asked for. */
    public static boolean testPaid = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BillingClientConnectionListener> connectionListeners = new ArrayList<>();
    private final List<PurchaseServiceListener> purchaseListeners = new ArrayList<>();

    /** Connects at once: on the main looper, connection listeners hear true, then purchase listeners get the prices. */
    public IapConnector(Context context, List<String> nonConsumableKeys, List<String> consumableKeys,
            List<String> subscriptionKeys, String key, boolean enableLogging) {
        Map<String, DataWrappers.ProductDetails> prices = new HashMap<>();
        for (List<String> keys : List.of(nonConsumableKeys, consumableKeys, subscriptionKeys)) {
            for (String sku : keys) {
                prices.put(sku, new DataWrappers.ProductDetails("$4.99"));
            }
        }
        mainHandler.post(() -> {
            for (BillingClientConnectionListener listener : connectionListeners) {
                listener.onConnected(true, 0);
            }
            for (PurchaseServiceListener listener : purchaseListeners) {
                listener.onPricesUpdated(prices);
            }
        });
    }

    public void addBillingClientConnectionListener(BillingClientConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void addPurchaseListener(PurchaseServiceListener listener) {
        purchaseListeners.add(listener);
    }

    /** No purchase is on record, so nothing is restored. */
    public void callQueryPurchases() {
    }

    public void purchase(Activity activity, String sku) {
        buy(sku);
    }

    public void subscribe(Activity activity, String sku) {
        buy(sku);
    }

    public void subscribeUpgrade(Activity activity, DataWrappers.PurchaseInfo purchaseInfo, String sku) {
        buy(sku);
    }

    /** Unpaid: nothing happens, as when the user cancels. Paid (tests): onProductPurchased on the main looper. */
    private void buy(String sku) {
        if (testPaid) {
            mainHandler.post(() -> {
                for (PurchaseServiceListener listener : purchaseListeners) {
                    listener.onProductPurchased(new DataWrappers.PurchaseInfo(sku, "test-token-" + sku));
                }
            });
        }
    }
}
