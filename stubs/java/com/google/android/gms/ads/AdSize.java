// Stand-in for Google Mobile Ads (not served here): no network, no real ad.

package com.google.android.gms.ads;

public class AdSize {
    // the standard banner
    public static final AdSize g = new AdSize();
}
