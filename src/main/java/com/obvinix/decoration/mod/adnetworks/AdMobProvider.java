/*
 * The AdMob version of AdProvider. load builds an interstitial, requests it and routes its events
 * to the listener; show displays it only once it reports loaded. createBannerView returns a
 * configured banner view whose load failures also go to the listener.
 */
package com.obvinix.decoration.mod.adnetworks;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obvinix.decoration.mod.ads.AdProvider;

public class AdMobProvider extends AdProvider {
    private InterstitialAd interstitial;

    @Override
    public void load(Activity activity, String adId) {
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(adId);

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdMobInterstitialListener(this));
    }

    public View createBannerView(Activity activity, String adId) {
        AdView adView = new AdView(activity);
        // No ad request is made here, unlike in load; the returned view is only configured.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adId);
        adView.setAdListener(new AdMobBannerListener(this));
        return adView;
    }

    @Override
    public void show() {
        // If load was never called or the ad has not loaded yet, show does nothing and no listener
        // callback fires.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
