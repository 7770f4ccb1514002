package com.amap.api.services.weather;

/**
 * Stand-in for AMap's live weather result (the AMap search SDK is not served by any registry
 * here). The stand-in holds no weather data, so the live weather is absent.
 */
public class LocalWeatherLiveResult {

    public LocalWeatherLive getLiveResult() {
        return null;
    }
}
