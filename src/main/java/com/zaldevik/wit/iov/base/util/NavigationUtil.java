/*
 * Starts driving navigation to a single destination in one of three external map apps, each
 * reached through its own URI scheme. Each guide method first calls isAvailable to check that the
 * app's package is installed. If it is, the method parses a URI into an Intent and starts it;
 * otherwise it shows a toast and opens that package's page in the app market. targetLocation must
 * hold at least two values: latitude at index 0 and longitude at index 1.
 */
package com.zaldevik.wit.iov.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.R;

import java.net.URISyntaxException;

public class NavigationUtil {

    public static void gaodeGuide(Context context, double[] targetLocation) {
        if (isAvailable(context, NavigationUtil.GAODE_PACKAGENAME)) {
            try {
                // The coordinates go in unchanged, and the app name from resources is sent as the
                // source application.
                Intent intent = Intent.parseUri("androidamap://navi?sourceApplication=" +
                                context.getResources().getString(R.string.app_name) +
                                "&poiname=我的目的地&lat=" + targetLocation[0] +
                                "&lon=" + targetLocation[1] + "&dev=0",
                        0);
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                LogUtils.e("高德导航失败:" + e.getMessage());
            }
        } else {
            // Falls back to the market listing, which needs an installed app that handles market
            // URIs.
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=" + NavigationUtil.GAODE_PACKAGENAME);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    public static final String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";

    public static void baiduGuide(Context context, double[] targetLocation) {
        // 百度地图使用 BD09 坐标，需由 GCJ02 坐标转换
        double[] targetLocationDB09 = GpsUtils.gcj02ToBd09(targetLocation[0], targetLocation[1]);
        if (isAvailable(context, NavigationUtil.BAIDU_PACKAGENAME)) {
            try {
                // 百度坐标系导航调用协议
                Intent intent = Intent.parseUri("intent://map/direction?"
                        + "destination=latlng:"
                        + targetLocationDB09[0] + ","
                        + targetLocationDB09[1]
                        + "|name:我的目的地&"
                        + "mode=driving&"
                        + "region=&"
                        + "src=" + context.getResources().getString(R.string.app_name) + "#Intent;"
                        + "scheme=bdapp;"
                        + "package=com.baidu.BaiduMap;end", 0);
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                LogUtils.e("百度导航失败:" + e.getMessage());
            }

        } else {
            Toast.makeText(context, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=" + NavigationUtil.BAIDU_PACKAGENAME);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    public static final String TENCENT_PACKAGENAME = "com.tencent.map";

    public static void tencentGuide(Context context, double[] targetLocation) {
        // The start fields stay empty; only tocoord is filled, as "lat,lon", and policy is fixed
        // at 1.
        String location = "routeplan?type=drive&from=&fromcoord=&to=&tocoord=" +
                targetLocation[0] + "," + targetLocation[1] +
                "&policy=1";
        String path = "qqmap://map/" + location + "&referer=" + context.getResources().getString(R.string.app_name);
        if (isAvailable(context, NavigationUtil.TENCENT_PACKAGENAME)) {
            try {
                //腾讯地图的导航操作
                Intent intent = Intent.parseUri(path, 0);
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                LogUtils.e("腾讯导航失败:" + e.getMessage());
            }
        } else {
            Toast.makeText(context, "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=" + NavigationUtil.TENCENT_PACKAGENAME);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    public static final String GAODE_PACKAGENAME = "com.autonavi.minimap";

    /**
     * 判断设备上是否安装有需要使用的地图APP
     */
    public static boolean isAvailable(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which becomes false here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
