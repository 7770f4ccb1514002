/*
 * Holds one notice of the notice centre: its id, type, title, content, creation time and read
 * status. Every field has a getter, and only the read status has a setter, so it is the one value
 * callers change after the notice is loaded.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

/**
 * A notice of the notice centre; readStatus 0 is unread, 1 read.
 */
public class NoticeItem implements Serializable {

    private long id;
    private Integer type;
    private String title;
    private String content;
    private String createTime;
    private Integer readStatus;

    public long getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }
}
