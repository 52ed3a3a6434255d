// Stand-in for the StartApp SDK (not served here): no network, no real ad.

package com.startapp.sdk.adsbase;

public class Ad {
}
