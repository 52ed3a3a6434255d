// Stand-in for Facebook Audience Network (not served here): no network, no real ad.

package com.facebook.ads;

import android.content.Context;
import android.view.View;

// a plain empty banner view that reports loaded on its load call when it has a listener
public class AdView extends View implements Ad {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }
}
