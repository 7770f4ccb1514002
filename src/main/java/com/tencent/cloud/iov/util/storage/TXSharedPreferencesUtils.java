/*
 * Stores string settings in the default SharedPreferences, encrypted with AesCompatUtil, and keeps
 * the plaintext in TXCacheManager. Reads go through getValue, which loads, decrypts and caches a
 * key on its first miss. Writes go through setValue, which updates the cache first and then the
 * stored preferences. Typed getters and setters convert ints, longs, booleans, lists ("a;b") and
 * maps ("k=v&") to and from that one string format.
 */
package com.tencent.cloud.iov.util.storage;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.tencent.cloud.iov.util.AesCompatUtil;
import com.tencent.cloud.iov.util.UtilServices;
import com.tencent.cloud.iov.util.log.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 存放配置到SharedPreferences
 *
 */
public class TXSharedPreferencesUtils {

    /**
     * volatile lets getSharedPreferences use double-checked locking: the instance is created once,
     * from UtilServices' context, on the first call.
     */
    private static volatile SharedPreferences sSharedPreferences = null;

    private TXSharedPreferencesUtils() {

    }

    /**
     * Only the stored preferences are cleared. Plaintext already cached in TXCacheManager stays,
     * so getValue keeps returning it until that cache is cleared too.
     */
    public static void clearAll() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.clear();
        editor.apply();
    }

    public static boolean getBoolean(String key) {
        // parseBoolean is true only for "true" in any letter case, so a missing key or any other
        // text reads as false.
        return Boolean.parseBoolean(getValue(key));
    }

    public static Map<String, Integer> getIntMap(String key) {
        String value = getValue(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] values = value.split("&");
        if (values.length > 0) {
            Map<String, Integer> map = new HashMap<>();
            for (String v : values) {
                String[] vs = v.split("=");
                if (2 == vs.length) {
                    // A non-numeric value makes Integer.valueOf throw NumberFormatException, which
                    // is not caught here, unlike in getIntValue.
                    map.put(vs[0], Integer.valueOf(vs[1]));
                }
            }
            return map;
        }
        return null;
    }

    /**
     * Returns 0 both for a missing key and for a value that does not parse as an int; a parse
     * failure is logged.
     */
    public static int getIntValue(String key) {
        String value = getValue(key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            LogUtils.e("parse int failed", e);
            return 0;
        }
    }

    public static List<String> getList(String key) {
        String value = getValue(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // Pairs with setList, which joins elements with ';' and adds no trailing separator. An
        // element that contains ';' therefore reads back as several elements.
        String[] values = value.split(";");
        if (values.length > 0) {
            List<String> list = new ArrayList<>();
            Collections.addAll(list, values);

            return list;
        }
        return null;
    }

    public static long getLongValue(String key) {
        String value = getValue(key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            LogUtils.e("parse int failed", e);
            return 0;
        }
    }

    public static Map<String, String> getMap(String key) {
        String value = getValue(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] values = value.split("&");
        if (values.length > 0) {
            Map<String, String> map = new HashMap<>();
            for (String v : values) {
                String[] vs = v.split("=");
                if (2 == vs.length) {
                    map.put(vs[0], vs[1]);
                }
            }
            return map;
        }
        return null;
    }

    public static SharedPreferences getSharedPreferences() {
        if (sSharedPreferences == null) {
            synchronized (TXSharedPreferencesUtils.class) {
                if (sSharedPreferences == null) {
                    sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(UtilServices.getContext());
                }
            }
        }
        return sSharedPreferences;
    }

    /**
     * On a cache miss the stored string, or "" if the key is absent, is decrypted and cached, so
     * later reads return the cached value without touching SharedPreferences. Changes made to the
     * preferences file by other code are not seen after the first read.
     */
    public static String getValue(String key) {
        if (!TXCacheManager.getInstance().containsKey(key)) {
            String value = getSharedPreferences().getString(key, "");
            TXCacheManager.getInstance().put(key, AesCompatUtil.decrypt(value));
        }
        return TXCacheManager.getInstance().get(key);
    }

    /**
     * Clears both the stored entry and the cached plaintext, so the next getValue reads the
     * preferences again.
     */
    public static void remove(String key) {
        if (getSharedPreferences().contains(key)) {
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.remove(key);
            editor.apply();
        }
        TXCacheManager.getInstance().remove(key);
    }

    public static void setBoolean(String key, boolean value) {
        setValue(key, String.valueOf(value));
    }

    public static void setIntMap(String key, Map<String, Integer> _map) {
        if (_map == null || _map.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Integer> entry : _map.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("&");
        }
        setValue(key, sb.toString());
    }

    public static void setIntValue(String key, int value) {
        setValue(key, String.valueOf(value));
    }

    public static void setList(String key, List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            sb.append(list.get(i));
            if (i < size - 1) {
                sb.append(";");
            }
        }
        setValue(key, sb.toString());
    }

    public static void setLongValue(String key, long value) {
        setValue(key, String.valueOf(value));
    }

    public static void setMap(String key, Map<String, String> _map) {
        if (_map == null || _map.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : _map.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("&");
        }
        setValue(key, sb.toString());
    }

    /**
     * The cache is updated first, so reads see the new value at once. apply() writes to disk
     * asynchronously, and the lock serializes editors within this class only.
     */
    public static void setValue(String key, String value) {
        TXCacheManager.getInstance().put(key, value);
        synchronized (TXSharedPreferencesUtils.class) {
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putString(key, AesCompatUtil.encrypt(value));
            editor.apply();
        }
    }

    /**
     * Same as setValue, but commit() writes to disk synchronously and blocks the caller until the
     * write finishes.
     */
    public static void setValueImmediately(String key, String value) {
        TXCacheManager.getInstance().put(key, value);
        synchronized (TXSharedPreferencesUtils.class) {
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putString(key, AesCompatUtil.encrypt(value));
            editor.commit();
        }
    }
}
