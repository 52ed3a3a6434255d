// Stand-in for the StartApp SDK (not served here): no network, no real ad.

package com.startapp.sdk.f.a;

// a trigger of type 1: a number
public class a extends e {
    public final int a;

    public a(int a) {
        this.a = a;
    }
}
