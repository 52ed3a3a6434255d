// Stand-in for the Appnext SDK (not served here): no network, no real ad.

package com.appnext.banners;

import com.appnext.core.AppnextError;

public class BannerListener {
    public void onError(AppnextError error) {
    }
}
