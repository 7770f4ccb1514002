/*
 * Shows the income detail for one vehicle and date. It reads the date and plate passed to the
 * screen, asks the presenter to load the detail, and, when showIncomeDetail receives a bean, fills
 * the vehicle, transport, operation, fee and summary areas. The first request comes from
 * onComplete and later ones from each onResume after the first, with a flag so that opening the
 * page sends one request. The loaded bean is kept so the getEdit methods can report the shown
 * values, falling back to the passed arguments before data arrives.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.bean.manager.VehicleIncomeDetailBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;

import java.util.List;

import app.presenter.VehicleIncomeDetailPresenter;

/**
 * 车辆收益详情页 View。
 * <p>
 * 解析参数 → 触发请求 → 填充视图（经营信息 / 费用明细 / 汇总）。
 * </p>
 */
@SuppressLint("NonConstantResourceId")
public class VehicleIncomeDetailView extends BaseIovView<VehicleIncomeDetailPresenter> {

    /** 传入的收益日期参数名。 */
    private static final String ARG_INCOME_DATE = "income_date";
    /** 传入的车牌号参数名。 */
    private static final String ARG_PLATE = "plate";

    /**
     * Assigned by VehicleIncomeDetailView_ViewBinding and nulled by its unbind, so these fields
     * are usable only between binding and unbinding.
     */
    @BindView(R2.id.tv_plate_driver) TextView tvPlateDriver;
    @BindView(R2.id.tv_vin) TextView tvVin;
    @BindView(R2.id.tv_dispatcher) TextView tvDispatcher;
    @BindView(R2.id.tv_time_range) TextView tvTimeRange;
    @BindView(R2.id.tv_loading_place) TextView tvLoadingPlace;
    @BindView(R2.id.tv_unloading_place) TextView tvUnloadingPlace;
    @BindView(R2.id.tv_cargo) TextView tvCargo;
    @BindView(R2.id.tv_settlement_freight) TextView tvSettlementFreight;
    @BindView(R2.id.tv_deposit) TextView tvDeposit;
    @BindView(R2.id.tv_mile) TextView tvMile;
    @BindView(R2.id.tv_empty_mileage) TextView tvEmptyMileage;
    @BindView(R2.id.tv_settlement_date) TextView tvSettlementDate;
    @BindView(R2.id.tv_profit_sharing_rate) TextView tvProfitSharingRate;
    @BindView(R2.id.tv_on_road_expense) TextView tvOnRoadExpense;
    @BindView(R2.id.layout_fee_detail) LinearLayout layoutFeeDetail;
    @BindView(R2.id.tv_service_fee) TextView tvServiceFee;
    @BindView(R2.id.tv_total_expense) TextView tvTotalExpense;
    @BindView(R2.id.tv_gross_freight) TextView tvGrossFreight;
    @BindView(R2.id.tv_average_unit_price) TextView tvAverageUnitPrice;
    @BindView(R2.id.tv_total_profit) TextView tvTotalProfit;
    @BindView(R2.id.tv_profit_sharing_amount) TextView tvProfitSharingAmount;

    /** 当前展示的数据。 */
    private VehicleIncomeDetailBean detailBean;
    /**
     * resume 时决定是否刷新。
     * <p>
     * 第一次进入已经由 onComplete 执行过 requestDetail，若此时因为 resume 再次调用 requestDetail，会出现两次相同请求。
     * 因此第一次 resume 要跳过，从第二次才开始每次 resume 拉取最新数据。
     * </p>
     */
    private boolean skipNextResumeRefresh;
    /** 费用明细类型名称对照（按 feeType 索引）。 */
    private String[] feeTypeNames;

    /** 页面初始化完成：加载费用类型名称并发起首次请求。 */
    @Override
    public void onComplete() {
        // The names must be loaded before any fee row is built; getFeeTypeName falls back to the
        // dash string while this array is still null or empty.
        feeTypeNames = ResourcesUtils.getArrayString(R.array.vehicle_income_fee_type_names);
        skipNextResumeRefresh = true;
        requestDetail();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_income_detail;
    }

    @Override
    public Class<VehicleIncomeDetailPresenter> onCreatePresenter() {
        return VehicleIncomeDetailPresenter.class;
    }

    /**
     * 页面从后台回到前台时刷新数据。
     * 第一次进入页面由 onComplete 负责请求，避免 resume 导致重复调用。
     * 第二次及之后每次 resume 都重新拉取收益数据，返回页面后能看到最新结果。
     */
    @Override
    public void onResume() {
        super.onResume();
        if (skipNextResumeRefresh) {
            skipNextResumeRefresh = false;
            return;
        }
        requestDetail();
    }

    /** 数据返回后填充主卡片、运输信息、经营信息、费用明细和汇总。 */
    public void showIncomeDetail(VehicleIncomeDetailBean bean) {
        // A null result is ignored, leaving the previous display and the kept bean unchanged.
        if (bean == null) {
            return;
        }
        // Stored first so getEditIncomeDate and getEditPlate report this bean's values from now
        // on.
        detailBean = bean;
        bindVehicleInfo(bean);
        bindTransportInfo(bean);
        bindOperationInfo(bean);
        bindFeeList(bean.getFeeList());
        bindSummary(bean);
    }

    /** 返回当前页的收益日期快照。 */
    public String getEditIncomeDate() {
        // The loaded bean wins over the screen arguments. An empty date in the bean falls back to
        // the argument, which may itself be null when neither the Intent nor the Bundle carries
        // it.
        if (detailBean != null && !TextUtils.isEmpty(detailBean.getIncomeDate())) {
            return detailBean.getIncomeDate();
        }
        return readArg(ARG_INCOME_DATE);
    }

    /** 返回当前页的车牌号快照。 */
    public String getEditPlate() {
        if (detailBean != null && !TextUtils.isEmpty(detailBean.getPlate())) {
            return detailBean.getPlate();
        }
        return readArg(ARG_PLATE);
    }

    /** 主卡片：车牌、司机姓名、车辆识别码、调度员和记录时间。 */
    private void bindVehicleInfo(VehicleIncomeDetailBean bean) {
        // The plate-driver string takes two format arguments, plate first and then driver name.
        // Each missing part becomes a dash on its own, so a known plate with no driver still shows
        // the plate.
        setText(tvPlateDriver, R.string.vehicle_income_detail_plate_driver,
                textOrDash(bean.getPlate()), textOrDash(bean.getDriverName()));
        tvVin.setText(textOrDash(bean.getVin()));
        setText(tvDispatcher, R.string.vehicle_income_detail_dispatcher,
                textOrDash(bean.getCreateUserName()));
        setText(tvTimeRange, R.string.vehicle_income_detail_time,
                textOrDash(bean.getIncomeDate()));
    }

    /** 运输信息：装货地、卸货地和货物信息。 */
    private void bindTransportInfo(VehicleIncomeDetailBean bean) {
        setText(tvLoadingPlace, R.string.vehicle_income_detail_loading_place,
                textOrDash(bean.getLoadingPlace()));
        setText(tvUnloadingPlace, R.string.vehicle_income_detail_unloading_place,
                textOrDash(bean.getUnloadingPlace()));
        setText(tvCargo, R.string.vehicle_income_detail_cargo,
                textOrDash(bean.getCargo()));
    }

    /** 经营信息：结算相关字段与在途费用汇总。 */
    private void bindOperationInfo(VehicleIncomeDetailBean bean) {
        setMoneyYuan(tvSettlementFreight, bean.getSettlementFreight());
        setMoneyYuan(tvDeposit, bean.getDeposit());
        // Mileage reuses moneyOrZero only to turn a null Double into 0.0; the number of decimals
        // shown comes from the string resource's format.
        setText(tvMile, R.string.vehicle_income_detail_km_one_decimal,
                moneyOrZero(bean.getMile()));
        setText(tvEmptyMileage, R.string.vehicle_income_detail_km_zero_decimal,
                moneyOrZero(bean.getEmptyMileage()));
        tvSettlementDate.setText(textOrDash(bean.getSettlementDate()));
        // A null sharing rate is passed as the Integer 0, so the format always gets a number.
        Integer rate = bean.getProfitSharingRate();
        setText(tvProfitSharingRate, R.string.vehicle_income_detail_profit_rate,
                rate != null ? rate : 0);
        setText(tvOnRoadExpense, R.string.vehicle_income_detail_on_road_expense_total,
                moneyOrZero(bean.getOnRoadExpense()));
    }

    /** 动态重建费用明细列表，清掉上次填充的文本行。 */
    private void bindFeeList(List<VehicleIncomeDetailBean.FeeItemBean> feeList) {
        // Old rows are removed first, even when the new list is empty, so refreshing after each
        // resume replaces the rows instead of appending duplicates. A null or empty list therefore
        // leaves the section blank.
        layoutFeeDetail.removeAllViews();
        // Without an activity there is no Context for creating TextViews or resolving the colour,
        // so nothing is added.
        if (feeList == null || feeList.isEmpty() || getActivity() == null) {
            return;
        }
        int color = ContextCompat.getColor(getActivity(), android.R.color.darker_gray);
        for (int i = 0; i < feeList.size(); i++) {
            VehicleIncomeDetailBean.FeeItemBean fee = feeList.get(i);
            TextView item = new TextView(getActivity());
            item.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            item.setTextColor(color);
            item.setTextSize(14f);
            // Only rows after the first get a top padding of 4 pixels, because setPadding takes
            // pixels while setTextSize(float) uses sp. With three fees, rows two and three are
            // offset and row one sits flush.
            if (i > 0) {
                item.setPadding(0, 4, 0, 0);
            }
            setText(item, R.string.vehicle_income_detail_fee_item,
                    getFeeTypeName(fee.getType()), moneyOrZero(fee.getFee()));
            layoutFeeDetail.addView(item);
        }
    }

    /** 底部汇总：运费、费用、利润和分成。 */
    private void bindSummary(VehicleIncomeDetailBean bean) {
        setMoneyYuan(tvServiceFee, bean.getServiceFee());
        setMoneyYuan(tvTotalExpense, bean.getTotalExpense());
        setMoneyYuan(tvGrossFreight, bean.getGrossFreight());
        setMoneyYuan(tvAverageUnitPrice, bean.getAverageUnitPrice());
        setMoneyYuan(tvTotalProfit, bean.getTotalProfit());
        setMoneyYuan(tvProfitSharingAmount, bean.getProfitSharingAmount());
    }

    private void setMoneyYuan(TextView tv, Double value) {
        setText(tv, R.string.vehicle_income_detail_money_yuan, moneyOrZero(value));
    }

    /** 按 feeType 取类型名称，越界时回落到第一个名称。 */
    private String getFeeTypeName(Integer feeType) {
        if (feeTypeNames == null || feeTypeNames.length == 0) {
            return ResourcesUtils.getString(R.string.vehicle_income_detail_dash);
        }
        // Example with three names: type 2 gives the third name, while null, -1 or 3 all give the
        // first name.
        if (feeType != null && feeType >= 0 && feeType < feeTypeNames.length) {
            return feeTypeNames[feeType];
        }
        return feeTypeNames[0];
    }

    /** 用字符串资源和格式化参数设置文本。 */
    private void setText(TextView tv, @StringRes int resId, Object... formatArgs) {
        tv.setText(ResourcesUtils.getString(resId, formatArgs));
    }

    private String textOrDash(String value) {
        return TextUtils.isEmpty(value) ? ResourcesUtils.getString(R.string.vehicle_income_detail_dash) : value;
    }

    /**
     * Unboxing a null Double directly would throw, so null becomes 0.0 before it reaches a format
     * argument.
     */
    private static double moneyOrZero(Double value) {
        return value != null ? value : 0d;
    }

    /**
     * 读取传参：先读 Intent，取不到再读 Bundle，都为空时返回 null。
     */
    private String readArg(String key) {
        // The Intent is checked first. An empty extra is treated like a missing one, so the Bundle
        // value is used instead.
        if (getmIntent() != null) {
            String fromIntent = getmIntent().getStringExtra(key);
            if (!TextUtils.isEmpty(fromIntent)) {
                return fromIntent;
            }
        }
        if (getmBundle() != null) {
            String fromBundle = getmBundle().getString(key);
            if (!TextUtils.isEmpty(fromBundle)) {
                return fromBundle;
            }
        }
        return null;
    }

    private void requestDetail() {
        // Arguments are re-read on every call rather than taken from the loaded bean, so each
        // refresh asks for the same date and plate the screen was opened with.
        String incomeDate = readArg(ARG_INCOME_DATE);
        String plate = readArg(ARG_PLATE);
        // Both keys are required. If either is missing or empty, no request is made and the page
        // stays as it is.
        if (TextUtils.isEmpty(incomeDate) || TextUtils.isEmpty(plate)) {
            return;
        }
        if (mPresenter != null) {
            mPresenter.loadIncomeDetail(incomeDate, plate);
        }
    }
}
