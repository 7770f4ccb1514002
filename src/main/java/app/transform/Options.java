/*
 * Holds chosen values for Option keys and serves as a cache key. get falls back to an option's
 * default when no value was set. updateDiskCacheKey lets each stored option's updater write its
 * key and value into the digest. Equality and hash come from the map of set values, so defaults
 * play no part in them.
 */
package app.transform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * A set of {@link Option}s with their associated values.
 */
public final class Options implements CacheKey {
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    /**
     * The unchecked cast is sound as long as values are stored only through set, which ties each
     * value's type to its option.
     */
    @SuppressWarnings("unchecked")
    public static <T> void updateDigestEntry(@NonNull Option<T> option, @NonNull Object object,
                                             @NonNull MessageDigest digest) {
        option.update((T) object, digest);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull Option<T> option) {
        // Checks containsKey rather than testing get for null, so a stored value always wins over
        // the default. Defaults are never written into the map.
        return (T) (values.containsKey(option) ? values.get(option) : option.getDefaultValue());
    }

    public void putAll(@NonNull Options other) {
        // Copies every entry of other; an option already present here takes other's value.
        values.putAll((SimpleArrayMap<? extends Option<?>, ?>)other.values);
    }

    @NonNull
    public <T> Options set(@NonNull Option<T> key, @NonNull T value) {
        values.put(key, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{"
                + "values=" + values
                + '}';
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Walks the map by index in its storage order. Only options that were set contribute, so
        // an option left at its default changes nothing in the key.
        for (int i = 0; i < values.size(); i++) {
            updateDigestEntry(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }
}
