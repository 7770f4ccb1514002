/*
 * Holds one page of lease orders. The list carries the rows and pagination carries the paging
 * data, both set and read directly with no checks.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;
import java.util.List;

public class LeaseOrderListBean implements Serializable {
    /**
     * Null until set. The page size and order count are not enforced against this list.
     */
    public List<LeaseOrderBean> list;

    public PaginationBean pagination;

    public List<LeaseOrderBean> getList(){
        return this.list;
    }

    public PaginationBean getPagination(){
        return this.pagination;
    }

    public void setList(List<LeaseOrderBean> list){
        this.list = list;
    }

    public void setPagination(PaginationBean pagination){
        this.pagination = pagination;
    }

}
