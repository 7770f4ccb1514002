/*
 * Holds an on/off status for one notice type plus its cnName text. An instance is built either in
 * one step through the three-argument constructor, or empty and then filled by the setters.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class NoticeSetBean implements Serializable {
    private String type;
    private String cnName;
    private boolean status;

    public NoticeSetBean(String type, String cnName, boolean status) {
        this.type = type;
        this.cnName = cnName;
        this.status = status;
    }

    /**
     * Leaves type and cnName null and status false until the setters run.
     */
    public NoticeSetBean() {
    }

    public String getCnName() {
        return cnName;
    }

    public String getType() {
        return type;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
