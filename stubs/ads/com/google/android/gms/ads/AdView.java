/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service that cannot be
 * reached here. Only what the app calls; an empty banner of the ad size, no ad is ever loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Does nothing here, where the real AdView requests and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (adSize.getHeightInDp() * density));
    }
}
