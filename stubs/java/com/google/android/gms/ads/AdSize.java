// Stand-in for Google Mobile Ads (not served here): no network, no real ad.

package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
