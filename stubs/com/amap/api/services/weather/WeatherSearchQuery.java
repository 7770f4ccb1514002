package com.amap.api.services.weather;

/**
 * Stand-in for AMap's weather query (the AMap search SDK is not served by any registry here).
 */
public class WeatherSearchQuery {

    private final String city;
    private final int type;

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
        this.type = type;
    }
}
