/*
 * Shows one vehicle fault notification passed in the launching intent under "fault_notify", and
 * when its status is pending lets the user pick one impact level and one action, add a remark and
 * submit them through the presenter. onComplete reads the bean, derives the editable flag and
 * seeds both selections from it, then fills the read-only fields and switches the choice area
 * between tappable chips and plain text. The fault address starts as the placeholder and is
 * replaced asynchronously by a reverse-geocoded address when start coordinates exist. Tapping a
 * fault code chip asks the presenter for details, which come back through setFaultDetails; a
 * successful submission comes back through onIgnoreSuccess, which closes the activity.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.bean.insider.FaultCodeBean;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultPushBean;
import com.zaldevik.wit.iov.insider.R;

import app.insider.presenter.FaultConfirmPresenter;

import app.vehicle.ui.VehicleFaultDetailsDialog;

import java.io.Serializable;

@SuppressLint("NonConstantResourceId")
public class FaultConfirmView extends BaseIovView<FaultConfirmPresenter> {

    // 故障通知待处理状态
    private static final int STATUS_PENDING = 1;
    /**
     * Shown for any missing or empty value; display() and the numeric fields fall back to it.
     */
    private static final String PLACEHOLDER = "--";

    /**
     * Set once in onComplete; every bind and submit method reads it, so none of them may run
     * before that.
     */
    private VehicleFaultPushBean notifyBean;
    /**
     * Seeded from the bean, so it can hold whatever value the bean sent, including null; chip taps
     * overwrite it with 1 to 4, and it is sent as-is on submit.
     */
    private Integer selectedImpact;
    private Integer selectedAction;
    /**
     * True only when the bean's status equals STATUS_PENDING; a null status gives read-only mode.
     */
    private boolean editable;
    /**
     * Created lazily on the first detail result and reused for every later one.
     */
    private VehicleFaultDetailsDialog faultDetailsDialog;

    // 车辆信息
    @BindView(R.id.tv_plate) TextView tvPlate;
    @BindView(R.id.tv_series) TextView tvSeries;
    @BindView(R.id.tv_notify_type) TextView tvNotifyType;
    @BindView(R.id.tv_vin) TextView tvVin;
    @BindView(R.id.tv_power_type) TextView tvPowerType;
    // 客户与故障
    @BindView(R.id.tv_dealer) TextView tvDealer;
    @BindView(R.id.tv_customer_name) TextView tvCustomerName;
    @BindView(R.id.tv_customer_phone) TextView tvCustomerPhone;
    @BindView(R.id.tv_fault_time) TextView tvFaultTime;
    @BindView(R.id.tv_fault_address) TextView tvFaultAddress;
    @BindView(R.id.ll_fault_codes) LinearLayout llFaultCodes;
    //故障详情描述
    @BindView(R.id.tv_notify_desc) TextView tvNotifyDesc;
    @BindView(R.id.tv_counter) TextView tvCounter;
    @BindView(R.id.tv_speed) TextView tvSpeed;
    @BindView(R.id.tv_level) TextView tvLevel;
    // 影响程度（展示 / 选择）
    @BindView(R.id.tv_impact_value) TextView tvImpactValue;
    @BindView(R.id.ll_impact) LinearLayout llImpact;
    @BindView(R.id.tv_impact_1) TextView tvImpact1;
    @BindView(R.id.tv_impact_2) TextView tvImpact2;
    @BindView(R.id.tv_impact_3) TextView tvImpact3;
    @BindView(R.id.tv_impact_4) TextView tvImpact4;
    // 已采取行动（展示 / 选择）
    @BindView(R.id.tv_action_value) TextView tvActionValue;
    @BindView(R.id.ll_action) GridLayout llAction;
    @BindView(R.id.tv_action_1) TextView tvAction1;
    @BindView(R.id.tv_action_2) TextView tvAction2;
    @BindView(R.id.tv_action_3) TextView tvAction3;
    @BindView(R.id.tv_action_4) TextView tvAction4;
    // 备注、已读 / 留档
    @BindView(R.id.et_remark) EditText etRemark;
    @BindView(R.id.btn_ignore) TextView btnIgnore;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fault_confirm;
    }

    @Override
    public Class<FaultConfirmPresenter> onCreatePresenter() {
        return FaultConfirmPresenter.class;
    }

    @Override
    public void onComplete() {
        Serializable extra = getmIntent().getSerializableExtra("fault_notify");
        // A missing extra or one of another type ends the screen before any field is read.
        if (!(extra instanceof VehicleFaultPushBean)) {
            showToast("故障通知数据无效");
            getActivity().finish();
            return;
        }
        notifyBean = (VehicleFaultPushBean) extra;
        // The null check must come first, because comparing a null Integer with an int unboxes it
        // and throws.
        editable = notifyBean.getStatus() != null && notifyBean.getStatus() == STATUS_PENDING;
        //选择的影响等级
        selectedImpact = notifyBean.getImpactFlags();
        //选择的采取行动
        selectedAction = notifyBean.getActionFlags();
        // Content is bound before choice mode, and both run after notifyBean and the two
        // selections are set above.
        bindContent();
        bindChoiceMode();
        // 点击防抖由 SingleClickAspect 织入
        btnIgnore.setOnClickListener(view -> submitIgnore());
    }

    /**
     * Text fields fall back to the placeholder via display, while numeric fields check null
     * directly and append their unit, e.g. a fault speed of 60 shows as "60km/h" and a null speed
     * as "--".
     */
    private void bindContent() {
        tvPlate.setText(display(notifyBean.getLicensePlate()));
        // The series and notify type badges are hidden rather than showing the placeholder when
        // empty; notify types other than 1 and 2 map to an empty string and so hide their badge.
        bindBadge(tvSeries, notifyBean.getFaultSeriesName());
        bindBadge(tvNotifyType, notifyTypeText(notifyBean.getNotifyType()));
        tvVin.setText(display(notifyBean.getVin()));

        tvPowerType.setText(display(notifyBean.getFaultPowerType()));
        tvDealer.setText("经销商：" + notifyBean.getDealerName());
        tvCustomerName.setText("客户姓名：" + notifyBean.getCustomerName());
        tvCustomerPhone.setText("客户电话：" + notifyBean.getCustomerPhone());
        tvFaultTime.setText("最新故障时间：" + display(notifyBean.getFaultTime()));
        bindFaultAddress();
        tvNotifyDesc.setText(display(notifyBean.getFaultLightsUp()));
        tvCounter.setText(notifyBean.getFaultCounter() == null ? PLACEHOLDER : notifyBean.getFaultCounter() + "次");
        tvSpeed.setText(notifyBean.getFaultSpeed() == null ? PLACEHOLDER : notifyBean.getFaultSpeed().toString() + "km/h");
        tvLevel.setText(notifyBean.getFaultLevel() == null ? PLACEHOLDER : notifyBean.getFaultLevel() + "级");
        bindFaultCodes(notifyBean.getFaultCode());
    }

    /**
     * Shows the placeholder while a reverse geocode of the start coordinates runs, then the
     * formatted address, falling back to the bean's text address when the lookup gives none or
     * fails.
     */
    private void bindFaultAddress() {
        // 没有可用经纬度时，直接展示后台返回的文字地址。
        if (!hasStartCoordinate(notifyBean)) {
            tvFaultAddress.setText("故障地点：" + display(notifyBean.getFaultAddress()));
            return;
        }

        tvFaultAddress.setText("故障地点：" + PLACEHOLDER);
        LocationHelper.getInstance().locationSearch(getActivity(), notifyBean.getFaultLatitudeStart(),
                notifyBean.getFaultLongitudeStart(), new LocationHelper.SimpleSearchListener() {
                    @Override
                    public void onSearchedSuccess(RegeocodeResult regeocodeResult) {
                        // The callback can arrive after the activity has started finishing; the
                        // text update is skipped then.
                        if (!isAddressViewAlive()) {
                            return;
                        }
                        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                        // A null address object or empty formatted text falls back to the bean's
                        // address, and display turns an empty fallback into the placeholder.
                        String addressText = address == null ? null : address.getFormatAddress();
                        tvFaultAddress.setText("故障地点：" + display(TextUtils.isEmpty(addressText)
                                ? notifyBean.getFaultAddress() : addressText));
                    }

                    @Override
                    public void onSearchedFailure(String errorMsg) {
                        if (!isAddressViewAlive()) {
                            return;
                        }
                        tvFaultAddress.setText("故障地点：" + display(notifyBean.getFaultAddress()));
                    }
                });
    }

    // 故障代码可能是多个，点击后才请求详情接口。
    private void bindFaultCodes(String faultCodeText) {
        // Cleared first so a repeated call replaces the chips instead of appending a second set.
        llFaultCodes.removeAllViews();
        if (TextUtils.isEmpty(faultCodeText)) {
            llFaultCodes.addView(createCodeChip(PLACEHOLDER));
            return;
        }

        // Items are split on commas and trimmed, e.g. "A1, ,B2" gives chips A1 and B2 and skips
        // the blank middle item.
        String[] codeList = faultCodeText.split(",");
        boolean hasCode = false;
        for (String item : codeList) {
            if (TextUtils.isEmpty(item) || TextUtils.isEmpty(item.trim())) {
                continue;
            }
            hasCode = true;
            String faultCode = item.trim();
            TextView chip = createCodeChip(faultCode);
            // Each listener captures its own trimmed code; the loading view is shown before the
            // request, and the presenter's result arrives through setFaultDetails.
            chip.setOnClickListener(view -> {
                showLoadingView();
                mPresenter.loadFaultDetails(faultCode);
            });
            // The cast holds because createCodeChip always sets LinearLayout params; only real
            // code chips get the end margin, not placeholder ones.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chip.getLayoutParams();
            params.setMarginEnd(dp(8));
            llFaultCodes.addView(chip);
        }
        // If every item was blank, a single placeholder chip is still added, so the row is never
        // empty.
        if (!hasCode) {
            llFaultCodes.addView(createCodeChip(PLACEHOLDER));
        }
    }

    /**
     * Builds a styled chip with wrap-content LinearLayout params and no click listener; callers
     * attach one where needed.
     */
    private TextView createCodeChip(String text) {
        TextView chip = new TextView(getActivity());
        chip.setText(text);
        chip.setTextSize(13f);
        chip.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
        chip.setBackgroundResource(R.drawable.shape_fault_code_chip);
        int paddingX = dp(12);
        int paddingY = dp(6);
        chip.setPadding(paddingX, paddingY, paddingX, paddingY);
        chip.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return chip;
    }

    /**
     * A null result is ignored; otherwise the details go into one dialog instance that is reused
     * across taps.
     */
    public void setFaultDetails(FaultCodeBean faultDetail) {
        if (faultDetail == null) {
            return;
        }
        if (faultDetailsDialog == null) {
            faultDetailsDialog = new VehicleFaultDetailsDialog(getActivity(), null);
        }
        faultDetailsDialog.showFaultDetails(faultDetail);
    }

    // 待处理状态允许编辑影响等级和已采取行动，其他状态只展示后台结果。
    private void bindChoiceMode() {
        // Editable mode hides the read-only value texts and shows both chip groups, the submit
        // button and an enabled remark prefilled from the bean.
        if (editable) {
            tvImpactValue.setVisibility(View.GONE);
            llImpact.setVisibility(View.VISIBLE);
            tvActionValue.setVisibility(View.GONE);
            llAction.setVisibility(View.VISIBLE);
            btnIgnore.setVisibility(View.VISIBLE);
            etRemark.setEnabled(true);
            etRemark.setText(notifyBean.getRemark() == null ? "" : notifyBean.getRemark());

            bindChip(tvImpact1, 1, true);
            bindChip(tvImpact2, 2, true);
            bindChip(tvImpact3, 3, true);
            bindChip(tvImpact4, 4, true);
            bindChip(tvAction1, 1, false);
            bindChip(tvAction2, 2, false);
            bindChip(tvAction3, 3, false);
            bindChip(tvAction4, 4, false);

            // Repainting after binding highlights the chips for the selections seeded from the
            // bean; a seeded value outside 1 to 4 leaves every chip in its group unselected.
            refreshImpactChips();
            refreshActionChips();
        } else {
            // Read-only mode shows the bean's stored flags as text through impactText and
            // actionText, and a disabled remark with no hint.
            llImpact.setVisibility(View.GONE);
            llAction.setVisibility(View.GONE);
            btnIgnore.setVisibility(View.GONE);
            tvImpactValue.setVisibility(View.VISIBLE);
            tvActionValue.setVisibility(View.VISIBLE);
            tvImpactValue.setText(impactText(notifyBean.getImpactFlags()));
            tvActionValue.setText(actionText(notifyBean.getActionFlags()));
            etRemark.setEnabled(false);
            etRemark.setHint("");
            etRemark.setText(display(notifyBean.getRemark()));
        }
    }

    /**
     * The impact flag decides which selection the value writes and which group repaints, so each
     * group behaves as a single choice.
     */
    private void bindChip(TextView chip, int value, boolean impact) {
        chip.setOnClickListener(view -> {
            if (impact) {
                selectedImpact = value;
                refreshImpactChips();
            } else {
                selectedAction = value;
                refreshActionChips();
            }
        });
    }

    /**
     * Submission is blocked without a notify id; otherwise the current selections, which may still
     * be null, go out with the trimmed remark.
     */
    private void submitIgnore() {
        if (notifyBean == null || TextUtils.isEmpty(notifyBean.getNotifyId())) {
            showToast("通知 ID 无效");
            return;
        }
        String remark = etRemark.getText() == null ? "" : etRemark.getText().toString().trim();
        showLoadingView();
        mPresenter.ignoreFault(notifyBean.getNotifyId(), selectedImpact, selectedAction, remark);
    }

    /**
     * Returns RESULT_OK to a caller that started this activity for a result, then closes it.
     */
    public void onIgnoreSuccess() {
        showToast("留档成功");
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Exactly one chip is highlighted when the selection is 1 to 4, none otherwise; the null
     * checks avoid unboxing a null Integer.
     */
    private void refreshImpactChips() {
        applyChip(tvImpact1, selectedImpact != null && selectedImpact == 1);
        applyChip(tvImpact2, selectedImpact != null && selectedImpact == 2);
        applyChip(tvImpact3, selectedImpact != null && selectedImpact == 3);
        applyChip(tvImpact4, selectedImpact != null && selectedImpact == 4);
    }

    /**
     * Same single-highlight rule as refreshImpactChips, applied to the action group.
     */
    private void refreshActionChips() {
        applyChip(tvAction1, selectedAction != null && selectedAction == 1);
        applyChip(tvAction2, selectedAction != null && selectedAction == 2);
        applyChip(tvAction3, selectedAction != null && selectedAction == 3);
        applyChip(tvAction4, selectedAction != null && selectedAction == 4);
    }

    /**
     * Sets both background and text color every time, so repainting also clears an earlier
     * selection.
     */
    private void applyChip(TextView chip, boolean selected) {
        chip.setBackgroundResource(selected ? R.drawable.shape_fault_chip_selected : R.drawable.shape_fault_chip_normal);
        chip.setTextColor(selected ? 0xFF4988FD : ResourcesUtils.getColor(R.color.app_text_hint_333));
    }

    /**
     * Empty or null text hides the view instead of showing the placeholder.
     */
    private void bindBadge(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    /**
     * Only types 1 and 2 have labels; null and every other value return an empty string, which
     * bindBadge hides.
     */
    private String notifyTypeText(Integer type) {
        if (type == null) {
            return "";
        }
        if (type == 1) {
            return "停运提醒";
        }
        if (type == 2) {
            return "行驶风险";
        }
        return "";
    }

    /**
     * Maps stored impact values 1 to 4 to the labels used in read-only mode; null and any other
     * value give the placeholder.
     */
    private String impactText(Integer impactFlags) {
        if (impactFlags == null) {
            return PLACEHOLDER;
        }
        switch (impactFlags) {
            case 1:
                return "无法行驶";
            case 2:
                return "限扭/跛行";
            case 3:
                return "仅告警";
            case 4:
                return "故障码误报";
            default:
                return PLACEHOLDER;
        }
    }

    /**
     * 1–3 have labels here and 4 uses the fourth action chip's text. Any other value shows the
     * placeholder.
     */
    private String actionText(Integer actionFlags) {
        if (actionFlags == null) {
            return PLACEHOLDER;
        }
        switch (actionFlags) {
            case 1:
                return "已联系车主";
            case 2:
                return "已派工";
            case 3:
                return "无需处置";
            case 4:
                return display(tvAction4.getText() == null ? null : tvAction4.getText().toString());
            default:
                return PLACEHOLDER;
        }
    }

    /**
     * Null and empty strings both become the placeholder; any other text, even whitespace, is
     * returned unchanged.
     */
    private String display(String value) {
        return TextUtils.isEmpty(value) ? PLACEHOLDER : value;
    }

    /**
     * A zero latitude or longitude counts as no coordinate, the same as null, so such faults show
     * the bean's text address without a lookup.
     */
    private boolean hasStartCoordinate(VehicleFaultPushBean bean) {
        Double longitude = bean.getFaultLongitudeStart();
        Double latitude = bean.getFaultLatitudeStart();
        return longitude != null && latitude != null && longitude != 0D && latitude != 0D;
    }

    /**
     * Guards the asynchronous geocode callbacks against writing to a closing screen.
     */
    private boolean isAddressViewAlive() {
        return getActivity() != null && !getActivity().isFinishing();
    }

    /**
     * Converts dp to pixels, rounding to nearest: at density 1.5, 7dp gives 10.5 + 0.5 = 11
     * pixels.
     */
    private int dp(int value) {
        float density = getActivity().getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }
}
