/*
 * Serializable request pairing a content type with a list of object keys.
 */
package com.zaldevik.wit.iov.bean.base;

import java.io.Serializable;
import java.util.List;

public class ObsRequest implements Serializable {
    private String contentType;
    private List<String> objectKeys;

    public ObsRequest() {
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getObjectKeys.
     */
    public ObsRequest(String contentType, List<String> objectKeys) {
        this.contentType = contentType;
        this.objectKeys = objectKeys;
    }

    public String getContentType() {
        return contentType;
    }

    public List<String> getObjectKeys() {
        return objectKeys;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setObjectKeys(List<String> objectKeys) {
        this.objectKeys = objectKeys;
    }
}
