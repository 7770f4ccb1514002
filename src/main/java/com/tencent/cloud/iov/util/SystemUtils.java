/*
 * Returns values from android.os.Build unchanged: release version, model, brand and incremental
 * build string.
 */
package com.tencent.cloud.iov.util;

import android.os.Build;

/** The device's system and model names. */
public class SystemUtils {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemIncremental() {
        return Build.VERSION.INCREMENTAL;
    }
}
