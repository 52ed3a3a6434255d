/*
 * Turns any Appnext interstitial error into onShowFailed on the provider's listener; the error
 * text is not used.
 */
package com.obvinix.decoration.mod.adnetworks;

import com.appnext.core.callbacks.OnAdError;

class AppnextErrorListener implements OnAdError {
    final AppnextProvider provider;

    AppnextErrorListener(AppnextProvider provider) {
        this.provider = provider;
    }

    @Override
    public void adError(String error) {
        provider.listener.onShowFailed();
    }
}
