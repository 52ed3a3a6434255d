/*
 * Events an AdProvider reports: an ad loaded, a load failed, a show failed, or an ad closed.
 */
package com.obvinix.decoration.mod.ads;

public interface AdProviderListener {

    void onAdLoaded();

    void onLoadFailed();

    void onShowFailed();

    void onAdClosed();
}
