package com.tencent.cloud.uikit.listener;

/** An item shown by name in a bottom list or wheel picker. */
public interface IBottomData {
    String getName();
}
