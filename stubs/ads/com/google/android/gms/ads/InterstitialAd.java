/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service that cannot be
 * reached here. Only what the app calls; no ad is ever loaded, so isLoaded() answers false.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
