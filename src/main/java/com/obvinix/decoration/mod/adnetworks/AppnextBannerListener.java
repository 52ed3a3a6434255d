/*
 * An Appnext banner callback that lets the base class handle an error first, then reports it as
 * onLoadFailed to the owning provider's listener.
 */
package com.obvinix.decoration.mod.adnetworks;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextError;

class AppnextBannerListener extends BannerListener {
    final AppnextProvider provider;

    AppnextBannerListener(AppnextProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onError(AppnextError error) {
        super.onError(error);
        provider.listener.onLoadFailed();
    }
}
