package com.zaldevik.wit.iov.order.view;

import com.zaldevik.wit.iov.bean.order.purchase.PurchaseDetailBean;

/**
 * Callbacks of the vehicle configuration and deposit order page.
 */
public interface IPurchaseCarOptionalView {

    void setPurchaseConfigDetail(PurchaseDetailBean bean);

    void onAddOrderSuccess();
}
