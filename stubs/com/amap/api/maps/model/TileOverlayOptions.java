package com.amap.api.maps.model;

/**
 * Stand-in for AMap's TileOverlayOptions (the AMap SDK is not served by any registry here).
 */
public final class TileOverlayOptions {

    HeatmapTileProvider tileProvider;

    public TileOverlayOptions tileProvider(HeatmapTileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }
}
