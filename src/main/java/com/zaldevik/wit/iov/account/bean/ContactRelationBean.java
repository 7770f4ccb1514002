/*
 * Immutable relation option for a bottom picker; getName returns exactly the text given to the
 * constructor.
 */
package com.zaldevik.wit.iov.account.bean;

import com.tencent.cloud.uikit.listener.IBottomData;

/**
 * 紧急联系人关系选项
 */
public class ContactRelationBean implements IBottomData {
    private final String name;

    public ContactRelationBean(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
