// Stand-in for the StartApp SDK (not served here): no network, no real ad.

package com.startapp.sdk.f.a;

// a trigger parsed by f.a; this plain one is the fallback
public class e {
}
