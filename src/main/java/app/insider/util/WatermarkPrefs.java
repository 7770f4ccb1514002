/*
 * Persists one boolean, the work-order watermark reminder flag, in shared preferences, and holds
 * int constants such as the protocol types used by InsiderFieldUtils. Both accessors build the
 * storage key the same way.
 */
package app.insider.util;

import com.blankj.utilcode.util.EncryptUtils;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.base.constant.ApiConst;

public class WatermarkPrefs {

    public static final String WATERMARK_REMIND_KEY = "work_order_watermark_remind";

    public static final int TYPE_NEW_ENERGY = 100;
    public static final int TYPE_POST_PROCESS = 101;

    public static final int FLAG_TRUE = 1;
    public static final int FLAG_FALSE = 0;

    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;

    /** 存储键按当前服务地址区分，取 MD5 */
    public static String buildPrefKey(String prefix) {
        // MD5 of the prefix plus the DMS base URL, so each server address keeps its own flag and a
        // changed URL reads a different key.
        return EncryptUtils.encryptMD5ToString(prefix + ApiConst.getDmsBaseUrl());
    }

    /** 读取工单水印提示标记 */
    public static boolean isWatermarkRemindEnabled() {
        String key = buildPrefKey(WATERMARK_REMIND_KEY);
        return TXSharedPreferencesUtils.getBoolean(key);
    }

    /** 写入工单水印提示标记 */
    public static void setWatermarkRemindEnabled(boolean enabled) {
        String key = buildPrefKey(WATERMARK_REMIND_KEY);
        TXSharedPreferencesUtils.setBoolean(key, enabled);
    }
}
