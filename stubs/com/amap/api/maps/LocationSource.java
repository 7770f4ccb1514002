package com.amap.api.maps;

import android.location.Location;

/**
 * Stand-in for AMap's LocationSource (the AMap SDK is not served by any registry here): what
 * feeds the map's own location layer. The map activates it when that layer is enabled.
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
