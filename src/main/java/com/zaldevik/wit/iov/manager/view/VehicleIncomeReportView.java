/*
 * Shows a vehicle income report as a bar chart plus a paged list with pull-to-refresh and
 * load-more. onComplete sets up the list and gathers filter values from the bundle, with intent
 * fallbacks for the dates, then requests the first page. Refresh and load-more both go through
 * loadData, and showIncomeReport takes each returned page. pageNum is the shared paging state:
 * loadData resets it to 1 on refresh, and showIncomeReport advances it after every non-empty page.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.widget.TrendBarCardView;
import com.zaldevik.wit.iov.bean.manager.VehicleIncomeReportBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.VehicleIncomeListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.presenter.VehicleIncomeReportPresenter;

@SuppressLint("NonConstantResourceId")
public class VehicleIncomeReportView extends BaseIovView<VehicleIncomeReportPresenter>
        implements PullRefreshLayout.OnRefreshListener {

    private static final int PAGE_SIZE = 20;
    @BindView(R.id.trend_bar_chart)
    TrendBarCardView trendBarChart;
    @BindView(R.id.pull_refresh_layout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private VehicleIncomeListAdapter adapter;
    private String startDate;
    private String endDate;
    private List<String> vinList;
    private List<String> fleetGroupId;
    private String driverNameKeyword;
    private String fleetId;
    private String groupId;
    /**
     * The page number the next request uses; it starts at 1 and advances only after a page with
     * data has been shown.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_income_report;
    }

    @Override
    public Class<VehicleIncomeReportPresenter> onCreatePresenter() {
        return VehicleIncomeReportPresenter.class;
    }

    @Override
    public VehicleIncomeReportPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onComplete() {
        // The list and refresh listener are set up before any data load, so the adapter exists
        // when the first page arrives.
        initViews();
        // Filters are reset to empty values first, so the presenter receives empty lists and
        // strings rather than null when the bundle lacks a key or holds a value of another type.
        startDate = null;
        endDate = null;
        vinList = new ArrayList<>();
        fleetGroupId = new ArrayList<>();
        driverNameKeyword = "";
        fleetId = "";
        groupId = "";

        if (getmBundle() != null) {
            startDate = (String) getmBundle().get("income_date_start");
            endDate = (String) getmBundle().get("income_date_end");
            Object vinObj = getmBundle().get("vinList");
            if (vinObj instanceof List) {
                vinList = (List<String>) vinObj;
            }

            Object fleetGroupObj = getmBundle().get("fleetGroupId");
            if (fleetGroupObj instanceof List){
                fleetGroupId = (List<String>)fleetGroupObj;
            }

            Object driverNameObj = getmBundle().get("driverNameKeyword");
            if (driverNameObj instanceof  String) {
                driverNameKeyword = (String) driverNameObj;
            }

            Object fleetIdObj = getmBundle().get("fleetId");
            if (fleetIdObj instanceof String) {
                fleetId = (String) fleetIdObj;
            }

            Object groupIdObj = getmBundle().get("groupId");
            if (groupIdObj instanceof String){
                groupId = (String)groupIdObj;
            }
        }

        // Each date falls back to the intent extra with the same key only when the bundle gave no
        // non-empty value for it.
        if (TextUtils.isEmpty(startDate) && getmIntent() != null) {
            startDate = getmIntent().getStringExtra("income_date_start");
        }
        if (TextUtils.isEmpty(endDate) && getmIntent() != null) {
            endDate = getmIntent().getStringExtra("income_date_end");
        }

        // When both dates are still empty, a bundle array under the key date supplies the start
        // and end dates from its first two elements; any extra elements are ignored.
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate) && getmBundle() != null) {
            String[] date = (String[]) getmBundle().get("date");
            if (date != null && date.length >= 2) {
                startDate = date[0];
                endDate = date[1];
            }
        }

        // This last fallback runs if either date is still missing, and it replaces both dates when
        // the intent's date array has at least two entries. A bundle holding only a start date
        // therefore ends up with both dates from the intent array.
        if ((TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) && getmIntent() != null) {
            String[] date = (String[]) getmIntent().getSerializableExtra("date");
            if (date != null && date.length >= 2) {
                startDate = date[0];
                endDate = date[1];
            }
        }

        LogUtils.d("VehicleIncomeReportView", "startDate: " + startDate + ", endDate: " + endDate + ", vinList: " + vinList);
        loadData(true);

    }

    private void initViews() {
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setRefreshEnable(true);
            pullRefreshLayout.setLoadMoreEnable(true);
            pullRefreshLayout.setOnRefreshListener(this);
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new VehicleIncomeListAdapter(getActivity(), new ArrayList<VehicleIncomeReportBean>());
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Requests one page. A refresh restarts at page 1, while load-more reuses the current pageNum,
     * which showIncomeReport has already advanced; after the first page is shown, pageNum is 2, so
     * onLoading requests page 2.
     */
    private void loadData(boolean isRefresh) {
        showLoadingView();
        if (isRefresh) {
            pageNum = 1;
        }
        // Without both dates no request is sent. The loading view is hidden and both pull
        // indicators are completed, so the layout does not keep spinning.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            hideLoadingView();
            LogUtils.e("startDate or endDate is null!");
            if (pullRefreshLayout != null) {
                pullRefreshLayout.refreshComplete();
                pullRefreshLayout.loadMoreComplete();
            }
            return;
        }
        if (mPresenter != null) {
            // The presenter receives each filter value as collected in onComplete, together with
            // the page number to fetch.
            mPresenter.loadIncomeReport(startDate, endDate, vinList, fleetGroupId,driverNameKeyword,fleetId,groupId, pageNum);
        } else {
            hideLoadingView();
            LogUtils.e("VehicleIncomeReportPresenter is null!");
            if (pullRefreshLayout != null) {
                pullRefreshLayout.refreshComplete();
                pullRefreshLayout.loadMoreComplete();
            }
        }
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onLoading() {
        loadData(false);
    }

    /**
     * Handles one page of results: the pull indicators are stopped first whatever the outcome, the
     * chart is rebuilt only for page 1, and the adapter either replaces or appends its rows.
     */
    public void showIncomeReport(List<VehicleIncomeReportBean> list) {
        if (pullRefreshLayout != null) {
            pullRefreshLayout.refreshComplete();
            pullRefreshLayout.loadMoreComplete();
        }

        // A null or empty page shows the empty view only on page 1. On later pages it returns
        // without advancing pageNum, so the next load-more asks for the same page again.
        if (list == null || list.isEmpty()) {
            if (pageNum == 1) {
                showEmptyView();
            }
            return;
        }
        hideEmptyView();

        if (pageNum == 1) {
            // The chart sorts a copy, so the adapter below still receives the list in the order it
            // arrived.
            List<VehicleIncomeReportBean> sortedList = new ArrayList<>(list);
            // Sorts by gross freight from highest to lowest, with null treated as 0.0; freights
            // 5.0, null and 8.0 come out as 8.0, 5.0, null.
            sortedList.sort((a, b) -> {
                Double freightA = a.getGrossFreight() != null ? a.getGrossFreight() : 0.0;
                Double freightB = b.getGrossFreight() != null ? b.getGrossFreight() : 0.0;
                return freightB.compareTo(freightA);
            });
            List<Map<String, List<Double>>> trendBarDataList = new ArrayList<>();
            for (int i = 0; i < sortedList.size(); i++) {
                VehicleIncomeReportBean item = sortedList.get(i);
                String plate = item.getPlate();
                Double freight = item.getGrossFreight();
                Double profit = item.getTotalProfit();

                if (plate != null) {
                    Map<String, List<Double>> map = new HashMap<>();
                    List<Double> dataList = new ArrayList<>();

                    dataList.add(freight != null ? freight : 0.0);
                    dataList.add(profit != null ? profit : 0.0);
                    String driver = (item.getDriverName() == null ? "--" : item.getDriverName());
                    // Driver names longer than six characters are cut to their first six plus an
                    // ellipsis, so an eight-character name becomes six characters followed by
                    // three dots.
                    if (driver.length() > 6) {
                        driver = driver.substring(0, 6) + "...";
                    }
                    String company = item.getCreateBy() == null ? "--" : item.getCreateBy();
                    // Each chart entry is a single-key map whose key is a three-line label of
                    // plate, driver and creator, with freight and then profit as its values. Items
                    // without a plate get no bar.
                    String mapKeyWithLabel = plate + "\n" + driver + "\n" + company;
                    map.put(mapKeyWithLabel, dataList);
                    trendBarDataList.add(map);
                }
            }
            if (trendBarChart != null) {
                trendBarChart.setTrendBarCardFreightAndProfit(trendBarDataList);
            }
        }

        if (adapter != null) {
            if (pageNum == 1) {
                adapter.refreshData(list);
            } else {
                adapter.loadMoreData(list);
            }
        }
        // Advancing here, after a non-empty page, makes pageNum the page that the next load-more
        // will request.
        pageNum++;
    }

    /**
     * Hides both the chart and the list and shows a toast; this runs only when the first page
     * comes back empty.
     */
    private void showEmptyView() {
        if (trendBarChart != null) {
            trendBarChart.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        showToast("暂无收入报表数据");
    }

    private void hideEmptyView() {
        if (trendBarChart != null) {
            trendBarChart.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
