// Stand-in for the Appnext SDK (not served here): no network, no real ad.

package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
