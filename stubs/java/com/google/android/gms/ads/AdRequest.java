// Stand-in for Google Mobile Ads, which no registry here serves: a request that carries no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    /** No builder sets a gender, so every request carries 0, the "unknown" value. */
    private final int gender = 0;

    private AdRequest() {
    }

    public int getGender() {
        return gender;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
