/*
 * Wraps ARouter: each call builds a Postcard for a route path, copies the given arguments onto it
 * as typed extras through putExtra, then navigates. The varargs and map forms navigate from
 * sContext, so setContext must run before them or they pass a null context. The request-code form
 * navigates from the given activity instead, so the result comes back to that activity.
 */
package com.tencent.cloud.iov.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.Map;

/**
 * 页面路由入口，封装 ARouter：参数以 Intent extra 的形式交给目标页面
 */
public class RouterUtils {

    /**
     * 无 Activity 时用于跳转的应用上下文（由 RouterInitializer 设置）
     */
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    /**
     * 举例: navigation(path) / navigation(path, key1, value1, key2, value2)
     */
    public static Object navigation(String path, Object... keyValues) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (keyValues != null) {
            // Reads keyValues as key, value pairs; a trailing key with no value is dropped, e.g.
            // (k1, 1, k2) adds only k1, and String.valueOf turns a null key into the text null.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                putExtra(postcard, String.valueOf(keyValues[i]), keyValues[i + 1]);
            }
        }
        // Passes on whatever ARouter's navigation returns, as a plain Object.
        return postcard.navigation(sContext);
    }

    public static Object navigation(String path, Map<String, ?> params) {
        return with(path, params).navigation(sContext);
    }

    /**
     * 带请求码跳转，结果回到 activity 的 onActivityResult
     */
    public static void navigation(String path, Map<String, ?> params, Activity activity, int requestCode) {
        with(path, params).navigation(activity, requestCode);
    }

    private static Postcard with(String path, Map<String, ?> params) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                putExtra(postcard, entry.getKey(), entry.getValue());
            }
        }
        return postcard;
    }

    /**
     * Tests types in order, and the order matters: Bundle comes before Parcelable because a Bundle
     * is also Parcelable, and Parcelable comes before Serializable, so an object that is both goes
     * as Parcelable. A null value adds nothing, so the key stays unset, and any other type is
     * stored as its toString text.
     */
    private static void putExtra(Postcard postcard, String key, Object value) {
        if (value instanceof String) {
            postcard.withString(key, (String) value);
        } else if (value instanceof Integer) {
            postcard.withInt(key, (Integer) value);
        } else if (value instanceof Long) {
            postcard.withLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            postcard.withBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            postcard.withDouble(key, (Double) value);
        } else if (value instanceof Float) {
            postcard.withFloat(key, (Float) value);
        } else if (value instanceof Bundle) {
            postcard.withBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            postcard.withParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            postcard.withSerializable(key, (Serializable) value);
        } else if (value != null) {
            postcard.withString(key, value.toString());
        }
    }
}
