/*
 * Holds a delivery rejection being viewed or edited: the delivery number and VIN it concerns, the
 * reason type and text, and its attached photo files.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class RejectProcessDetailsBean implements Serializable {

    private String deliveryNo;//交付通知单号
    private List<DmsPhotoBean> files;//文件列表(详细信息)
    /**
     * Whether the record is new depends only on this field, so a caller re-saving an existing
     * rejection must keep the id it received, or it is treated as an addition.
     */
    private String rejectId;//Id为空时，为添加
    private String rejectReason;//拒收原因(其他情况,请详细说明)
    private String rejectType;//CONTAINER集装箱问题/GOODS车辆问题/OTHER其它情况
    private String vin;

    public String getDeliveryNo() {
        return deliveryNo;
    }

    /**
     * Returns the stored list itself; null when no files were set.
     */
    public List<DmsPhotoBean> getFiles() {
        return files;
    }

    public String getRejectId() {
        return rejectId;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getRejectType() {
        return rejectType;
    }

    public String getVin() {
        return vin;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setFiles(List<DmsPhotoBean> files) {
        this.files = files;
    }

    public void setRejectId(String rejectId) {
        this.rejectId = rejectId;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRejectType(String rejectType) {
        this.rejectType = rejectType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
