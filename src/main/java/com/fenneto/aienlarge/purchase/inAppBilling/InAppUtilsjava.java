/*
 * Each getIapConnector call makes a new connector and mirrors its connection status into
 * isBillingClientConnected. Only the third list holds product ids; the two lists before it are
 * empty.
 */
package com.fenneto.aienlarge.purchase.inAppBilling;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.aemerse.iap.IapConnector;

import java.util.Arrays;
import java.util.Collections;

/** Builds the billing connector for the two subscriptions and reports when billing is connected. */
public class InAppUtilsjava {
    public MutableLiveData<Boolean> isBillingClientConnected = new MutableLiveData<>();

    public IapConnector getIapConnector(Context context) {
        IapConnector iapConnector = new IapConnector(context, Collections.emptyList(), Collections.emptyList(),
                Arrays.asList("ai_enlarge_99", "ai_enlarge_219"), null, false);
        // The listener uses setValue, which LiveData allows only on the main thread.
        iapConnector.addBillingClientConnectionListener((status, billingResponseCode) -> isBillingClientConnected.setValue(status));
        return iapConnector;
    }
}
