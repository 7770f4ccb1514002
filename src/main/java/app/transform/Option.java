/*
 * Describes one named option: a non-empty string key, an optional default value, and a KeyUpdater
 * that decides how a chosen value goes into a cache-key digest. Identity rests on the key alone,
 * so two options with the same key but different defaults or updaters are equal and share a map
 * slot. The factory methods differ only in whether a default and a real updater are supplied.
 * Without an updater, the option's values add nothing to a digest.
 */
package app.transform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import util.Preconditions;

/**
 * 定义单个选项及其默认值。 请参见{@link Options}以获取选项集合。
 *
 * @param <T> The type of the data associated with this key.
 */
public final class Option<T> {

    /**
     * Shared no-op updater: options built with it leave the digest untouched, so their values
     * never affect a cache key.
     */
    public static final KeyUpdater<Object> EMPTY_UPDATER = new KeyUpdater<Object>() {
        @Override
        public void updateDigest(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    public final String key;

    @Nullable
    public final T defaultValue;

    public final KeyUpdater<T> updater;

    /**
     * Lazily filled UTF-8 encoding of key, declared volatile so that a filled array is seen by
     * other threads. Two threads may both fill it, which only repeats the same encoding.
     */
    public volatile byte[] keyBytes;

    @NonNull
    public static <T> Option<T> createWithUpdater(@NonNull String key, @NonNull KeyUpdater<T> updater) {
        return new Option<T>(key, null, updater);
    }

    @NonNull
    public static <T> Option<T> createWithDefault(@NonNull String key, @Nullable T defaultValue, @NonNull KeyUpdater<T> updater) {
        return new Option<T>(key, defaultValue, updater);
    }

    @NonNull
    public static <T> KeyUpdater<T> emptyUpdater() {
        // The unchecked cast is harmless because the no-op updater never reads its value.
        return (KeyUpdater<T>) EMPTY_UPDATER;
    }

    @NonNull
    public static <T> Option<T> forKey(@NonNull String key) {
        return new Option<T>(key, null, Option.<T>emptyUpdater());
    }

    @NonNull
    public static <T> Option<T> forKeyWithDefault(@NonNull String key, @NonNull T defaultValue) {
        return new Option<T>(key, defaultValue, Option.<T>emptyUpdater());
    }

    public Option(@NonNull String key, @Nullable T defaultValue, @NonNull KeyUpdater<T> updater) {
        // A null or empty key is rejected here, because equals and hashCode depend on it.
        this.key = Preconditions.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @Nullable
    public T getDefaultValue() {
        return defaultValue;
    }

    @NonNull
    public final byte[] getKeyBytes() {
        // The first call encodes the key and stores it; later calls return that same array, so
        // callers must not modify it.
        if (keyBytes == null) {
            keyBytes = key.getBytes(CacheKey.UTF8_CHARSET);
        }
        return keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Only the key is compared; the default and the updater are ignored, which matches
            // hashCode.
            return key.equals(other.key);
        }
        return false;
    }

    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
        // The updater receives the key bytes along with the value, so it can mark in the digest
        // which option the value belongs to.
        updater.updateDigest(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='" + key + '\''
                + '}';
    }

    /**
     * 用于计算选项消息摘要的接口...
     *
     * @param <T> The type of data associated with the key.
     */
    public interface KeyUpdater<T> {
        /**
         * 更新消息摘要以包含选中值的键
         *
         * @param keyBytes The bytes identifying this key.
         * @param value    The value for this key.
         * @param digest   The digest to update.
         */
        void updateDigest(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest digest);
    }
}
