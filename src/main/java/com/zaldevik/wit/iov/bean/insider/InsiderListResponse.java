package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a DMS list reply: the rows under list.
 */
public class InsiderListResponse<T> implements Serializable {
    private List<T> list;
    private long total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
