package com.tencent.cloud.iov.util;

/** This app's own package name. */
public class AppInfoUtils {

    public static String getPackageName() {
        return UtilServices.getContext().getPackageName();
    }
}
