/*
 * Wraps EasyPermissions for the camera and location permissions in PermissionConst, and adds a
 * check of whether any location provider is switched on. Each request method first calls
 * markRequested, which keeps one boolean per key ("camera" or "location") in a private
 * SharedPreferences file. A settings dialog appears only when a request was made before and
 * EasyPermissions reports a permanent denial. Otherwise the method issues a normal runtime request
 * with PERMISSION_REQUEST_CODE, and the Activity and Fragment camera variants share one key.
 */
package com.tencent.cloud.uikit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.StyleRes;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.tencent.cloud.iov.util.lifecycle.ActivityStackManager;
import com.tencent.cloud.uikit.R;
import com.tencent.cloud.uikit.constant.PermissionConst;

import java.util.Arrays;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public final class PermissionUtils {

    /**
     * Every camera and location request here uses this code, so a result callback cannot tell them
     * apart by request code alone.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * With location granted, only checks that a provider is enabled and offers to open system
     * settings if none is; without it, hands off to requestLocationPermissions and skips the
     * provider check.
     */
    public static void checkLocationPermissions(Activity activity) {
        if (EasyPermissions.hasPermissions(activity, PermissionConst.PERMISSION_LOCATION)) {
            if (!isLocServiceEnable(activity)) {
                // The prompt is attached to the top activity from ActivityStackManager, while the
                // positive button starts the general system settings screen from the passed
                // activity; the negative button only dismisses.
                DialogNormalUtils.showDialog(ActivityStackManager.getInstance().getTopActivity(), R.string.notice, "系统定位服务已关闭，请打开定位服务。", "设置", "取消", (dialog, which) -> {
                    activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                    dialog.dismiss();
                }, (dialog, which) -> dialog.dismiss());
            }
        } else {
            requestLocationPermissions(activity);
        }
    }

    public static boolean checkSelfPermissionGranted(Context context, String permission) {
        // Stays 0 when the package lookup fails, which sends the check down the PermissionChecker
        // branch.
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        final boolean granted;
        // Apps targeting API 23 or higher use the plain Context check; lower targets go through
        // PermissionChecker, which can also report a denial through app-ops.
        if (targetSdkVersion >= Build.VERSION_CODES.M) {
            granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            granted = PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
        }
        return granted;
    }

    public static boolean hasCameraPermissions(Context context) {
        return EasyPermissions.hasPermissions(context, PermissionConst.PERMISSION_CAMERA);
    }

    /**
     * True when either the GPS or the network provider is enabled; the permission itself is not
     * checked here.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * Needs both the permission and an enabled provider, e.g. a granted permission with both
     * providers off gives false.
     */
    public static boolean isLocationEnabled(Context context) {
        return EasyPermissions.hasPermissions(context, PermissionConst.PERMISSION_LOCATION) && isLocServiceEnable(context);
    }

    public static void requestCameraPermissions(Fragment fragment) {
        // markRequested runs on every call because it is the left operand, so the first call
        // records the key and always takes the request branch. Trace: first call reads false and
        // sends a runtime request; a later call after "don't ask again" reads true, sees the
        // permanent denial and shows the settings dialog.
        if (markRequested(fragment.requireContext(), "camera")
                && EasyPermissions.somePermissionPermanentlyDenied(fragment, Arrays.asList(PermissionConst.PERMISSION_CAMERA))) {
            new AppSettingsDialog.Builder(fragment)
                    .setTitle(R.string.permission_title)
                    .setRationale(R.string.permission_rationale_camera_setting)
                    .setPositiveButton(R.string.setup)
                    .setThemeResId(R.style.dialog_permission_style)
                    .build().show();
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(fragment, PERMISSION_REQUEST_CODE, PermissionConst.PERMISSION_CAMERA)
                            .setRationale(R.string.permission_rationale_camera)
                            .setPositiveButtonText(R.string.setup)
                            .setTheme(R.style.dialog_permission_style)
                            .build());
        }
    }

    public static void requestLocationPermissions(Activity activity) {
        requestLocationPermissions(activity, R.style.dialog_permission_style);
    }

    /**
     * The theme argument styles only the settings dialog; the runtime request rationale always
     * uses dialog_permission_style.
     */
    public static void requestLocationPermissions(Activity activity, @StyleRes int theme) {
        if (markRequested(activity, "location")
                && EasyPermissions.somePermissionPermanentlyDenied(activity, Arrays.asList(PermissionConst.PERMISSION_LOCATION))) {
            new AppSettingsDialog.Builder(activity)
                    .setThemeResId(theme)
                    .setTitle(R.string.permission_title)
                    .setRationale(R.string.permission_rationale_location_setting)
                    .setPositiveButton(R.string.setup)
                    .build().show();
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(activity, PERMISSION_REQUEST_CODE, PermissionConst.PERMISSION_LOCATION)
                            .setTheme(R.style.dialog_permission_style)
                            .setRationale(R.string.permission_rationale_location)
                            .setPositiveButtonText(R.string.setup)
                            .build());
        }
    }

    /**
     * Same flow as the Fragment variant and the same "camera" key, so a request from either counts
     * as prior for the other.
     */
    public static void requestCameraPermissions(Activity activity) {
        if (markRequested(activity, "camera")
                && EasyPermissions.somePermissionPermanentlyDenied(activity, Arrays.asList(PermissionConst.PERMISSION_CAMERA))) {
            new AppSettingsDialog.Builder(activity)
                    .setThemeResId(R.style.dialog_permission_style)
                    .setTitle(R.string.permission_title)
                    .setRationale(R.string.permission_rationale_camera_setting)
                    .setPositiveButton(R.string.setup)
                    .build().show();
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(activity, PERMISSION_REQUEST_CODE, PermissionConst.PERMISSION_CAMERA)
                            .setRationale(R.string.permission_rationale_camera)
                            .setTheme(R.style.dialog_permission_style)
                            .setPositiveButtonText(R.string.setup)
                            .build());
        }
    }

    /**
     * Returns whether a request for the given key was made before, and records that one is made now.
     */
    private static boolean markRequested(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("permission_requests", Context.MODE_PRIVATE);
        boolean requested = prefs.getBoolean(key, false);
        if (!requested) {
            // apply writes to disk in the background, but the in-memory value changes at once, so
            // the next call in the same process already reads true.
            prefs.edit().putBoolean(key, true).apply();
        }
        // Returns the value read before the write: false on the first call for a key, true on
        // every later one.
        return requested;
    }
}
