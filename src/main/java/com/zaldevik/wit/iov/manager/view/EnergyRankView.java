/*
 * Shows a paged, sortable ranking of vehicle energy use, with a summary, an energy-share bar and
 * an estimated cost saving. The filter bar (energy type, date range, vehicle multi-select) and the
 * sort toggle all end in onRefresh, and pull-to-load ends in onLoading. Both go through loadData,
 * which sends the page number, energy type code, dates, VINs and sort flag to the presenter. The
 * public setters take results back into the view. selectedTypeIndex is shared state that decides
 * units, labels and whether the cost-saving block shows, and mPageNum tracks paging. onComplete
 * must build the date popup before any load, because loadData reads its start and end times.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.base.util.VehicleSelectHelper;
import com.zaldevik.wit.iov.bean.manager.MonitorEnergyRespBean;
import com.zaldevik.wit.iov.bean.manager.ScreenStatusBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.EnergyRankAdapter;
import com.zaldevik.wit.iov.manager.widget.ScreenStatusPopupWindow;
import com.zaldevik.wit.iov.manager.widget.TrackTimePopupWindow;

import tracker.PageTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.presenter.EnergyRankPresenter;

/**
 * 能耗报告
 */
@SuppressLint("NonConstantResourceId")
public class EnergyRankView extends BaseIovView<EnergyRankPresenter> implements PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.rv_energy_rank_list)
    RecyclerView rvEnergyRankList;
    @BindView(R2.id.cl_select)
    View clSelect;
    @BindView(R2.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R2.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R2.id.tv_select_vehicle)
    TextView tvSelectVehicle;
    @BindView(R2.id.vw_list_mask)
    View vwListMask;
    @BindView(R2.id.refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.tv_header_avg_energy)
    TextView tvHeaderAvgEnergy;
    @BindView(R2.id.tv_asc_desc)
    TextView tvAscDesc;
    @BindView(R2.id.tv_total_mileage)
    TextView tvTotalMileage;
    @BindView(R2.id.tv_total_energy)
    TextView tvTotalEnergy;
    @BindView(R2.id.tv_total_energy_label)
    TextView tvTotalEnergyLabel;
    @BindView(R2.id.tv_avg_energy)
    TextView tvAvgEnergy;
    @BindView(R2.id.tv_avg_energy_label)
    TextView tvAvgEnergyLabel;
    @BindView(R2.id.tv_cost_saving_total)
    TextView tvCostSavingTotal;
    @BindView(R2.id.tv_cost_saving_per_km)
    TextView tvCostSavingPerKm;
    @BindView(R2.id.tv_oil_price)
    TextView tvOilPrice;
    @BindView(R2.id.tv_ele_price)
    TextView tvElePrice;
    @BindView(R2.id.iv_cost_formula)
    ImageView ivCostFormula;
    @BindView(R2.id.ll_cost_saving)
    View llCostSaving;
    @BindView(R2.id.ll_oil_price)
    LinearLayout llOilPrice;
    @BindView(R2.id.ll_ele_price)
    LinearLayout llElePrice;
    @BindView(R2.id.ll_energy_proportion)
    View llEnergyProportion;
    @BindView(R2.id.tv_driving_percent)
    TextView tvDrivingPercent;
    @BindView(R2.id.tv_driving_energy_value)
    TextView tvDrivingEnergyValue;
    @BindView(R2.id.tv_idle_percent)
    TextView tvIdlePercent;
    @BindView(R2.id.tv_idle_energy_value)
    TextView tvIdleEnergyValue;
    @BindView(R2.id.tv_ac_percent)
    TextView tvAcPercent;
    @BindView(R2.id.tv_other_percent)
    TextView tvOtherPercent;

    // 柱状条
    @BindView(R2.id.view_bar_driving)
    View viewBarDriving;
    @BindView(R2.id.view_bar_idle)
    View viewBarIdle;
    @BindView(R2.id.view_bar_ac)
    View viewBarAc;
    @BindView(R2.id.view_bar_other)
    View viewBarOther;

    /**
     * Order matters: index 0 switches the screen to kWh units with the cost-saving block, index 1
     * to litres, and getSelectedEnergyType maps these indexes to the codes sent to the presenter.
     */
    private final String[] typeArray = {"新能源", "燃油"};
    private int selectedTypeIndex = 0; // 默认选择"新能源"
    /**
     * Selectable copies of typeArray handed to the type popup; the popup's listener reads their
     * selected flags back to find the new index.
     */
    private final ArrayList<ScreenStatusBean> typeArrayList = new ArrayList<>();

    /**
     * 1 means the next response replaces the list; setEnergyRankData advances it only after a
     * non-empty page, so onLoading asks for the page after the last one shown.
     */
    private int mPageNum = 1;
    private boolean sortDesc = true; // 用于排序的状态 (默认降序 DESC)
    /**
     * Empty means no vehicle filter and is sent as an empty list; it is replaced only by a
     * multi-select result that holds at least one VIN.
     */
    private final ArrayList<String> treeSelectedVinList = new ArrayList<>();
    /**
     * Passed to the multi-select screen and matched in onActivityResult to recognise its result.
     */
    private static final int REQUEST_CODE_VEHICLE_SEARCH_MULTI = 21012;

    private ScreenStatusPopupWindow screenStatusPopupWindow;
    private TrackTimePopupWindow trackTimePopupWindow;
    private EnergyRankAdapter energyRankAdapter;

    /**
     * Defaults for the cost-saving formula until setUserConfig supplies positive values or the
     * parameter dialog is confirmed.
     */
    private double oilPrice = 8.5;
    private double elecPrice = 0.85;
    private double oilConsumptionPer100Km = 12.5;


    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns here, so the previous vehicle selection and list
        // stay as they were.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_VEHICLE_SEARCH_MULTI) {
            // The extra is untyped, so the instanceof check guards the cast before its items are
            // filtered.
            Serializable serializable = data.getSerializableExtra("vehicle_search_result_list");
            if (serializable instanceof ArrayList) {
                applyVehicleTreeMultiSelection((ArrayList<?>) serializable);
            }
        }
    }

    /**
     * Keeps only VehicleTreeInfoBean items with a non-empty VIN, in order and without removing
     * duplicates; for example 3 items, one with an empty VIN, give 2 VINs and "已选择2辆" before the
     * reload.
     */
    private void applyVehicleTreeMultiSelection(ArrayList<?> data) {
        ArrayList<String> vinList = new ArrayList<>();
        if (data != null) {
            for (Object item : data) {
                if (item instanceof VehicleTreeInfoBean) {
                    VehicleTreeInfoBean vehicle = (VehicleTreeInfoBean) item;
                    if (!TextUtils.isEmpty(vehicle.getVin())) {
                        vinList.add(vehicle.getVin());
                    }
                }
            }
        }
        // Returning before the clear keeps the old selection when nothing usable was picked.
        if (vinList.isEmpty()) {
            showToast("请至少选择一辆车");
            return;
        }
        treeSelectedVinList.clear();
        treeSelectedVinList.addAll(vinList);
        tvSelectVehicle.setText(String.format(Locale.getDefault(), "已选择%d辆", treeSelectedVinList.size()));
        // Reloads from page 1; loadData then rewrites the vehicle label in its own "已选%d辆" form.
        onRefresh();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_energy_rank;
    }

    @Override
    public Class<EnergyRankPresenter> onCreatePresenter() {
        return EnergyRankPresenter.class;
    }

    /**
     * Order matters: initTrackTimePopup must run before getStartTime is read below and before
     * onRefresh, and the adapter must exist before any list response arrives.
     */
    @Override
    public void onComplete() {
        PageTracker.trackPage("能耗报告");
        // Matches initData, which marks the first bean selected, so the popup and the label agree
        // at start.
        selectedTypeIndex = 0; // 默认选中"新能源"
        tvSelectType.setText(typeArray[0]);
        initData();
        initPopupWindow();
        initTrackTimePopup();

        // The first label shows only the start date in full yyyy-MM-dd form; after a confirm the
        // popup listener switches it to MM-dd.
        String mStartTime = DateTimeUtils.getDateTime(trackTimePopupWindow.getStartTime(), "yyyy-MM-dd");
        tvSelectDate.setText(mStartTime);
        tvSelectVehicle.setOnClickListener(v -> openVehicleSearchMultiSelect());
        tvSelectType.setOnClickListener(v -> showPopupWindowData());
        tvSelectDate.setOnClickListener(v -> showTrackTimePopup());
        energyRankAdapter = new EnergyRankAdapter(getActivity());
        rvEnergyRankList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvEnergyRankList.setAdapter(energyRankAdapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        // Each tap flips the sort direction, relabels the button and reloads from page 1 so pages
        // with different orders are never mixed.
        tvAscDesc.setOnClickListener(v -> {
            sortDesc = !sortDesc;
            tvAscDesc.setText(sortDesc ? "按百公里能耗降序" : "按百公里能耗升序");
            onRefresh();
        });

        // 初始化单位及动态标签
        updateHeaderUnit();
        updateCostSavingVisibility();
        updateSummaryLabels();

        // 成本节约参数设置点击事件
        llOilPrice.setOnClickListener(v -> showCostParamDialog());
        llElePrice.setOnClickListener(v -> showCostParamDialog());
        // 成本节约计算公式点击事件
        ivCostFormula.setOnClickListener(v -> showCostFormulaDialog());

        // Hidden again by setEnergyRankData or endRefresh when the first load finishes.
        showLoadingView();
        onRefresh();
    }

    /**
     * Rebuilds the beans from typeArray, so calling it again resets the selection to the first
     * entry.
     */
    private void initData() {
        typeArrayList.clear();
        for (String s : typeArray) {
            ScreenStatusBean bean = new ScreenStatusBean(s, false);
            typeArrayList.add(bean);
        }
        // 默认选择第一个为"新能源"
        typeArrayList.get(0).setSelected(true);
    }

    private void initPopupWindow() {
        screenStatusPopupWindow = new ScreenStatusPopupWindow(getActivity(), 4);
        screenStatusPopupWindow.setStatusData(typeArrayList, true, 4);
        screenStatusPopupWindow.setLeftButtonVisible(false);
        screenStatusPopupWindow.setSearchVisible(false);
        // On confirm the last selected bean wins; if none is selected, selectedTypeIndex keeps its
        // previous value. Units, block visibility and labels are updated before reloading so they
        // match the data.
        screenStatusPopupWindow.setListener(() -> {
            screenStatusPopupWindow.dismiss();
            for (int i = 0; i < typeArrayList.size(); i++) {
                if (typeArrayList.get(i).isSelected()) {
                    selectedTypeIndex = i;
                }
            }
            tvSelectType.setText(typeArray[selectedTypeIndex]);
            updateHeaderUnit();
            updateCostSavingVisibility();
            updateSummaryLabels();
            onRefresh();
        });
        // The mask is shown by showPopupWindowData and hidden whatever way the popup closes.
        screenStatusPopupWindow.setOnDismissListener(() -> vwListMask.setVisibility(View.GONE));
    }

    /**
     * On confirm a single day shows as "03-01" and a range as "03-01~03-07", then the list reloads
     * for the new range.
     */
    private void initTrackTimePopup() {
        trackTimePopupWindow = new TrackTimePopupWindow(getActivity());
        trackTimePopupWindow.setConfirmClickListener(view -> {
            trackTimePopupWindow.dismiss();
            vwListMask.setVisibility(View.GONE);
            String timeStart = DateTimeUtils.getDateTime(trackTimePopupWindow.getStartTime(), "MM-dd");
            String timeEnd = DateTimeUtils.getDateTime(trackTimePopupWindow.getEndTime(), "MM-dd");
            if (timeStart.equals(timeEnd)) {
                tvSelectDate.setText(timeStart);
            } else {
                tvSelectDate.setText(timeStart + "~" + timeEnd);
            }
            onRefresh();
        });
        trackTimePopupWindow.setOnDismissListener(() -> vwListMask.setVisibility(View.GONE));
    }

    private void showPopupWindowData() {
        if (screenStatusPopupWindow == null) {
            return;
        }
        screenStatusPopupWindow.showAsDropDown(clSelect);
        vwListMask.setVisibility(View.VISIBLE);
    }

    private void showTrackTimePopup() {
        if (trackTimePopupWindow == null) {
            return;
        }
        // Closes the type popup first so only one dropdown sits over clSelect and the mask state
        // stays consistent.
        if (screenStatusPopupWindow != null && screenStatusPopupWindow.isShowing()) {
            screenStatusPopupWindow.dismiss();
        }
        trackTimePopupWindow.showAsDropDown(clSelect);
        vwListMask.setVisibility(View.VISIBLE);
    }

    /**
     * Skips loading when the views are not bound; otherwise resets to page 1 and re-enables
     * load-more, which an empty page turns off.
     */
    @Override
    public void onRefresh() {
        if (refreshLayout != null) {
            mPageNum = 1;
            refreshLayout.setLoadMoreEnable(true);
            loadData();
        }
    }

    /**
     * Load-more reuses mPageNum, which the last non-empty page already advanced.
     */
    @Override
    public void onLoading() {
        LogUtils.d("EnergyRankView onLoading");
        loadData();
    }

    /**
     * Dates are read from the popup each time in yyyy-MM-dd form, whatever the label shows.
     */
    private void loadData() {
        Integer energyType = getSelectedEnergyType();
        String startTime = DateTimeUtils.getDateTime(trackTimePopupWindow.getStartTime(), "yyyy-MM-dd");
        String endTime = DateTimeUtils.getDateTime(trackTimePopupWindow.getEndTime(), "yyyy-MM-dd");
        // A fresh list is passed, so later changes to the selection do not alter the list given to
        // the presenter.
        List<String> selectedVins = new ArrayList<>();
        if (!treeSelectedVinList.isEmpty()) {
            selectedVins.addAll(treeSelectedVinList);
        }
        String selectCarStr = selectedVins.isEmpty()
                ? "选择车辆"
                : String.format(Locale.getDefault(), "已选%d辆", selectedVins.size());
        
        // The vehicle label is rewritten on every load to reflect the current selection.
        tvSelectVehicle.setText(selectCarStr);
        mPresenter.loadEnergyRank(mPageNum, energyType, startTime, endTime, selectedVins, sortDesc);
    }

    /**
     * Index 0 sends 3 and index 1 sends 1; any other index falls back to 3, the same as index 0.
     */
    private Integer getSelectedEnergyType() {
        switch (selectedTypeIndex) {
            case 0: return 3;
            case 1: return 1;
            default: return 3;
        }
    }

    private void openVehicleSearchMultiSelect() {
        AppCompatActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        VehicleSelectHelper.openMulti(activity, REQUEST_CODE_VEHICLE_SEARCH_MULTI);
    }

    /**
     * Stops both refresh indicators and the loading view without touching the list or the page
     * number.
     */
    public void endRefresh() {
        hideLoadingView();
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
            refreshLayout.loadMoreComplete();
        }
    }

    /**
     * The two-line header text gives the unit of the ranking column for the selected type.
     */
    private void updateHeaderUnit() {
        if (tvHeaderAvgEnergy != null) {
            tvHeaderAvgEnergy.setText(selectedTypeIndex == 0 ? "百公里能耗\n(kWh/100km)" : "百公里油耗\n(L/100km)");
        }
    }

    /**
     * Only the first type gets the cost-saving block, because calculateCostSaving compares against
     * electricity prices.
     */
    private void updateCostSavingVisibility() {
        if (llCostSaving != null) {
            // 新能源时显示成本节约，燃油时隐藏
            llCostSaving.setVisibility(selectedTypeIndex == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Summary labels switch between electricity and fuel wording by type; setSummaryData picks
     * matching units.
     */
    private void updateSummaryLabels() {
        if (tvTotalEnergyLabel != null) {
            tvTotalEnergyLabel.setText(selectedTypeIndex == 0 ? "总电耗：" : "总油耗：");
        }
        if (tvAvgEnergyLabel != null) {
            tvAvgEnergyLabel.setText(selectedTypeIndex == 0 ? "百公里电耗均值：" : "百公里油耗均值：");
        }
    }

    /**
     * 展示能耗占比数据
     */
    public void setEnergyProportion(double drivingEnergy, double idleEnergy, double acEnergy, double otherEnergy) {
        // Skipped when the views are not bound.
        if (llEnergyProportion == null) {
            return;
        }

        // 行驶耗电量 + 车辆静止耗电量
        double drivingIdleTotal = drivingEnergy + idleEnergy;
        // 总和：行驶 + 静止 + 空调 + 电泵及其他
        double totalEnergyComponents = drivingIdleTotal + acEnergy + otherEnergy;

        // 显示能耗占比布局
        llEnergyProportion.setVisibility(View.VISIBLE);

        // UI 上显示的百分比值
        int drivingPercentValue; // 行驶耗电
        int idlePercentValue;    // 车辆静止耗电
        int acPercentValue;      // 空调耗电
        int otherPercentValue;   // 电泵及其他耗电

        // With no positive total all four labels read 0% and the four bars share the width
        // equally.
        if (totalEnergyComponents <= 0) {
            // 没有数据，所有都为 0，均分显示
            drivingPercentValue = 0;
            idlePercentValue = 0;
            acPercentValue = 0;
            otherPercentValue = 0;
            // New params with weight 1 give the four bars equal width.
            viewBarDriving.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            viewBarIdle.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            viewBarAc.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            viewBarOther.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        } else {
            // 行驶与静止按两者之和计算占比，空调与电泵及其他按两者之和计算占比；
            // 某一组之和为 0 时，该组两项各占 50
            double acOtherTotal = acEnergy + otherEnergy;
            drivingPercentValue = drivingIdleTotal > 0
                    ? (int) Math.round(drivingEnergy / drivingIdleTotal * 100) : 50;
            // Taking 100 minus the rounded first share keeps each pair at exactly 100: driving 1
            // and idle 2 give round(33.3)=33 and 67.
            idlePercentValue = drivingIdleTotal > 0 ? 100 - drivingPercentValue : 50;
            acPercentValue = acOtherTotal > 0
                    ? (int) Math.round(acEnergy / acOtherTotal * 100) : 50;
            otherPercentValue = acOtherTotal > 0 ? 100 - acPercentValue : 50;

            // 设置权重：直接用百分比值作为权重
            LinearLayout.LayoutParams drivingParams = (LinearLayout.LayoutParams) viewBarDriving.getLayoutParams();
            drivingParams.weight = drivingPercentValue; // 百分比值作为权重
            viewBarDriving.setLayoutParams(drivingParams);

            LinearLayout.LayoutParams idleParams = (LinearLayout.LayoutParams) viewBarIdle.getLayoutParams();
            idleParams.weight = idlePercentValue;
            viewBarIdle.setLayoutParams(idleParams);

            LinearLayout.LayoutParams acParams = (LinearLayout.LayoutParams) viewBarAc.getLayoutParams();
            acParams.weight = acPercentValue;
            viewBarAc.setLayoutParams(acParams);

            LinearLayout.LayoutParams otherParams = (LinearLayout.LayoutParams) viewBarOther.getLayoutParams();
            otherParams.weight = otherPercentValue;
            viewBarOther.setLayoutParams(otherParams);
        }

        // 更新图例文字 - 显示计算好的百分比值
        tvDrivingPercent.setText(String.format(Locale.getDefault(), "行驶能耗 %d%%", drivingPercentValue));
        tvIdlePercent.setText(String.format(Locale.getDefault(), "%d%% 静止能耗", idlePercentValue));
        tvAcPercent.setText(String.format(Locale.getDefault(), "空调能耗 %d%%", acPercentValue));
        tvOtherPercent.setText(String.format(Locale.getDefault(), "%d%% 电泵及其他", otherPercentValue));

        // 更新数据值文字 - 新能源显示 kWh，燃油显示 L
        String unit = selectedTypeIndex == 0 ? "kWh" : "L";
        tvDrivingEnergyValue.setText(String.format(Locale.getDefault(), "%.1f%s", drivingEnergy, unit));
        tvIdleEnergyValue.setText(String.format(Locale.getDefault(), "%.1f%s", idleEnergy, unit));
    }

    /**
     * Indicators stop before the data is checked, so a failed or empty page still ends the
     * spinner.
     */
    public void setEnergyRankData(List<MonitorEnergyRespBean> data) {
        hideLoadingView();
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();

        // An empty or null page turns off load-more. On page 1 it also empties the list, so a
        // filter with no matches shows no stale rows; on later pages the rows already shown stay.
        if (data == null || data.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                energyRankAdapter.clear();
            }
            return;
        }

        // Page 1 replaces the rows and later pages append. For example, a first page of 20 rows
        // sets mPageNum to 2, so the next onLoading asks for page 2. Load-more stays on until an
        // empty page arrives.
        if (mPageNum == 1) {
            energyRankAdapter.setData(data);
        } else {
            energyRankAdapter.appendList(data);
        }
        mPageNum++;
    }

    public void setSummaryData(String mileage, String totalEnergy, String avgEnergy) {
        // One font is loaded and shared by all three summary values.
        Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.al_pht_2_75_semi_bold);
        if (tvTotalMileage != null) {
            // Null or empty text shows "-- "; the trailing space separates the value from its
            // unit.
            String mile = TextUtils.isEmpty(mileage) ? "-- " : mileage + " ";
            SpannableStringBuilder valueWithUnit = ValueProcessUtil.
                    formatValueWithUnit(
                            mile, "km",
                            typeface,
                            ResourcesUtils.getColor(R.color.app_text_hint_333));
            tvTotalMileage.setText(valueWithUnit);
        }
        if (tvTotalEnergy != null) {
            String unit = selectedTypeIndex == 0 ? "kWh" : "L";
            SpannableStringBuilder valueWithUnit = ValueProcessUtil.
                    formatValueWithUnit(
                            TextUtils.isEmpty(totalEnergy) ? "-- " : totalEnergy + " ",
                            unit,
                            typeface,
                            ResourcesUtils.getColor(R.color.app_text_hint_333));
            tvTotalEnergy.setText(valueWithUnit);
        }
        // The average uses a different colour from the other two values to stand out.
        if (tvAvgEnergy != null) {
            String unit = selectedTypeIndex == 0 ? "kWh/100km" : "L/100km";
            SpannableStringBuilder valueWithUnit = ValueProcessUtil.
                    formatValueWithUnit(
                            TextUtils.isEmpty(avgEnergy) ? "-- " : avgEnergy + " ",
                            unit,
                            typeface,
                            ResourcesUtils.getColor(R.color.app_com_blue_8fd));
            tvAvgEnergy.setText(valueWithUnit);
        }
        // The saving is computed only for the first type. An empty string passes this check, fails
        // to parse in calculateCostSaving and shows "--".
        if (selectedTypeIndex == 0 && mileage != null && avgEnergy != null) {
            calculateCostSaving(mileage, avgEnergy);
        }
    }

    /**
     * Commas are stripped as thousands separators before parsing; any unparsable input shows "--"
     * in both fields.
     */
    private void calculateCostSaving(String totalMileageStr, String avgEnergyStr) {
        try {
            double totalMileage = Double.parseDouble(totalMileageStr.replace(",", ""));
            double avgEnergy = Double.parseDouble(avgEnergyStr.replace(",", ""));

            // 节约金额 = 按设定百公里油耗计算的油费 - 实际电费
            double oilCostTotal = (oilConsumptionPer100Km / 100.0) * totalMileage * oilPrice;
            double elecCostTotal = (avgEnergy / 100.0) * totalMileage * elecPrice;
            double costSaving = oilCostTotal - elecCostTotal;
            
            // This is the saving per 100 km (935/1000×100=93.50 above); zero or negative mileage
            // gives 0 rather than dividing by zero.
            double costSavingPerKm = totalMileage > 0 ? (costSaving / totalMileage) * 100 : 0;

            // The total uses the locale's grouping separator; the per-100 km value does not.
            tvCostSavingTotal.setText(String.format(Locale.getDefault(), "%,.2f", costSaving));
            tvCostSavingPerKm.setText(String.format(Locale.getDefault(), "%.2f", costSavingPerKm));
        } catch (NumberFormatException e) {
            tvCostSavingTotal.setText("--");
            tvCostSavingPerKm.setText("--");
        }
    }

    /**
     * Fixed text explaining the formula; it does not show the current parameter values.
     */
    private void showCostFormulaDialog() {
        String formula = "计算公式如下：\n节约成本 = 每公里油耗 × 里程 × 油价 - 每公里电耗 × 里程 × 电价";
        DialogUtils.showDialog(
                getActivity(),
                "成本节约计算公式",
                formula,
                null,
                "确定",
                null,
                (dialog, position) -> dialog.dismiss());
    }

    private void showCostParamDialog() {
        // Inflated without a parent because DialogUtils hosts the view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cost_param_setting, null);
        TextView tvOil = view.findViewById(R.id.tv_oil_price_value);
        TextView tvElec = view.findViewById(R.id.tv_elec_price_value);
        TextView tvConsumption = view.findViewById(R.id.tv_oil_consumption_value);

        // Prices show two decimals and consumption shows one, matching the precision the steppers
        // write back.
        tvOil.setText(String.format(Locale.getDefault(), "%.2f", oilPrice));
        tvElec.setText(String.format(Locale.getDefault(), "%.2f", elecPrice));
        tvConsumption.setText(String.format(Locale.getDefault(), "%.1f", oilConsumptionPer100Km));

        // Each stepper reads the current text, moves it by 0.1 and rewrites it. Minus stops at 0,
        // for example 0.05 becomes 0.00; plus has no upper limit.
        view.findViewById(R.id.btn_oil_minus).setOnClickListener(v -> {
            double val = parseDouble(tvOil.getText().toString()) - 0.1;
            tvOil.setText(String.format(Locale.getDefault(), "%.2f", val < 0 ? 0 : val));
        });
        view.findViewById(R.id.btn_oil_plus).setOnClickListener(v -> {
            double val = parseDouble(tvOil.getText().toString()) + 0.1;
            tvOil.setText(String.format(Locale.getDefault(), "%.2f", val));
        });

        view.findViewById(R.id.btn_elec_minus).setOnClickListener(v -> {
            double val = parseDouble(tvElec.getText().toString()) - 0.1;
            tvElec.setText(String.format(Locale.getDefault(), "%.2f", val < 0 ? 0 : val));
        });
        view.findViewById(R.id.btn_elec_plus).setOnClickListener(v -> {
            double val = parseDouble(tvElec.getText().toString()) + 0.1;
            tvElec.setText(String.format(Locale.getDefault(), "%.2f", val));
        });

        view.findViewById(R.id.btn_consumption_minus).setOnClickListener(v -> {
            double val = parseDouble(tvConsumption.getText().toString()) - 0.1;
            tvConsumption.setText(String.format(Locale.getDefault(), "%.1f", val < 0 ? 0 : val));
        });
        view.findViewById(R.id.btn_consumption_plus).setOnClickListener(v -> {
            double val = parseDouble(tvConsumption.getText().toString()) + 0.1;
            tvConsumption.setText(String.format(Locale.getDefault(), "%.1f", val));
        });

        // Nothing is stored until confirm; cancelling drops all stepper changes.
        DialogUtils.showDialog(
                getActivity(),
                view,
                "取消",
                "确定",
                (dialog, position) -> {
                    // Stores all three values, refreshes the two price labels and sends them to
                    // the presenter. The cost-saving figures are not recomputed here but on the
                    // next setSummaryData.
                    try {
                        oilPrice = parseDouble(tvOil.getText().toString());
                        elecPrice = parseDouble(tvElec.getText().toString());
                        oilConsumptionPer100Km = parseDouble(tvConsumption.getText().toString());
                        tvOilPrice.setText(String.format(Locale.getDefault(), "%.2f", oilPrice));
                        tvElePrice.setText(String.format(Locale.getDefault(), "%.2f", elecPrice));
                        showLoadingView();
                        //更新到后台
                        mPresenter.updateUserConfig(oilPrice, elecPrice, oilConsumptionPer100Km);
                    } catch (NumberFormatException e) {
                        // ignore
                    } finally {
                        // The dialog closes on confirm whether or not the values were applied.
                        dialog.dismiss();
                    }
                });
    }

    /**
     * The comma is turned into a dot so text formatted in a comma-decimal locale, such as "8,50",
     * parses back as 8.5. Unparsable text gives 0.0.
     */
    private double parseDouble(String val) {
        try {
            return Double.parseDouble(val.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * A zero or negative value leaves the current one, so defaults or earlier settings survive.
     * Consumption has no label on the screen, so only the two prices are redrawn.
     */
    public void setUserConfig(double oilPrice, double elecPrice, double oilConsumption) {
        if (oilPrice > 0) {
            this.oilPrice = oilPrice;
        }
        if (elecPrice > 0) {
            this.elecPrice = elecPrice;
        }
        if (oilConsumption > 0) {
            this.oilConsumptionPer100Km = oilConsumption;
        }
        // 更新UI
        if (tvOilPrice != null) {
            tvOilPrice.setText(String.format(Locale.getDefault(), "%.2f", this.oilPrice));
        }
        if (tvElePrice != null) {
            tvElePrice.setText(String.format(Locale.getDefault(), "%.2f", this.elecPrice));
        }
    }
}
