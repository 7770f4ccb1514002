/*
 * Shows the work-order activities of one vehicle in a pull-to-refresh list. onComplete reads the
 * VIN from the intent extra "car_vin" and shows it, then wires the refresh layout, list and
 * adapter and starts the first load. Each refresh shows a loading view and asks the presenter to
 * load activities for the stored VIN. Results come back through setActivityList, which ends the
 * refresh state and hands the list to the adapter. Tapping an item routes to the activity detail
 * screen with the tapped bean.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.insider.WorkOrderActivityBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;
import com.zaldevik.wit.iov.insider.adapter.WorkOrderActivityAdapter;

import app.insider.presenter.WorkOrderActivityListPresenter;

import java.util.Hashtable;
import java.util.List;

/**
 *<p>
 *     工单活动列表view
 *</p>
 */
@SuppressLint("NonConstantResourceId")
public class WorkOrderActivityListView extends BaseIovView<WorkOrderActivityListPresenter> implements PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rv_activity_list)
    RecyclerView rvActivityList;
    @BindView(R2.id.tv_vin_value)
    TextView tvVinValue;
    @BindView(R2.id.btn_right)
    TextView btnRight;


    private WorkOrderActivityAdapter activityAdapter;
    /**
     * Set only when an intent is present; otherwise it stays null and the presenter is asked to
     * load with a null VIN.
     */
    private String vin;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_work_order_activity_list;
    }

    @Override
    public Class<WorkOrderActivityListPresenter> onCreatePresenter() {
        return WorkOrderActivityListPresenter.class;
    }

    @Override
    public void onComplete() {
        if(getmIntent()!=null){
            vin = getmIntent().getStringExtra("car_vin");
            tvVinValue.setText(vin);
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        // Load-more is off, so every load replaces the whole list through one pull-down refresh.
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setTwinkEnable(true);
        activityAdapter=new WorkOrderActivityAdapter(getActivity());
        rvActivityList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvActivityList.setAdapter(activityAdapter);
        activityAdapter.setOnItemClickListener((workOrderActivityBean,position)->{
            // The tapped bean travels to the detail route under the key "work_order_activity",
            // which the detail screen must read with the same key.
            Hashtable table=new Hashtable();
            table.put("work_order_activity",workOrderActivityBean);
            RouterUtils.navigation("/insider/insider_work_order_activity_detail",table);
        });
        // Click handling is guarded against repeated clicks by SingleClickAspect
        btnRight.setOnClickListener(view -> finish());
        // The first load comes last because setActivityList writes into activityAdapter, which
        // must already exist when results arrive.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        showLoadingView();
        mPresenter.loadActivityList(vin);

    }

    @Override
    public void onLoading() {

    }

    /**
     * 设置活动列表
     * @param list
     */
    public void setActivityList(List<WorkOrderActivityBean> list){
        LogUtils.d("BaseIovKernel setActivityList:"+list);
        // Both indicators are completed before the null check, so the spinner stops even when no
        // list arrives.
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A null list leaves the previously shown items in place instead of clearing them.
        if(list==null){

            return;
        }
        activityAdapter.setData(list);
    }
}
