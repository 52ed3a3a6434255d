// Stand-in for the StartApp SDK (not served here): no network, no real ad.

package com.startapp.sdk.adsbase.infoevents;

public enum InfoEventCategory {
    GENERAL, ERROR, EXCEPTION;

    // the category of that name, or null
    public static InfoEventCategory a(String name) {
        for (InfoEventCategory category : values()) {
            if (category.name().equals(name)) {
                return category;
            }
        }
        return null;
    }
}
