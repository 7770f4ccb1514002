package com.amap.api.services.core;

import android.content.Context;

import com.amap.api.maps.MapsInitializer;

/**
 * Stand-in for AMap's search settings (the AMap search SDK is not served by any registry here):
 * the privacy flags the app declares, kept with the map's.
 */
public final class ServiceSettings {

    private ServiceSettings() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        MapsInitializer.updatePrivacyShow(context, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        MapsInitializer.updatePrivacyAgree(context, isAgree);
    }
}
