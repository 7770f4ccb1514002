/*
 * Shows a paged list of charging records for one chosen vehicle, or for no vehicle filter, over a
 * chosen date range. onComplete sets up the pull-to-refresh layout, the adapter and the time
 * popup, takes a default vehicle from the launching intent, and then runs the first refresh. A
 * refresh, a load-more, a confirmed time range and a vehicle picked on the search screen all lead
 * to getChargingRecord, which hands the VIN list, the page number and the time range to the
 * presenter. The presenter's answer comes back through setChargingRecord or onError. The
 * isResRequest and mRefreshPending flags keep one request running at a time and replay any refresh
 * that arrives while a request is running.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.VehicleSelectHelper;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.ChargingRecordBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.ChargingRecordAdapter;
import com.zaldevik.wit.iov.manager.widget.TrackTimePopupWindow;

import tracker.PageTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.presenter.VehicleChargingRecordPresenter;

/**
 * 充电记录页
 */
@SuppressLint("NonConstantResourceId")
public class VehicleChargingRecordView extends BaseIovView<VehicleChargingRecordPresenter> implements PullRefreshLayout.OnRefreshListener {

    /**
     * onActivityResult checks for this code to recognise a result from the vehicle search screen.
     */
    private static final int REQUEST_CODE_VEHICLE_SEARCH = 21014;

    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R.id.tv_select_vehicle)
    TextView tvSelectVehicle;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.rv_charging_record)
    RecyclerView rvChargingRecord;
    @BindView(R.id.vw_list_mask)
    View vwListMask;
    @BindView(R.id.cl_select)
    View clSelect;

    private ChargingRecordAdapter chargingRecordAdapter;
    private TrackTimePopupWindow trackTimePopupWindow;
    /**
     * The next page to request: reset to 1 on refresh and raised only after a non-empty page
     * arrives, so after pages 1 and 2 have loaded it holds 3.
     */
    private int mPageNum;
    /**
     * VIN of the selected vehicle; when it is empty the request carries an empty car list.
     */
    private String intentCarVin;
    /** 车牌，与 intentCarVin 配套用于展示 */
    private String plate;
    /**
     * True from getChargingRecord until setChargingRecord or onError runs.
     */
    private boolean isResRequest;
    /**
     * Set when onRefresh arrives during a request, so the response handler starts over from page 1
     * instead of showing a page that no longer matches.
     */
    private boolean mRefreshPending;
    /**
     * Both bounds are copied from the popup at start and on confirm, and passed unchanged to the
     * presenter.
     */
    private long startTime;
    private long endTime;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_charging_record_new;
    }

    @Override
    public Class<VehicleChargingRecordPresenter> onCreatePresenter() {
        return VehicleChargingRecordPresenter.class;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("充电记录");
        // The popup must exist before its default times are read below.
        initPopupWindow();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        chargingRecordAdapter = new ChargingRecordAdapter(getActivity());
        rvChargingRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvChargingRecord.setAdapter(chargingRecordAdapter);

        // Applied before the first onRefresh so that the first request already filters by the
        // intent's vehicle.
        applyIntentVehicleIfAny();

        startTime = trackTimePopupWindow.getStartTime();
        endTime = trackTimePopupWindow.getEndTime();
        updateTimeText();
        onRefresh();
    }

    private void initPopupWindow() {
        trackTimePopupWindow = new TrackTimePopupWindow(getActivity());
        tvSelectVehicle.setOnClickListener(view -> openVehicleSearchSingleSelect());
        tvSelectTime.setOnClickListener(view -> showTrackTimePopup());
        // Confirm hides the popup and mask, takes the new range and reloads from page 1.
        trackTimePopupWindow.setConfirmClickListener(view -> {
            trackTimePopupWindow.dismiss();
            vwListMask.setVisibility(View.GONE);
            startTime = trackTimePopupWindow.getStartTime();
            endTime = trackTimePopupWindow.getEndTime();
            updateTimeText();
            onRefresh();
        });
        // Hides the mask on every dismissal, including those that do not come from confirm.
        trackTimePopupWindow.setOnDismissListener(() -> vwListMask.setVisibility(View.GONE));
    }

    private void openVehicleSearchSingleSelect() {
        AppCompatActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        VehicleSelectHelper.openSingle(activity, REQUEST_CODE_VEHICLE_SEARCH);
    }

    private void showTrackTimePopup() {
        if (null == trackTimePopupWindow) {
            return;
        }
        trackTimePopupWindow.showAsDropDown(clSelect);
        // The mask stays visible while the popup is open; the confirm or dismiss listener hides
        // it.
        vwListMask.setVisibility(View.VISIBLE);
    }

    /** 传入 car_vin / car_plate_no 时设置默认车辆 */
    private void applyIntentVehicleIfAny() {
        Intent intent = getmIntent();
        if (intent == null) {
            return;
        }
        String vin = intent.getStringExtra("car_vin");
        String plate = intent.getStringExtra("car_plate_no");
        // Only the VIN is required; the plate may be null and is passed on as it is.
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        intentCarVin = vin;
        this.plate = plate;
        tvSelectVehicle.setText(
                VehicleUtils.getCarNumber(plate, vin));
    }

    private void applyVehicleTreeSingleSelection(VehicleTreeInfoBean info) {
        // A selection without a VIN keeps the previous vehicle and list.
        if (info == null || TextUtils.isEmpty(info.getVin())) {
            showToast("所选车辆缺少VIN信息");
            return;
        }
        intentCarVin = info.getVin();
        this.plate = info.getPlate();
        tvSelectVehicle.setText(VehicleUtils.getCarNumber(plate, intentCarVin));
        onRefresh();
    }

    private void updateTimeText() {
        String start = DateTimeUtils.getDateTime(startTime, "yyyy-MM-dd");
        String end = DateTimeUtils.getDateTime(endTime, "yyyy-MM-dd");
        // A range that starts and ends on the same day shows one date; otherwise it shows "start -
        // end".
        if (start.equals(end)) {
            tvSelectTime.setText(start);
        } else {
            String timeText = start + " - " + end;
            tvSelectTime.setText(timeText);
        }
    }

    @Override
    public void onRefresh() {
        if (null != refreshLayout) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // Re-enables load-more, which an empty page turns off.
            refreshLayout.setLoadMoreEnable(true);
            getChargingRecord();
        }
    }

    @Override
    public void onLoading() {
        getChargingRecord();
    }

    private void getChargingRecord() {
        // Only one request is in flight at a time. A call made while a request is pending is
        // dropped; a refresh during load-more waits in onRefresh instead.
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();

        // The list holds at most one VIN.
        List<String> carIdList = new ArrayList<>();
        if (!TextUtils.isEmpty(intentCarVin)) {
            carIdList.add(intentCarVin);
        }

        mPresenter.loadChargingRecords(carIdList, mPageNum, startTime, endTime);
    }

    public void setChargingRecord(List<ChargingRecordBean> list) {
        // Clearing the flag first lets a replayed onRefresh start its request.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A pending refresh throws away this response and reloads page 1.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }

        // An empty page ends paging; on page 1 the old records are cleared so that results from a
        // previous vehicle or range do not remain.
        if (list == null || list.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                chargingRecordAdapter.clear();
            }
            return;
        }

        if (mPageNum == 1) {
            chargingRecordAdapter.setData(list);
        } else {
            chargingRecordAdapter.appendList(list);
        }
        // The page number advances only after data has arrived.
        mPageNum++;
    }

    /**
     * The page number is left unchanged, so the next load-more asks for the same page again.
     */
    public void onError(Throwable e) {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode != REQUEST_CODE_VEHICLE_SEARCH) {
            return;
        }
        Serializable serializable = data.getSerializableExtra("vehicle_search_result");
        // Extras of any other type are ignored.
        if (serializable instanceof VehicleTreeInfoBean) {
            applyVehicleTreeSingleSelection((VehicleTreeInfoBean) serializable);
        }
    }
}
