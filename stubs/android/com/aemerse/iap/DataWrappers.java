// Stand-in for the com.aemerse.iap billing library's DataWrappers (only the fields the app reads).
package com.aemerse.iap;

public class DataWrappers {
    public static class ProductDetails {
        public final String price;

        public ProductDetails(String price) {
            this.price = price;
        }
    }

    public static class PurchaseInfo {
        public final String sku;
        public final String purchaseToken;

        public PurchaseInfo(String sku, String purchaseToken) {
            this.sku = sku;
            this.purchaseToken = purchaseToken;
        }
    }
}
