/*
 * Lists driving ratings ranked per day or per month, page by page, with pull-to-refresh,
 * load-more, a search box and a date picker; tapping an entry opens the detail screen for that
 * vehicle with the same period and date. Every reload path (first show, list switch, search, date
 * pick, pull) goes through onRefresh, which resets to page 1, while load-more calls
 * getDrivingRatingList with the page number already advanced. The presenter replies through
 * setDrivingRatingList or onError, which share endRefresh to clear the in-flight flag and stop the
 * refresh animations. A refresh asked for while a request runs is kept in mRefreshPending and
 * replayed when that request ends.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.bean.manager.DrivingRatingItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.DrivingRatingAdapter;

import tracker.PageTracker;

import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import app.presenter.DrivingRatingListPresenter;

@SuppressLint("NonConstantResourceId")
public class DrivingRatingView extends BaseIovView<DrivingRatingListPresenter> implements
    PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.iv_back_icon)
    ImageView backImageView;

    @BindView(R2.id.rv_rating_list)
    RecyclerView rvRatingList;

    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;

    @BindView(R2.id.tv_switch_list)
    TextView tvSwitchList;

    @BindView(R2.id.tv_list_type_title)
    TextView tvListTypeTitle;

    @BindView(R2.id.tv_list_type_time)
    TextView tvListTypeTime;

    @BindView(R2.id.et_search)
    EditText etSearch;

    @BindView(R2.id.tv_search)
    TextView tvSearch;

    private DrivingRatingAdapter drivingRatingAdapter;

    /**
     * Next page to request: onRefresh sets it to 1, and each non-empty page that arrives raises it
     * by one.
     */
    private int mPageNum;
    private long currentData;

    private DatePickerHelper mDatePickerHelper;
    /**
     * True for the monthly ranking; selects periodType 4 over 2 for both the list request and the
     * detail screen.
     */
    private boolean isMouthData = false;
    private boolean isResRequest;
    /**
     * Records a refresh that came in during a request, so the outcome of that request is followed
     * by a fresh page-1 load.
     */
    private boolean mRefreshPending;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_driving_rating;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("驾驶评分");
        // Starts on yesterday, which is also the latest date the picker allows.
        currentData = DateTimeUtils.getYesterday(DateTimeUtils.getCurDateTimeMillis());

        backImageView.setImageTintList(ColorStateList.valueOf(0xFF333333));
        backImageView.setOnClickListener(view -> finish());

        drivingRatingAdapter = new DrivingRatingAdapter(getActivity());
        rvRatingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRatingList.setAdapter(drivingRatingAdapter);

        // period type 4: monthly ranking, 2: daily ranking
        drivingRatingAdapter.setOnItemClickListener((itemData, position) -> {
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("car_vin", itemData.getVin());
            // The detail screen receives this list's current period and date; only the vehicle
            // number comes from the tapped item.
            params.put("periodType", isMouthData ? 4 : 2);
            params.put("currentData", currentData);
            RouterUtils.navigation("/manager/driving_rating_details", params);
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        tvListTypeTime.setOnClickListener(v -> openDatePicker());

        tvSwitchList.setOnClickListener(v -> {
            // Switching flips only the period: the chosen date is kept and formatted again at
            // month or day precision before reloading.
            isMouthData = !isMouthData;
            updateListTypeTimeStr();
            onRefresh();
        });
        tvSearch.setOnClickListener(v -> onRefresh());

        updateListTypeTimeStr();
        onRefresh();
    }

    private void updateListTypeTimeStr(){
        String dateStr;
        if(isMouthData){
            dateStr = "统计月份: " +  DateTimeUtils.getDateTime(currentData, "yyyy.MM");
            tvListTypeTitle.setText("月排行榜");
            tvSwitchList.setText("每日榜单");
        }else{
            dateStr = "统计日期: " +  DateTimeUtils.getDateTime(currentData, "yyyy.MM.dd");
            tvListTypeTitle.setText("日排行榜");
            tvSwitchList.setText("月度榜单");
        }
        tvListTypeTime.setText(dateStr);
    }

    @Override
    public Class<DrivingRatingListPresenter> onCreatePresenter() {
        return DrivingRatingListPresenter.class;
    }


    private void getDrivingRatingList() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        String currentDataStr;
        if (isMouthData) {
            currentDataStr = DateTimeUtils.getDateByMillis(currentData, "yyyy-MM");
        } else {
            currentDataStr = DateTimeUtils.getDateByMillis(currentData, "yyyy-MM-dd");
        }
        // The search text is sent as typed, including when it is empty.
        mPresenter.loadRatingList(mPageNum, etSearch.getText().toString()
            , isMouthData ? 4 : 2, currentDataStr);
    }

    @Override
    public void onRefresh() {
        // The null check covers calls made after the bindings are cleared, when refreshLayout is
        // null.
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // Load-more is switched back on because an earlier empty page may have turned it off.
            refreshLayout.setLoadMoreEnable(true);
            getDrivingRatingList();
        }
    }

    @Override
    public void onLoading() {
        // Requests mPageNum, which is already past the last page received; if a request is in
        // flight the call is dropped rather than deferred.
        getDrivingRatingList();
    }

    public void onError() {
        endRefresh();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }

    private void endRefresh() {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
    }

    public void setDrivingRatingList(List<DrivingRatingItemBean> dataList) {
        endRefresh();
        // A pending refresh takes priority: the rows just received are discarded and page 1 is
        // requested, so switching to the monthly list while a daily page-2 request runs ends with
        // monthly data only.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // A null or empty page means the list has ended, so load-more is turned off; on page 1 the
        // adapter is also cleared so rows from another period or search do not remain.
        if (dataList == null || dataList.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                drivingRatingAdapter.clear();
            }
            return;
        }

        // Page 1 replaces the rows and later pages are appended; after pages 1 and 2 arrive,
        // mPageNum is 3.
        if (mPageNum == 1) {
            drivingRatingAdapter.setData(dataList);
        } else {
            drivingRatingAdapter.appendList(dataList);
        }
        mPageNum++;
    }

    private void openDatePicker() {
        if (mDatePickerHelper == null) {
            mDatePickerHelper = new DatePickerHelper();
        }
        // The picker spans from epoch zero to yesterday and opens on the current date, at month
        // precision for the monthly list and day precision otherwise.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(0);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(DateTimeUtils.getYesterday(DateTimeUtils.getCurDateTimeMillis()));
        if (isMouthData) {
            mDatePickerHelper.showyMDatePickerView(getActivity(),
                    "", currentData, startCalendar, endCalendar, datePickedListener);
        } else {
            mDatePickerHelper.showSpecificDatePickerView(getActivity(),
                    "", currentData, startCalendar, endCalendar, datePickedListener);
        }
    }

    private final DatePickerHelper.OnDatePickedListener datePickedListener = new DatePickerHelper.OnDatePickedListener() {
        @Override
        public void onDatePicked(Date date) {
            // A date later than the end of yesterday is refused with a toast and leaves the date
            // unchanged; an accepted one updates the label and reloads from page 1.
            if (date.getTime() > DateTimeUtils.getMillisOnEndByDay(DateTimeUtils.getYesterday(DateTimeUtils.getCurDateTimeMillis()))) {
                showToast("不能选择超过");
                return;
            }
            currentData = date.getTime();
            updateListTypeTimeStr();
            onRefresh();
        }
    };
}
