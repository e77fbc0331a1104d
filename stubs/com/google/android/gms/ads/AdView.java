// Stand-in for com.google.android.gms.ads.AdView (play-services-ads is not served): a banner view
// that stays empty; loadAd asks the stand-in network (MobileAds) and tells its listener the answer.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The view holds no ad content, so there is nothing to release. */
    public void destroy() {
    }

    /**
     * There is no check that the ad size and unit are set, unlike the SDK, which throws then.
     */
    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        MobileAds.load(adUnitId, request, error -> {
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(error);
            }
        });
    }
}
