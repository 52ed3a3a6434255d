/*
 * An AdMob banner callback that acts only on a failed load, reporting it as onLoadFailed to the
 * owning provider's listener; other events keep the AdListener defaults.
 */
package com.obvinix.decoration.mod.adnetworks;

import com.google.android.gms.ads.AdListener;

class AdMobBannerListener extends AdListener {
    final AdMobProvider provider;

    AdMobBannerListener(AdMobProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        provider.listener.onLoadFailed();
    }
}
