/*
 * Records one remote control action: the vin, the operator's name and phone, the subtype code with
 * its detail text, the status and the creation time. All seven fields are boxed types or Strings,
 * so any value not set reads null.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * @description: 远控记录
 */
public class CarRemoteRecordBean implements Serializable {
    /**
     * controlStatus is a String, as it is in CarControlInfoBean.
     */
    private String controlStatus;
    private Long createTime;
    private String operatorName;
    private String operatorPhone;
    /**
     * subtype and subtypeDetail are stored separately, so setting the Integer code does not fill
     * in the detail text.
     */
    private Integer subtype;
    private String subtypeDetail;
    private String vin;

    public String getControlStatus() {
        return controlStatus;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorPhone() {
        return operatorPhone;
    }

    public Integer getSubtype() {
        return subtype;
    }

    public String getSubtypeDetail() {
        return subtypeDetail;
    }

    public String getVin() {
        return vin;
    }

    public void setControlStatus(String controlStatus) {
        this.controlStatus = controlStatus;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
    }

    public void setSubtype(Integer subtype) {
        this.subtype = subtype;
    }

    public void setSubtypeDetail(String subtypeDetail) {
        this.subtypeDetail = subtypeDetail;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
