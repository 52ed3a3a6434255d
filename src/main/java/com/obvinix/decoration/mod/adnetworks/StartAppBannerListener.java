/*
 * A StartApp banner callback that reports only a failed ad, as onLoadFailed on the provider's
 * listener; receive, impression and click events do nothing.
 */
package com.obvinix.decoration.mod.adnetworks;

import android.view.View;

import com.startapp.sdk.ads.banner.BannerListener;

class StartAppBannerListener implements BannerListener {
    final StartAppProvider provider;

    StartAppBannerListener(StartAppProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onReceiveAd(View view) {
        // NOOP
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        provider.listener.onLoadFailed();
    }

    @Override
    public void onImpression(View view) {
        // NOOP
    }

    @Override
    public void onClick(View view) {
        // NOOP
    }
}
