/*
 * Reports a loaded Appnext interstitial as onAdLoaded on the provider's listener and ignores the
 * banner id and creative type it receives.
 */
package com.obvinix.decoration.mod.adnetworks;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

class AppnextLoadedListener implements OnAdLoaded {
    final AppnextProvider provider;

    AppnextLoadedListener(AppnextProvider provider) {
        this.provider = provider;
    }

    @Override
    public void adLoaded(String bannerId, AppnextAdCreativeType creative) {
        provider.listener.onAdLoaded();
    }
}
