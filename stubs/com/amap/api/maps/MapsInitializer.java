package com.amap.api.maps;

import android.content.Context;

/**
 * Stand-in for the AMap map SDK's initializer (the SDK is not served by any registry here).
 * It keeps the privacy flags that the app declares before using a map.
 */
public final class MapsInitializer {

    private static boolean privacyContains;
    private static boolean privacyShow;
    private static boolean privacyAgree;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShow = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }

}
