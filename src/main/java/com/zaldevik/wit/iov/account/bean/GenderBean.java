/*
 * Immutable gender option for an IBottomData picker, showing whatever name the constructor
 * received.
 */
package com.zaldevik.wit.iov.account.bean;

import com.tencent.cloud.uikit.listener.IBottomData;

/**
 * 性别选项
 */
public class GenderBean implements IBottomData {
    private final String name;

    public GenderBean(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
