package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's forward geocode result (the AMap search SDK is not served by any registry
 * here); the app asks for no forward geocode, so none is made.
 */
public class GeocodeResult {
}
