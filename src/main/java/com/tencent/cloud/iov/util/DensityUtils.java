/*
 * Converts dp to px by the display density, adding 0.5 before truncating to round. For example,
 * 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
 */
package com.tencent.cloud.iov.util;

import android.content.Context;

/** dp to px. */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2PxInt(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }
}
