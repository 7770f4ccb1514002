/*
 * Shows a paged list of online-duration records for one vehicle, filtered by separate login and
 * logout date ranges. onComplete reads the VIN, sets both ranges to today, fills the four date
 * labels and wires the views, which triggers the first page load through onRefresh. Each request
 * sends the current page and all four bounds to the presenter. setOnlineDurationList takes each
 * result, replaces or appends the adapter data and advances the page. The isResRequest and
 * mRefreshPending flags keep one request in flight at a time and turn a refresh asked for
 * mid-request into a single reload.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.bean.insider.OnlineDurationBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;
import com.zaldevik.wit.iov.insider.adapter.OnlineDurationAdapter;

import app.insider.presenter.OnlineDurationPresenter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class OnlineDurationMainView extends BaseIovView<OnlineDurationPresenter> implements PullRefreshLayout.OnRefreshListener {
    private String vin;
    private OnlineDurationAdapter durationAdapter;
    private DatePickerHelper datePickerHelper;

    /**
     * Next page to request; reset to 1 by onRefresh and incremented after each non-empty result.
     */
    private int mPageNum;
    /**
     * Epoch-millisecond bounds; the login and logout ranges are edited separately, but all four
     * are sent with every request.
     */
    private long loginStartTime, logoutStartTime;
    private long loginEndTime, logoutEndTime;

    /**
     * True from sending a request until setOnlineDurationList runs; blocks a second concurrent
     * request.
     */
    private boolean isResRequest;
    /**
     * Set when a refresh is asked for during a running request, so page 1 is reloaded once that
     * result arrives.
     */
    private boolean mRefreshPending;

    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rv_online_duration)
    RecyclerView rvOnlineDuration;
    @BindView(R2.id.tv_login_start_time)
    TextView tvLoginStartTime;
    @BindView(R2.id.tv_login_end_time)
    TextView tvLoginEndTime;
    @BindView(R2.id.tv_logout_start_time)
    TextView tvLogoutStartTime;
    @BindView(R2.id.tv_logout_end_time)
    TextView tvLogoutEndTime;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_online_duration;
    }

    @Override
    public Class<OnlineDurationPresenter> onCreatePresenter() {
        return OnlineDurationPresenter.class;
    }

    @Override
    public void onLoading() {
        getOnlineDurationList();
    }

    @Override
    public void onComplete() {
        // The VIN and both ranges must be set before initView, since initView ends with onRefresh,
        // which sends the first request using them.
        vin = getmIntent().getStringExtra("car_vin");
        //初始化为当天的起止时间
        loginEndTime = DateTimeUtils.getMillisOnEndByDay(DateTimeUtils.getCurDateTimeMillis());
        loginStartTime = DateTimeUtils.getMillisOnZero(DateTimeUtils.getCurDateTimeMillis());
        // The logout range starts equal to the login range, from midnight to the end of today.
        logoutStartTime = loginStartTime;
        logoutEndTime = loginEndTime;
        setTextValue();
        initView();
    }

    private void getOnlineDurationList() {
        // Duplicate calls, such as onLoading while the initial refresh is still running, are
        // dropped here rather than queued.
        if (isResRequest) return;
        isResRequest = true;
        showLoadingView();
        mPresenter.loadOnlineDurations(vin, mPageNum, loginStartTime, loginEndTime, logoutStartTime, logoutEndTime);
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        tvLoginStartTime.setOnClickListener(view -> openDataPicker(true, true));
        tvLoginEndTime.setOnClickListener(view -> openDataPicker(false, true));
        tvLogoutStartTime.setOnClickListener(view -> openDataPicker(true, false));
        tvLogoutEndTime.setOnClickListener(view -> openDataPicker(false, false));
        durationAdapter = new OnlineDurationAdapter(getActivity());
        rvOnlineDuration.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOnlineDuration.setAdapter(durationAdapter);
        // Loads page 1 at once; the adapter set above must exist before results arrive.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // refreshLayout is set by view binding and cleared on unbind, so nothing is requested
        // without views.
        if (null != refreshLayout) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // Re-enables load more, which an empty page turns off.
            refreshLayout.setLoadMoreEnable(true);
            getOnlineDurationList();
        }
    }

    //打开日期选择器
    public void openDataPicker(boolean isStart, boolean isLogin) {
        if (datePickerHelper == null) datePickerHelper = new DatePickerHelper();
        //获取当前日期
        long curTime = DateTimeUtils.getCurDateTimeMillis();
        long maxTime = DateTimeUtils.getMillisOnEndByDay(curTime);//当前最大日期
        // 180 days × 86,400,000 ms = 15,552,000,000 ms before the end of today.
        long minTime = maxTime - 15552000000L;//当前最小日期（180天前）
        //日期可选范围
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTimeInMillis(minTime);
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.setTimeInMillis(maxTime);
        //打开日期选择器
        long showTime = 0;
        if (isLogin) {
            if (isStart) showTime = loginStartTime;
            else showTime = loginEndTime;
        } else {
            if (isStart) showTime = logoutStartTime;
            else showTime = logoutEndTime;
        }

        datePickerHelper.showSecondDatePickerView(getActivity(), "", showTime,
                minCalendar, maxCalendar, new DatePickerHelper.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(Date date) {
                        // The pick is compared with the other bound of the same range, and a span
                        // over 604,800,000 ms (7 × 24 × 3,600,000, seven days) is refused. For
                        // example, an end of 1,000,000,000,000 and a picked start of
                        // 999,300,000,000 give 700,000,000, so a toast shows and the old value
                        // stays.
                        long ls_time = isLogin ? loginStartTime : logoutStartTime;
                        long le_time = isLogin ? loginEndTime : logoutEndTime;
                        if (isStart) {//判断开始时间是否比结束时间早超过7天
                            if ((le_time - date.getTime()) > 604800000L) {
                                StateToast.show(getActivity(), "选择时间不能超过7天");
                                return;
                            }
                            if (isLogin) loginStartTime = date.getTime();
                            else logoutStartTime = date.getTime();
                        } else {//判断结束时间是否比开始时间大7天
                            if ((date.getTime() - ls_time) > 604800000L) {
                                StateToast.show(getActivity(), "选择时间不能超过7天");
                                return;
                            }
                            if (isLogin) loginEndTime = date.getTime();
                            else logoutEndTime = date.getTime();
                        }
                        // Labels are updated and the list reloaded from page 1 only when the pick
                        // passes the check.
                        setTextValue();
                        onRefresh();
                    }
                });
    }

    /**
     * All four labels use year-month-day, so the time of day held in each bound is not shown.
     */
    private void setTextValue() {
        tvLoginStartTime.setText(DateTimeUtils.getDateByMillis(loginStartTime, "yyyy-MM-dd"));
        tvLoginEndTime.setText(DateTimeUtils.getDateByMillis(loginEndTime, "yyyy-MM-dd"));

        tvLogoutStartTime.setText(DateTimeUtils.getDateByMillis(logoutStartTime, "yyyy-MM-dd"));
        tvLogoutEndTime.setText(DateTimeUtils.getDateByMillis(logoutEndTime, "yyyy-MM-dd"));
    }


    public void setOnlineDurationList(List<OnlineDurationBean> list) {
        // Clears the in-flight flag first so that onRefresh below, or any later load, can send a
        // new request.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A refresh asked for during this request wins: this result is discarded and page 1 is
        // fetched with the current bounds.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // Null or empty means no more pages. Load more is turned off, and on page 1 the old rows
        // are cleared so an empty range shows an empty list.
        if (list == null || list.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) durationAdapter.clear();
            return;
        }
        // Page 1 replaces the adapter contents and later pages append. mPageNum advances only when
        // rows came back, so the next request asks for the same page again after an empty one.
        if (mPageNum == 1) durationAdapter.setData(list);
        else durationAdapter.appendList(list);
        mPageNum += 1;
    }
}
