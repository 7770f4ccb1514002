/*
 * Shows one day's remote-control records as a paged, pull-to-refresh list. The screen has a date
 * title, previous-day and next-day buttons, and a calendar popup for picking the day. Every date
 * change goes through setTripDate, which recomputes the day's start and end millis and then calls
 * onRefresh. Paging runs getRecordList, then the presenter's loadRemoteRecords, then
 * setRecordList. isResRequest allows one load at a time, and mRefreshPending replays a refresh
 * asked for mid-load. As a result, a quick run of date taps ends with the list for the last date
 * shown.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.car.CarRemoteRecordBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.ColdChainRemoteRecordAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.ColdChainRemoteRecordPresenter;
import com.zaldevik.wit.iov.car.widget.CalendarPickerPopup;

import tracker.PageTracker;

import java.util.Arrays;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ColdChainRemoteRecordView extends BaseIovView<ColdChainRemoteRecordPresenter> implements PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back_icon)
    ImageView ivBack;

    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshView;

    @BindView(R.id.rv_record_list)
    RecyclerView rvRecordList;

    private ColdChainRemoteRecordAdapter remoteRecordAdapter;
    @BindView(R.id.cl_title)
    View clTitleBg;

    @BindView(R.id.tv_trip_date_title)
    TextView tvTripDate;
    @BindView(R.id.tv_trip_date_left)
    View tvTripDateLeft;
    @BindView(R.id.tv_trip_date_right)
    View tvTripDateRight;

    private CalendarPickerPopup pickerPopupWindow;
    /**
     * Any instant inside the day being shown; setTripDate derives the day's bounds from it, so the
     * time of day does not matter.
     */
    private long currentData;

    /**
     * Day bounds sent with every page request; only setTripDate changes them.
     */
    private long startTime;
    private long endTime;

    private int mPageNum;
    private boolean isResRequest;
    private boolean mRefreshPending;

    /**
     * Subtype filter handed to the presenter; null when the screen is not in mode 1.
     */
    private List<Integer> subtypeList;


    @Override
    public void onComplete() {
        PageTracker.trackPage("远控记录");
        // Default mode only shows the fixed set of remote control subtypes
        if (getmIntent() == null || getmIntent().getIntExtra("remote_record_mode", 1) == 1) {
            subtypeList = Arrays.asList(24, 25, 26, 27, 28);
        } else {
            subtypeList = null;
        }

        // Starts on the current day; the setTripDate call at the end of onComplete runs the first
        // load.
        currentData = DateTimeUtils.getCurDateTimeMillis();
        ivBack.setImageTintList(ColorStateList.valueOf(ResourcesUtils.getColor(R.color.app_text_hint_333)));
        ivBack.setOnClickListener((v) -> finish());

        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setRefreshEnable(true);
        mRefreshView.setLoadMoreEnable(true);
        mRefreshView.setTwinkEnable(true);
        tvTripDateLeft.setOnClickListener((v) -> onClickTripDateLeft());
        tvTripDateRight.setOnClickListener((v) -> onClickTripDateRight());

        remoteRecordAdapter = new ColdChainRemoteRecordAdapter(getActivity());
        rvRecordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecordList.setAdapter(remoteRecordAdapter);
        // The popup must exist before setTripDate runs and before the title can be tapped.
        initPopupWindow();
        // Must come after the refresh listener and adapter are set, because it triggers the first
        // load.
        setTripDate();
    }

    private void initPopupWindow() {
        pickerPopupWindow = new CalendarPickerPopup(getActivity(), new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only selections made by a tap change the day, so the selectDate call made before
                // showing the popup does not reload the list.
                if (!isClick) {
                    return;
                }
                // Closes the popup and reloads the list for the picked day.
                pickerPopupWindow.dismiss();
                currentData = calendar.getTimeInMillis();
                ColdChainRemoteRecordView.this.setTripDate();
            }
        });
        tvTripDate.setOnClickListener(v -> {
            // Tapping the title toggles the popup: a second tap closes it.
            if (pickerPopupWindow.isShowing()) {
                pickerPopupWindow.dismiss();
                return;
            }
            // Syncs the calendar to the day shown, which the arrow buttons may have moved since
            // the last opening.
            pickerPopupWindow.selectDate(currentData);
            // The popup opens below the title bar.
            pickerPopupWindow.showAsDropDown(clTitleBg);
        });
    }

    private void setTripDate() {
        StringBuilder sb = new StringBuilder();
        // The title is the formatted date, a space, then the weekday name.
        sb.append(DateTimeUtils.getDateTime(currentData, "yyyy年MM月dd日")).append(" ").append(DateTimeUtils.getDayOfWeek(currentData));
        tvTripDate.setText(sb.toString());
        // The query spans the shown day; every date change reloads from page 1.
        startTime = DateTimeUtils.getMillisOnZero(currentData);
        endTime = DateTimeUtils.getMillisOnEndByDay(currentData);
        onRefresh();
    }

    public void onClickTripDateLeft() {
        // Steps back one day; setTripDate then reloads page 1 for that day.
        currentData = DateTimeUtils.getYesterday(currentData);
        setTripDate();
    }

    public void onClickTripDateRight() {
        currentData = DateTimeUtils.getTomorrow(currentData);
        setTripDate();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cold_chain_remote_record;
    }

    @Override
    public Class<ColdChainRemoteRecordPresenter> onCreatePresenter() {
        return ColdChainRemoteRecordPresenter.class;
    }

    @Override
    public void onRefresh() {
        if (mRefreshView != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            mRefreshView.setLoadMoreEnable(true);
            getRecordList();
        }
    }

    @Override
    public void onLoading() {
        // Pull-up asks for mPageNum with the same day bounds and subtype filter.
        getRecordList();
    }

    private void getRecordList() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        mPresenter.loadRemoteRecords(mPageNum, startTime, endTime, subtypeList);
    }

    public void setRecordList(List<CarRemoteRecordBean> list) {
        isResRequest = false;
        mRefreshView.refreshComplete();
        mRefreshView.loadMoreComplete();
        // This result may be for a previous date or page, so it is dropped and page 1 is loaded
        // with the current bounds.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // An empty page stops load-more; on page 1 it also clears the list, so an empty day shows
        // no rows left over from the previous day.
        if (list == null || list.isEmpty()) {
            mRefreshView.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                remoteRecordAdapter.clear();
            }
            return;
        }
        if (mPageNum == 1) {
            remoteRecordAdapter.setData(list);
        } else {
            remoteRecordAdapter.appendList(list);
        }
        // The page advances only after a non-empty page, for example from 1 to 2 after the first
        // page arrives.
        mPageNum = mPageNum + 1;
    }
}
