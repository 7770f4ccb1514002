package com.zaldevik.wit.iov.bean.track;

import java.io.Serializable;

/**
 * One terminal of the track service; tid is its terminal id.
 */
public class TerminalBean implements Serializable {
    private String tid;
    private String name;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
