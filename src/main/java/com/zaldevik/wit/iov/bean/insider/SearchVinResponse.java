/*
 * Wraps the matching VINs in one list; setList keeps the caller's reference, and the list reads
 * null until set.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

/**
 * VINs that match a search keyword.
 */
public class SearchVinResponse implements Serializable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
