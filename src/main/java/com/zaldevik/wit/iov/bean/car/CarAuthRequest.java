/*
 * Carries the vehicle, phone, user name and validity window of an authorization request.
 * CarAuthEntity subclasses it and inherits every field and accessor here.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * @description: 用户添加授权车辆请求实体类
 */
public class CarAuthRequest implements Serializable {
    /**
     * The window bounds are nullable Long values stored as given, so a request may carry either
     * bound, both or neither.
     */
    private Long authorizedEndTime;
    private Long authorizedStartTime;
    private String phone;
    private String userName;
    private String vin;

    public Long getAuthorizedEndTime() {
        return authorizedEndTime;
    }

    public Long getAuthorizedStartTime() {
        return authorizedStartTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }

    public String getVin() {
        return vin;
    }

    public void setAuthorizedEndTime(Long authorizedEndTime) {
        this.authorizedEndTime = authorizedEndTime;
    }

    public void setAuthorizedStartTime(Long authorizedStartTime) {
        this.authorizedStartTime = authorizedStartTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
