package com.amap.api.services.core;

/**
 * Stand-in for AMap's reverse-geocode POI (the AMap search SDK is not served by any registry
 * here). The stand-in search knows no places, so it hands out none.
 */
public class PoiItem {

    private final String adName;

    public PoiItem(String adName) {
        this.adName = adName;
    }

    public String getAdName() {
        return adName;
    }
}
