package com.amap.api.services.weather;

/**
 * Stand-in for AMap's weather forecast result (the AMap search SDK is not served by any registry
 * here); the app reads none of it.
 */
public class LocalWeatherForecastResult {
}
