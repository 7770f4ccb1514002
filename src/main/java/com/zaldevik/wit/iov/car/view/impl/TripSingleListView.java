/*
 * Shows one vehicle's trips for a single chosen day: a date bar with previous and next buttons and
 * a calendar popup, summary totals, and a paged list that the pull-to-refresh layout reloads or
 * extends. Every date change passes through setTripDate, which redraws the date text and calls
 * onRefresh; onRefresh resets to page 1, and getDrivingHistoryList then asks the presenter for
 * both the statistics and the trips within that day's bounds. The presenter answers through
 * setTripListStatistics, setTripList or onError. The last two clear isResRequest so that only one
 * request runs at a time, and they replay any refresh that arrived in the meantime. mPageNum and
 * currentData are the shared state that each request reads.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;
import com.zaldevik.wit.iov.bean.car.TripReportListStatistics;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.TripSingleListAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.TripSingleListPresenter;
import com.zaldevik.wit.iov.car.view.TripReportView;
import com.zaldevik.wit.iov.car.widget.CalendarPickerPopup;

import app.trip.TripReportFormatter;

import tracker.PageTracker;

import org.aspectj.runtime.reflect.Factory;

import java.util.Hashtable;
import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * Receives refresh and load-more callbacks itself, being the listener that onComplete registers on
 * refreshLayout.
 */
@SuppressLint("NonConstantResourceId")
public class TripSingleListView extends BaseIovView<TripSingleListPresenter> implements TripReportView,
        PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back_icon)
    View ivBackView;
    @BindView(R.id.cl_title_bg)
    View clTitleBg;
    @BindView(R.id.iv_tip)
    View ivTipIcon;
    @BindView(R.id.tv_trip_date_left)
    View tvTripDateLeft;
    @BindView(R.id.tv_trip_date_right)
    View tvTripDateRight;
    @BindView(R.id.tv_trip_date)
    TextView tvTripDate;
    @BindView(R.id.tv_trip_total_mileage)
    TextView tvTripTotalMileage;
    @BindView(R.id.tv_trip_total_duration)
    TextView tvTripTotalDuration;

    @BindView(R.id.tv_trip_avg_consumption_value)
    TextView tvTripAvgConsumptionValue;
    @BindView(R.id.tv_trip_avg_consumption_label)
    TextView tvTripAvgConsumptionLabel;

    @BindView(R.id.rv_trip_list)
    RecyclerView rvTripList;

    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;

    private String powerType;
    private String intentVin;

    /**
     * Created in initPopupWindow and null before then, which setTravelCalender checks for.
     */
    private CalendarPickerPopup pickerPopupWindow;
    private TripSingleListAdapter listAdapter;

    /**
     * Page to request next: onRefresh sets it to 1, and it advances only after a non-empty page
     * arrives, so load-more asks for the page after the last one shown.
     */
    private int mPageNum;
    /**
     * Any instant within the selected day; requests use the day bounds derived from it, and
     * onComplete starts it at the end of today.
     */
    private long currentData;
    /**
     * Set when a request starts, and cleared only by setTripList or onError, never by the
     * statistics callback.
     */
    private boolean isResRequest; // 防止重复请求
    /**
     * Records a refresh that was asked for while a request was running; the next list or error
     * callback consumes it and starts page 1 again.
     */
    private boolean mRefreshPending;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_trip_single_list;
    }

    @Override
    public Class<TripSingleListPresenter> onCreatePresenter() {
        return TripSingleListPresenter.class;
    }

    /**
     * Order matters here: the VIN goes to the presenter before any load, currentData is set before
     * setTripDate formats and refreshes, and the popup is built before calendar dates are
     * requested so that setTravelCalender has somewhere to put them.
     */
    @Override
    public void onComplete() {
        PageTracker.trackPage("车辆行程");

        powerType = getmIntent().getStringExtra("power_type");

        intentVin = getmIntent().getStringExtra("car_vin");
        mPresenter.setVin(intentVin);
        currentData = DateTimeUtils.getMillisOnEndByDay(System.currentTimeMillis());


        // Already starts the first page-1 request through onRefresh, before refreshLayout's
        // listener is set.
        setTripDate();
        listAdapter = new TripSingleListAdapter(getActivity());
        rvTripList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTripList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((t, position) -> onItemClick(t, position));

        // The label depends only on powerType from the intent. Hybrids share the oil label, and
        // any type not recognised as oil, hybrid or gas gets the electric label.
        if (VehicleUtils.getInstance().isOilCar(powerType) || VehicleUtils.getInstance().isHybrid(powerType)) {
            tvTripAvgConsumptionLabel.setText("百公里油耗");
        } else if (VehicleUtils.getInstance().isGasCar(powerType)) {
            tvTripAvgConsumptionLabel.setText("百公里气耗");
        } else {
            tvTripAvgConsumptionLabel.setText("百公里电耗");
        }

        tvTripDateLeft.setOnClickListener(v -> onLeftDateClick(v));
        tvTripDateRight.setOnClickListener(v -> onRightDateClick(v));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        initPopupWindow();
        mPresenter.loadTravelCalendar();
        // Because setTripDate above already started a request, this call finds isResRequest set
        // and only records a pending refresh, so page 1 is requested again after the first list
        // result arrives.
        onRefresh();
    }

    @OnClick(R.id.iv_back_icon)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.iv_tip)
    public void onClickTip() {
        DialogUtils.showDialog(getActivity(), "说明", "行程里程未满5km，不计入能耗核算。",
                "知道了", null, null, null);
    }

    /**
     * Moves the selection one day back and reloads through setTripDate; reached from the left date
     * view through onLeftDateClick.
     */
    public void onClickTripDateLeft() {
        currentData = DateTimeUtils.getYesterday(currentData);
        setTripDate();
    }

    /**
     * Same as the previous method, one day forward; reached through onRightDateClick.
     */
    public void onClickTripDateRight() {
        currentData = DateTimeUtils.getTomorrow(currentData);
        setTripDate();
    }

    // Click handlers are routed through SingleClickAspect to suppress repeated clicks.
    private void onLeftDateClick(View view) {
        try {
            TripSingleListView tripSingleListView = this;
            // The view, the clicked view and a join point built from onCompleteLeftJoinPoint are
            // packed into the closure array that SingleClickAspect receives around the call.
            Object[] objArr = {tripSingleListView, view, Factory.makeJP(onCompleteLeftJoinPoint, tripSingleListView, tripSingleListView, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new TripSingleListOnCompleteClick1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Anything thrown inside the aspect is rethrown unchanged, including checked
            // exceptions.
            throw sneakyThrow(th);
        }
    }

    /**
     * The join point argument is not used; the body only delegates to the one-day-back handler.
     */
    public static final void onLeftDateClickBody(TripSingleListView tripSingleListView, View view, JoinPoint joinPoint) {
        tripSingleListView.onClickTripDateLeft();
    }

    /**
     * Assigned once by initJoinPoints in the static initializer, and passed to Factory.makeJP on
     * each left-date tap.
     */
    private static JoinPoint.StaticPart onCompleteLeftJoinPoint;

    private void onRightDateClick(View view) {
        try {
            TripSingleListView tripSingleListView = this;
            Object[] objArr = {tripSingleListView, view, Factory.makeJP(onCompleteRightJoinPoint, tripSingleListView, tripSingleListView, view)};
            // Same packing as for the left date, using the right-hand join point and closure.
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new TripSingleListOnCompleteClick2(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final void onRightDateClickBody(TripSingleListView tripSingleListView, View view, JoinPoint joinPoint) {
        tripSingleListView.onClickTripDateRight();
    }

    private static JoinPoint.StaticPart onCompleteRightJoinPoint;

    private void initPopupWindow() {
        // Only a confirmed selection (select true) changes the date; out-of-range picks are
        // ignored.
        CalendarView.OnCalendarSelectListener listener = new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean select) {
                if (!select) {
                    return;
                }
                PickerPopupClick(calendar);
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        };
        pickerPopupWindow = new CalendarPickerPopup(getActivity(), listener);
        tvTripDate.setOnClickListener(v -> showPickerPopup(v));
    }

    /**
     * Closes the popup first, then adopts the picked day and reloads through setTripDate.
     */
    private void PickerPopupClick(Calendar calendar) {
        pickerPopupWindow.dismiss();
        currentData = calendar.getTimeInMillis();
        setTripDate();
    }

    private void showPickerPopup(View view) {
        try {
            TripSingleListView tripSingleListView = this;
            Object[] objArr = {tripSingleListView, view, Factory.makeJP(initPopupJoinPoint, tripSingleListView, tripSingleListView, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new TripSingleListPopupClick(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Acts as a toggle: a tap while the popup is open only closes it; otherwise the calendar is
     * moved to currentData and then shown below the title bar.
     */
    public static final void showPickerPopupBody(TripSingleListView tripSingleListView, View view, JoinPoint joinPoint) {
        if (tripSingleListView.pickerPopupWindow.isShowing()) {
            tripSingleListView.pickerPopupWindow.dismiss();
            return;
        }
        tripSingleListView.pickerPopupWindow.selectDate(tripSingleListView.currentData);
        tripSingleListView.pickerPopupWindow.showAsDropDown(tripSingleListView.clTitleBg);
    }

    private static JoinPoint.StaticPart initPopupJoinPoint;

    /**
     * An operate value of 1 opens the single-trip map and passes the trip id only when it is
     * present; 2 shows a tip about the economy score; any other value does nothing.
     */
    private void onItemClick(TripReportItemBean item, int position) {
        if (item.getOperate() == 1) {
            Hashtable<String, Object> hashTable = new Hashtable<>();
            if (item.get_id() != null) {
                hashTable.put("drive_single_trip", item.get_id());
            }
            RouterUtils.navigation("/car/single_trip_map", hashTable);
        }

        if (item.getOperate() == 2) {
            Integer score = item.getEconomicScore();
            // A null score means the trip was not rated, so the dialog explains that short trips
            // are not scored.
            if (score == null) {
                DialogUtils.showDialog(getActivity(), "说明", "10km以下行程不参与评分", "确定", null, null, null);
            } else {
                String tipString;
                // Bands: above 90 gets praise, below 80 gets a warning, and 80 through 90
                // inclusive get the middle text; for example, both 80 and 90 give the middle tip,
                // while 91 gives the praise.
                if (score > 90) {
                    tipString = "驾驶良好，请继续保持";
                } else if (score < 80) {
                    tipString = "请注意减少可能导致能耗增高的不良驾驶行为";
                } else {
                    tipString = "驾驶较好，请再接再厉";
                }
                DialogUtils.showDialog(getActivity(), "说明", tipString, "确定", null, null, null);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Stops both spinners and frees the request flag, so that later refreshes and load-more
        // calls can start.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A refresh requested while the failed request was running is replayed now.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }

    /**
     * Load-more callback: it fetches mPageNum, which setTripList has already advanced past the
     * last page shown.
     */
    @Override
    public void onLoading() {
        getDrivingHistoryList();
    }

    private void getDrivingHistoryList() {
        // Drops the call while another request is outstanding. The flag is set before the
        // presenter is called, so an immediate answer still clears it correctly.
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        // Statistics and list receive the same bounds and the same page, so both describe the same
        // selected day.
        long mStartTimeInMills = DateTimeUtils.getMillisOnZero(currentData);
        long mEndTimeInMills = DateTimeUtils.getMillisOnEndByDay(currentData);

        LogUtils.d("currentData:" + DateTimeUtils.getDateByMillis(currentData),
                "mStartTimeInMills:" + DateTimeUtils.getDateByMillis(mStartTimeInMills),
                "mEndTimeInMills:" + DateTimeUtils.getDateByMillis(mEndTimeInMills));
        mPresenter.loadTripStatistics(mStartTimeInMills, mEndTimeInMills, mPageNum);
        mPresenter.loadTripList(mStartTimeInMills, mEndTimeInMills, mPageNum);
    }

    @Override
    public void onRefresh() {
        // Guards against a call made before the layout views are bound.
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            // Resets paging and re-enables load-more, which setTripList turns off after an empty
            // page.
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);
            getDrivingHistoryList();
        }
    }

    /**
     * Every date change ends here, so updating the text and reloading always happen together.
     */
    private void setTripDate() {
        String dateString = DateTimeUtils.getDateTime(currentData, "yyyy年MM月dd日")
                + " " + DateTimeUtils.getDayOfWeek(currentData);
        tvTripDate.setText(dateString);
        onRefresh();
    }


    @Override
    public void setTripListStatistics(TripReportListStatistics listStatistics) {
        // Null statistics put a double dash in all three fields, whereas a zero value puts a
        // single dash in that field only.
        if (listStatistics == null) {
            tvTripTotalMileage.setText("--");
            tvTripTotalDuration.setText("--");
            tvTripAvgConsumptionValue.setText("--");
            return;
        }

        if (listStatistics.getTotalMile() == 0) {
            tvTripTotalMileage.setText("-");
        } else {
            // The number keeps its normal size and the unit is drawn at 0.6 times the text size,
            // so the formatted total is followed by a smaller km.
            SpannableStringBuilder tripTotalMileageStr = new SpannableStringBuilder();
            SpannableString tripTotalMileageValueStr = new SpannableString
                    (TripReportFormatter.formatNumber(listStatistics.getTotalMile()));
            SpannableString tripTotalMileageUnitStr = new SpannableString("km");
            tripTotalMileageUnitStr.setSpan(new RelativeSizeSpan(0.6f),
                    0, tripTotalMileageUnitStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tripTotalMileageStr.append(tripTotalMileageValueStr)
                    .append(tripTotalMileageUnitStr);
            tvTripTotalMileage.setText(tripTotalMileageStr);
        }

        if (listStatistics.getTotalTime() == 0) {
            tvTripTotalDuration.setText("-");
        } else {
            tvTripTotalDuration.setText(TripReportFormatter.formatDuration(listStatistics.getTotalTime()));
        }

        // The unit follows the same power-type tests as the label in onComplete: L for hybrid and
        // oil, kg for gas, kWh otherwise.
        String consumptionUnitStr = "";
        // 车辆类型
        if (VehicleUtils.getInstance().isHybrid(powerType)) {
            consumptionUnitStr = "L";
            LogUtils.d("混动");
        } else if (VehicleUtils.getInstance().isOilCar(powerType)) {
            consumptionUnitStr = "L";
            LogUtils.d("油车");
        } else if (VehicleUtils.getInstance().isGasCar(powerType)) {
            consumptionUnitStr = "kg";
        } else {
            consumptionUnitStr = "kWh";
            LogUtils.d("电车");
        }

        SpannableStringBuilder consumptionValueStr = new SpannableStringBuilder();
        if (listStatistics.getAverageConsume() == 0) {
            tvTripAvgConsumptionValue.setText("-");
        } else {
            SpannableString consumptionData;
            consumptionData = new SpannableString(TripReportFormatter.formatNumber
                    (listStatistics.getAverageConsume()));
            SpannableString consumptionUnit = new SpannableString(consumptionUnitStr);
            consumptionUnit.setSpan(new RelativeSizeSpan(0.6f),
                    0, consumptionUnit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            consumptionValueStr.append(consumptionData).append(consumptionUnit);
            tvTripAvgConsumptionValue.setText(consumptionValueStr);
        }
    }

    @Override
    public void setTripList(List<TripReportItemBean> list) {
        // The list callback is the one that ends a request: it stops both spinners and clears the
        // flag, which setTripListStatistics does not do.
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A pending refresh takes precedence over this result: the page is discarded and page 1 is
        // requested for the current date, which may have changed in the meantime.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // An empty or null page ends paging. On page 1 it also empties the list, so a day with no
        // trips shows none from the day shown before.
        if (list == null || list.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (1 == mPageNum) {
                listAdapter.clear();
            }
            return;
        }
        // 添加到adapter
        if (mPageNum == 1) {
            listAdapter.setData(list);
        } else {
            listAdapter.appendList(list);
        }
        mPageNum++;
    }

    /**
     * Arrives after loadTravelCalendar and is ignored if the popup does not exist yet.
     */
    @Override
    public void setTravelCalender(List<String> list) {
        if (null == pickerPopupWindow) {
            return;
        }
        pickerPopupWindow.setSchemeDates(list);
    }

    static {
        // Runs once when the class loads, so the three join-point fields are set before any click
        // uses them.
        initJoinPoints();
    }

    /**
     * Builds the static descriptors that Factory.makeJP later combines with this view and the
     * clicked view; each names a method that takes a single View and returns void.
     */
    private static void initJoinPoints() {
        Factory jpFactory = new Factory("TripSingleListView.java", TripSingleListView.class);
        initPopupJoinPoint = jpFactory.makeSJP("method-execution",
                jpFactory.makeMethodSig("1002", "lambda$initPopupWindow$3",
                        "com.zaldevik.wit.iov.car.view.impl.TripSingleListView", "android.view.View", "view", "", "void"), 175);
        onCompleteRightJoinPoint = jpFactory.makeSJP("method-execution",
                jpFactory.makeMethodSig("1002", "lambda$onComplete$2",
                        "com.zaldevik.wit.iov.car.view.impl.TripSingleListView", "android.view.View", "view", "", "void"), 145);
        onCompleteLeftJoinPoint = jpFactory.makeSJP("method-execution",
                jpFactory.makeMethodSig("1002", "lambda$onComplete$1",
                        "com.zaldevik.wit.iov.car.view.impl.TripSingleListView", "android.view.View", "view", "", "void"), 144);
    }

    // Rethrows any Throwable without wrapping it or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return type lets callers write throw sneakyThrow(th),
        // although the method never returns normally.
        throw (T) thrown;
    }
}
