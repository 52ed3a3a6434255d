// Stand-in for the StartApp SDK (not served here): no network, no real ad.

package com.startapp.sdk.f.a;

import java.util.Map;

// a trigger of type 3: an action and its extras
public class b_2 extends e_2 {
    public final String a;
    public final Map<String, String> b;

    public b_2(String a, Map<String, String> b) {
        this.a = a;
        this.b = b;
    }
}
