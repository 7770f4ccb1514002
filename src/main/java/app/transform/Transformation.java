package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import engine.Resource;

/**
 * 用于应用变换的接口
 */
public interface Transformation<T> extends CacheKey {
    //返回应用转换后的resource<T>数据...
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource,
                          int outWidth, int outHeight);

}
