/*
 * Shows a cold-chain temperature excursion summary screen: a row of totals plus a paged,
 * pull-to-refresh list of per-vehicle records, filtered by vehicles, excursion type and a date
 * range. onComplete sets up the widgets and asks the presenter for the vehicle tree.
 * setManagerVehicleList turns that tree into selectable filter rows and starts a refresh.
 * getColdChainOverList reads the three filters, updates their labels and requests a page.
 * isResRequest lets only one request run at a time, and mRefreshPending holds back a refresh asked
 * for meanwhile until setColdChainOverList receives the result. Filter clicks go through
 * SingleClickAspect before they open a popup.
 */
package com.zaldevik.wit.iov.manager.view;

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
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.manager.ColdChainOverBean;
import com.zaldevik.wit.iov.bean.manager.ColdChainOverSummaryBean;
import com.zaldevik.wit.iov.bean.manager.ManagerVehicleSimpleBean;
import com.zaldevik.wit.iov.bean.manager.ScreenStatusBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.ColdChainOverSummaryAdapter;
import com.zaldevik.wit.iov.manager.widget.ScreenStatusPopupWindow;
import com.zaldevik.wit.iov.manager.widget.TrackTimePopupWindow;

import app.presenter.ColdChainOverSummaryPresenter;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;

/**
 * onComplete must run before any filter click or presenter callback, because the popups and the
 * adapter it creates are used without null checks elsewhere.
 */
@SuppressLint("NonConstantResourceId")
public class ColdChainOverSummaryView extends BaseIovView<ColdChainOverSummaryPresenter> implements PullRefreshLayout.OnRefreshListener {

    /**
     * These indices are passed to changePopupWindowData and kept in targetIndex to tell which
     * filter popup was opened last.
     */
    public static final int COLD_CHAIN_INDEX_VEHICLE = 0;
    public static final int COLD_CHAIN_INDEX_TYPE = 1;
    public static final int COLD_CHAIN_INDEX_DATE = 2;

    @BindView(R.id.prl_pull_refresh_layout)
    protected PullRefreshLayout refreshLayout;
    @BindView(R.id.rv_over_list)
    RecyclerView rvOverList;
    @BindView(R.id.vw_list_mask)
    View vwListMask;
    @BindView(R.id.cl_select)
    View clSelect;
    @BindView(R.id.tv_select_vehicle)
    TextView tvSelectVehicle;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.tv_vehicle_count_value)
    TextView tvVehicleCountValue;
    @BindView(R.id.tv_over_max_count_value)
    TextView tvOverMaxCountValue;
    @BindView(R.id.tv_over_min_count_value)
    TextView tvOverMinCountValue;
    @BindView(R.id.tv_over_max_duration_value)
    TextView tvOverMaxDurationValue;
    @BindView(R.id.tv_over_min_duration_value)
    TextView tvOverMinDurationValue;

    private ColdChainOverSummaryAdapter overSummaryAdapter;

    /**
     * Page to request next; onRefresh resets it to 1 and setColdChainOverList increments it only
     * after a non-empty page.
     */
    private int mPageNum;
    /**
     * True from the start of a request until setColdChainOverList runs, and getColdChainOverList
     * returns early while it is set.
     */
    private boolean isResRequest;
    /**
     * Set when a refresh arrives mid-request; the next result is then dropped and page 1 is
     * requested again.
     */
    private boolean mRefreshPending;
    private int targetIndex;
    /**
     * Vehicle code from the launching intent; when non-empty, only the matching vehicle starts
     * selected in the filter.
     */
    private String intentCarVin;

    private ScreenStatusPopupWindow screenStatusPopupWindow;
    private TrackTimePopupWindow trackTimePopupWindow;

    /**
     * Filled depth-first from the vehicle tree; the entries selected here decide which identifiers
     * are sent with each list request.
     */
    private final ArrayList<ScreenStatusBean> vehicleArrayList = new ArrayList<>();
    private final ArrayList<ScreenStatusBean> typeArrayList = new ArrayList<>();
    /**
     * Three type labels, indexed 0 to 2; index 0 is selected by default in initData, and
     * getColdChainOverList maps each index to the request's type code.
     */
    private final String[] typeArray = new String[]{"\u5168\u90E8", "\u8D85\u9AD8\u6E29", "\u8D85\u4F4E\u6E29"};

    /**
     * Clicking the filter that is already open while the list popup shows does nothing, so the
     * popup is not shown again on top of itself.
     */
    private void changePopupWindowData(int index) {
        if (screenStatusPopupWindow == null) {
            return;
        }

        if (this.targetIndex == index && screenStatusPopupWindow.isShowing()) {
            return;
        }

        this.targetIndex = index;
        switch (index) {
            case COLD_CHAIN_INDEX_VEHICLE: {
                // The list popup and the date popup share the anchor clSelect, so the other one is
                // dismissed before either is shown.
                if (trackTimePopupWindow.isShowing()) {
                    trackTimePopupWindow.dismiss();
                }

                // The vehicle filter allows several choices and shows search and the left button;
                // the type filter below passes true and hides both.
                screenStatusPopupWindow.setStatusData(vehicleArrayList, false, 1);

                screenStatusPopupWindow.setLeftButtonVisible(true);
                screenStatusPopupWindow.setSearchVisible(true);
                screenStatusPopupWindow.showAsDropDown(clSelect);
                break;
            }
            case COLD_CHAIN_INDEX_TYPE: {
                if (trackTimePopupWindow.isShowing()) {
                    trackTimePopupWindow.dismiss();
                }

                screenStatusPopupWindow.setStatusData(typeArrayList, true, 4);

                screenStatusPopupWindow.setLeftButtonVisible(false);
                screenStatusPopupWindow.setSearchVisible(false);
                screenStatusPopupWindow.showAsDropDown(clSelect);
                break;
            }
            case COLD_CHAIN_INDEX_DATE: {
                if (screenStatusPopupWindow.isShowing()) {
                    screenStatusPopupWindow.dismiss();
                }
                trackTimePopupWindow.showAsDropDown(clSelect);
                break;
            }
            default:
                return;
        }

        // The mask is hidden again by each popup's dismiss listener, set in initPopupWindow; an
        // unknown index returns before reaching this.
        vwListMask.setVisibility(View.VISIBLE);
    }

    /**
     * Converts a millisecond count to hours with one decimal, e.g. "5400000" becomes 5400000 /
     * 3600000 = 1.5, shown as "1.5h" (the separator follows the default locale); empty or
     * non-numeric input gives "0.0h".
     */
    private String formatMillisToHours(String millisStr) {
        if (TextUtils.isEmpty(millisStr)) {
            return "0.0h";
        }
        try {
            long millis = Long.parseLong(millisStr.trim());
            double hours = (double) millis / (1000 * 60 * 60);
            return String.format(Locale.getDefault(), "%.1fh", hours);
        } catch (NumberFormatException e) {
            return "0.0h";
        }
    }

    /**
     * Rebuilds the type rows from typeArray with only the first selected, then routes each filter
     * label's click through its aspect-wrapped handler.
     */
    private void initData() {
        typeArrayList.clear();
        for (String s : typeArray) {
            typeArrayList.add(new ScreenStatusBean(s, false));
        }
        typeArrayList.get(0).setSelected(true);

        tvSelectVehicle.setOnClickListener(view -> _lambda$initData$1(view));
        tvSelectType.setOnClickListener(view -> _lambda$initData$2(view));
        tvSelectDate.setOnClickListener(view -> _lambda$initData$3(view));
    }

    private void initPopupWindow() {
        // Confirming in the list popup closes it and refreshes from page 1 with the new selection.
        screenStatusPopupWindow.setListener(() -> {
            screenStatusPopupWindow.dismiss();
            onRefresh();
        });
        screenStatusPopupWindow.setOnDismissListener(() -> vwListMask.setVisibility(View.GONE));

        // The date confirm button goes through the same single-click aspect as the filter labels.
        trackTimePopupWindow.setConfirmClickListener(view -> _lambda$initPopupWindow$6(view));
        trackTimePopupWindow.setOnDismissListener(() -> vwListMask.setVisibility(View.GONE));
    }

    /**
     * Also runs on load-more, so the labels are rewritten from the current selections before every
     * page request.
     */
    public void getColdChainOverList() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;

        List<String> carVins = new ArrayList<>();
        // Each selected vehicle row contributes its getOther value, which loadSimpleVehicleList
        // sets; with none selected the list sent is empty.
        for (int i = 0; i < vehicleArrayList.size(); i++) {
            if (vehicleArrayList.get(i).isSelected()) {
                carVins.add((String) vehicleArrayList.get(i).getOther());
            }
        }
        // The vehicle label shows the number of selected vehicles in parentheses.
        String vehicleStr = "\u5DF2\u9009\u62E9\u8F66\u8F86(" + carVins.size() + ")";
        tvSelectVehicle.setText(vehicleStr);

        int typeSelect = 0;
        // The last selected row wins; if none is selected, index 0 is used.
        for (int i = 0; i < typeArrayList.size(); i++) {
            if (typeArrayList.get(i).isSelected()) {
                typeSelect = i;
            }
        }
        tvSelectType.setText(typeArray[typeSelect]);
        int type = 0;
        // Index 1 is sent as type 2 and index 2 as type 1; anything else, including index 0, is
        // sent as 0.
        switch (typeSelect) {
            case 1:
                type = 2;
                break;
            case 2:
                type = 1;
                break;
            default:
                type = 0;
                break;
        }

        String startTimeStr = DateTimeUtils.getDateTime(trackTimePopupWindow.getStartTime(), "MM-dd");
        String endTimeStr = DateTimeUtils.getDateTime(trackTimePopupWindow.getEndTime(), "MM-dd");
        // Start and end are formatted as month-day; when both give the same text only one is
        // shown, otherwise they are joined with " - ".
        String dateStr = !startTimeStr.equals(endTimeStr) ? startTimeStr + " - " + endTimeStr : startTimeStr;
        tvSelectDate.setText(dateStr);

        showLoadingView();

        long startTime = trackTimePopupWindow.getStartTime();
        long endTime = trackTimePopupWindow.getEndTime();

        // Totals are loaded only for the first page, so they change on refresh but not on
        // load-more.
        if (mPageNum == 1) {
            mPresenter.loadOverSummary(startTime, endTime);
        }

        mPresenter.loadOverList(mPageNum, startTime, endTime, carVins, type);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cold_chain_over_summary;
    }

    @Override
    public void onComplete() {
        // A missing intent or extra leaves intentCarVin empty or null, and TextUtils.isEmpty then
        // selects every vehicle.
        intentCarVin = getmIntent() == null ? "" : getmIntent().getStringExtra("car_vin");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        screenStatusPopupWindow = new ScreenStatusPopupWindow(getActivity(), 1);
        trackTimePopupWindow = new TrackTimePopupWindow(getActivity(), true);

        overSummaryAdapter = new ColdChainOverSummaryAdapter(getActivity());
        rvOverList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOverList.setAdapter(overSummaryAdapter);
        // Hashtable throws on null values, so each missing field is replaced by an empty string or
        // 0 before the item's details are routed.
        overSummaryAdapter.setOnItemClickListener((data, pos) -> {
            Hashtable<String, Object> router = new Hashtable<>();
            router.put("car_vin", data.getVin() != null ? data.getVin() : "");
            router.put("car_plate_no", data.getPlate() != null ? data.getPlate() : "");
            router.put("cold_chain_start_time", data.getStartTime() != null ? data.getStartTime() : 0);
            router.put("cold_chain_end_time", data.getEndTime() != null ? data.getEndTime() : 0);
            router.put("cold_chain_fleet_name", data.getFleetName() != null ? data.getFleetName() : "");
            router.put("cold_chain_group_name", data.getGroupName() != null ? data.getGroupName() : "");
            RouterUtils.navigation("/manager/cold_chain_temp_report", router);
        });

        // initPopupWindow needs the popups created just above; the list itself is first requested
        // only once the vehicle data reaches setManagerVehicleList.
        initData();
        initPopupWindow();

        showLoadingView();
        mPresenter.loadManagerVehicles();
    }

    @Override
    public Class<ColdChainOverSummaryPresenter> onCreatePresenter() {
        return ColdChainOverSummaryPresenter.class;
    }

    /**
     * Load-more entry: requests the page in mPageNum using the current filters.
     */
    @Override
    public void onLoading() {
        getColdChainOverList();
    }

    @Override
    public void onRefresh() {
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            // Load-more is re-enabled because an empty page turns it off in setColdChainOverList.
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);
            getColdChainOverList();
        }
    }

    /**
     * A null summary leaves the previous values on screen; empty counts show "0" and durations go
     * through formatMillisToHours.
     */
    public void setColdChainOverSummary(ColdChainOverSummaryBean cur) {
        if (cur == null) {
            return;
        }

        tvVehicleCountValue.setText(TextUtils.isEmpty(cur.getVehicleCount()) ? "0" : cur.getVehicleCount());
        tvOverMaxCountValue.setText(TextUtils.isEmpty(cur.getHighTemperatureCount()) ? "0" : cur.getHighTemperatureCount());
        tvOverMinCountValue.setText(TextUtils.isEmpty(cur.getLowTemperatureCount()) ? "0" : cur.getLowTemperatureCount());
        tvOverMaxDurationValue.setText(formatMillisToHours(cur.getHighTemperatureTime()));
        tvOverMinDurationValue.setText(formatMillisToHours(cur.getLowTemperatureTime()));
    }

    /**
     * A null list is ignored; otherwise it replaces all vehicle rows, reselects them from
     * intentCarVin and starts the first list request.
     */
    public void setManagerVehicleList(List<ManagerVehicleSimpleBean> beanList) {
        if (beanList == null) {
            return;
        }
        vehicleArrayList.clear();

        loadSimpleVehicleList(beanList);
        screenStatusPopupWindow.setStatusData(vehicleArrayList, false, 1);
        screenStatusPopupWindow.setLeftButtonVisible(true);

        onRefresh();
    }

    /**
     * Walks the tree depth-first: nodes with an empty vin are only descended into, while nodes
     * with one become a row labelled plate, space, vin, and their children are visited too.
     */
    private void loadSimpleVehicleList(List<ManagerVehicleSimpleBean> beanList) {
        if (beanList == null || beanList.isEmpty()) {
            return;
        }

        for (ManagerVehicleSimpleBean item : beanList) {
            if (TextUtils.isEmpty(item.getVin())) {
                loadSimpleVehicleList(item.getChildren());
                continue;
            }
            // With no intent vehicle every row starts selected; otherwise only rows whose vin
            // equals it.
            boolean isTrack = TextUtils.isEmpty(intentCarVin) || intentCarVin.equals(item.getVin());
            ScreenStatusBean screenItem = new ScreenStatusBean(item.getPlate() + " " + item.getVin(), isTrack);
            screenItem.setOther(item.getPlate());
            vehicleArrayList.add(screenItem);
            loadSimpleVehicleList(item.getChildren());
        }
    }

    /**
     * Receives each list page; it clears isResRequest and stops both spinners before anything
     * else, so the pending-refresh path below can start a new request.
     */
    public void setColdChainOverList(List<ColdChainOverBean> datas) {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }

        // An empty or null page turns off load-more; on page 1 it also empties the list so old
        // rows from other filters don't remain.
        if (datas == null || datas.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                overSummaryAdapter.clear();
            }
        } else {
            // Page 1 replaces the rows and later pages append, e.g. after page 1 mPageNum becomes
            // 2 and the next load-more appends page 2.
            if (mPageNum == 1) {
                overSummaryAdapter.setData(datas);
            } else {
                overSummaryAdapter.appendList(datas);
            }
            mPageNum++;
        }
    }

    /**
     * Static join-point descriptions are built once in initJoinPoints and passed to Factory.makeJP
     * on every click.
     */
    private static JoinPoint.StaticPart initDataOnePoint;

    // Runs the click through SingleClickAspect, which proceeds into the matching aroundBody method
    private void _lambda$initData$1(View view) {
        try {
            // The state array holds the view, the clicked view and the join point, which the
            // closure gets when the aspect lets the click through.
            Object[] state = {this, view, Factory.makeJP(initDataOnePoint, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new SelectVehicleClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Body run for a vehicle-label click after the aspect allows it; it opens the vehicle filter
     * popup.
     */
    public static final void _lambda$initData$1_aroundBody6(ColdChainOverSummaryView view, View clickedView, JoinPoint joinPoint) {
        view.changePopupWindowData(ColdChainOverSummaryView.COLD_CHAIN_INDEX_VEHICLE);
    }

    private static JoinPoint.StaticPart initDataTwoPoint;

    private void _lambda$initData$2(View view) {
        try {
            Object[] state = {this, view, Factory.makeJP(initDataTwoPoint, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new SelectTypeClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Body for a type-label click; opens the type filter popup.
     */
    public static final void _lambda$initData$2_aroundBody4(ColdChainOverSummaryView view, View clickedView, JoinPoint joinPoint) {
        view.changePopupWindowData(ColdChainOverSummaryView.COLD_CHAIN_INDEX_TYPE);
    }

    private static JoinPoint.StaticPart initDataThreePoint;

    private void _lambda$initData$3(View view) {
        try {
            Object[] state = {this, view, Factory.makeJP(initDataThreePoint, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new SelectDateClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Body for a date-label click; it closes the list popup if open and shows the date popup.
     */
    public static final void _lambda$initData$3_aroundBody2(ColdChainOverSummaryView view, View clickedView, JoinPoint joinPoint) {
        view.changePopupWindowData(ColdChainOverSummaryView.COLD_CHAIN_INDEX_DATE);
    }

    private static JoinPoint.StaticPart popupActionPoint;

    private void _lambda$initPopupWindow$6(View view) {
        try {
            Object[] state = {this, view, Factory.makeJP(popupActionPoint, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new ColdChainOverSummaryPopupAction(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Body for the date confirm button: closes the date popup, hides the mask and refreshes from
     * page 1 with the new range.
     */
    public static final void _lambda$initPopupWindow$6_aroundBody0(ColdChainOverSummaryView view, View clickedView, JoinPoint joinPoint) {
        view.trackTimePopupWindow.dismiss();
        view.vwListMask.setVisibility(View.GONE);
        view.onRefresh();
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The unchecked cast to a type variable is not checked at runtime, so the original
        // throwable is thrown unchanged; callers write throw rethrow(...) so their catch block
        // still ends in a throw.
        throw (T) throwable;
    }

    /**
     * Runs once from the static initializer, so each join-point field is set before any click
     * handler can use it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ColdChainOverSummaryView.java", ColdChainOverSummaryView.class);
        popupActionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initPopupWindow$6", "com.zaldevik.wit.iov.manager.view.ColdChainOverSummaryView",
                        "android.view.View", "view", "", "void"), 151);
        initDataThreePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initData$3", "com.zaldevik.wit.iov.manager.view.ColdChainOverSummaryView",
                        "android.view.View", "view", "", "void"), 139);
        initDataTwoPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initData$2", "com.zaldevik.wit.iov.manager.view.ColdChainOverSummaryView",
                        "android.view.View", "view", "", "void"), 137);
        initDataOnePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initData$1", "com.zaldevik.wit.iov.manager.view.ColdChainOverSummaryView",
                        "android.view.View", "view", "", "void"), 135);
    }

    static {
        // Runs at class initialization, before any instance exists.
        initJoinPoints();
    }
}
