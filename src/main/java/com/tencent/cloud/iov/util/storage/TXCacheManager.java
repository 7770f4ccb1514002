/*
 * Process-wide in-memory key/value store of strings with change listeners. put() stores a value
 * and then calls each listener whose registered key contains the written key. getMap and setMap
 * store a map as one "k=v&" string. TXModelCacheUtils keeps JSON here, and
 * TXSharedPreferencesUtils uses it as a plaintext read cache in front of the stored preferences.
 */
package com.tencent.cloud.iov.util.storage;

import android.text.TextUtils;

import com.tencent.cloud.iov.util.log.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 存放配置
 */

public class TXCacheManager {

    public interface OnCacheChangeListener {
        /**
         * 当缓存内容更新时回调此函数通知客户端
         *
         * @param key 存入字段
         * @param value 存入字段内容
         */
        void onCacheChanged(String key, String value);
    }

    private static final String TAG = "TXCacheManager";

    private static TXCacheManager sInstance = new TXCacheManager();

    /**
     * ConcurrentHashMap rejects null keys and values, so put(key, null) throws
     * NullPointerException before any listener runs.
     */
    private Map<String, String> mCacheMap = new ConcurrentHashMap<>();

    /**
     * Holds one listener per registered key; registering again under the same key replaces the
     * earlier listener.
     */
    private Map<String, OnCacheChangeListener> mCacheChangeListeners = new ConcurrentHashMap<>();

    private TXCacheManager() {
    }

    /**
     * Matching is by substring, not equality: a listener registered under "userToken" is called
     * for put("user", …) and for put("Token", …). Listeners run on the thread that called put.
     */
    private void callbackListener(String key, String value) {
        for (Map.Entry<String, OnCacheChangeListener> entry : mCacheChangeListeners.entrySet()) {
            if (entry.getKey().contains(key)) {
                entry.getValue().onCacheChanged(key, value);
            }
        }
    }

    public static TXCacheManager getInstance() {
        return sInstance;
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        // This also drops every registered listener, so listeners must register again after a
        // clear.
        if (mCacheMap != null) {
            mCacheMap.clear();
        }
        if (mCacheChangeListeners != null) {
            mCacheChangeListeners.clear();
        }
    }

    /**
     * 是否包含该字段
     *
     * @param key String
     * @return boolean
     */
    public boolean containsKey(String key) {
        return mCacheMap.containsKey(key);
    }

    /**
     * 获取字段内容
     *
     * @param key String
     * @return String
     */
    public String get(String key) {
        return mCacheMap.get(key);
    }

    /**
     * 获取MAP
     *
     * @param key String
     * @return Map<String, String>
     */
    public Map<String, String> getMap(String key) {
        String value = get(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // For "a=1&b=2&", split drops the trailing empty piece and gives {a=1, b=2}. A piece such
        // as "c" or "d=e=f" does not split into exactly two parts and is skipped, so keys and
        // values must not contain '=' or '&'.
        String[] values = value.split("&");
        if (values != null && values.length > 0) {
            Map<String, String> map = new HashMap<>();
            for (String v : values) {
                String[] vs = v.split("=");
                if (vs != null && 2 == vs.length) {
                    map.put(vs[0], vs[1]);
                }
            }
            return map;
        }
        return null;
    }

    /**
     * 设置字段
     *
     * @param key   String
     * @param value String
     */
    public void put(String key, String value) {
        mCacheMap.put(key, value);
        callbackListener(key, value);
    }

    /**
     * 对TXTCache中字段监听
     *
     * @param key      字段名
     * @param listener 监听函数
     * @return true-监听成功 false-监听失败
     */
    public boolean registerCacheChangeListener(String key, OnCacheChangeListener listener) {
        if (TextUtils.isEmpty(key) || listener == null) {
            LogUtils.e("register change listener failed, reason[%s]");
            return false;
        } else {
            mCacheChangeListeners.put(key, listener);
            return true;
        }
    }

    /**
     * 移除字段
     *
     * @param key 字段名
     */
    public void remove(String key) {
        // Removal does not notify listeners, and an empty or null key is ignored.
        if (!TextUtils.isEmpty(key)) {
            mCacheMap.remove(key);
        }
    }

    /**
     * 移除字段并返回
     *
     * @param key 字段名
     */
    public String removeAndReturn(String key) {
        // Returns "" for an empty or null key and null when the key is absent.
        if (!TextUtils.isEmpty(key)) {
            return mCacheMap.remove(key);
        } else {
            return "";
        }
    }

    /**
     * 设置字段
     *
     * @param key  String
     * @param _map Map<String, String>
     */
    public void setMap(String key, Map<String, String> _map) {
        // A null or empty map writes nothing, so any value already stored under the key stays as
        // it was.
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
        put(key, sb.toString());
    }

    public void unRegisterCacheChangeListener(String key) {
        if (!TextUtils.isEmpty(key) && mCacheChangeListeners.containsKey(key)) {
            mCacheChangeListeners.remove(key);
        }
    }
}
