/*
 * Forwards Appnext's interstitial-closed callback to the owning provider's listener as onAdClosed.
 */
package com.obvinix.decoration.mod.adnetworks;

import com.appnext.core.callbacks.OnAdClosed;

class AppnextClosedListener implements OnAdClosed {
    final AppnextProvider provider;

    AppnextClosedListener(AppnextProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdClosed() {
        provider.listener.onAdClosed();
    }
}
