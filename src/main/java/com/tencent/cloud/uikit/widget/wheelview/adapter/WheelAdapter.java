package com.tencent.cloud.uikit.widget.wheelview.adapter;

/** The items a {@link com.tencent.cloud.uikit.widget.wheelview.view.WheelView} shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
