package com.zaldevik.wit.iov.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.cloud.iov.util.AppInfoUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.base.AppConfigUtils;

/**
 * 不同应用市场的自动更新
 */
public class VersionUpdateUtil {

    private static final String APK_DOWNLOAD_PAGE = "https://downloads.example:8080/appdownload/index.html";
    public static final String HAS_NEW_VERSION_CACHE = "has_new_version_cache";

    /**
     * 获取当前手机的品牌
     */
    private static String getBrand() {
        // A null brand becomes an empty string, so the switch statements below never switch on
        // null. Uppercasing lets, for example, "Xiaomi" match the "XIAOMI" case.
        return Build.BRAND == null ? "" : Build.BRAND.toUpperCase();
    }

    public static boolean getHasNewVersion() {
        // Reads the flag that setHasNewVersion writes under the same key.
        return TXSharedPreferencesUtils.getBoolean(HAS_NEW_VERSION_CACHE);
    }

    /**
     * 通过制造商去获取
     */
    public static String getManufacturer() {
        // Display name for the brand, used here only in update's log line; any brand not listed
        // falls through to "-".
        switch (getBrand()) {
            case "XIAOMI":
            case "REDMI":
                return "小米";
            case "HUAWEI":
                return "华为";
            case "HONOR":
                return "荣耀 ";
            case "VIVO":
            case "IQOO":
                return "VIVO ";
            case "OPPO":
                return "OPPO";
            case "MEIZU":
                return "魅族";
            case "SAMSUNG":
                return "三星";
            case "MOTOROLA":
                return "摩托罗拉";
        }
        return "-";
    }

    /**
     * 根据品牌获取特定的应用商店包名
     *
     * @param brand 品牌
     */
    private static String getMarketPackage(String brand) {
        // IQOO passes isOfficialStoreBrand but has no case here, so it gets null and its market
        // intent is left unpinned.
        switch (brand) {
            case "XIAOMI":
            case "REDMI":
                return "com.xiaomi.market";
            case "HUAWEI":
                return "com.huawei.appmarket";
            case "HONOR":
                return "com.hihonor.appmarket";
            case "VIVO":
                return "com.bbk.appstore";
            case "OPPO":
                return "com.heytap.market";
        }
        return null;
    }

    public static boolean isNewVersion(Long latestCode) {
        // A missing latest code is treated as no update.
        if (latestCode == null) {
            return false;
        }
        long currentVersionCode = AppConfigUtils.getInstance().getVersionCode();
        // For example, current 105 and latest 106 gives true, while equal codes give false.
        return currentVersionCode < latestCode;
    }

    /**
     * 根据品牌判断是应用商店
     *
     * @param brand 品牌名称
     */
    private static boolean isOfficialStoreBrand(String brand) {
        // MEIZU, SAMSUNG and MOTOROLA have display names but are absent here, so they go to the
        // web download page.
        switch (brand) {
            case "XIAOMI":
            case "HUAWEI":
            case "HONOR":
            case "VIVO":
            case "IQOO":
            case "REDMI":
            case "OPPO":
                return true;
        }
        return false;
    }

    private static void openApkDownloadPage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(APK_DOWNLOAD_PAGE));
        activity.startActivity(intent);
    }

    /**
     * 打开对应应用商店
     *
     * @param activity Activity
     * @param brand    品牌
     * @param pkgName  应用包名
     */
    private static void openOfficialMarket(Activity activity, String brand, String pkgName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("market://details?id=" + pkgName);
            intent.setData(uri);
            final String marketPackage = getMarketPackage(brand);
            // With a null or empty store package the intent stays unpinned, and the system picks a
            // handler.
            if (!TextUtils.isEmpty(marketPackage)) {
                // 市场的包名
                intent.setPackage(marketPackage);
            }
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no activity can handle the market intent, for example when the pinned
            // store app is not installed.
            openApkDownloadPage(activity);
        }
    }

    public static void setHasNewVersion(boolean hasNew) {
        TXSharedPreferencesUtils.setBoolean(HAS_NEW_VERSION_CACHE, hasNew);
    }

    public static void update(Activity activity) {
        String brand = getBrand();
        LogUtils.d("DeviceInfo", "BRAND: " + getManufacturer());
        String pkgName = AppInfoUtils.getPackageName();
        LogUtils.d("DeviceInfo", "appPackageName: " + pkgName);
        // 判断是否在应用商店
        if (isOfficialStoreBrand(brand)) {
            // Goes to the store first; openOfficialMarket falls back to the web page on its own.
            openOfficialMarket(activity, brand, pkgName);
        } else {
            // 不是，直接打开网页下载页面
            openApkDownloadPage(activity);
        }
    }
}
