/*
 * Screen for stopping a PDI check order. onComplete reads the order id and check node from the
 * launching intent, sets up pull-to-refresh and a VIN list, and then requests the order's stop
 * details at once through onRefresh. setPdiCheckOrderStop takes the response and fills the header
 * fields and the VIN list. The stop button checks the typed reason, then calls terminateOrder with
 * the same poId and checkNode. Both presenter calls rely on onComplete having read the intent
 * first.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.adapter.SimpleListAdapter;
import com.zaldevik.wit.iov.bean.insider.PdiCheckOrderStopResponse;
import com.zaldevik.wit.iov.bean.insider.PdiCheckVehicleBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;

import app.insider.presenter.PdiOrderStopPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 终止检测页
 */
@SuppressLint("NonConstantResourceId")
public class PDIOrderStopView extends BaseIovView<PdiOrderStopPresenter> implements PullRefreshLayout.OnRefreshListener {
    /**
     * Order id from the "pdi_po_id" extra, read in onComplete and sent with both the stop-details
     * request and the terminate request.
     */
    private String poId;
    /**
     * Keeps "hw" only when there is no launching intent; otherwise onComplete overwrites it with
     * whatever the "pdi_check_node" extra holds.
     */
    private String checkNode = "hw";
    /**
     * Created in onComplete, so setPdiCheckOrderStop must not run before onComplete has finished.
     */
    private SimpleListAdapter simpleListAdapter;
    /**
     * These fields are filled by PDIOrderStopView_ViewBinding and are null before binding and
     * after unbind.
     */
    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.tv_order_number_value)
    TextView tvOrderNumber;
    @BindView(R2.id.tv_creator_name_value)
    TextView tvCreatorName;
    @BindView(R2.id.tv_creator_time_value)
    TextView tvCreatorTime;
    @BindView(R2.id.tv_order_status_value)
    TextView tvOrderStatus;
    @BindView(R2.id.tv_added_count_value)
    TextView tvAddedCount;
    @BindView(R2.id.tv_stop)
    TextView tvStop;
    @BindView(R2.id.rv_car_list)
    RecyclerView rvCarList;
    @BindView(R2.id.et_reason)
    EditText etReason;

    @OnClick(R2.id.tv_stop)
    public void onClickStop(){
        // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "", so a toast
        // is shown and no request is sent.
        String stopReason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(stopReason)) {
            showToast("请输入终止原因");
            return;
        }
        // The loading view is shown before the request and is left for the presenter's callback
        // path to close.
        showLoadingView();
        mPresenter.terminateOrder(stopReason, poId, checkNode);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdi_order_stop;
    }

    @Override
    public Class<PdiOrderStopPresenter> onCreatePresenter() {
        return PdiOrderStopPresenter.class;
    }

    @Override
    public void onComplete() {
        // The intent is read first so that the onRefresh call at the end of this method already
        // has poId and checkNode.
        if (getmIntent() != null){
            poId = getmIntent().getStringExtra("pdi_po_id");
            checkNode = getmIntent().getStringExtra("pdi_check_node");
        }
        // SingleClickAspect guards this listener against repeated clicks
        tvAddedCount.setOnClickListener(v -> {
            // tvAddedCount starts selected, so the list starts visible; each tap flips the
            // selection and shows or hides the list to match.
            tvAddedCount.setSelected(!tvAddedCount.isSelected());
            rvCarList.setVisibility(tvAddedCount.isSelected() ? View.VISIBLE : View.GONE);
        });
        tvAddedCount.setSelected(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        // Load-more is off and onLoading does nothing, so this page only supports pull-to-refresh,
        // and each response carries the whole VIN list.
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setTwinkEnable(true);
        simpleListAdapter = new SimpleListAdapter(getActivity());
        simpleListAdapter.setUseEmpty(false);
        rvCarList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCarList.setAdapter(simpleListAdapter);
        // The adapter is attached before this first request, so the response has a list to fill.
        onRefresh();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onRefresh() {
        // Each pull asks again for the stop details of the same order; it is also the first load,
        // called from onComplete.
        showLoadingView();
        mPresenter.stopCheckOrder(poId, checkNode);
    }

    public void setPdiCheckOrderStop(PdiCheckOrderStopResponse response) {
        // Both indicators are completed before the null check, so a null response still stops the
        // spinner but leaves the earlier values on screen.
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (response == null) {
            return;
        }
        tvOrderNumber.setText(response.getPoNo());
        tvCreatorName.setText(response.getCreateName());
        tvCreatorTime.setText(response.getCreateDate());
        tvOrderStatus.setText(response.getPoStatus());
        tvAddedCount.setText(response.getVinNum());

        // An empty VIN list clears any VINs from an earlier refresh before returning.
        if(response.getVinList().isEmpty()){
            simpleListAdapter.setData(new ArrayList<String>());
            return;
        }

        // Each vehicle bean becomes its VIN string, in the same order; e.g. two beans give a list
        // of two VINs.
        List<String> dataList = new ArrayList<>();
        for (PdiCheckVehicleBean vehicleBean : response.getVinList()) {
            dataList.add(vehicleBean.getVIN());
        }
        simpleListAdapter.setData(dataList);
    }

}
