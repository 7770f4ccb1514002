package com.dortatra.android.wui.widget.picker.city;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * 地区数据加载器
 */
public interface RegionLoader {
    /**
     * 异步加载地区数据
     * @param receiver 结果接收
     * @param parser 解析器
     */
    @MainThread // 要求必须在主线程中调用
    void loadJson(@NonNull final RegionReceiver receiver,@NonNull final RegionParser parser);
}
