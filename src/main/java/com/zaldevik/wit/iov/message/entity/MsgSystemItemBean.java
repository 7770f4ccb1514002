package com.zaldevik.wit.iov.message.entity;

import java.io.Serializable;

/**
 * One message category of the message main page: its type key, title, icon and unread count.
 */
public class MsgSystemItemBean implements Serializable {

    private final String type;
    private final String title;
    private final int iconRes;
    private int unReadMsg;

    public MsgSystemItemBean(String type, String title, int iconRes) {
        this.type = type;
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getUnReadMsg() {
        return unReadMsg;
    }

    public void setUnReadMsg(int unReadMsg) {
        this.unReadMsg = unReadMsg;
    }
}
