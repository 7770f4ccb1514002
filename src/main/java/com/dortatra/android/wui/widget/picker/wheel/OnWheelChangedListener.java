package com.dortatra.android.wui.widget.picker.wheel;

/**
 * WheelView滚动事件
 */
public interface OnWheelChangedListener {
    /**
     * 滚动视图切换中
     * @param view 滚动视图
     * @param offset 偏差值
     */
    void onWheelScrolled(WUIWheelView view, int offset);

    /**
     * 滚动视图切换完毕
     * @param view 滚动视图
     * @param position 位置
     */
    void onWheelSelected(WUIWheelView view, int position);

    /**
     * 滚动状态变化
     * @param view 滚动视图
     * @param state 状态
     */
    void onWheelScrollStateChanged(WUIWheelView view, int state);

    /**
     * 滚动循环完毕
     * @param view 滚动视图
     */
    void onWheelLoopFinished(WUIWheelView view);
}
