/*
 * Carries one string, a sign task preview URL, that is null until setSignTaskPreviewUrl stores it.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class SignTaskPreviewBean implements Serializable {
    private String signTaskPreviewUrl;

    public String getSignTaskPreviewUrl() {
        return signTaskPreviewUrl;
    }

    public void setSignTaskPreviewUrl(String signTaskPreviewUrl) {
        this.signTaskPreviewUrl = signTaskPreviewUrl;
    }
}
