/*
 * Shows the vehicles with OTA upgrades in a RecyclerView under a pull-to-refresh layout with
 * load-more turned off. onRefresh asks the presenter for the list, and setOtaVehicleList takes the
 * result. mIsRequesting is set in onRefresh and cleared only in setOtaVehicleList, so refreshes
 * are dropped while one is pending. Tapping a row with a VIN opens the vehicle's OTA list route
 * and passes the VIN as car_vin.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.weight.empty.EmptyType;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.manager.OtaUpgradeItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.OtaVehicleListAdapter;

import java.util.List;

import app.presenter.OtaVehicleListPresenter;

@SuppressLint("NonConstantResourceId")
public class OtaVehicleListView extends BaseIovView<OtaVehicleListPresenter> implements PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_ota_vehicle_list)
    RecyclerView mRvList;
    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshLayout;

    private OtaVehicleListAdapter mAdapter;
    /**
     * True from a sent request until setOtaVehicleList runs. While it is true, pulls and resumes
     * send nothing.
     */
    private boolean mIsRequesting = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ota_vehicle_list;
    }

    @Override
    public void onComplete() {
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OtaVehicleListAdapter(getActivity());
        mAdapter.setEmptyType(EmptyType.NO_DATA);
        mRvList.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setLoadMoreEnable(false);
        mRefreshLayout.setTwinkEnable(true);

        mAdapter.setOnItemClickListener((bean, i) -> {
            // Tapping a row without a bean or VIN does nothing.
            if (bean != null && bean.getVin() != null) {
                RouterUtils.navigation("/car/car_ota_list", "car_vin", bean.getVin());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume. This also gives the first load, since onComplete sends no
        // request.
        onRefresh();
    }

    @Override
    public Class<OtaVehicleListPresenter> onCreatePresenter() {
        return OtaVehicleListPresenter.class;
    }

    public void setOtaVehicleList(List<OtaUpgradeItemBean> list) {
        mIsRequesting = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.refreshComplete();
        }
        
        // Null and empty lists both pass null to the adapter, whose empty type was set to NO_DATA
        // in onComplete.
        if (list == null || list.isEmpty()) {
            // 显示空状态
            mAdapter.setData(null);
        } else {
            mAdapter.setData(list);
        }
    }

    @Override
    public void onRefresh() {
        if (mIsRequesting) {
            return;
        }
        mIsRequesting = true;
        mPresenter.loadOtaVehicleList();
    }

    @Override
    public void onLoading() {
    }
}
