/*
 * Mutable record of one fleet user: userId, userName and nickName. Each is a String with no
 * checks, so any of them may be null.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

import java.io.Serializable;

/**
 * 车队用户；userName 为手机号
 */
public class FleetUserItemBean implements Serializable {

    private String userId;
    private String userName;
    /**
     * Not guaranteed to be set. A caller showing a name should handle null here.
     */
    private String nickName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
