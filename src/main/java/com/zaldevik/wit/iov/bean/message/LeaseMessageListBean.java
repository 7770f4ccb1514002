/*
 * Holds one page of lease messages, with the messages in list and the lease package's
 * PaginationBean in pagination, each set and read through plain getters and setters.
 */
package com.zaldevik.wit.iov.bean.message;

import com.zaldevik.wit.iov.bean.lease.PaginationBean;

import java.io.Serializable;
import java.util.List;

public class LeaseMessageListBean implements Serializable {

    public List<LeaseMessageBean> list;
    public PaginationBean pagination;

    public List<LeaseMessageBean> getList() {
        return list;
    }

    public void setList(List<LeaseMessageBean> list) {
        this.list = list;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }
}
