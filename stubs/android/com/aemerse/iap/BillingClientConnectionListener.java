// Stand-in for the com.aemerse.iap billing library's BillingClientConnectionListener.
package com.aemerse.iap;

public interface BillingClientConnectionListener {
    void onConnected(boolean status, int billingResponseCode);
}
