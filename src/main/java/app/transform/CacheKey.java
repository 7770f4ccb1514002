/*
 * Contract for cache keys: an implementation writes its identifying state into a MessageDigest and
 * must also supply matching equals and hashCode.
 */
package app.transform;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 用于唯一标识用于缓存结果的键...
 */
public interface CacheKey {

    String UTF8_NAME = "UTF-8";
    Charset UTF8_CHARSET = Charset.forName(UTF8_NAME);

    //通过此方法将唯一标识此对象的状态更新到提供的消息摘要中...
    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
