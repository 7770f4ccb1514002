package com.lanrifen.vck.business.bean;

/**
 * A key share: the vehicle, the receiver's mobile number, the key's end date in milliseconds and
 * optional remark and reason.
 */
public class ShareKeyParams {
    private String vin;
    private String recMobileNo;
    private long endDate;
    private String remark;
    private String shareReason;

    public ShareKeyParams(String vin, String recMobileNo, long endDate) {
        this.vin = vin;
        this.recMobileNo = recMobileNo;
        this.endDate = endDate;
    }

    public String getVin() {
        return vin;
    }

    public String getRecMobileNo() {
        return recMobileNo;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShareReason() {
        return shareReason;
    }

    public void setShareReason(String shareReason) {
        this.shareReason = shareReason;
    }
}
