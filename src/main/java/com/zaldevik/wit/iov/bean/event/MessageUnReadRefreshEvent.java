/*
 * Event object carrying one flag for whether unread messages remain; the flag is set at
 * construction and can be changed afterward.
 */
package com.zaldevik.wit.iov.bean.event;

/**
 * 是否还有未读消息 状态改变后 发送消息
 */

public class MessageUnReadRefreshEvent {

    private boolean isHasUnRead;

    public MessageUnReadRefreshEvent(boolean isHasUnRead) {
        this.isHasUnRead = isHasUnRead;
    }

    public boolean isHasUnRead() {
        return isHasUnRead;
    }

    public void setHasUnRead(boolean hasUnRead) {
        isHasUnRead = hasUnRead;
    }
}
