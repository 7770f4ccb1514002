/*
 * Lists past trips page by page, with pull to refresh, load more and a date-range filter chosen in
 * a popup. Requests go through the presenter, and the reply comes back through setDatas, onError
 * or experienceData. At most one request is in flight at a time: isResRequest blocks new ones.
 * mRangeStale marks a reply that belongs to an earlier refresh or range, so that reply is dropped
 * and page 1 is requested again. Tapping a trip opens the driving data page for that trip.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.DrivingHistoryAdapter;
import com.zaldevik.wit.iov.car.widget.HistoryTimePopup;

import d.w.a.a.d.h.v0.DrivingHistoryPresenter;
import d.w.a.a.d.j.HistoryListContract;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/**
 * @description:历史行程列表接口
 */
@SuppressLint("NonConstantResourceId")
public class DrivingHistoryView extends BaseIovView<DrivingHistoryPresenter> implements HistoryListContract, PullRefreshLayout.OnRefreshListener {
    /**
     * Page to request next. It is reset to 1 on refresh or range change and raised after each kept
     * reply.
     */
    public int mPageNum;
    public boolean isResRequest; //避免重复请求接口的标识符
    private boolean mRangeStale; // 刷新或时间段变更时仍有旧请求未返回
    public long mStartTimeInMills;     // 查询起始时间（毫秒）
    /**
     * Set once when the view object is created, so until a range is chosen the query ends at that
     * moment, not at request time.
     */
    public long mEndTimeInMills = System.currentTimeMillis();    // 查询结束时间（毫秒），默认为当前时间
    @BindView(R2.id.rv_content_list)
    public RecyclerView mRvContentList;//内容列表
    @BindView(R2.id.prl_pull_refresh_layout)
    public PullRefreshLayout mRefreshLayout;//刷新控件
    @BindView(R2.id.tv_history_time_search)
    public TextView mTvTimeSearch; // 搜索时间段
    public DrivingHistoryAdapter mHistoryAdapter; //历史行程列表适配器
    public HistoryTimePopup timePopup; // 选择时间段的弹出框

    @Override
    public Class<DrivingHistoryPresenter> onCreatePresenter() {
        return DrivingHistoryPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_driving_history_view;
    }


    @Override
    public void onComplete() {
        // 初始化历史记录时间弹出框
        timePopup = new HistoryTimePopup(getActivity());
        timePopup.setCallback(this::onHistoryTime);
        //初始化适配器，设置监听
        mHistoryAdapter = new DrivingHistoryAdapter(getActivity());
        mRvContentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContentList.setAdapter(mHistoryAdapter);
        // Opens the trip detail. DrivingDataView reads the trip id under the "drive_single_trip"
        // key to hide its tabs. A null item or id navigates without the key, so the tabs stay shown.
        mHistoryAdapter.setOnItemClickListener((tripReportItem, pos) -> {
            Hashtable<String, Object> params = new Hashtable<>();
            if (tripReportItem != null && tripReportItem.get_id() != null) {
                params.put("drive_single_trip", tripReportItem.get_id());
            }
            RouterUtils.navigation("/car/car_path_driving_data", params);
        });
        //列表刷新
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setLoadMoreEnable(true);
        mRefreshLayout.setTwinkEnable(true);
        //首次请求
        onRefresh();
    }

    @Override
    public void onRefresh() {
        //重置页码
        if (mRefreshLayout != null) {
            // The null check skips the refresh while the layout views are not bound.
            mPageNum = 1;
            mRefreshLayout.setLoadMoreEnable(true);
            // Only marks the range stale when a request is in flight; otherwise the request below
            // goes out at once.
            mRangeStale = isResRequest;
            getDrivingHistoryList();
        }
    }

    /**
     * Load more asks for mPageNum as the last kept reply left it, and it does not mark anything
     * stale.
     */
    @Override
    public void onLoading() {
        //加载更多
        getDrivingHistoryList();
    }

    /**
     * 获取driving_report历史列表
     */
    private void getDrivingHistoryList() {
        // A new request is dropped, not queued, while one is already out. A pending refresh or
        // range change is picked up later through mRangeStale.
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        mPresenter.requestHistory(mStartTimeInMills, mEndTimeInMills, mPageNum);
    }

    @Override
    public void setDatas(List<TripReportItemBean> itemList) {
        isResRequest = false;
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
        // 旧时间段的返回结果丢弃，并请求新时间段的第一页
        if (mRangeStale) {
            mRangeStale = false;
            getDrivingHistoryList();
            return;
        }
        // An empty or null page stops load more; a refresh or a range change turns it back on.
        if (itemList == null || itemList.isEmpty()) {
            mRefreshLayout.setLoadMoreEnable(false);
        }
        if (mPageNum == 1) {
            mHistoryAdapter.setData(itemList);
        } else {
            mHistoryAdapter.appendList(itemList);
        }
        // Counts up even after an empty page, so after pages 1 and 2 the next load asks for page
        // 3.
        mPageNum++;
    }

    /**
     * Ends the pending request without touching the list. It clears the stale mark so no new
     * request follows, and it hides the time-range search.
     */
    public void experienceData() {
        isResRequest = false;
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
        mRangeStale = false;
        mTvTimeSearch.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable err) {
        isResRequest = false;
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
        // A failed stale request still triggers the page 1 request for the new refresh or range.
        if (mRangeStale) {
            mRangeStale = false;
            getDrivingHistoryList();
        }
    }

    /**
     * Both dates are needed to set a range. If either is null, the filter resets to start 0 and
     * end now.
     */
    public void onHistoryTime(Date startDate, Date endDate) {
        if (startDate != null && endDate != null) {
            String startTimeFormat = DateTimeUtils.getDateTime(startDate.getTime(), "yyyy年MM月dd日");
            String endTimeFormat = DateTimeUtils.getDateTime(endDate.getTime(), "yyyy年MM月dd日");
            String timerTitle = startTimeFormat + "-" + endTimeFormat;
            mTvTimeSearch.setText(timerTitle);
            // 更新时间段
            mStartTimeInMills = startDate.getTime();
            mEndTimeInMills = endDate.getTime();
        } else {
            mTvTimeSearch.setText("按时间段查询");
            // 更新时间段
            mStartTimeInMills = 0; // 起始时间为0则默认选中全部
            mEndTimeInMills = System.currentTimeMillis(); // 结束时间为当前默认值
        }
        // 更新了时间段，并进行刷新操作
        mPageNum = 1;
        // Requests page 1 and re-enables load-more. If a request is still pending, its reply is
        // dropped and page 1 is requested when it arrives.
        mRefreshLayout.setLoadMoreEnable(true);
        mRangeStale = isResRequest;
        getDrivingHistoryList();
    }

    @OnClick(R2.id.tv_history_time_search)
    public void showTimePopup(View source) {
        if (timePopup != null) {
            timePopup.show(source);
        }
    }
}
