/*
 * Shows a fleet operating summary and a per-vehicle distribution chart, and lets the user filter
 * it by fuel type, brand and data item. onComplete reads fleet, group, period, offset and date
 * from the bundle, then wires the radio group and the two dropdown popups, then starts the first
 * loads. Every request reads the current fields, so each selector first updates its field
 * (dataType, fuelType or brand) and then calls the load methods. setOperationData and
 * setOperationSum take the result beans and fill the chart and the summary text views. onComplete
 * must run before any load, because the query fields are null or zero until it does.
 */
package com.zaldevik.wit.iov.manager.view.dataView;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.base.widget.SimpleListPopupWindow;
import com.zaldevik.wit.iov.base.widget.TrendBarCardView;
import com.zaldevik.wit.iov.bean.manager.lzqBean.OperationDataBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.OperationSumBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;

import app.analysis.presenter.OperationalAnalysisPresenter;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Extends BaseIovView typed on OperationalAnalysisPresenter; mPresenter comes from the base class,
 * and onCreatePresenter names the class to use.
 */
@SuppressLint("NonConstantResourceId")
public class OperationalAnalysisView extends BaseIovView<OperationalAnalysisPresenter> {


  @BindView(R2.id.tv_drive_mileage_value)
  TextView tvDriveMileageValue;
  @BindView(R2.id.tv_drive_duration_value)
  TextView tvDriveDurationValue;
  @BindView(R2.id.tv_electricity_consumption_value)
  TextView tvElectricityConsumptionValue;
  @BindView(R2.id.tv_avg_electricity_consumption_value)
  TextView tvAvgElectricityConsumptionValue;
  @BindView(R2.id.tv_oil_consumption_value)
  TextView tvOilConsumptionValue;
  @BindView(R2.id.tv_avg_oil_consumption_value)
  TextView tvAvgOilConsumptionValue;
  @BindView(R2.id.rg_flag)
  RadioGroup rgFlag;
  @BindView(R2.id.rb_operational_one)
  RadioButton rbOne;
  @BindView(R2.id.rb_operational_two)
  RadioButton rbTwo;
  @BindView(R2.id.rb_operational_three)
  RadioButton rbThree;
  @BindView(R2.id.rb_operational_four)
  RadioButton rbFour;
  @BindView(R2.id.rb_operational_five)
  RadioButton rbFive;
  @BindView(R2.id.rb_operational_six)
  RadioButton rbSix;
  @BindView(R2.id.tv_max_flag)
  TextView tvMaxFlag;
  @BindView(R2.id.tv_max)
  TextView tvMax;
  @BindView(R2.id.tv_avg_flag)
  TextView tvAvgFlag;
  @BindView(R2.id.tv_avg)
  TextView tvAvg;
  @BindView(R2.id.tv_min_flag)
  TextView tvMinFlag;
  @BindView(R2.id.tv_min)
  TextView tvMin;
  @BindView(R2.id.tv_operating_bar_char)
  TrendBarCardView trendBarCardView;
  /** 类型选择 */
  @BindView(R2.id.tv_select_fuel)
  TextView tvSelectFuel;
  /** 品牌选择 */
  @BindView(R2.id.tv_select_brand)
  TextView tvSelectBrand;

  /**
   * Created in initSpinner; they stay null until then, and the label click listeners that show
   * them are installed only afterwards.
   */
  private SimpleListPopupWindow slSelectFuel;
  private SimpleListPopupWindow slSelectBrand;
  /** 燃料类型 */
  private int fuelType = 999;
  /** 品牌 */
  private int brand = 999;
  /** 数据项类型 */
  private int dataType = 2;
  /** 车队ID */
  private String fleetId;
  /** 车组ID */
  private String groupId;
  /** 时间类型 */
  private int periodType;
  /**
   * Parsed from the bundle's "offset" string in onComplete and sent unchanged with both requests.
   */
  private int offset;
  private String statDate;
  /** 全部燃料类型集合 */
  private final String[] fuelArray = {"全部燃料类型", "燃油车", "新能源车"};
  /**
   * Parallel to fuelArray by index: popup position 2 shows "新能源车" and sets fuelType to 3.
   */
  private final int[] fuelTypeArray = {999, 1, 3};
  /** 全部品牌 */
  private final String[] brandArray = {"全部品牌", "蓝擎"};
  /**
   * Parallel to brandArray: position 1 shows "蓝擎" and sets brand to 14.
   */
  private final int[] brandTypeArray = {999, 14};

  @Override
  public int getLayoutResId() {
    return R.layout.data_analysis_one;
  }

   /**
   * 获取运营分析表格
   */
  public void getOperationData() {
    // Only this request carries dataType, so changing the radio selection refreshes the chart and
    // the max/avg/min values without refreshing the summary.
    mPresenter.loadOperationData(fleetId, groupId, periodType, fuelType, brand, offset, statDate, dataType);
  }

  /**
   * 获取运营分析汇总信息
   */
  public void getOperationSum() {
    // Takes the same filters as the chart request except dataType; fuel and brand changes call
    // both methods.
    mPresenter.loadOperationSum(fleetId, groupId, periodType, fuelType, brand, offset, statDate);
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void onComplete() {
    // fleetId, groupId and statDate may be null and are passed through as is.
    fleetId = getmBundle().getString("fleetId");
    groupId = getmBundle().getString("groupId");
    // periodType and offset are stored as strings. requireNonNull throws if a key is absent, and
    // parseInt throws on non-integer text.
    periodType = Integer.parseInt(Objects.requireNonNull(getmBundle().getString("periodType")));
    offset = Integer.parseInt(Objects.requireNonNull(getmBundle().getString("offset")));
    statDate = getmBundle().getString("statDate");

    // Each button sets a dataType code and the matching unit in the three labels, then reloads.
    // For example, the third button sets 20 and "(kwh)". An unknown id skips the reload but still
    // restyles the buttons.
    rgFlag.setOnCheckedChangeListener((group, checkedId) -> {
      if (checkedId == R.id.rb_operational_one) {
        dataType = 2;
        tvMaxFlag.setText("单车最大(km)");
        tvAvgFlag.setText("单车平均(km)");
        tvMinFlag.setText("单车最小(km)");
        getOperationData();
      } else if (checkedId == R.id.rb_operational_two) {
        dataType = 3;
        tvMaxFlag.setText("单车最大(h)");
        tvAvgFlag.setText("单车平均(h)");
        tvMinFlag.setText("单车最小(h)");
        getOperationData();
      } else if (checkedId == R.id.rb_operational_three) {
        dataType = 20;
        tvMaxFlag.setText("单车最大(kwh)");
        tvAvgFlag.setText("单车平均(kwh)");
        tvMinFlag.setText("单车最小(kwh)");
        getOperationData();
      } else if (checkedId == R.id.rb_operational_four) {
        dataType = 21;
        // The "\n" puts the longer per-100km unit on a second line under the label.
        tvMaxFlag.setText("单车最大\n(kwh/100km)");
        tvAvgFlag.setText("单车平均\n(kwh/100km)");
        tvMinFlag.setText("单车最小\n(kwh/100km)");
        getOperationData();
      } else if (checkedId == R.id.rb_operational_five) {
        dataType = 4;
        tvMaxFlag.setText("单车最大(L)");
        tvAvgFlag.setText("单车平均(L)");
        tvMinFlag.setText("单车最小(L)");
        getOperationData();
      } else if (checkedId == R.id.rb_operational_six) {
        dataType = 5;
        tvMaxFlag.setText("单车最大\n(L/100km)");
        tvAvgFlag.setText("单车平均\n(L/100km)");
        tvMinFlag.setText("单车最小\n(L/100km)");
        getOperationData();
      }
      // Runs after every checked change, so the colors follow the current selection.
      setRadioButtonStyles();
    });

    // The listeners are installed before the first loads; initSpinner only sets the labels and
    // does not request anything itself.
    initSpinner();
    getOperationSum();
    getOperationData();
  }

  @Override
  public Class<OperationalAnalysisPresenter> onCreatePresenter() {
    return OperationalAnalysisPresenter.class;
  }

  private void initSpinner() {
    tvSelectFuel.setText(fuelArray[0]);
    tvSelectBrand.setText(brandArray[0]);
    slSelectFuel = new SimpleListPopupWindow(getActivity());
    slSelectBrand = new SimpleListPopupWindow(getActivity());
    slSelectFuel.setData(Arrays.asList(fuelArray));
    slSelectBrand.setData(Arrays.asList(brandArray));
    // position indexes the arrays given to setData, so it selects the label and the code from the
    // same row.
    slSelectFuel.setOnItemClickListener((data, position) -> {
      tvSelectFuel.setText(fuelArray[position]);
      fuelType = fuelTypeArray[position];
      getOperationSum();
      getOperationData();
      // The popup closes only after both requests are issued.
      slSelectFuel.dismiss();
    });
    slSelectBrand.setOnItemClickListener((data, position) -> {
      tvSelectBrand.setText(brandArray[position]);
      brand = brandTypeArray[position];
      getOperationSum();
      getOperationData();
      slSelectBrand.dismiss();
    });
    // Each label opens its own popup anchored just below it.
    tvSelectFuel.setOnClickListener(view -> slSelectFuel.showAsDropDown(tvSelectFuel));
    tvSelectBrand.setOnClickListener(view -> slSelectBrand.showAsDropDown(tvSelectBrand));
  }

  /**
   * A null result hides only the chart; tvMax, tvAvg and tvMin keep their previous text.
   */
  public void setOperationData(OperationDataBean data) {
    if (data == null) {
      trendBarCardView.setVisibility(View.GONE);
      return;
    }
    trendBarCardView.setVisibility(View.VISIBLE);
    tvMax.setText(ValueProcessUtil.formatDataValue(data.getMax()));
    tvAvg.setText(ValueProcessUtil.formatDataValue(data.getAvg()));
    tvMin.setText(ValueProcessUtil.formatDataValue(data.getMin()));
    // The unit texts are set again on every call, and the second one is cleared.
    trendBarCardView.setUnitTextOne("车辆数");
    trendBarCardView.setUnitTextTwo("");
    List<Map<String, Integer>> dataInfoList = data.getDataInfoList();
    trendBarCardView.setTrendBarCard(dataInfoList);
  }

  /**
   * data must not be null; there is no null branch here, unlike setOperationData.
   */
  public void setOperationSum(OperationSumBean data) {
    tvDriveMileageValue.setText(ValueProcessUtil.formatDataValue(data.getTotalMileage()));
    tvDriveDurationValue.setText(ValueProcessUtil.formatDataValue(data.getTotalDuration()));
    tvElectricityConsumptionValue.setText(ValueProcessUtil.formatDataValue(data.getTotalNev()));
    tvAvgElectricityConsumptionValue.setText(ValueProcessUtil.formatDataValue(data.getAvgNev()));
    tvOilConsumptionValue.setText(ValueProcessUtil.formatDataValue(data.getTotalOil()));
    tvAvgOilConsumptionValue.setText(ValueProcessUtil.formatDataValue(data.getAvgOil()));
  }

  public void setRadioButtonStyles() {
    // Restyles all six buttons on each call, not just the one that changed.
    RadioButton[] radioButtons = {rbOne, rbTwo, rbThree, rbFour, rbFive, rbSix};
    // 遍历每个 RadioButton
    for (RadioButton radioButton : radioButtons) {
      // 检查是否被选中
      if (radioButton.isChecked()) {
        // 被选中的样式
        radioButton.setTextColor(Color.WHITE);
        // The checked button gets white text on a blue fill; the others get grey text on a light
        // grey fill.
        radioButton.setBackgroundColor(Color.parseColor("#FF4988FD"));
      } else {
        // 未选中的样式
        radioButton.setTextColor(Color.parseColor("#999999"));
        radioButton.setBackgroundColor(Color.parseColor("#FFF7F8FA"));
      }
    }
  }
}
