package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's street number of an address (the AMap search SDK is not served by any
 * registry here); the stand-in knows no streets, so both parts are empty.
 */
public class StreetNumber {

    public String getStreet() {
        return "";
    }

    public String getNumber() {
        return "";
    }
}
