/*
 * Maps Facebook interstitial events to the provider's listener: loaded goes to onAdLoaded,
 * dismissed to onAdClosed and an error to onShowFailed. Display, click and impression events are
 * ignored.
 */
package com.obvinix.decoration.mod.adnetworks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {
    final FacebookProvider provider;

    FacebookInterstitialListener(FacebookProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        provider.listener.onAdLoaded();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Only this callback guards the listener call, so an exception from onShowFailed, a null
        // listener included, is printed instead of reaching the SDK; the other callbacks let
        // exceptions propagate.
        try {
            provider.listener.onShowFailed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        provider.listener.onAdClosed();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // NOOP
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // NOOP
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // NOOP
    }
}
