/*
 * Opens the vehicle selection screen through the router, passing the selection mode under one
 * parameter key together with the caller's request code; openSingle and openMulti fix the mode to
 * 1 and 2.
 */
package com.zaldevik.wit.iov.base.util;

import android.app.Activity;

import com.tencent.cloud.iov.router.RouterUtils;

import java.util.Hashtable;

public final class VehicleSelectHelper {

    private VehicleSelectHelper() {
    }

    /**
     * mode: 1 单选，2 多选
     */
    public static void open(Activity activity, int mode, int requestCode) {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("vehicle_select_mode", mode);
        RouterUtils.navigation("/common/vehicle_select", params, activity, requestCode);
    }

    public static void openSingle(Activity activity, int requestCode) {
        open(activity, 1, requestCode);
    }

    public static void openMulti(Activity activity, int requestCode) {
        open(activity, 2, requestCode);
    }
}
