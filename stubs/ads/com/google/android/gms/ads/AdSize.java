/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service that cannot be
 * reached here. Only what the app calls; no ad is ever loaded.
 */
package com.google.android.gms.ads;

public class AdSize {
    /** The screen's width, 50 dp high as on a phone. */
    public static final AdSize SMART_BANNER = new AdSize(50);

    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getHeightInDp() {
        return heightDp;
    }
}
