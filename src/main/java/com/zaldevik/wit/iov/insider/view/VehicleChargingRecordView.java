/*
 * Shows a vehicle's charging records for a chosen date range as a paged, pull-to-refresh list.
 * onComplete sets the range, wires the views and starts the first load; the date pickers and
 * search button reload from page 1. Every load goes through getChargingRecord, whose isResRequest
 * flag allows one request at a time, and setChargingRecord takes the result, clears the flag and
 * replaces or appends rows. A refresh asked for mid-request is held in mRefreshPending and
 * replayed when the result lands. Tapping a row with usable coordinates routes to a find-car
 * navigation screen.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.bean.insider.ChargingRecordBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.adapter.ChargingRecordAdapter;

import app.insider.presenter.ChargingRecordPresenter;

import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Objects;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class VehicleChargingRecordView extends BaseIovView<ChargingRecordPresenter> implements PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_charging_record)
    RecyclerView rvChargingRecord;
    private String vin;
    private ChargingRecordAdapter chargingRecordAdapter;
    /**
     * Range bounds in epoch milliseconds, sent with every page request and changed only through
     * the date pickers after onComplete.
     */
    private long startTime;
    private long endTime;
    /**
     * Next page to request, starting at 1; advanced only after a non-empty page arrives.
     */
    private int mPageNum;
    private DatePickerHelper datePickerHelper;
    /**
     * True while a request is outstanding: set in getChargingRecord, cleared in setChargingRecord.
     */
    private boolean isResRequest;
    private boolean mRefreshPending;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_charging_record;
    }

    @Override
    public void onComplete() {
        // The default range is built from the current time: endTime from getMillisOnEndByDay,
        // startTime from getMillisOnZero.
        endTime = DateTimeUtils.getMillisOnEndByDay(DateTimeUtils.getCurDateTimeMillis());
        startTime = DateTimeUtils.getMillisOnZero(DateTimeUtils.getCurDateTimeMillis());
        tvStartTime.setText(DateTimeUtils.getDateByMillis(startTime, "yyyy-MM-dd"));
        tvEndTime.setText(DateTimeUtils.getDateByMillis(endTime, "yyyy-MM-dd"));
        initView();
        vin = getmIntent().getStringExtra("car_vin");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        chargingRecordAdapter = new ChargingRecordAdapter(getActivity());
        rvChargingRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvChargingRecord.setAdapter(chargingRecordAdapter);

        // Rows whose latitude or longitude is null, zero or negative get a toast instead of
        // navigation.
        chargingRecordAdapter.setOnItemClickListener((outlookBean, position) -> {
            if(outlookBean.getChargeLongitude() == null || outlookBean.getChargeLongitude() <= 0 ||
                    outlookBean.getChargeLatitude() == null || outlookBean.getChargeLatitude() <= 0){
                showToast("经纬度无效");
                return;
            }
            RouterUtils.navigation("/car/nav_find_car", getHashtable(outlookBean));
        });
        onRefresh();
    }

    /**
     * Hashtable rejects null values, so the address falls back to an empty string; the coordinates
     * are already known non-null from the click check.
     */
    @NonNull
    private static Hashtable<String, Object> getHashtable(ChargingRecordBean outlookBean) {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("nav_find_car_mode", 1);
        params.put("car_plate_no", outlookBean.getVin());
        params.put("target_latitude", outlookBean.getChargeLatitude());
        params.put("target_longitude", outlookBean.getChargeLongitude());
        params.put("target_address", Objects.toString(outlookBean.getAddress(), ""));
        return params;
    }

    private void initView() {
        tvStartTime.setOnClickListener(view -> openDataPicker(true));
        tvEndTime.setOnClickListener(view -> openDataPicker(false));
        tvSearch.setOnClickListener(view -> onRefresh());
    }

    @Override
    public Class<ChargingRecordPresenter> onCreatePresenter() {
        return ChargingRecordPresenter.class;
    }

    /**
     * Load-more callback: it fetches mPageNum, which setChargingRecord has already moved past the
     * last page shown, e.g. 2 after page 1 loaded.
     */
    @Override
    public void onLoading() {
        getChargingRecord();
    }

    @Override
    public void onRefresh() {
        // Does nothing while the views are unbound.
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // Re-enables load-more, which an earlier empty page may have turned off.
            refreshLayout.setLoadMoreEnable(true);
            getChargingRecord();
        }
    }

    private void getChargingRecord() {
        // Overlapping calls are dropped here; onRefresh defers through mRefreshPending instead.
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        mPresenter.loadChargingRecords(vin, mPageNum, startTime, endTime);
    }

    public void openDataPicker(boolean isStartTime) {
        if (datePickerHelper == null) {
            datePickerHelper = new DatePickerHelper();
        }
        long time = DateTimeUtils.getMillisOnEndByDay(DateTimeUtils.getCurDateTimeMillis());
        Calendar startDate = Calendar.getInstance();
        // The picker allows dates up to 180 days back: 6*30*24*3600 = 15,552,000 seconds, and the
        // trailing 1000L makes the product a long before it could overflow int.
        startDate.setTimeInMillis(time - 6 * 30 * 24 * 3600 * 1000L);
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(time);
        LogUtils.d("openDataPicker start startTime:" + startTime + "; endTime:" + endTime);
        datePickerHelper.showSecondDatePickerView(getActivity(), "", isStartTime ? startTime : endTime, startDate, endDate, new DatePickerHelper.OnDatePickedListener() {
            @Override
            public void onDatePicked(Date date) {
                if (isStartTime) {
                    // Rejects a start more than 7 days (604,800,000 ms, which fits in int) before
                    // the current end; only an accepted value is stored and reloads the list from
                    // page 1.
                    if (endTime - date.getTime() > 7 * 24 * 3600 * 1000) {
                        StateToast.show(getActivity(), "选择时间不能超过7天");
                        return;
                    }
                    startTime = date.getTime();
                    tvStartTime.setText(DateTimeUtils.getDateByMillis(startTime, "yyyy-MM-dd"));
                    onRefresh();
                } else {
                    // Same 7-day limit, measured from the current start to the new end.
                    if (date.getTime() - startTime > 7 * 24 * 3600 * 1000) {
                        StateToast.show(getActivity(), "选择时间不能超过7天");
                        return;
                    }
                    endTime = date.getTime();
                    tvEndTime.setText(DateTimeUtils.getDateByMillis(endTime, "yyyy-MM-dd"));
                    onRefresh();
                }
                LogUtils.d("openDataPicker end startTime:" + startTime + "; endTime:" + endTime);
            }
        });
    }

    public void setChargingRecord(List<ChargingRecordBean> list) {
        // Cleared first so the replayed onRefresh below can start a new request.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A refresh requested mid-request wins: this now-stale result is discarded and page 1 is
        // fetched with the current range.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // An empty page ends paging; on page 1 it also empties the list so rows from a previous
        // range do not remain.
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
        // Only advanced here, so a failed or empty page is requested again by the same number.
        mPageNum++;
    }
}
