/*
 * Carries the parameters of a vehicle control command: an authorization code, a phone number, the
 * target VIN, a lock type, a speed limit value and a remark. Every field is held as a String.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class VehicleControlRequest implements Serializable {

    /** 授权码 **/
    private String code;
    /** 限速值 **/
    private String limitSpeed;
    /** 锁车类型 **/
    private String lockLevel;
    /** 手机号 **/
    private String phone;
    /** 备注 **/
    private String reason;
    /** 车架号 **/
    private String vin;

    public String getCode() {
        return code;
    }

    public String getLimitSpeed() {
        return limitSpeed;
    }

    public String getLockLevel() {
        return lockLevel;
    }

    public String getPhone() {
        return phone;
    }

    public String getReason() {
        return reason;
    }

    public String getVin() {
        return vin;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The speed limit is stored as text, so it must be parsed before any numeric comparison. An
     * empty or non-numeric value passes through unchecked.
     */
    public void setLimitSpeed(String limitSpeed) {
        this.limitSpeed = limitSpeed;
    }

    /**
     * The lock type is a String code rather than an enum. Any value set here is kept as given.
     */
    public void setLockLevel(String lockLevel) {
        this.lockLevel = lockLevel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
