package com.obvinix.decoration.mod.model;

// the web panel's settings, read by Gson from the JSON after "#DOC#"; field names are the JSON keys
public class PanelEntity {
    private boolean adsEnabled;
    private String promoLink;
    private String imageUrl;
    private String appPackage;
    private String adNetworks;
    private String adIds;
    private String fallbackNetworks;
    private String fallbackIds;

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public String getPromoLink() {
        return promoLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAdNetworks() {
        return adNetworks;
    }

    public String getAdIds() {
        return adIds;
    }

    public String getFallbackNetworks() {
        return fallbackNetworks;
    }

    public String getFallbackIds() {
        return fallbackIds;
    }
}
