package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * Stand-in for AMap's CameraUpdate (the AMap SDK is not served by any registry here): a change
 * of the camera position, applied by {@link AMap#moveCamera} / {@link AMap#animateCamera}.
 */
public final class CameraUpdate {

    interface Change {
        CameraPosition apply(CameraPosition from);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
