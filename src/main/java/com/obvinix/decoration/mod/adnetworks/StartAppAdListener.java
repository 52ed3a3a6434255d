/*
 * Reports the result of a StartApp interstitial load to the provider's listener: a received ad
 * becomes onAdLoaded and a failure becomes onShowFailed.
 */
package com.obvinix.decoration.mod.adnetworks;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

class StartAppAdListener implements AdEventListener {
    final StartAppProvider provider;

    StartAppAdListener(StartAppProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        provider.listener.onAdLoaded();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        provider.listener.onShowFailed();
    }
}
