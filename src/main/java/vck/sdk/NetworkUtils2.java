/*
 * Static device checks. isSupported and isEnabled always return true, while hasBluetoothLe asks
 * the package manager for the Bluetooth LE feature.
 */
package vck.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils2 {
    /**
     * 检测是否支持
     *
     * @return 检测结果
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * 检测蓝牙
     *
     * @param context 上下文
     * @return 检测结果
     */
    public static boolean hasBluetoothLe(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean isEnabled() {
        return true;
    }

    /**
     * 分辨用户的网络状态是否可用
     *
     * @param context 上下文
     * @return 用户网络状态
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns false for a null context, a missing ConnectivityManager or no active network.
        // Otherwise the active network's isAvailable decides.
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

}
