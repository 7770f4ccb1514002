package com.dortatra.android.wui.widget.picker.wheel;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * 所有支持属性由子类实现
 */
public interface IWheelViewLayout {
    /**
     * 设置条目上的文本的对齐方式
     */
    void setItemTextAlignment(int alignment);

    /**
     * 设置滚轮可见的Item数量
     * 需要大于等于2
     */
    void setVisibleItemCount(@IntRange(from = 2) int visibleItemCount);

    /**
     * 设置条目间距
     * 单位：像素
     */
    void setItemSpace(int itemSpace);

    /**
     * 设置条目在未被选中时候的颜色
     */
    void setItemTextColor(int itemTextColor);

    /**
     * 设置条目在未被选中时候的文字尺寸
     */
    void setItemTextSize(int size);

    /**
     * 设置条目文本中最宽文本
     */
    void setMaxWidthText(@NonNull String text);

    /**
     * 设置选项选中后的文本字体颜色
     */
    void setSelectedItemTextColor(int color);

    /**
     * 设置选中后的文本字体尺寸
     */
    void setSelectedItemTextSize(int size);

    /**
     * 设置选中后的条目是否显示粗体
     */
    void setSelectedItemTextShowBold(boolean show);

    /**
     * 设置是否开启半径渐变仿真效果（关闭后由弯曲角度决定）
     */
    void setEnableAtmospheric(boolean enable);

    /**
     * 设置是否开启显示弯曲效果（关闭后为直线条）
     */
    void setEnableCurved(boolean enable);

    /**
     * 设置弯曲效果下条目的最大角度
     */
    void setCurvedMaxAngle(int angle);

    /**
     * 设置是否是文本相等的宽度
     */
    void setEnableSameWidth(boolean enable);

    /**
     * 设置是否循环
     */
    void setEnableCyclic(boolean enable);

    /**
     * 设置默认选中的位置
     */
    void setDefaultPosition(int position);

    /**
     * 设置幕布的颜色
     */
    void setCurtainColor(int col);

    /**
     * 设置幕布的半径
     */
    void setCurtainRadius(int radius);

    /**
     * 设置幕布的带圆角的矩形，否则为长方形
     */
    void setCurtainRadiusCorner(int radius);

    /**
     * 设置是否显示幕布
     */
    void setEnableCurtain(boolean enable);

    /**
     * 设置是否显示选中的指示器
     */
    void setEnableIndicator(boolean enable);

    /**
     * 设置选中指示器的尺寸
     * 单位：像素
     */
    void setIndicatorSize(int size);

    /**
     * 设置指示器的颜色
     */
    void setIndicatorColor(int color);

    /**
     * 设置是否可点击
     */
    void setEnabled(boolean enable);

    /**
     * 设置弯曲的弧度与间距
     */
    void setCurvedIndicatorSpace(int space);

}
