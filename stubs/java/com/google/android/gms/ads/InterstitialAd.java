// Stand-in for Google Mobile Ads, which no registry here serves: no ad is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Loads at once and never fails; the real load is asynchronous.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Stands for a loaded ad being shown, then closed by the user; does nothing when none is loaded. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
