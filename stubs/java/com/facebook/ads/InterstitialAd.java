// Stand-in for Facebook Audience Network (not served here): no network, no real ad.

package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// loads a moment after loadAd (posted to the main looper); when shown, is displayed and closed as if the user closed it
public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        // Always loads; the real SDK can fail and call onError.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (adListener != null) {
            adListener.onInterstitialDisplayed(this);
            adListener.onInterstitialDismissed(this);
        }
    }
}
