/*
 * Wraps the matching fault codes in one list; setList stores the caller's reference, and the list
 * reads null until set.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

/**
 * Fault codes that match a search keyword.
 */
public class FaultCodeResponse implements Serializable {
    private List<FaultCodeBean> list;

    public List<FaultCodeBean> getList() {
        return list;
    }

    public void setList(List<FaultCodeBean> list) {
        this.list = list;
    }
}
