/*
 * Maps integer record types to display titles and to shared-preference keys that start with
 * INSIDER_, and stores string lists under those keys. The three cache methods resolve the key
 * through cacheKey first and do nothing, or return null, when it is empty, so a type can only be
 * cached if cacheKey has a case for it.
 */
package app.insider.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;

import java.util.List;

public class InsiderCacheKeys {

    /**
     * Put in front of each key cacheKey builds; for example, TYPE_FAULT_ALARM gives
     * INSIDER_FAULT_ALARM.
     */
    public static final String PREFIX = "INSIDER_";

    // vehicle_archives
    public static final int TYPE_VEHICLE_ARCHIVES = 0;

    // fault_alarm
    public static final int TYPE_FAULT_ALARM = 1;

    // charging_record
    public static final int TYPE_CHARGING_RECORD = 2;

    // vehicle_status
    public static final int TYPE_VEHICLE_STATUS = 3;

    // vehicle_travelled
    public static final int TYPE_VEHICLE_TRAVELLED = 4;

    // equipment_manage
    public static final int TYPE_EQUIPMENT_MANAGE = 5;

    // 在线时长
    public static final int TYPE_ONLINE_DURATION = 6;

    // 故障编码
    public static final int TYPE_FAULT_ALARM_CODE = 10;

    // 车辆健康
    public static final int TYPE_VEHICLE_HEALTH = 11;

    public static final int TYPE_100 = 100;

    public static final int TYPE_101 = 101;

    /**
     * The int product 7*24*60*60 is 604800 seconds, and multiplying by 1000L widens it to
     * 604800000 milliseconds as a long.
     */
    public static final long WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000L;

    /**
     * The int product 180*24*60*60 is 15552000 and still fits in an int; the 1000L factor then
     * widens it to 15552000000 milliseconds, which an int could not hold.
     */
    public static final long HALF_YEAR_MILLIS = 180 * 24 * 60 * 60 * 1000L;

    /**
     * TYPE_FAULT_ALARM_CODE, TYPE_100, TYPE_101 and any unlisted value have no case here and
     * return the empty string.
     */
    public static String getTypeTitle(int type) {
        switch (type) {
            case TYPE_VEHICLE_ARCHIVES:
                return "车辆档案";
            case TYPE_FAULT_ALARM:
                return "故障报警";
            case TYPE_CHARGING_RECORD:
                return "充电记录";
            case TYPE_VEHICLE_STATUS:
                return "车辆状态";
            case TYPE_VEHICLE_TRAVELLED:
                return "车辆行程";
            case TYPE_EQUIPMENT_MANAGE:
                return "设备管理";
            case TYPE_ONLINE_DURATION:
                return "在线时长";
            case TYPE_VEHICLE_HEALTH:
                return "车辆健康";
        }
        return "";
    }

    /**
     * Unlike getTypeTitle, this switch covers TYPE_FAULT_ALARM_CODE. TYPE_100, TYPE_101 and
     * unknown types return the empty string, which the cache methods below treat as having no key.
     */
    public static String cacheKey(int type) {
        switch (type) {
            case TYPE_VEHICLE_ARCHIVES:
                return PREFIX + "VEHICLE_ARCHIVES";
            case TYPE_FAULT_ALARM:
                return PREFIX + "FAULT_ALARM";
            case TYPE_CHARGING_RECORD:
                return PREFIX + "CHARGING_RECORD";
            case TYPE_VEHICLE_STATUS:
                return PREFIX + "VEHICLE_STATUS";
            case TYPE_VEHICLE_TRAVELLED:
                return PREFIX + "VEHICLE_TRAVELLED";
            case TYPE_EQUIPMENT_MANAGE:
                return PREFIX + "EQUIPMENT_MANAGE";
            case TYPE_ONLINE_DURATION:
                return PREFIX + "ONLINE_DURATION";
            case TYPE_VEHICLE_HEALTH:
                return PREFIX + "VEHICLE_HEALTH";
            case TYPE_FAULT_ALARM_CODE:
                return PREFIX + "FAULT_ALARM_CODE";
        }
        return "";
    }

    public static void clearCache(int type) {
        final String key = cacheKey(type);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        TXSharedPreferencesUtils.remove(key);
    }

    /**
     * For a type without a key this returns null rather than an empty list, so callers must check
     * for null.
     */
    public static List<String> getCachedList(int type) {
        final String key = cacheKey(type);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return TXSharedPreferencesUtils.getList(key);
    }

    /**
     * A type without a key is ignored, so saving a list for TYPE_100 persists nothing.
     */
    public static void saveCachedList(int type, @NonNull List<String> list) {
        final String key = cacheKey(type);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        TXSharedPreferencesUtils.setList(key, list);
    }

}
