// Stand-in for the Appnext SDK (not served here): no network, no real ad.

package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {
    }
}
