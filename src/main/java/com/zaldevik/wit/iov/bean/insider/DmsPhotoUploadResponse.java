/*
 * Carries a file id, upload id and URL, a string flag and message, a relation id and a pair of
 * coordinates. All eight fields are strings passed through unchanged, with no defaults.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class DmsPhotoUploadResponse implements Serializable {

    private String fileId;
    private String fileUploadId;
    private String fileUrl;
    /**
     * flag is a string, not a boolean, so any outcome check compares text. A null flag, as when
     * unset, matches no expected value.
     */
    private String flag;
    /**
     * Unlike the coordinates in DmsPhotoBean, latitude and longitude here have no empty-string
     * default and read as null until set.
     */
    private String latitude;
    private String longitude;
    private String msg;
    private String relationId;

    public String getFileId() {
        return fileId;
    }

    public String getFileUploadId() {
        return fileUploadId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFlag() {
        return flag;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMsg() {
        return msg;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileUploadId(String fileUploadId) {
        this.fileUploadId = fileUploadId;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }
}
