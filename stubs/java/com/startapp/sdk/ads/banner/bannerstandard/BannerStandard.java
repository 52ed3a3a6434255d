// Stand-in for the StartApp SDK (not served here): no network, no real ad.

package com.startapp.sdk.ads.banner.bannerstandard;

import android.content.Context;
import android.view.View;

import com.startapp.sdk.ads.banner.BannerListener;

// a plain empty banner view
public class BannerStandard extends View {

    public BannerStandard(Context context) {
        super(context);
    }

    /**
     * Ignores the listener; never calls back.
     */
    public void setBannerListener(BannerListener bannerListener) {
    }
}
