package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for AMap's HeatmapTileProvider (the AMap SDK is not served by any registry here): the
 * points of a heat map, kept and not drawn.
 */
public final class HeatmapTileProvider {

    final List<LatLng> data;

    HeatmapTileProvider(List<LatLng> data) {
        this.data = data;
    }

    public static final class Builder {
        private final List<LatLng> data = new ArrayList<>();

        public Builder data(Collection<LatLng> data) {
            this.data.addAll(data);
            return this;
        }

        public HeatmapTileProvider build() {
            return new HeatmapTileProvider(new ArrayList<>(data));
        }
    }
}
