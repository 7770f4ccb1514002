/*
 * Fills the lease base information text views from the order inside the bundled query result once
 * onComplete runs. The result is read under "order_info", the key LeaseOrderBaseFragment writes,
 * and only its order part is used. Fields are assigned by LeaseOrderBaseView_ViewBinding and must
 * be bound first. If either the result or its order is null, no field is touched and the layout
 * defaults stay on screen.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;

import app.iov.order.module.lease.presenter.impl.LeaseOrderBasePresenter;
import app.iov.order.module.lease.view.LeaseOrderBaseContractView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.util.LeaseUtil;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderInfoBean;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderQueryInfoDataResult;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.R2;

/**
 * 租赁基本信息
 */
@SuppressLint("NonConstantResourceId")
public class LeaseOrderBaseView extends BaseIovView<LeaseOrderBasePresenter>
        implements LeaseOrderBaseContractView {

    @BindView(R2.id.tv_order_number)
    public TextView tvOrderNumber;
    @BindView(R2.id.tv_order_name)
    public TextView tvOrderName;
    @BindView(R2.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R2.id.tv_order_state)
    public TextView tvOrderStatus;
    @BindView(R2.id.tv_order_store)
    public TextView tvOrderStore;
    @BindView(R2.id.tv_order_products)
    public TextView tvOrderProduct;
    @BindView(R2.id.tv_order_package)
    public TextView tvOrderPackage;
    @BindView(R2.id.tv_order_package_price)
    public TextView tvOrderPackagePrice;
    @BindView(R2.id.tv_order_cycle)
    public TextView tvOrderCycle;
    @BindView(R2.id.tv_order_count)
    public TextView tvOrderCount;
    @BindView(R2.id.tv_order_start_time)
    public TextView tvOrderStartTime;
    @BindView(R2.id.tv_order_end_time)
    public TextView tvOrderEndTime;
    @BindView(R2.id.tv_order_discount)
    public TextView tvOrderDiscount;
    @BindView(R2.id.tv_order_actual)
    public TextView tvOrderActual;
    @BindView(R2.id.tv_order_deposit)
    public TextView tvOrderDeposit;

    @Override
    public Class<LeaseOrderBasePresenter> onCreatePresenter() {
        return LeaseOrderBasePresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lease_order_base_info;
    }

    /*
     * 显示订单信息
     */
    private void loadOrderBaseInfo(LeaseOrderInfoBean data) {
        if (data == null) {
            return;
        }

        tvOrderName.setText(data.getOrdername());
        tvOrderNumber.setText(data.getOrdernumber());
        // Order time uses DateTimeUtils' default pattern. The rental start and end below pass
        // "yyyy-MM-dd", so they show the date with no time.
        tvOrderTime.setText(DateTimeUtils.getDateByMillis(data.getOrdertime()));
        // The order status code is turned into readable text by LeaseUtil. The pricing method code
        // is mapped the same way further down.
        tvOrderStatus.setText(LeaseUtil.getOrderStatusText(data.getOrderstatus()));

        tvOrderStore.setText(data.getOrderingstore());
        tvOrderProduct.setText(data.getOrderproduct());
        tvOrderPackage.setText(LeaseUtil.getPriceMethodText(data.getPricingmethod()));
        tvOrderPackagePrice.setText(data.getPrice());
        tvOrderCycle.setText(data.getRentalperiod());
        tvOrderCount.setText(data.getHirecarcount());
        tvOrderStartTime.setText(DateTimeUtils.getDateByMillis(data.getRentalstarttime(), "yyyy-MM-dd"));
        tvOrderEndTime.setText(DateTimeUtils.getDateByMillis(data.getRentalendtime(), "yyyy-MM-dd"));
        tvOrderDiscount.setText(data.getDiscountapplied());
        tvOrderActual.setText(data.getActualamount());
        tvOrderDeposit.setText(data.getDepositamount());
    }

    @Override
    public void onComplete() {
        // The key must match the one set in LeaseOrderBaseFragment.getInstance, or data is null
        // and the method returns.
        LeaseOrderQueryInfoDataResult data = (LeaseOrderQueryInfoDataResult) getmBundle().getSerializable("order_info");
        if (data == null) {
            return;
        }
        // A null order is handled inside loadOrderBaseInfo, which returns before setting any
        // field.
        loadOrderBaseInfo(data.getOrder());
    }
}
