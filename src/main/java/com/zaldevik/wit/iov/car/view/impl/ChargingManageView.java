/*
 * Shows a vehicle's live charging state and a paged list of its charging records for one chosen
 * day. The list is refreshed by pull gestures, the date picker and presenter callbacks. onComplete
 * resolves the VIN, sets up the widgets and calls onRefresh, which asks the presenter for a
 * snapshot and for page one; the presenter answers through setChargeStatus and setChargingRecord.
 * The fields isResRequest, staleResponses and pageNum let a reload overtake a record request still
 * in flight: the old response is counted and dropped, and the next response fills or extends the
 * list. Polling runs through the presenter's timer between onResume and onPause.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.car.VehicleChargeTspVo;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.ChargingManageRecordAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.ChargingManagePresenter;
import com.zaldevik.wit.iov.car.view.ChargeStatusView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 车辆充电页面
 */
@SuppressLint("NonConstantResourceId")
public class ChargingManageView extends BaseIovView<ChargingManagePresenter>
        implements ChargeStatusView, PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_total_voltage)
    TextView tvTotalVoltage;
    @BindView(R.id.tv_total_current)
    TextView tvTotalCurrent;
    @BindView(R.id.tv_charge_soc)
    TextView tvChargeSoc;
    @BindView(R.id.tv_charge_blob_status)
    TextView tvChargeBlobStatus;
    @BindView(R.id.iv_charge_blob)
    ImageView ivChargeBlob;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R.id.rv_charging_record_list)
    RecyclerView rvChargingRecord;

    /**
     * Next page to request. Each reload resets it to 1 and only a non-empty page increments it, so
     * pageNum == 1 in setChargingRecord means the response is a first page.
     */
    private int pageNum = 1;
    /**
     * Epoch millis inside the chosen day; only its day matters, since each request spans that
     * day's start to its end.
     */
    private long selectedTime;

    private DatePickerHelper datePickerHelper;
    private ChargingManageRecordAdapter recordAdapter;

    private String vin;
    /**
     * True while a record request is outstanding; getChargingRecordList returns early while it is
     * set, so load-more cannot stack a second request.
     */
    private boolean isResRequest;
    /**
     * Responses still to come for requests that a later reload has superseded. They are ignored.
     */
    private int staleResponses;
    /**
     * False until the first onResume, which lets onResume tell the first resume apart from later
     * ones.
     */
    private boolean snapshotMonitorStarted;
    /**
     * Whether the charging GIF is already loaded, so repeated charging updates do not restart it.
     */
    private boolean blobAnimating;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_charging_manage;
    }

    @Override
    public Class<ChargingManagePresenter> onCreatePresenter() {
        return ChargingManagePresenter.class;
    }

    @Override
    public void onComplete() {
        //获取车辆vin码
        vin = getmIntent().getStringExtra("car_vin");
        // Without an intent VIN the default vehicle's VIN is used; if there is none, vin stays
        // empty or null and is passed on as is.
        if (TextUtils.isEmpty(vin)) {
            VehicleBean defaultVehicle = VehicleUtils.getInstance().getDefaultVehicle();
            if (defaultVehicle != null) {
                vin = defaultVehicle.getVin();
            }
        }
        //默认显示当天数据
        selectedTime = DateTimeUtils.getCurDateTimeMillis();
        refreshDateText();
        tvSelectDate.setOnClickListener(view -> showDatePicker());

        //初始化刷新控件
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        //初始化recyclerview
        recordAdapter = new ChargingManageRecordAdapter(getActivity());
        rvChargingRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvChargingRecord.setAdapter(recordAdapter);

        //先初始化充电状态UI，[未充电]
        setChargeStatus(false, "-", "-", "-", "未充电");
        //请求数据
        onRefresh();
    }

    @Override
    public void onLoading() {
        getChargingRecordList();
    }

    @Override
    public void onResume() {
        super.onResume();
        final ChargingManagePresenter presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        // On the first resume only polling starts; on each later resume the snapshot is also
        // fetched at once, before polling restarts.
        if (snapshotMonitorStarted) {
            mPresenter.loadChargeSnapshot(vin);
        }
        snapshotMonitorStarted = true;
        presenter.startPolling(vin);
    }

    @Override
    public void onPause() {
        final ChargingManagePresenter presenter = mPresenter;
        if (presenter != null) {
            // Stops polling while the page is hidden; onResume starts it again.
            mPresenter.cancelTimer();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.cancelTimer();
        }
        // Reset so that a later charging update reloads the GIF instead of assuming it is still
        // shown.
        blobAnimating = false;
        if (ivChargeBlob != null) {
            ivChargeBlob.setImageDrawable(null);
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A reload restarts paging and turns load-more back on, since an empty page may have
        // switched it off.
        pageNum = 1;
        refreshLayout.setLoadMoreEnable(true);
        // Must come before getChargingRecordList: if a request is in flight, its response is
        // marked stale and the guard is cleared, so the new page-one request is sent instead of
        // skipped.
        discardPendingRequest();
        mPresenter.loadChargeSnapshot(vin);
        getChargingRecordList();
    }

    @Override
    public void refreshChargingRecord() {
        // Same reset as onRefresh, but without a snapshot request or the loading view.
        pageNum = 1;
        refreshLayout.setLoadMoreEnable(true);
        discardPendingRequest();
        getChargingRecordList(false);
    }

    @Override
    public void setChargeStatus(boolean charging, String totalVoltage, String totalCurrent,
                                String soc, String chargeBlobStatus) {

        // The raw strings get their unit appended before formatting, so the initial "-"
        // placeholder is passed on as "-V" and "-A".
        tvTotalVoltage.setText(ValueProcessUtil.formatValueWithUnit("总电压: ",
                false, totalVoltage + "V", 1f,
                Typeface.DEFAULT, ResourcesUtils.getColor(R.color.app_text_hint_999)));
        tvTotalCurrent.setText(ValueProcessUtil.formatValueWithUnit("总电流: ",
                false, totalCurrent + "A", 1f,
                Typeface.DEFAULT, ResourcesUtils.getColor(R.color.app_text_hint_999)));
        tvChargeSoc.setText(ValueProcessUtil.formatValueWithUnit(soc,
                true, "%", 0.3f));
        tvChargeBlobStatus.setText(TextUtils.isEmpty(chargeBlobStatus) ? "未充电" : chargeBlobStatus);

        updateChargeBlobAnimation(charging);
        if (recordAdapter != null) {
            // parseSoc turns "-", empty or unparsable text into 0, so the adapter always gets a
            // number.
            recordAdapter.setCurrentSoc(parseSoc(soc));
        }
    }

    @Override
    public void setChargingRecord(List<VehicleChargeTspVo> recordList) {
        // One response is dropped here for each superseded request. The spinners keep running
        // until the fresh request's response arrives.
        if (staleResponses > 0) {
            staleResponses--;
            return;
        }
        endRefresh();
        // A null or empty page ends paging; on page one it also empties the list, so records of a
        // previous day do not linger.
        if(recordList == null || recordList.isEmpty()) {
            //没有数据了，禁用加载更多功能
            refreshLayout.setLoadMoreEnable(false);
            //如果是从第一条开始请求，说明无数据
            if (pageNum == 1) {
                recordAdapter.clear();
            }
            return;
        }
        //设置数据
        if (pageNum == 1) {
            recordAdapter.setData(recordList);
        } else {
            recordAdapter.appendList(recordList);
        }
        // Example: after page 1 is set, pageNum becomes 2, so the next load-more asks for page 2
        // and its items are appended.
        pageNum++;
    }

    private void discardPendingRequest() {
        // Only counts when a request is really outstanding; with nothing in flight no response is
        // expected, so the counter stays unchanged.
        if (isResRequest) {
            staleResponses++;
            isResRequest = false;
        }
    }

    private void endRefresh() {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
    }

    private void getChargingRecordList() {
        getChargingRecordList(true);
    }

    private void getChargingRecordList(boolean isShowLoading) {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        if (isShowLoading) {
            showLoadingView();
        }

        //所选日期当天的开始时间
        long startTime = DateTimeUtils.getMillisOnZero(selectedTime);
        //所选日期当天的结束时间
        long endTime = DateTimeUtils.getMillisOnEndByDay(selectedTime);

        mPresenter.loadChargingRecords(pageNum, vin, startTime, endTime);
    }

    private void refreshDateText() {
        String startTime = DateTimeUtils.getDateTime(selectedTime, "M-d");
        tvSelectDate.setText(startTime);
    }

    private void showDatePicker() {
        if (datePickerHelper == null) {
            datePickerHelper = new DatePickerHelper();
        }
        final Calendar today = Calendar.getInstance();
        datePickerHelper.showSpecificDatePickerView(getActivity(),
                "", selectedTime, null, today, new DatePickerHelper.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(Date date) {
                        selectedTime = date.getTime();
                        refreshDateText();
                        // A new day resets paging and reloads both the snapshot and the records.
                        onRefresh();
                    }
                });
    }

    private void updateChargeBlobAnimation(boolean charging) {
        // Skips all image work when the view is unbound or the activity is finishing or destroyed,
        // because Glide cannot load into a destroyed activity.
        if (ivChargeBlob == null || !isActivityAlive()) {
            return;
        }

        if (charging) {
            if (blobAnimating) {
                return;
            }
            blobAnimating = true;
            Glide.with(getActivity())
                    .asGif()
                    .load(R.raw.car_gif_charging_manage)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivChargeBlob);
        } else {
            blobAnimating = false;
            // The pending GIF request is cleared before the idle image is set, so a late GIF load
            // cannot replace it.
            Glide.with(getActivity()).clear(ivChargeBlob);
            ivChargeBlob.setImageResource(R.drawable.car_img_charging_manage_idle);
        }
    }

    private float parseSoc(String soc) {
        if (TextUtils.isEmpty(soc) || "-".equals(soc)) {
            return 0f;
        }
        try {
            // Example: "85%" and " 85 " both give 85.0, while "abc" throws and yields 0.
            return Float.parseFloat(soc.replace("%", "").trim());
        } catch (NumberFormatException ignored) {
            return 0f;
        }
    }

    private boolean isActivityAlive() {
        return getActivity() != null && !getActivity().isFinishing()
                && !getActivity().isDestroyed();
    }
}
