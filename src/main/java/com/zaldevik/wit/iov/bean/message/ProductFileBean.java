package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

/**
 * A picture or video of a vehicle model.
 */
public class ProductFileBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
