/*
 * The Appnext version of AdProvider. load initializes the Appnext SDK, creates an interstitial for
 * the given placement, requests it, and attaches error, loaded and closed callbacks that feed the
 * shared listener. show displays the ad only when it reports loaded. createBannerView builds a
 * standard-size banner whose errors go to the same listener.
 */
package com.obvinix.decoration.mod.adnetworks;

import android.app.Activity;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.banners.BaseBannerView;
import com.appnext.base.Appnext;
import com.obvinix.decoration.mod.ads.AdProvider;

public class AppnextProvider extends AdProvider {
    private Interstitial interstitial;

    @Override
    public void load(Activity activity, String adId) {
        // Runs on every load, so the SDK is initialized before the interstitial is created.
        Appnext.init(activity);
        interstitial = new Interstitial(activity, adId);
        interstitial.loadAd();
        interstitial.setOnAdErrorCallback(new AppnextErrorListener(this));
        interstitial.setOnAdLoadedCallback(new AppnextLoadedListener(this));
        interstitial.setOnAdClosedCallback(new AppnextClosedListener(this));
    }

    public View createBannerView(Activity activity, String adId) {
        BaseBannerView banner = new BannerView(activity);
        banner.setPlacementId(adId);
        banner.setBannerSize(BannerSize.BANNER);
        banner.setBannerListener(new AppnextBannerListener(this));
        return banner;
    }

    @Override
    public void show() {
        // The null check covers show before load, and an ad that has not loaded makes show a
        // silent no-op.
        if (interstitial != null && interstitial.isAdLoaded()) {
            interstitial.showAd();
        }
    }
}
