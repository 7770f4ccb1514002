package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

/**
 * A service-rights banner: image and the page it opens.
 */
public class ServiceRightsItemBean implements Serializable {

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
