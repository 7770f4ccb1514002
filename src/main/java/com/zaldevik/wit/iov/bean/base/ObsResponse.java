/*
 * Serializable response holding a map from signed request header names to values, plus a list of
 * TempUrlInfo items.
 */
package com.zaldevik.wit.iov.bean.base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ObsResponse implements Serializable {

    /**
     * Both fields are package-private and null until set.
     */
    Map<String, String> actualSignedRequestHeaders;
    List<TempUrlInfo> items;

    public Map<String, String> getActualSignedRequestHeaders() {
        return actualSignedRequestHeaders;
    }

    public List<TempUrlInfo> getItems() {
        return items;
    }

    public void setActualSignedRequestHeaders(Map<String, String> actualSignedRequestHeaders) {
        this.actualSignedRequestHeaders = actualSignedRequestHeaders;
    }

    public void setItems(List<TempUrlInfo> items) {
        this.items = items;
    }


}
