package com.dortatra.android.wui.widget.picker.city;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.List;

/**
 * 地区数据解析器
 */
public interface RegionParser {
    /**
     * 异步解析地区数据
     * @param json 地区数据JSON字符串
     * @return 解析后的地区数据集合
     */
    @NonNull
    @WorkerThread // 要求必须在子线程中调用
    List<ProvinceBean> parseJsonToBean(@NonNull final String json);
}
