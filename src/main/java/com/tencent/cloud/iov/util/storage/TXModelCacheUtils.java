/*
 * Stores model objects as JSON strings in the TXCacheManager memory cache, converting them with
 * GsonHelper. Values live only for the process lifetime and go through put(), so cache listeners
 * also see each save.
 */
package com.tencent.cloud.iov.util.storage;

import android.text.TextUtils;

import com.tencent.cloud.iov.util.GsonHelper;
import com.tencent.cloud.iov.util.log.LogUtils;

import java.lang.reflect.Type;

public class TXModelCacheUtils {

    /**
     * Returns null when the key is missing or its value is empty, and also when the JSON cannot be
     * parsed into clazz; a parse failure is logged.
     */
    public static <T> T get(String key, Class<T> clazz) {
        String value = TXCacheManager.getInstance().get(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return GsonHelper.jsonToBean(value, clazz);
        } catch (Throwable e) {
            LogUtils.e(e.toString());
        }
        return null;
    }

    /**
     * A null model writes nothing and leaves any earlier value under the key.
     */
    public static <T> void save(String key, T model) {
        if (model == null) {
            return;
        }
        String post = GsonHelper.jsonString(model);
        TXCacheManager.getInstance().put(key, post);
    }

    /**
     * Takes an explicit Type so that generic models such as lists keep their element type during
     * serialization.
     */
    public static <T> void save(String key, T model, Type type) {
        if (model == null) {
            return;
        }
        String post = GsonHelper.toJson(model, type);
        TXCacheManager.getInstance().put(key, post);
    }

    public static <T> T get(String key, Type type) {
        String value = TXCacheManager.getInstance().get(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return GsonHelper.jsonToBean(value, type);
        } catch (Throwable e) {
            LogUtils.e(e.toString());
        }
        return null;
    }

    public static void remove(String key) {
        TXCacheManager.getInstance().remove(key);
    }
}
