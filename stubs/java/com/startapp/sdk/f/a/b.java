// Stand-in for the StartApp SDK (not served here): no network, no real ad.

package com.startapp.sdk.f.a;

import java.util.Map;

// a trigger of type 3: an action and its extras
public class b extends e {
    public final String a;
    public final Map<String, String> b;

    public b(String a, Map<String, String> b) {
        this.a = a;
        this.b = b;
    }
}
