/*
 * Mutable holder of one receiver's id, name and phone. The setters store values unchecked, so each
 * field is null until set.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * 授权接收人（按手机号查询）
 */
public class AuthReceiverBean implements Serializable {

    private String id;
    private String name;
    /**
     * Kept as a String, so leading zeros and a plus sign are preserved.
     */
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
