/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service that cannot be
 * reached here. Only what the app calls; no ad is ever loaded, so it is never closed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
