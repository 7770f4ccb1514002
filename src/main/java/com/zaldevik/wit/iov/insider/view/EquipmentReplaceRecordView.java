/*
 * Shows the replacement records for one vehicle as a paged, pull-to-refresh list. onComplete reads
 * the VIN from the launching intent, wires the list and triggers the first load. onRefresh
 * restarts at page 1 and onLoading asks for the next page; both go through getReplaceRecord, which
 * passes the VIN and page number to the presenter. setEquipmentRecord receives each page, fills or
 * extends the adapter and advances the page counter.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.insider.EquipmentRecordBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.adapter.EquipmentReplaceAdapter;

import app.insider.presenter.EquipmentReplaceRecordPresenter;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class EquipmentReplaceRecordView extends BaseIovView<EquipmentReplaceRecordPresenter> implements
        PullRefreshLayout.OnRefreshListener{

    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;

    @BindView(R.id.rv_replace_record)
    RecyclerView rvReplaceRecord;

    @BindView(R.id.tv_vehicle_model_value)
    TextView tvVehicleModel;

    private EquipmentReplaceAdapter replaceAdapter;
    /**
     * True from the moment a request is sent until setEquipmentRecord runs; while it is true, new
     * loads are ignored.
     */
    private boolean isResRequest;
    /**
     * Set when a refresh arrives during a request, so that request's result is dropped and page 1
     * is reloaded instead.
     */
    private boolean mRefreshPending;
    /**
     * Next page to request. It is reset to 1 on refresh and rises by one after each non-empty
     * page: once page 1 arrives with records it is 2, so the next load-more asks for page 2.
     */
    private int mPageNum;
    private String vin;

    @Override
    public Class<EquipmentReplaceRecordPresenter> onCreatePresenter() {
        return EquipmentReplaceRecordPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_equipment_replace_record;
    }

    @Override
    public void onComplete() {
        vin = getmIntent().getStringExtra("car_vin");

        initView();

        replaceAdapter = new EquipmentReplaceAdapter(getActivity());
        rvReplaceRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvReplaceRecord.setAdapter(replaceAdapter);

        // Page 1 is loaded only after the adapter is attached, so the first result has a list to
        // fill.
        onRefresh();

    }

    @Override
    public void onRefresh() {
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);
            getReplaceRecord();
        }
    }

    @Override
    public void onLoading() {
        // Requests mPageNum as it stands, because the last non-empty result has already advanced
        // it to the next page.
        getReplaceRecord();
    }


    /**
     * Ignored while a request is pending. isResRequest is reset only in setEquipmentRecord, so
     * until that runs, load-more does nothing and a refresh waits.
     */
    private void  getReplaceRecord(){
        if (isResRequest){
            return;
        }
        isResRequest = true;
        showLoadingView();
        mPresenter.loadEquipmentRecords(vin, mPageNum);

    }

    public void setEquipmentRecord(List<EquipmentRecordBean> data){
        isResRequest = false;
        // Both spinners are stopped first so the layout is released even when the result is then
        // discarded or empty.
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // A null or empty page ends paging: load-more is turned off and mPageNum is not advanced.
        // On page 1 the old list is also cleared, so a refresh that finds nothing shows an empty
        // list.
        if (data == null || data.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1){
                replaceAdapter.clear();
            }
            return;
        }
        if (mPageNum == 1){
            // Header shows "brand/series/model" from the first record
            EquipmentRecordBean bean = data.get(0);
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(bean.getBrandName())){
                builder.append(bean.getBrandName()).append("/");
            }
            if (!TextUtils.isEmpty(bean.getSeriesName())){
                builder.append(bean.getSeriesName()).append("/");
            }
            if (!TextUtils.isEmpty(bean.getModeName())){
                builder.append(bean.getModeName()).append("/");
            }
            // Each part adds a trailing slash, so only the last one needs trimming. Brand A, no
            // series and model M build A/M/ and show A/M; with all three empty nothing is appended
            // and the text is blank.
            if (builder.toString().endsWith("/")){
                builder.deleteCharAt(builder.length()-1);
            }
            tvVehicleModel.setText(builder.toString());
            replaceAdapter.setData(data);
        }else {
            replaceAdapter.appendList(data);
        }
        mPageNum++;
    }


    private void initView(){
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
    }


}
