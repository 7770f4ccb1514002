/*
 * Drives the fleet-manager home screen: a pull-to-refresh layout, a four-column grid of preset
 * buttons built from the account menu, and several data panels. onComplete wires the listeners and
 * adapter, then calls onRefresh, which asks the presenter for the account menu and driver training
 * statistics. The public set methods take loaded results and push them into the panels.
 * setAccountMenuBean also rebuilds the buttons, shows or hides panels by menu presence, and
 * requests today's and last-day data. The isRefresh flag stops onResume from reloading again until
 * setTodayOperationData has run, and the login listener added in onComplete is removed in
 * onDestroy.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.adapter.PresetButtonAdapter;
import com.zaldevik.wit.iov.base.listener.LoginStatusListener;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.account.AccountMenuBean;
import com.zaldevik.wit.iov.bean.manager.CertificateCountBean;
import com.zaldevik.wit.iov.bean.manager.DriveDataBean;
import com.zaldevik.wit.iov.bean.manager.DriverTrainingStatisticsBean;
import com.zaldevik.wit.iov.bean.manager.TodayOperationDataBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.DrivingDataPanelView;
import com.zaldevik.wit.iov.manager.widget.OperationDataPanelView;
import com.zaldevik.wit.iov.manager.widget.VehicleAffairsStatisticsView;

import tracker.PageTracker;

import java.util.List;

import app.presenter.ManagerHomePresenter;

import app.menu.MenuCacheUtils;

/**
 * <pre>
 * desc  : 车管首页
 * </pre>
 */
@SuppressLint("NonConstantResourceId")
public class ManagerHomeView extends BaseIovView<ManagerHomePresenter> implements LoginStatusListener,
        PullRefreshLayout.OnRefreshListener {

    /**
     * Set to true when onResume starts a full reload and cleared only in setTodayOperationData;
     * while it is true, onResume returns without loading anything.
     */
    private boolean isRefresh = false;
    /**
     * Created in onComplete and null before that, which is why the two remind-count setters check
     * it for null.
     */
    private PresetButtonAdapter managerAdapter;
    /**
     * These bound fields are filled by ManagerHomeView_ViewBinding's constructor and set back to
     * null by its unbind.
     */
    @BindView(R.id.vw_driving_data)
    DrivingDataPanelView drivingDataPanelView;
    @BindView(R.id.vw_vehicle_affairs_statistics)
    VehicleAffairsStatisticsView vehicleAffairsStatisticsView;
    @BindView(R.id.vw_operation_data)
    OperationDataPanelView operationDataPanelView;
    @BindView(R.id.rv_car_control)
    RecyclerView rvCarControl;
    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R.id.tv_function_desk_more)
    View tvFunctionDeskMore;

    @Override
    public Class<ManagerHomePresenter> onCreatePresenter() {
        return ManagerHomePresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_manager_home;
    }

    /**
     * Pairs with the addLoginStatusListener call in onComplete, so a destroyed view no longer
     * receives login callbacks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginManager.getInstance().removeLoginStatusListener(this);
    }

    @OnClick(R.id.ll_car_number_search)
    public void onClickSearch() {
        RouterUtils.navigation("/manager/vehicle_search");
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("\u8f66\u7ba1");

        // Registering here is what makes onLoginSuccess and onLogOut reach this view.
        LoginManager.getInstance().addLoginStatusListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        // Only pull-down refresh is enabled, so onRefresh is the only refresh path this layout
        // triggers.
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setTwinkEnable(true);

        managerAdapter = new PresetButtonAdapter(getActivity());
        managerAdapter.setUseEmpty(false);
        // Four columns per row, so eight preset buttons fill two rows.
        rvCarControl.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvCarControl.setAdapter(managerAdapter);

        initMoreButton();
        // Routes each clicked button by its control type; types 7 and 8, and any value not listed,
        // fall to default and do nothing.
        managerAdapter.setOnItemClickListener((data, position) -> {
            switch (data.getControlType()) {
                case 1:
                    RouterUtils.navigation("/manager/real_time_monitor");
                    break;
                case 2:
                    RouterUtils.navigation("/manager/track_playback");
                    break;
                case 3:
                    RouterUtils.navigation("/manager/energy_monitor");
                    break;
                case 4:
                    RouterUtils.navigation("/manager/driving_rating_ranking");
                    break;
                case 5:
                    RouterUtils.navigation("/manager/fleet_information");
                    break;
                case 6:
                    RouterUtils.navigation("/manager/vehicle_comparison");
                    break;
                case 9:
                    RouterUtils.navigation("/manager/delivery_confirm");
                    break;
                case 10:
                    RouterUtils.navigation("/manager/rent_order_main");
                    break;
                case 11:
                    RouterUtils.navigation("/manager/rent_repayment_main");
                    break;
                case 12:
                    RouterUtils.navigation("/manager/cold_chain_vehicle_list");
                    break;
                case 13:
                    RouterUtils.navigation("/manager/cold_chain_over_summary");
                    break;
                case 14:
                    RouterUtils.navigation("/manager/lock_records");
                    break;
                case 15:
                    RouterUtils.navigation("/manager/fault_statistics");
                    break;
                case 16:
                    RouterUtils.navigation("/manager/driver_training_list");
                    break;
                case 17:
                    RouterUtils.navigation("/manager/vehicle_income");
                    break;
                case 18:
                    RouterUtils.navigation("/manager/charging_record");
                    break;
                case 19:
                    RouterUtils.navigation("/manager/charging_statistics");
                    break;
                case 20:
                    RouterUtils.navigation("/manager/operate_report");
                    break;
                case 21:
                    RouterUtils.navigation("/manager/vehicle_authorization");
                    break;
                case 22:
                    RouterUtils.navigation("/manager/energy_rank");
                    break;
                case 23:
                    RouterUtils.navigation("/manager/ota_vehicle_list");
                    break;
                default:
                    break;
            }

        });
        // Runs last so that managerAdapter already exists when the menu and training results reach
        // setAccountMenuBean and setDriverTrainingStatisticsData.
        onRefresh();
    }

    private void initMoreButton() {
        tvFunctionDeskMore.setOnClickListener(v -> onMoreFunctionDeskClicked());
        // The whole operation panel is clickable and opens the same route as control type 20.
        operationDataPanelView.setOnClickListener(v -> onOperationDataPanelClicked());
    }

    private void onMoreFunctionDeskClicked() {
        RouterUtils.navigation("/manager/function_desk_list");
    }

    private void onOperationDataPanelClicked() {
        RouterUtils.navigation("/manager/operate_report");
    }

    @Override
    public void onLoading() {

    }

    /**
     * Reloads only when the current role equals 1001; a login under any other role leaves the
     * screen as it is.
     */
    @Override
    public void onLoginSuccess() {
        //刷新maanager账号菜单
        if (1001 == LoginManager.getInstance().getCurrentRole()) {
            onRefresh();
        }
    }

    @Override
    public void onLogOut() {
    }

    /**
     * Stops both the refresh and the load-more indicators.
     */
    public void endRefresh() {
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
    }

    /**
     * 获取车管账号菜单s
     *
     * @param mAccountMenus 服务端返回菜单
     */
    public void setAccountMenuBean(List<AccountMenuBean> mAccountMenus) {
        // Ends the refresh before the null check, so even a null menu list stops the pull
        // indicator.
        endRefresh();

        // The list is saved before the null check, so a null result also reaches the cache.
        MenuCacheUtils.saveAccountMenus(mAccountMenus);
        if (mAccountMenus == null) {
            return;
        }

        // The buttons are built from the cached local menus rather than straight from the
        // argument.
        List<AccountMenuBean> localMenus = MenuCacheUtils.getLocalMenus();
        managerAdapter.setData(mPresenter.buildPresetButtons(localMenus));
        // Each panel is shown only when searchMenu finds its menu title; otherwise it is set to
        // GONE and takes no space.
        operationDataPanelView.setVisibility(AccountInfoUtils.searchMenu("\u4eca\u65e5\u8fd0\u8425\u6570\u636e") ? View.VISIBLE : View.GONE);
        drivingDataPanelView.setVisibility(AccountInfoUtils.searchMenu("\u6628\u65e5\u884c\u9a76\u6570\u636e") ? View.VISIBLE : View.GONE);
        // These two loads run every time a menu list arrives, so a pull refresh also updates both
        // panels even though onRefresh does not request them itself.
        mPresenter.loadTodayOperationData();
        mPresenter.loadLastDayOperateData();
    }

    public void setLastDayOperateData(DriveDataBean bean) {
        drivingDataPanelView.setDriveDataBean(bean);
    }

    /**
     * 车辆证照统计
     */
    public void setCertificateCountData(CertificateCountBean countBean) {
        vehicleAffairsStatisticsView.setCertificateCountData(countBean);
    }

    /**
     * 今日营收
     *
     * @param bean
     */
    public void setTodayOperationData(TodayOperationDataBean bean) {
        // Clearing the flag lets the next onResume run a full reload again.
        isRefresh = false;
        operationDataPanelView.setOperationData(bean);
        // The vehicle count on the driving panel comes from today's operation data, not from
        // setLastDayOperateData.
        drivingDataPanelView.setVehicleCount(bean.getTotalCount());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // A reload started by an earlier resume is still waiting for today's data, so this
            // resume skips it.
            if (isRefresh) {
                return;
            }
            // Among these loads, loadAccountMenu leads back to setAccountMenuBean, which calls
            // loadTodayOperationData and loadLastDayOperateData again, so one resume with a
            // non-null menu requests each of those twice.
            isRefresh = true;
            mPresenter.loadTodayOperationData();
            mPresenter.loadLastDayOperateData();
            mPresenter.loadDriverTrainingStatistics();
            mPresenter.loadCertificateCount();
            mPresenter.loadOtaNeedUpdateCount();
            mPresenter.loadAccountMenu();
        }
    }

    @Override
    public void onRefresh() {
        // Shows the loading view, then requests the two items that a pull refresh updates
        // directly.
        showLoadingView();

        //获取菜单
        mPresenter.loadAccountMenu();

        //获取未完成数量
        mPresenter.loadDriverTrainingStatistics();
    }

    /**
     * 驾培未完成数量
     */
    public void setDriverTrainingStatisticsData(DriverTrainingStatisticsBean driverTrainingStatisticsBean) {
        // Results that arrive before onComplete has created the adapter are dropped.
        if (driverTrainingStatisticsBean == null || managerAdapter == null) {
            return;
        }
        // Adds in-progress and overdue trainings, for example 3 plus 2 gives a badge of 5 on item
        // 16, the control type the click switch routes to the driver training list.
        int trainingCount = driverTrainingStatisticsBean.getProgressCount() + driverTrainingStatisticsBean.getOverdueCount();
        managerAdapter.setItemRemindCount(16, trainingCount);
    }

    /**
     * 设置OTA待升级数量
     */
    public void setOtaNeedUpdateCount(int count) {
        if (managerAdapter != null) {
            // Item 23 is the control type the click switch routes to the OTA vehicle list.
            managerAdapter.setItemRemindCount(23, count);
        }
    }
}
