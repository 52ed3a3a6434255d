// Stand-in for Google Mobile Ads (not served here): no network, no real ad.

package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        // adds a test device
        public Builder b(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
