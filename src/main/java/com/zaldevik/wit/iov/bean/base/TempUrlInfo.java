/*
 * Serializable element of the list in ObsResponse, holding an access URL, an object key and a URL,
 * each with a getter and a setter. All three start null.
 */
package com.zaldevik.wit.iov.bean.base;

import java.io.Serializable;

public class TempUrlInfo implements Serializable {
    private String accessURL;
    private String objectKey;
    private String url;

    public String getAccessURL() {
        return accessURL;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUrl() {
        return url;
    }

    public void setAccessURL(String accessURL) {
        this.accessURL = accessURL;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
