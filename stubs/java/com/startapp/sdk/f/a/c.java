// Stand-in for the StartApp SDK (not served here): no network, no real ad.

package com.startapp.sdk.f.a;

import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

import java.util.List;

// a trigger of type 2: info event categories
public class c extends e {
    public final List<InfoEventCategory> a;

    public c(List<InfoEventCategory> a) {
        this.a = a;
    }
}
