/*
 * Lists a vehicle's trip segments for a chosen span of days and opens a segment's playback screen
 * when one is tapped. onComplete reads the vin from the intent, sets the span to today, wires the
 * refresh layout, the date fields and the adapter, and then requests the first load. The presenter
 * delivers the result through setTripSegments. The isResRequest flag is set when a request starts
 * and cleared only when a result arrives, so one load is in flight at a time. Date and search
 * clicks are handed to SingleClickAspect together with join point data prepared in the static
 * initializer.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.bean.insider.TripSegmentDayBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;
import com.zaldevik.wit.iov.insider.adapter.TravelledListAdapter;
import com.zaldevik.wit.iov.insider.adapter.TrendRecord;

import org.aspectj.runtime.reflect.Factory;

import app.insider.presenter.VehicleTravelledListPresenter;

import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import org.aspectj.lang.JoinPoint;

@SuppressLint("NonConstantResourceId")
public class VehicleTravelledListView extends BaseIovView<VehicleTravelledListPresenter> implements PullRefreshLayout.OnRefreshListener {

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rv_travelled_list)
    RecyclerView rvTravelledList;
    @BindView(R2.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R2.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R2.id.tv_search)
    TextView tvSearch;

    private DatePickerHelper datePickerHelper;
    private TravelledListAdapter travelledListAdapter;
    private String vin;
    private long startTime;
    private long endTime;

    private boolean isResRequest;

    static {
        // Runs when the class is initialized, so the join point fields are filled before any click
        // can occur.
        ajc$preClinit();
    }

    // Join point metadata for the click handlers routed through SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("VehicleTravelledListView.java", VehicleTravelledListView.class);
        // ajc$tjp_2 is used by the start-time handler, ajc$tjp_1 by the end-time handler and
        // ajc$tjp_0 by the search handler.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initView$3", "com.zaldevik.wit.iov.insider.view.VehicleTravelledListView",
                "android.view.View", "view", "", "void"), 96);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initView$2", "com.zaldevik.wit.iov.insider.view.VehicleTravelledListView",
                "android.view.View", "view", "", "void"), 95);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initView$1", "com.zaldevik.wit.iov.insider.view.VehicleTravelledListView",
                "android.view.View", "view", "", "void"), 94);
    }

    private void getTravelledList() {
        // Drops the call while a load is outstanding; until setTripSegments runs, pull-to-refresh
        // and search do nothing.
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        mPresenter.loadTripSegments(vin, startTime, endTime);
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        // Only pull-to-refresh is offered, and setTripSegments turns load-more off again after
        // each result.
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setTwinkEnable(true);
        tvStartTime.setOnClickListener(v -> onStartTimeClicked(v));
        tvEndTime.setOnClickListener(v -> onEndTimeClicked(v));
        tvSearch.setOnClickListener(v -> onSearchClicked(v));
    }

    private void onStartTimeClicked(View view) {
        try {
            // Bundles this view, the clicked view and a join point built from ajc$tjp_2, and
            // passes them to SingleClickAspect's around advice.
            Object[] args = {this, view, Factory.makeJP(ajc$tjp_2, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new StartTimeClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Body of the start-time click, which opens the picker to edit startTime.
     */
    public static final void _lambda$initView$1_aroundBody4(VehicleTravelledListView view, View clickedView, JoinPoint joinPoint) {
        view.openDataPicker(true);
    }

    private void onEndTimeClicked(View view) {
        try {
            Object[] args = {this, view, Factory.makeJP(ajc$tjp_1, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new EndTimeClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void _lambda$initView$2_aroundBody2(VehicleTravelledListView view, View clickedView, JoinPoint joinPoint) {
        view.openDataPicker(false);
    }

    private void onSearchClicked(View view) {
        try {
            Object[] args = {this, view, Factory.makeJP(ajc$tjp_0, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new SearchClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Body of the search click; it only calls onRefresh, so the in-flight guard applies to it as
     * well.
     */
    public static final void _lambda$initView$3_aroundBody0(VehicleTravelledListView view, View clickedView, JoinPoint joinPoint) {
        view.onRefresh();
    }

    private void onSegmentClicked(TrendRecord segment, int position) {
        openSegmentDetail(segment);
    }

    private void openSegmentDetail(TrendRecord segment) {
        // A record whose start or end time is not positive has no usable span, so tapping it does
        // nothing.
        if (segment.getStartTime() <= 0 || segment.getEndTime() <= 0) {
            return;
        }
        Hashtable<String, Object> params = new Hashtable<>();
        // A missing vin is sent as an empty string, so car_vin is always in params; the segment
        // text is added only when it is non-empty.
        params.put("car_vin", vin == null ? "" : vin);
        params.put("trajectory_start_time", segment.getStartTime());
        params.put("trajectory_end_time", segment.getEndTime());
        if (!TextUtils.isEmpty(segment.getContent())) {
            params.put("trip_segment_value", segment.getContent());
        }
        RouterUtils.navigation("/insider/insider_vehicle_travelled_back", params);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_travelled_list;
    }

    @Override
    public void onComplete() {
        // The default span is today, with startTime at midnight and endTime at the end of the same
        // day, both shown as yyyy-MM-dd.
        vin = getmIntent().getStringExtra("car_vin");
        endTime = DateTimeUtils.getMillisOnEndByDay(DateTimeUtils.getCurDateTimeMillis());
        startTime = DateTimeUtils.getMillisOnZero(DateTimeUtils.getCurDateTimeMillis());
        tvStartTime.setText(DateTimeUtils.getDateByMillis(startTime, "yyyy-MM-dd"));
        tvEndTime.setText(DateTimeUtils.getDateByMillis(endTime, "yyyy-MM-dd"));
        // The listeners and the adapter must exist before onRefresh, because the answer lands in
        // setTripSegments, which uses both.
        initView();

        travelledListAdapter = new TravelledListAdapter(getActivity());
        rvTravelledList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTravelledList.setAdapter(travelledListAdapter);
        travelledListAdapter.setOnItemClickListener((segment, position) -> onSegmentClicked(segment, position));
        onRefresh();
    }

    @Override
    public Class<VehicleTravelledListPresenter> onCreatePresenter() {
        return VehicleTravelledListPresenter.class;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onRefresh() {
        // No load is attempted unless the refresh layout has been bound.
        if (refreshLayout != null) {
            getTravelledList();
        }
    }

    public void openDataPicker(final boolean isStartPicker) {
        if (datePickerHelper == null) {
            datePickerHelper = new DatePickerHelper();
        }
        // The limits come from the end of today, not from the current span. The earliest date is
        // 180*24*60*60 = 15,552,000 (still an int) times 1000L, which gives 15,552,000,000 ms,
        // about 180 days back.
        final long fixedEndTime = DateTimeUtils.getMillisOnEndByDay(DateTimeUtils.getCurDateTimeMillis());
        //最小可选日期180天前
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTimeInMillis(fixedEndTime - 180 * 24 * 60 * 60 * 1000L);
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.setTimeInMillis(fixedEndTime);
        datePickerHelper.showSpecificDatePickerView(getActivity(), "",
            isStartPicker ? startTime : endTime,
            minCalendar, maxCalendar, new DatePickerHelper.OnDatePickedListener() {
                @Override
                public void onDatePicked(Date date) {
                    if (isStartPicker) {
                        // Rejects a start more than 604,800,000 ms (7 days) before the stored end.
                        // For example, an end on day 10 and a pick on day 2 is 8 days apart, so a
                        // toast is shown and the span is left unchanged.
                        if (endTime - date.getTime() > 7 * 24 * 60 * 60 * 1000L) {
                            StateToast.show(getActivity(), "选择时间不能超过7天");
                            return;
                        }
                        // An accepted start is moved to midnight before it is stored, and the list
                        // reloads at once.
                        startTime = DateTimeUtils.getMillisOnZero(date.getTime());
                        tvStartTime.setText(DateTimeUtils.getDateByMillis(startTime, "yyyy-MM-dd"));
                        onRefresh();
                    } else {
                        // The same 7-day limit is measured from the stored start, and an accepted
                        // end is moved to the end of its day.
                        if (date.getTime() - startTime > 7 * 24 * 60 * 60 * 1000L) {
                            StateToast.show(getActivity(), "选择时间不能超过7天");
                            return;
                        }
                        endTime = DateTimeUtils.getMillisOnEndByDay(date.getTime());
                        tvEndTime.setText(DateTimeUtils.getDateByMillis(endTime, "yyyy-MM-dd"));
                        onRefresh();
                    }
                }
            });
    }

    public void setTripSegments(List<TripSegmentDayBean> dayGroups) {
        // Clearing the flag first lets the next refresh or search load again, even if a later step
        // fails.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        refreshLayout.setLoadMoreEnable(false);
        travelledListAdapter.setDayGroups(dayGroups);
    }

    /**
     * Throws the given Throwable unchanged. The cast to T is unchecked and never tested at run
     * time, so checked exceptions pass through without being declared. The return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
