/*
 * A Facebook Audience Network banner callback in which only an error does anything, reporting
 * onLoadFailed to the provider's listener; clicks, impressions and a successful load are ignored.
 */
package com.obvinix.decoration.mod.adnetworks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {
    final FacebookProvider provider;

    FacebookBannerListener(FacebookProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        provider.listener.onLoadFailed();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // NOOP
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // NOOP
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // NOOP
    }
}
