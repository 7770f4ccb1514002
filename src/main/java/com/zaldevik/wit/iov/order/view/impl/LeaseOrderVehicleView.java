/*
 * Shows the vehicle part of a lease order: the actual driver, their contact, the bound vehicle
 * count and the vehicle list. onComplete reads the LeaseOrderQueryInfoDataResult under
 * "order_info" from the arguments bundle, builds vehicleAdapter and hands the vehicle block to
 * loadVehicleData. Refresh, load-more and auto-loading are all off, and no request is made.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldevik.wit.iov.order.presenter.impl.LeaseOrderVehiclePresenter;
import com.zaldevik.wit.iov.order.view.ILeaseOrderVehicleView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderQueryInfoDataResult;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderVehicleInfoBean;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.R2;
import com.zaldevik.wit.iov.order.adapter.LeaseOrderVehicleAdapter;

import java.util.Locale;

/**
 * 租赁车辆信息
 */
@SuppressLint("NonConstantResourceId")
public class LeaseOrderVehicleView extends BaseIovView<LeaseOrderVehiclePresenter> implements ILeaseOrderVehicleView {

    @BindView(R2.id.tv_actual_driver)
    public TextView tvActualDriver;
    @BindView(R2.id.tv_order_contact)
    public TextView tvContactInfo;
    @BindView(R2.id.tv_bind_vehicle_count)
    public TextView tvVehicleCount;
    @BindView(R2.id.prl_pull_refresh_layout)
    public PullRefreshLayout prlRefreshLayout;
    @BindView(R2.id.rv_order_vehicle_list)
    public RecyclerView rvOrderVehicleList;

    /**
     * Created in onComplete. loadVehicleData uses it, so it must not be called before onComplete
     * has run.
     */
    public LeaseOrderVehicleAdapter vehicleAdapter;

    /**
     * Fills the header texts first and the list last, so a missing list still leaves driver,
     * contact and count shown. A null block changes nothing.
     */
    private void loadVehicleData(LeaseOrderVehicleInfoBean bean){
        if (null == bean){
            return;
        }
        tvActualDriver.setText(bean.getActualuser());
        tvContactInfo.setText(bean.getActualcontactinfo());
        // The count comes from the bean, not from the list size; e.g. 3 gives "3辆".
        tvVehicleCount.setText(String.format(Locale.CHINA, "%d辆", bean.getVehiclecount()));
        if (null == bean.getVehiclelist()){
            return;
        }
        vehicleAdapter.setData(bean.getVehiclelist());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lease_order_vehicle_info;
    }

    @Override
    public void onComplete() {
        LeaseOrderQueryInfoDataResult orderInfo = (LeaseOrderQueryInfoDataResult) getmBundle().getSerializable("order_info");
        // A new adapter is built on each call, replacing any earlier one.
        vehicleAdapter = new LeaseOrderVehicleAdapter(getActivity());
        rvOrderVehicleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrderVehicleList.setAdapter(vehicleAdapter);
        prlRefreshLayout.setAutoLoadingEnable(false);
        prlRefreshLayout.setRefreshEnable(false);
        prlRefreshLayout.setLoadMoreEnable(false);
        // Without order data, the adapter stays attached and empty.
        if (null == orderInfo){
            return;
        }
        loadVehicleData(orderInfo.getVehicleinformation());
    }

    @Override
    public Class<LeaseOrderVehiclePresenter> onCreatePresenter() {
        return LeaseOrderVehiclePresenter.class;
    }
}
