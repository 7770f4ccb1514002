package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's reverse geocode result (the AMap search SDK is not served by any registry
 * here).
 */
public class RegeocodeResult {

    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
