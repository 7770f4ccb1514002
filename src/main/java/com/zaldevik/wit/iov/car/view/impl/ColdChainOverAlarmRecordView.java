/*
 * Shows a paged list of cold-chain over-limit alarm records for one chosen day, with
 * pull-to-refresh to reload and load-more to page on. The day is held in milliseconds in
 * currentData. The title, the previous and next buttons and a calendar popup all change it, and
 * each change relabels the title and reloads page 1. getRecordList asks the presenter for records
 * between that day's start and end, and isResRequest allows one request at a time. The presenter
 * replies through setRecordList, which clears the flag, replays a refresh that came in
 * mid-request, and then replaces or appends the adapter data before moving to the next page.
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
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.car.ColdChainWarnItemBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.ColdChainOverAlarmAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.ColdChainOverAlarmRecordPresenter;
import com.zaldevik.wit.iov.car.widget.CalendarPickerPopup;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ColdChainOverAlarmRecordView extends BaseIovView<ColdChainOverAlarmRecordPresenter> implements PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.iv_back_icon)
    ImageView ivBack;
    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshView;
    @BindView(R2.id.rv_record_list)
    RecyclerView rvRecordList;
    private ColdChainOverAlarmAdapter overAlarmAdapter;
    /**
     * 报警记录请求页码
     */
    private int mPageNum;

    /**
     * 是否正在请求数据
     */
    private boolean isResRequest;
    /**
     * Set when onRefresh arrives while a request is running. setRecordList then discards that
     * stale reply and reruns onRefresh, so the newest date is the one shown.
     */
    private boolean mRefreshPending;
    @BindView(R2.id.cl_title)
    View clTitleBg;
    @BindView(R2.id.tv_trip_date_title)
    TextView tvTripDate;
    @BindView(R2.id.tv_trip_date_left)
    View tvTripDateLeft;
    @BindView(R2.id.tv_trip_date_right)
    View tvTripDateRight;
    @BindView(R2.id.tv_alarm_set)
    TextView tvAlarmSet;
    /**
     * The selected day in milliseconds. onComplete sets it to the end of today, a calendar pick
     * sets it to the picked date, and the arrows move it by one day.
     */
    private long currentData;
    private CalendarPickerPopup pickerPopupWindow;

    @Override
    public Class<ColdChainOverAlarmRecordPresenter> onCreatePresenter() {
        return ColdChainOverAlarmRecordPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cold_chain_over_alarm_record;
    }

    @Override
    public void onComplete() {
        // Starting at the end of today makes the first load cover today, from getMillisOnZero to
        // getMillisOnEndByDay of this value.
        this.currentData = DateTimeUtils.getMillisOnEndByDay(System.currentTimeMillis());
        ivBack.setImageTintList(ColorStateList.valueOf(ResourcesUtils.getColor(R.color.app_text_hint_333)));
        ivBack.setOnClickListener(view -> finish());
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setRefreshEnable(true);
        mRefreshView.setLoadMoreEnable(true);
        mRefreshView.setTwinkEnable(true);
        overAlarmAdapter = new ColdChainOverAlarmAdapter(getActivity());
        rvRecordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecordList.setAdapter(overAlarmAdapter);
        initView();
        initPopupWindow();
        // Runs last because it triggers the first load, whose result fills the adapter created
        // above.
        setTripDate();
    }

    private void initPopupWindow() {
        pickerPopupWindow = new CalendarPickerPopup(getActivity(), new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only a tapped date closes the popup and reloads. Any other selection callback
                // changes nothing, such as one that may follow the selectDate call below.
                if (!isClick) {
                    return;
                }
                pickerPopupWindow.dismiss();
                currentData = calendar.getTimeInMillis();
                setTripDate();
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
        // Tapping the title toggles the popup. Before showing it, the popup highlights the current
        // day and is anchored under the title bar.
        tvTripDate.setOnClickListener(view -> {
            if (pickerPopupWindow.isShowing()) {
                pickerPopupWindow.dismiss();
            } else {
                pickerPopupWindow.selectDate(currentData);
                pickerPopupWindow.showAsDropDown(clTitleBg);
            }
        });
    }

    private void initView() {
        tvTripDateLeft.setOnClickListener((v) -> onClickTripDateLeft());
        tvTripDateRight.setOnClickListener((v) -> onClickTripDateRight());
        tvAlarmSet.setOnClickListener(view -> {
            // Role 1001 opens one settings route and every other role opens the other.
            if (LoginManager.getInstance().getCurrentRole() == 1001) {
                RouterUtils.navigation("/manager/cold_chain_alarm_set");
            } else {
                RouterUtils.navigation("/car/cold_chain_over_set_list");
            }
        });
    }

    public void onClickTripDateLeft() {
        currentData = DateTimeUtils.getYesterday(currentData);
        setTripDate();
    }

    public void onClickTripDateRight() {
        currentData = DateTimeUtils.getTomorrow(currentData);
        setTripDate();
    }

    /**
     * Shows the day as year, month and day plus the weekday. It then calls onRefresh, so every
     * date change reloads from page 1.
     */
    private void setTripDate() {
        String tripDate = DateTimeUtils.getDateTime(this.currentData, "yyyy年MM月dd日")
                + " " + DateTimeUtils.getDayOfWeek(this.currentData);
        tvTripDate.setText(tripDate);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // mRefreshView is null once the views are unbound, so a late call does nothing.
        if (mRefreshView!= null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            // Re-enables load-more, which an empty page may have switched off for the previous
            // date.
            mPageNum = 1;
            mRefreshView.setLoadMoreEnable(true);
            getRecordList();
        }
    }

    /**
     * Fetches mPageNum, which setRecordList has already moved past the last page it received. For
     * example, after page 1 arrives mPageNum is 2, so load-more asks for page 2.
     */
    @Override
    public void onLoading() {
        getRecordList();
    }

    /**
     * 获取车辆报警列表数据
     */
    private void getRecordList() {
        // Overlapping calls are dropped here; onRefresh records its request in mRefreshPending
        // instead.
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        // The range runs from the start to the end of currentData's day, so the query is the same
        // whatever time of day currentData holds.
        mPresenter.loadColdChainOverAlarmRecords(mPageNum, DateTimeUtils.getMillisOnZero(currentData), DateTimeUtils.getMillisOnEndByDay(currentData));
    }

    /**
     * 设置车辆报警列表数据
     * @param beanList 报警记录列表数据
     */
    public void setRecordList(List<ColdChainWarnItemBean> beanList){
        // The flag is cleared and both spinners are stopped before any branch, so the
        // pending-refresh path also ends the indicators.
        isResRequest = false;
        mRefreshView.refreshComplete();
        mRefreshView.loadMoreComplete();
        // This reply may belong to an older date or page, so it is thrown away and page 1 is
        // requested again.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }

        // A null or empty page means there are no more pages. On page 1 the list is cleared so the
        // previous date's records disappear, and mPageNum stays where it is.
        if (beanList == null || beanList.isEmpty()){
            mRefreshView.setLoadMoreEnable(false);
            if (mPageNum == 1){//第一页数据为空
                overAlarmAdapter.clear();
            }
            return;
        }
        if (mPageNum == 1){//第一页数据
            overAlarmAdapter.setData(beanList);
        } else { //后续页数据
            overAlarmAdapter.appendList(beanList);
        }

        // Advances only after a non-empty page, so an empty result never skips a page number.
        mPageNum = mPageNum + 1;//页数加1
    }
}
