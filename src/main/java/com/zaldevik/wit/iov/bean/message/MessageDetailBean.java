/*
 * Carries one message's title, body, send time and an ExtraBean attachment through plain
 * accessors.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class MessageDetailBean implements Serializable {

    private ExtraBean extra;
    private String msgContent;
    private String msgTitle;
    /**
     * This is a primitive long, so an unset send time reads as 0 rather than null. The class does
     * not fix its unit.
     */
    private long sendTime;

    public ExtraBean getExtra() {
        return extra;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public long getSendTime() {
        return sendTime;
    }

    /**
     * Keeps the given ExtraBean reference itself, so later changes to that object show through
     * getExtra.
     */
    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
