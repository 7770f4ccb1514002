/*
 * Describes a user offered for selection: account, app, name, nickname, contact, identity, status
 * and audit values as strings plus a Long user id. Besides plain getters and setters,
 * getDisplayName picks the label to show, preferring the nickname and falling back to the user
 * name.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * 可选择的用户
 */
public class UserSelectBean implements Serializable {
    private String appAccount;
    private String appName;
    private String createTime;
    private String customerType;
    private String email;
    private String idCardNumber;
    private String mtaUserName;
    private String nickName;
    private String sex;
    private String status;
    private String updateBy;
    private String updateTime;
    /**
     * Long wrapper, so a user without an id gives null rather than 0.
     */
    private Long userId;
    private String userName;

    public String getAppAccount() {
        return appAccount;
    }

    public String getAppName() {
        return appName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerType() {
        return customerType;
    }

    /**
     * Returns nickName only when it is non-null and non-empty, otherwise userName, which can
     * itself be null. For nickName "" and userName "driver01" it returns "driver01"; a nickname of
     * a single space is not empty, so that space is returned.
     */
    public String getDisplayName() {
        if (nickName != null && !nickName.isEmpty()) {
            return nickName;
        }
        // Reached for a null or empty nickname; no check is made on userName here, so null passes
        // through to the caller.
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getMtaUserName() {
        return mtaUserName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppAccount(String appAccount) {
        this.appAccount = appAccount;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setMtaUserName(String mtaUserName) {
        this.mtaUserName = mtaUserName;
    }

    /**
     * Stores the nickname unchanged; setting it to an empty string makes getDisplayName fall back
     * to the user name.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
