// Stand-in for the Appnext SDK (not served here): no network, no real ad.

package com.appnext.banners;

import android.content.Context;
import android.view.View;

// a plain empty banner view
public class BaseBannerView extends View {

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
    }

    public void setBannerSize(BannerSize bannerSize) {
    }

    public void setBannerListener(BannerListener bannerListener) {
    }
}
