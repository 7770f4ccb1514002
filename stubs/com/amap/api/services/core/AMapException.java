package com.amap.api.services.core;

/**
 * Stand-in for AMap's search exception (the AMap search SDK is not served by any registry here).
 */
public class AMapException extends Exception {

    /** The result code of a successful search. */
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
