package com.amap.api.services.core;

import android.content.Context;

/**
 * Stand-in for AMap's search settings (the AMap search SDK is not served by any registry here):
 * the privacy flags the app declares, kept.
 */
public final class ServiceSettings {

    private static boolean privacyContains;
    private static boolean privacyShow;
    private static boolean privacyAgree;

    private ServiceSettings() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShow = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }
}
