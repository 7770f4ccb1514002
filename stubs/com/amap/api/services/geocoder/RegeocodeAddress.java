package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for AMap's reverse geocode address (the AMap search SDK is not served by any registry
 * here). It knows nothing of the place but its coordinate: the formatted address is the
 * coordinate ("lat,lng"), every other part is empty and there are no POIs.
 */
public class RegeocodeAddress {

    private final String formatAddress;

    RegeocodeAddress(LatLonPoint point) {
        formatAddress = String.format(Locale.US, "%.6f,%.6f", point.getLatitude(), point.getLongitude());
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getTownship() {
        return "";
    }

    public String getBuilding() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public StreetNumber getStreetNumber() {
        return new StreetNumber();
    }

    public List<PoiItem> getPois() {
        return new ArrayList<>();
    }
}
