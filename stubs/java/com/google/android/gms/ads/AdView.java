// Stand-in for Google Mobile Ads (not served here): no network, no real ad.

package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

// a plain empty banner view that reports loaded on its load call
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Synchronous here; the real AdView loads asynchronously.
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
