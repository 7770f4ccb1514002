/*
 * Converts a GCJ-02 point to BD-09: it perturbs the radius and angle of the (lng, lat) point, then
 * adds fixed offsets.
 */
package com.zaldevik.wit.iov.base.util;

/**
 * 坐标系转换
 */
public class GpsUtils {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * GCJ02（火星坐标）转 BD09（百度坐标）
     *
     * @return {纬度, 经度}
     */
    public static double[] gcj02ToBd09(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        // The result is ordered latitude first, the reverse of the (lng, lat) axes used for atan2
        // above.
        return new double[]{bdLat, bdLng};
    }
}
