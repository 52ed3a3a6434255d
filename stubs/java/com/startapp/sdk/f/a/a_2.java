// Stand-in for the StartApp SDK (not served here): no network, no real ad.

package com.startapp.sdk.f.a;

// a trigger of type 1: a number
public class a_2 extends e_2 {
    public final int a;

    public a_2(int a) {
        this.a = a;
    }
}
