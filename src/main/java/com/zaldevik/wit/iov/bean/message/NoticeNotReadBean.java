/*
 * Pairs a notice type and its cnName text with a count of unread notices.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class NoticeNotReadBean implements Serializable {
    private String cnName;

    /**
     * A primitive int that defaults to 0, so a missing count cannot be told apart from zero
     * unread.
     */
    private int notReadNum;
    private String type;

    public String getCnName() {
        return cnName;
    }

    public int getNotReadNum() {
        return notReadNum;
    }

    public String getType() {
        return type;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setNotReadNum(int notReadNum) {
        this.notReadNum = notReadNum;
    }

    public void setType(String type) {
        this.type = type;
    }
}
