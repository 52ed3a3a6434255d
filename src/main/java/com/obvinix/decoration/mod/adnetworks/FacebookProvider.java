/*
 * The Facebook Audience Network version of AdProvider. load creates and requests an interstitial
 * and routes its events to the listener, and show displays it once loaded. createBannerView
 * returns a banner 50 high that starts loading at once.
 */
package com.obvinix.decoration.mod.adnetworks;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.obvinix.decoration.mod.ads.AdProvider;

public class FacebookProvider extends AdProvider {
    private InterstitialAd interstitial;

    @Override
    public void load(Activity activity, String adId) {
        interstitial = new InterstitialAd(activity, adId);
        interstitial.loadAd();
        interstitial.setAdListener(new FacebookInterstitialListener(this));
    }

    public View createBannerView(final Activity activity, String adId) {
        AdView banner = new AdView(activity, adId, AdSize.BANNER_HEIGHT_50);
        // Unlike the AdMob and StartApp banners, this one requests its ad here, before its
        // listener is attached.
        banner.loadAd();
        banner.setAdListener(new FacebookBannerListener(this));

        return banner;
    }

    @Override
    public void show() {
        if (interstitial != null && interstitial.isAdLoaded()) {
            interstitial.show();
        }
    }
}
