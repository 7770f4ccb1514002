package com.amap.api.services.poisearch;

/**
 * Stand-in for the visual-search result that the app's POI listeners take (the AMap search SDK
 * is not served by any registry here); the stand-in makes no visual search.
 */
public class VisualSearchResult {
}
