/*
 * Maps AdMob interstitial events onto the provider's listener: loaded goes to onAdLoaded, closed
 * to onAdClosed, and a failed load to onShowFailed, not to onLoadFailed as with the banner.
 */
package com.obvinix.decoration.mod.adnetworks;

import com.google.android.gms.ads.AdListener;

class AdMobInterstitialListener extends AdListener {
    final AdMobProvider provider;

    AdMobInterstitialListener(AdMobProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        provider.listener.onShowFailed();
    }

    @Override
    public void onAdLoaded() {
        provider.listener.onAdLoaded();
    }

    @Override
    public void onAdClosed() {
        provider.listener.onAdClosed();
    }
}
