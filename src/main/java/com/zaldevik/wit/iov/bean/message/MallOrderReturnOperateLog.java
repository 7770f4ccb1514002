/*
 * One entry in a return's handling log, made of a time string and a text describing the status.
 * Both are kept as given, and entries gain no order from this class.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class MallOrderReturnOperateLog implements Serializable {
    /**
     * Kept as a String; sorting log entries by time depends on the format of this text.
     */
    private String operateTime;
    private String statusContent;

    public String getOperateTime() {
        return this.operateTime;
    }

    public String getStatusContent() {
        return this.statusContent;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setStatusContent(String statusContent) {
        this.statusContent = statusContent;
    }
}
