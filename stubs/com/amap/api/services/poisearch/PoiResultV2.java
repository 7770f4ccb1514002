package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;

/**
 * Stand-in for AMap's POI search result (the AMap search SDK is not served by any registry here).
 */
public class PoiResultV2 {

    private final ArrayList<PoiItemV2> pois;

    PoiResultV2(ArrayList<PoiItemV2> pois) {
        this.pois = pois;
    }

    /** The stand-in's results come in one page, so the count is the number of POIs. */
    public int getCount() {
        return pois.size();
    }

    public ArrayList<PoiItemV2> getPois() {
        return pois;
    }
}
