// Stand-in for the StartApp SDK (not served here): no network, no real ad.

package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
