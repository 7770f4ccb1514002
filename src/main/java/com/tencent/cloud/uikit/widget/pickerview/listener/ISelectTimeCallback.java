package com.tencent.cloud.uikit.widget.pickerview.listener;

/** Told whenever a wheel of a WheelTime settles on another value. */
public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
