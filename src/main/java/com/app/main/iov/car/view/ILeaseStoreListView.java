package com.app.main.iov.car.view;

import com.zaldevik.wit.iov.bean.lease.LeaseStoreItemBean;

import java.util.List;

/**
 * The lease store list, as its presenter sees it.
 */
public interface ILeaseStoreListView {

    void setLeaseStoreList(List<LeaseStoreItemBean> data);
}
