package com.zaldevik.wit.iov.bean.common;

import java.io.Serializable;

/**
 * The newest app version the server knows: its version code and release notes.
 */
public class AppVersionBean implements Serializable {

    private Long version;
    private String notes;

    public Long getVersion() {
        return version;
    }

    public String getNotes() {
        return notes;
    }
}
