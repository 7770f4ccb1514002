package com.dortatra.android.wui.widget.picker.city;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import java.util.List;

/**
 * 地区数据接收者
 */
public interface RegionReceiver {
    /**
     * 当地区数据获取后的回调方法
     * @param data 地区数据集合
     */
    @MainThread // 要求必须在主线程中调用
    void onRegionReceived(@NonNull final List<ProvinceBean> data);
}
