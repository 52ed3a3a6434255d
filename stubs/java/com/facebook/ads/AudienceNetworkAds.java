// Stand-in for Facebook Audience Network (not served here): no network, no real ad.

package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
