// Stand-in for the Appnext SDK (not served here): no network, no real ad.

package com.appnext.banners;

public enum BannerSize {
    BANNER
}
