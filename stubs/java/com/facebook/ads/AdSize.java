// Stand-in for Facebook Audience Network (not served here): no network, no real ad.

package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
