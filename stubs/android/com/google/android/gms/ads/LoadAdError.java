// Stand-in for the Google Mobile Ads SDK's LoadAdError; the stand-in loaders report code 3 (no fill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
