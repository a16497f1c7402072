// Stand-in for Google Mobile Ads, which no registry here serves: only the type of an unused field.
package com.google.android.gms.ads.doubleclick;

/**
 * Empty here, unlike the real class.
 */
public class PublisherInterstitialAd {
}
