// Stand-in for the Google Mobile Ads SDK's AdMobAdapter, named only as the key of network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
