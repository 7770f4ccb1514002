/*
 * Collects the values sent for one step of a work order: the workId, the updating user, a
 * dateFlag, remarks, a key, the sid, tid and trid values and a position. Every field is a String
 * with a plain getter and setter and no validation. An unset field stays null, so the caller must
 * fill in whichever ones a given step needs.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

/**
 * Request body of one work-order node step (depart, arrive, repair, finish, terminate).
 */
public class WorkOrderProcessRequest implements Serializable {
    private String workId;
    private String updateUser;
    private String dateFlag;
    private String remarks;
    private String key;
    private String sid;
    private String tid;
    private String trid;
    /**
     * Coordinates are held as text. A caller with a double must format it first, e.g.
     * String.valueOf(31.2304), and any receiver must parse it back.
     */
    private String latitude;
    private String longitude;

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getDateFlag() {
        return dateFlag;
    }

    public void setDateFlag(String dateFlag) {
        this.dateFlag = dateFlag;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
