/*
 * Holds one page of lease-store product results, with the product items in list and the page
 * details in pagination, both set and read through plain getters and setters.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;
import java.util.List;

public class LeaseStoreProductListBean implements Serializable {

    public List<LeaseStoreProductItemBean> list;
    public PaginationBean pagination;

    public List<LeaseStoreProductItemBean> getList() {
        return list;
    }

    public void setList(List<LeaseStoreProductItemBean> list) {
        this.list = list;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }
}
