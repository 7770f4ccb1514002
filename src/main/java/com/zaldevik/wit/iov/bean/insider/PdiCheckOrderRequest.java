/*
 * Collects the fields of one new PDI check order as a flat mutable bean, with no validation in any
 * setter.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

/**
 * Request body of a new PDI check order.
 */
public class PdiCheckOrderRequest implements Serializable {
    /**
     * examinePlace and examinePlaceName are set separately; nothing here keeps the name in step
     * with the place, so both must be set together.
     */
    private String examinePlace;
    private String examinePlaceName;
    /**
     * estimatedNumber is a String, not a number, so a count such as 5 is sent as the text it was
     * given and is never range-checked here.
     */
    private String estimatedNumber;
    private String remark;
    /**
     * userId, userName and userPhone each stay null until set; this class fills none of them on
     * its own.
     */
    private String userId;
    private String userName;
    private String userPhone;
    private String checkNode;

    public String getExaminePlace() {
        return examinePlace;
    }

    public void setExaminePlace(String examinePlace) {
        this.examinePlace = examinePlace;
    }

    public String getExaminePlaceName() {
        return examinePlaceName;
    }

    public void setExaminePlaceName(String examinePlaceName) {
        this.examinePlaceName = examinePlaceName;
    }

    public String getEstimatedNumber() {
        return estimatedNumber;
    }

    public void setEstimatedNumber(String estimatedNumber) {
        this.estimatedNumber = estimatedNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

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

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getCheckNode() {
        return checkNode;
    }

    public void setCheckNode(String checkNode) {
        this.checkNode = checkNode;
    }
}
