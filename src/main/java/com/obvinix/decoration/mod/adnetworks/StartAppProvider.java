/*
 * The StartApp version of AdProvider. load initializes the SDK with the given id, then loads an
 * interstitial whose result goes to the listener; show displays it with a display listener once it
 * is ready. createBannerView also initializes the SDK with its id before making the banner.
 */
package com.obvinix.decoration.mod.adnetworks;

import android.app.Activity;
import android.view.View;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.obvinix.decoration.mod.ads.AdProvider;

public class StartAppProvider extends AdProvider {
    private StartAppAd startAppAd;

    @Override
    public void load(Activity activity, String adId) {
        StartAppSDK.init(activity, adId, true);
        startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(new StartAppAdListener(this));
    }

    public View createBannerView(Activity activity, String adId) {
        StartAppSDK.init(activity, adId, true);

        BannerStandard banner = new Banner(activity);
        banner.setBannerListener(new StartAppBannerListener(this));
        return banner;
    }

    @Override
    public void show() {
        // startAppAd is set only in load, so load must run before show or this line throws
        // NullPointerException.
        if (startAppAd.isReady()) {
            startAppAd.showAd(new StartAppDisplayListener(this));
        }
    }
}
