package util;

import android.os.Build;

public final class AndroidSdk {

    private AndroidSdk() {
    }

    /**
     * The API level of the device the app runs on.
     */
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
