/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service that cannot be
 * reached here. Only what the app calls; no ad is ever loaded.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
