/*
 * Extends the authorization request with the grant time and the user id. Both are primitive longs,
 * so they read 0 until set, unlike the inherited boxed fields, which read null.
 */
package com.zaldevik.wit.iov.bean.car;

/**
 * @description: 车辆授权数据实体类
 */
public class CarAuthEntity extends CarAuthRequest {
    private long authorizedTime;
    private long userId;

    public long getAuthorizedTime() {
        return authorizedTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setAuthorizedTime(long authorizedTime) {
        this.authorizedTime = authorizedTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
