/*
 * Supplies a device id that stays the same across calls and, as long as its storage survives,
 * across restarts. getInstance returns one lazily created shared instance. getDeviceUid looks the
 * id up in a fixed order: the in-memory field, then shared preferences, then CacheUtils, then the
 * private file, and it generates a new id only when all of these are empty.
 */
package com.zaldevik.wit.iov.base.util;

import android.text.TextUtils;

import com.tencent.cloud.iov.util.AppInfoUtils;
import com.tencent.cloud.iov.util.FileUtils;
import com.tencent.cloud.iov.util.MD5Utils;
import com.tencent.cloud.iov.util.UtilServices;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.base.kernel.util.CacheUtils;

import java.io.File;
import java.util.UUID;

/**
 * Device Helper
 */
public class DeviceUtils {

    /**
     * volatile together with the second null check inside the synchronized block lets getInstance
     * create the instance once without locking on every call.
     */
    private static volatile DeviceUtils sInstance;

    private String mDeviceUid;

    private static final String DEVICE_KEY = "device_key";

    public static DeviceUtils getInstance() {
        if (sInstance == null) {
            synchronized (DeviceUtils.class) {
                if (sInstance == null) {
                    sInstance = new DeviceUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Any non-empty value found is kept in mDeviceUid, so later calls return it without touching
     * storage. At each step an empty string counts as missing.
     */
    public String getDeviceUid() {
        if (!TextUtils.isEmpty(mDeviceUid)) {
            return mDeviceUid;
        }
        String obtainDeviceUid;
        obtainDeviceUid = TXSharedPreferencesUtils.getValue(DEVICE_KEY);
        if (!TextUtils.isEmpty(obtainDeviceUid)) {
            mDeviceUid = obtainDeviceUid;
            return mDeviceUid;
        }
        obtainDeviceUid = CacheUtils.getInstance().getStringCache(DEVICE_KEY);
        if (!TextUtils.isEmpty(obtainDeviceUid)) {
            mDeviceUid = obtainDeviceUid;
            return mDeviceUid;
        }

        obtainDeviceUid = getDeviceUidForFile();
        if (!TextUtils.isEmpty(obtainDeviceUid)) {
            mDeviceUid = obtainDeviceUid;
            return mDeviceUid;
        }

        mDeviceUid = buildDeviceUid();
        return mDeviceUid;
    }

    private String buildDeviceUid() {
        // The new id is the MD5 string of a random UUID. It is written to preferences, cache and
        // file, so each source that getDeviceUid reads can find it later.
        String deviceUUid = MD5Utils.getMD5String(UUID.randomUUID().toString());
        TXSharedPreferencesUtils.setValue(DEVICE_KEY, deviceUUid);
        CacheUtils.getInstance().put(DEVICE_KEY, deviceUUid);
        String appDevicePath;
        try {
            appDevicePath = getAppDevicePath();
            FileUtils.deleteFile(appDevicePath);
            String appDeviceDir = getAppDeviceDir();
            FileUtils.checkFileExists(appDeviceDir);
            FileUtils.storeStringData2File(deviceUUid, appDevicePath);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return deviceUUid;
    }

    private String getDeviceUidForFile() {
        String result;
        String appDeviceDir = getAppDeviceDir();
        String appDevicePath = getAppDevicePath();
        FileUtils.checkFileExists(appDeviceDir);
        result = FileUtils.readFileContent(appDevicePath);
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        try {
            String sdPath = FileUtils.getSDPath();
            if (!TextUtils.isEmpty(sdPath)) {
                // The fallback path is <SD path>/<package name>/.device/app_device_name. A value
                // read there is copied into the private file <filesDir>/.device/app_device_name,
                // so the next file lookup finds it there.
                String sdFullPath = sdPath + '/' + AppInfoUtils.getPackageName()
                        + "/.device" + "/app_device_name";
                result = FileUtils.readFileContent(sdFullPath);
                if (!TextUtils.isEmpty(result)) {
                    FileUtils.storeStringData2File(result, appDevicePath);
                    return result;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        // Returning null tells getDeviceUid that no file held an id, which leads it to build a new
        // one.
        return null;
    }

    private static String getAppDeviceDir() {
        return
                new File(UtilServices.getContext().getFilesDir(), "." + "device")
                        .getAbsolutePath();
    }

    private static String getAppDevicePath() {
        return getAppDeviceDir() + "/" + "app_device_name";
    }
}
