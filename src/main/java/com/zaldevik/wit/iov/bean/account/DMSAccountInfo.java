/*
 * Holds a DMS login result. token and userId are read-only here, and AccountInfo.setDMSAccountInfo
 * copies userId and userPhone from it.
 */
package com.zaldevik.wit.iov.bean.account;

import java.io.Serializable;

/**
 * 内部人员（DMS）登录结果
 */
public class DMSAccountInfo implements Serializable {
    private String token;
    private String userId;
    private String userPhone;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
