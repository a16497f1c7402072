// Stand-in for Google Mobile Ads, which no registry here serves: the ad events that the app overrides.
package com.google.android.gms.ads;

/**
 * The real listener also has load, open and failure events.
 */
public class AdListener {
    public void onAdClosed() {
    }
}
