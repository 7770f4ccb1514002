/*
 * Describes one live link by channel, session and URL, with a selection flag.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class MtaLiveLinkItemBean implements Serializable {
    /**
     * Integer rather than int, so the channel stays null until it is set.
     */
    private Integer channel;
    // 选中状态，默认选中
    private boolean selected = true;
    private String session;
    private String url;

    public Integer getChannel() {
        return channel;
    }

    public String getSession() {
        return session;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns true for a new instance until setSelected(false) is called, because the field starts
     * as true.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
