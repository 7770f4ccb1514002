package com.zaldevik.wit.iov.car.contract;

import com.zaldevik.wit.iov.bean.lease.LeaseStoreProductListBean;
import com.zaldevik.wit.iov.bean.lease.LeaseStoreProductModelBean;

import java.util.List;

/**
 * The product selection page: a store's vehicle models, then one page of products per model.
 */
public interface LeaseSelectProductContract {

    void setLeaseStoreProductModels(List<LeaseStoreProductModelBean> products);

    void setLeaseStoreProductList(LeaseStoreProductListBean productList, String classes);

    void endRequest();
}
