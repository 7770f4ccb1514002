/*
 * Lists the signed-in user's vehicles in a pull-to-refresh RecyclerView and opens the bind-car
 * page from an add button. The presenter fetches vehicles when the screen first completes and
 * again on each resume while logged in. It returns them through setVehicleList, which feeds the
 * adapter. Pull-to-refresh and load-more gestures only end their spinners after 500 ms. Load-more
 * is then switched off after its first use.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.recycler.decoration.SpaceItemDecoration;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.CarListAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.CarListPresenter;
import com.zaldevik.wit.iov.car.view.VehicleListView;

import tracker.PageTracker;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class CarListView extends BaseIovView<CarListPresenter> implements VehicleListView, PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.rv_vehicle_car_list_content)
    RecyclerView mRvCarList;
    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshLayout;

    /**
     * Null until onComplete creates it. onResume and setVehicleList check for null so they do
     * nothing before setup.
     */
    CarListAdapter mCarListAdapter;

    @Override
    public Class<CarListPresenter> onCreatePresenter() {
        return CarListPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_car_list;
    }


    @Override
    public void onComplete() {
        // Records the page view under a fixed page title.
        PageTracker.trackPage("我的车辆");
        mRvCarList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Spaces items 12 dp apart, converted to pixels for the current screen density.
        mRvCarList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(getActivity(), 12.0F)));
        mCarListAdapter = new CarListAdapter(getActivity());
        mRvCarList.setAdapter(mCarListAdapter);
        // Signed-out users get no request and no loading view, only the empty list.
        if (LoginManager.getInstance().isLogin()) {
            showLoadingView();
            mPresenter.getVehicleList();
        }
        //刷新控件初始化
        mRefreshLayout.setOnRefreshListener(this);
        // Enables refresh, load-more and the twink option. this is registered as the listener for
        // these gestures.
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setLoadMoreEnable(true);
        mRefreshLayout.setTwinkEnable(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The adapter check stops a reload before onComplete has set up the list. The login check
        // skips the request when signed out.
        if (mPresenter != null && mCarListAdapter != null && LoginManager.getInstance().isLogin()) {
            mPresenter.getVehicleList();
        }
    }


    @Override
    public void onRefresh() {
        // No data is reloaded here; the refresh indicator is simply closed after 500 ms.
        mRefreshLayout.postDelayed(() -> {
            endRefresh();
        }, 500L);
    }

    @Override
    public void onLoading() {
        // After the first load-more gesture ends, load-more stays disabled for the rest of this
        // view's life.
        mRefreshLayout.postDelayed(() -> {
            endRefresh();
            // 控制底部加载后禁止再加载
            if (mRefreshLayout != null) {
                mRefreshLayout.setLoadMoreEnable(false);
            }
        }, 500L);
    }

    private void endRefresh() {
        // The delayed runnables can run after unbind has nulled mRefreshLayout. The null check
        // keeps them from failing then.
        if (null != mRefreshLayout) {
            mRefreshLayout.refreshComplete();
            mRefreshLayout.loadMoreComplete();
        }
    }

    @Override
    public void setVehicleList(List<VehicleBean> vehicleBeans) {
        hideLoadingView();
        // A late result after the adapter is gone still hides the loading view but sets no data.
        if (mCarListAdapter != null) {
            mCarListAdapter.setData(vehicleBeans);
        }
    }

    @OnClick(R2.id.view_add_car_btn)
    public void onClickAddCar() {
        // Navigates only when checkAndStartLogin returns true. Otherwise that call handles the
        // login step and no navigation happens.
        if (LoginManager.getInstance().checkAndStartLogin()) {
            RouterUtils.navigation("/car/car_bind_car");
        }
    }
}
