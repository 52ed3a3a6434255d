/*
 * Passed to StartAppAd.showAd, so hiding the shown ad reports onAdClosed to the provider's
 * listener. Display, click and not-displayed events are ignored, so a display that fails reports
 * nothing.
 */
package com.obvinix.decoration.mod.adnetworks;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

class StartAppDisplayListener implements AdDisplayListener {
    final StartAppProvider provider;

    StartAppDisplayListener(StartAppProvider provider) {
        this.provider = provider;
    }

    @Override
    public void adHidden(Ad ad) {
        provider.listener.onAdClosed();
    }

    @Override
    public void adDisplayed(Ad ad) {
        // NOOP
    }

    @Override
    public void adClicked(Ad ad) {
        // NOOP
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // NOOP
    }
}
