/*
 * Collects the inputs for a vehicle loan estimate and passes them to a result screen through the
 * router. The "finance_type" intent extra chooses the flow. For "finance_type_legal" the
 * institution comes from the intent and the model and subsidy controls are hidden. For
 * "finance_type_natural" the spinners are filled through setVehicleModelList and setFinanceList
 * after the presenter's onAction call. Listeners on the text fields, seek bar, radio groups and
 * spinners write into one shared FinanceCountResult as the user edits, and onNextClick validates
 * the remaining fields, copies them in and navigates with that object and the finance type.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.zaldevik.wit.iov.bean.message.FinanceCountResult;
import com.zaldevik.wit.iov.bean.message.FinanceItemBean;
import com.zaldevik.wit.iov.bean.message.VehicleModelItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.view.FinanceVehicleModelView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import app.message.presenter.FinanceCountMainPresenter;

/**
 * Implements FinanceVehicleModelView so that the vehicle model list and the institution list can
 * be delivered to the two spinners.
 */
@SuppressLint("NonConstantResourceId")
public class FinanceCountMainView extends BaseIovView<FinanceCountMainPresenter> implements FinanceVehicleModelView {

    /**
     * Both radio groups are read by halving a child's position (see onFinancingPeriodChecked), so
     * the child order in the layout decides which plan or period each button means.
     */
    @BindView(R2.id.rg_subsidy_interest_plan)
    RadioGroup rgSubsidyInterestPlan;
    @BindView(R2.id.et_vehicle_price)
    EditText etVehiclePrice;
    @BindView(R2.id.et_insure_amount)
    EditText etInsureAmount;
    @BindView(R2.id.sp_selected_vehicle_model)
    Spinner spSelectedVehicleModel;
    @BindView(R2.id.et_purchase_tax)
    EditText etPurchaseTax;
    @BindView(R2.id.tv_selected_vehicle_model)
    TextView tvSelectedVehicleModel;
    @BindView(R2.id.vw_selected_vehicle_model)
    View vwSelectedVehicleModel;
    @BindView(R2.id.et_subsidy_interest_limit)
    EditText etSubsidyInterestLimit;
    @BindView(R2.id.sp_financial_institution)
    Spinner spFinancialInstitution;
    @BindView(R2.id.tv_financial_institution)
    TextView tvFinancialInstitution;
    @BindView(R2.id.vw_financial_institution)
    View vwFinancialInstitution;
    @BindView(R2.id.et_vehicle_model_annual_interest_rate)
    EditText etAnnualInterestRate;
    @BindView(R2.id.rg_financing_period)
    RadioGroup rgFinancingPeriod;
    @BindView(R2.id.et_insure_financing_amount)
    EditText etInsureFinancingAmount;
    @BindView(R2.id.et_purchase_tax_financing_amount)
    EditText etPurchaseTaxFinancingAmount;
    @BindView(R2.id.tv_total_price_value)
    TextView tvTotalPriceValue;
    @BindView(R2.id.tv_subsidy_interest_plan)
    TextView tvSubsidyInterestPlan;
    @BindView(R2.id.tv_subsidy_interest_limit)
    TextView tvSubsidyInterestLimit;
    @BindView(R2.id.vw_down_payment_add)
    View vwDownPaymentAdd;
    @BindView(R2.id.vw_down_payment_minus)
    View vwDownPaymentMinus;
    @BindView(R2.id.sb_down_payment_ratio)
    SeekBar sbDownPaymentRatio;
    @BindView(R2.id.tv_down_payment_value)
    TextView tvDownPaymentValue;

    /**
     * Position last picked in the model spinner; setVehicleModelInfo reads vehicleModelList at
     * this index, so it must stay inside the loaded list.
     */
    private int vehicleModelSelectIndex = 0;

    /**
     * Null until setVehicleModelList runs; the spinner listeners return early while it is null.
     */
    private List<VehicleModelItemBean> vehicleModelList;
    private List<FinanceItemBean> financeList;
    /**
     * Set only in the legal flow, from the "finance_institution" extra; dataClear reads it again
     * to restore the legal rate.
     */
    private FinanceItemBean financeItemBean;

    private int financeSelectIndex = 0;

    /**
     * Shared accumulator: every listener writes into this one instance and onNextClick hands the
     * same object to the router, so earlier values such as model, institution, ratio and period
     * persist until overwritten.
     */
    private final FinanceCountResult countResult = new FinanceCountResult();

    /**
     * Any value other than the two known strings shows the spinners, hides the subsidy views and
     * sends no server request.
     */
    private String financeType;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_finance_count_main;
    }

    @Override
    public void onComplete() {
        // Legal flow: the institution text and rate are filled before any listener is attached,
        // and setFinanceInfo uses whatever subsidy plan countResult already holds.
        financeType = getmIntent().getStringExtra("finance_type");
        if ("finance_type_legal".equals(financeType)){
            financeItemBean = (FinanceItemBean) getmIntent().getSerializableExtra("finance_institution");
            if (financeItemBean != null){
                countResult.setType(financeItemBean.getType());
                tvFinancialInstitution.setText(financeItemBean.getInstitution() == null ? "" : financeItemBean.getInstitution());
                setFinanceInfo(financeItemBean);
            }
        }
        // countVehiclePriceTotal runs once with empty fields, so countResult starts with vehicle
        // amount and total "0" and the label shows ¥0.00 before the user types.
        initSpinnerView();   //初始化下拉框信息
        initVehiclePriceEditText();   //初始化编辑框信息
        countVehiclePriceTotal();     //计算并设置传入的金额
        initDownPaymentRatio();
        initSubsidyInterestView();

        // The loading view is shown before onAction, and the lists arrive through the two setters
        // below.
        if ("finance_type_natural".equals(financeType)){    //自然人,请求服务器
            showLoadingView();
            mPresenter.onAction();
        }
    }

    /**
     * 自然人，加载车型列表，金融服务机构列表。
     * @param vehicleModelList
     */
    @Override
    public void setVehicleModelList(@NonNull List<VehicleModelItemBean> vehicleModelList) {
        // Labels are added in list order, so a spinner position is also the index into
        // vehicleModelList.
        List<String> spinnerList = new ArrayList<>();
        this.vehicleModelList = vehicleModelList;
        for (VehicleModelItemBean bean : vehicleModelList){    //初始化数据
            spinnerList.add(bean.getVehicleModel());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),R.layout.spinner_simple_item, R.id.tv_spinner_item, spinnerList);
        spSelectedVehicleModel.setAdapter(adapter);
    }

    /**
     * 自然人，加载车型列表，金融服务机构列表。
     * @param financeList
     */
    @Override
    public void setFinanceList(@NonNull List<FinanceItemBean> financeList) {
        // The list is stored before the adapter is set, so the selection listener's null guard
        // passes once items appear; positions match financeList indices.
        List<String> spinnerList = new ArrayList<>();
        this.financeList = financeList;
        for (FinanceItemBean bean : financeList){    //初始化数据
            spinnerList.add(bean.getInstitution());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),R.layout.spinner_simple_item, R.id.tv_spinner_item, spinnerList);
        spFinancialInstitution.setAdapter(adapter);
    }

    /**
     * 初始化下拉框UI相关
     */
    private void initSpinnerView(){
        // Legal shows the institution as plain text; every other type shows the spinner and its
        // accompanying view instead.
        spFinancialInstitution.setVisibility("finance_type_legal".equals(financeType) ? View.GONE : View.VISIBLE);
        tvFinancialInstitution.setVisibility("finance_type_legal".equals(financeType) ? View.VISIBLE : View.GONE);
        vwFinancialInstitution.setVisibility("finance_type_legal".equals(financeType) ? View.GONE : View.VISIBLE);
        spFinancialInstitution.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {    //金融机构
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a selection event before setFinanceList stores the list; once an
                // adapter is set, Android spinners normally report the first item, which applies
                // it as the default institution.
                if (financeList == null){    //为空，不处理
                    return;
                }
                financeSelectIndex = position;
                FinanceCountMainView.this.setFinanceInfo(financeList.get(financeSelectIndex));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        // The whole vehicle model row is hidden for the legal flow, where no model list is loaded.
        tvSelectedVehicleModel.setVisibility("finance_type_legal".equals(financeType) ? View.GONE : View.VISIBLE);
        spSelectedVehicleModel.setVisibility("finance_type_legal".equals(financeType) ? View.GONE : View.VISIBLE);
        vwSelectedVehicleModel.setVisibility("finance_type_legal".equals(financeType) ? View.GONE : View.VISIBLE);
        spSelectedVehicleModel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {   //车辆型号
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (vehicleModelList == null){
                    return;
                }
                // The index is stored first because setVehicleModelInfo reads it rather than
                // taking a parameter.
                vehicleModelSelectIndex = position;
                setVehicleModelInfo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    /**
     * 初始化车辆价格、保险、购置税输入框，内容变化时重新计算总金额。
     */
    private void initVehiclePriceEditText(){
        // Each of the three fields recomputes the total on every edit, so the amounts in
        // countResult always follow the current text.
        etVehiclePrice.addTextChangedListener(new SimpleTextWatcher() {    //可编辑
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                countVehiclePriceTotal();
            }
        });
        etInsureAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                countVehiclePriceTotal();
            }
        });
        etPurchaseTax.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                countVehiclePriceTotal();
            }
        });
    }

    /**
     * 初始化首付比例相关
     */
    private void initDownPaymentRatio(){
        sbDownPaymentRatio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stored as a whole percentage string, e.g. progress 30 gives "30" and the label
                // "30%". This also fires for setProgress calls from the buttons and dataClear, so
                // every path updates countResult.
                countResult.setDownPaymentRatio(String.valueOf(progress));
                tvDownPaymentValue.setText(String.format(Locale.CHINA,"%d%%", progress));        //百分比显示
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        // At 100 the click does nothing; otherwise setProgress triggers onProgressChanged above,
        // which updates the label and countResult.
        vwDownPaymentAdd.setOnClickListener(view -> {    //首付比例加1，最大100
            if (sbDownPaymentRatio.getProgress() >= 100){
                return;
            }
            sbDownPaymentRatio.setProgress(sbDownPaymentRatio.getProgress() + 1);
        });
        vwDownPaymentMinus.setOnClickListener(view -> {    //首付比例减1，最小0
            if (sbDownPaymentRatio.getProgress() <= 0){
                return;
            }
            sbDownPaymentRatio.setProgress(sbDownPaymentRatio.getProgress() - 1);
        });
    }

    /**
     * 初始化补贴利率相关
     */
    private void initSubsidyInterestView(){
        // The subsidy plan and limit rows appear only for natural persons.
        tvSubsidyInterestPlan.setVisibility("finance_type_natural".equals(financeType) ? View.VISIBLE : View.GONE);
        rgSubsidyInterestPlan.setVisibility("finance_type_natural".equals(financeType) ? View.VISIBLE : View.GONE);
        tvSubsidyInterestLimit.setVisibility("finance_type_natural".equals(financeType) ? View.VISIBLE : View.GONE);
        etSubsidyInterestLimit.setVisibility("finance_type_natural".equals(financeType) ? View.VISIBLE : View.GONE);

        // The default is checked before the listener is attached, so it does not run
        // onSubsidyInterestPlanChecked, which reads both lists before they are loaded; likewise
        // the default period check leaves countResult's period as it was until the user picks one.
        int checkedId = rgSubsidyInterestPlan.getChildAt(0).getId();
        rgSubsidyInterestPlan.check(checkedId);  // 默认是第一项
        rgSubsidyInterestPlan.setOnCheckedChangeListener(this::onSubsidyInterestPlanChecked);

        checkedId = rgFinancingPeriod.getChildAt(0).getId();
        rgFinancingPeriod.check(checkedId); //默认是第一项
        rgFinancingPeriod.setOnCheckedChangeListener(this::onFinancingPeriodChecked);
    }

    /**
     * 设置车型相关信息
     */
    private void setVehicleModelInfo(){
        // The limit field is read-only and filled from the selected model by plan: 0 takes the
        // no-subsidy amount, 1 the low amount, and any other value the zero amount.
        VehicleModelItemBean itemBean = vehicleModelList.get(vehicleModelSelectIndex);
        countResult.setVehicleModel(itemBean.getVehicleModel());
        etSubsidyInterestLimit.setFocusable(false);
        etSubsidyInterestLimit.setFocusableInTouchMode(false);
        if (countResult.getSubsidyInterestPlan() == 0){   //无贴息
            etSubsidyInterestLimit.setText(itemBean.getNoSubsidyAmount());  //贴息额度
        }else if (countResult.getSubsidyInterestPlan() == 1){ //低贴息
            etSubsidyInterestLimit.setText(itemBean.getLowSubsidyAmount());  //贴息额度
        } else {
            etSubsidyInterestLimit.setText(itemBean.getZeroSubsidyAmount());  //贴息额度
        }
    }

    /**
     * 设置金融服务机构相关信息
     * @param financeItemBean
     */
    private void setFinanceInfo(FinanceItemBean financeItemBean){
        // Plan 0 keeps the rate editable: legal prefills the no-discount rate (empty when null),
        // while natural leaves it blank for input. Plan 1 and any other plan fix the rate from the
        // institution and lock the field.
        countResult.setFinanceItemBean(financeItemBean);
        if (countResult.getSubsidyInterestPlan() == 0){
            if ("finance_type_legal".equals(financeType)){
                etAnnualInterestRate.setText(financeItemBean.getNodiscountInterestRate() != null ? financeItemBean.getNodiscountInterestRate() : "");  //年利率
            }else {
                etAnnualInterestRate.setText("");   //自然人无贴息时不显示利率
            }
            etAnnualInterestRate.setFocusable(true);
            etAnnualInterestRate.setFocusableInTouchMode(true);
        }
        else if (countResult.getSubsidyInterestPlan() == 1){    //低贴息
            etAnnualInterestRate.setText(financeItemBean.getLowInterestRate());  //年利率
            etAnnualInterestRate.setFocusable(false);
            etAnnualInterestRate.setFocusableInTouchMode(false);
        }else {   //零贴息
            etAnnualInterestRate.setText(financeItemBean.getZeroInterestRate());  //年利率
            etAnnualInterestRate.setFocusable(false);
            etAnnualInterestRate.setFocusableInTouchMode(false);
        }
    }

    /**
     * 贷款期限选择
     * @param radioGroup
     * @param checkedId
     */
    private void onFinancingPeriodChecked(RadioGroup radioGroup, int checkedId) {
        // Halving the child index maps children 0, 2 and 4 to 0, 1 and 2; e.g. child 2 gives 1,
        // then (1 + 1) * 12 = 24 months. An odd index rounds down, so child 3 also yields 24.
        int index = radioGroup.indexOfChild(rgFinancingPeriod.findViewById(checkedId)) / 2;
        countResult.setFinancingPeriod((index + 1) * 12);
    }

    /**
     * 补贴利率选择
     * @param radioGroup
     * @param checkedId
     */
    private void onSubsidyInterestPlanChecked(RadioGroup radioGroup, int checkedId) {
        // The halved index is stored directly as the plan number (0, 1, 2 …). Then both setters
        // run again so that the limit and rate match the new plan; both need a loaded list and a
        // valid selected index.
        int index = radioGroup.indexOfChild(rgSubsidyInterestPlan.findViewById(checkedId)) / 2;
        countResult.setSubsidyInterestPlan(index);
        setVehicleModelInfo();    //设置补贴利率相关信息，需要配置车型值
        setFinanceInfo(financeList.get(financeSelectIndex));   //设置补贴利率相关信息，需要依赖对应的金融机构，
    }

    /**
     * 计算金额和
     */
    private void countVehiclePriceTotal(){
        // Empty fields count as zero. E.g. price 100000, insurance 3500.5 and tax 8849.555 give
        // 112350.055, stored unscaled and shown as ¥112350.06 after HALF_UP rounding. Non-empty
        // text must parse as a BigDecimal.
        String vehiclePriceStr = TextUtils.isEmpty(etVehiclePrice.getText().toString()) ? "0" : etVehiclePrice.getText().toString();
        BigDecimal vehiclePrice = new BigDecimal(vehiclePriceStr);
        String insureAmountStr = TextUtils.isEmpty(etInsureAmount.getText().toString()) ? "0" : etInsureAmount.getText().toString();
        BigDecimal insureAmount = new BigDecimal(insureAmountStr);
        String purchaseTaxStr = TextUtils.isEmpty(etPurchaseTax.getText().toString()) ? "0" : etPurchaseTax.getText().toString();
        BigDecimal purchaseTax = new BigDecimal(purchaseTaxStr);

        BigDecimal total = vehiclePrice.add(insureAmount).add(purchaseTax);
        // The stored strings keep the scale of the input, so typing "0.00" is stored as "0.00",
        // which matters for the text checks in onNextClick.
        countResult.setVehicleAmount(vehiclePrice.toString());
        countResult.setVehicleTotalAmount(total.toString());
        tvTotalPriceValue.setText(String.format(Locale.CHINA,"¥%s", total.setScale(2, RoundingMode.HALF_UP).toString()));
    }

    @OnClick(R2.id.btn_next)
    public void onNextClick() {
        // Returns silently, with no toast, when no institution has been assigned yet.
        if (countResult.getFinanceItemBean() == null){   //未选择金融机构
            return;
        }
        // Compared as text, so only the exact "0" that empty fields produce counts as missing; a
        // typed "0.00" passes.
        if (TextUtils.isEmpty(countResult.getVehicleAmount()) || "0".equals(countResult.getVehicleAmount())){
            showToast("请输入车辆价格");
            return;
        }
        if (TextUtils.isEmpty(countResult.getVehicleTotalAmount()) || "0".equals(countResult.getVehicleTotalAmount())){
            showToast("请输入车辆价格、保险、购置税");
            return;
        }

        // Only natural persons must enter a limit; every other type sends "0".
        String subsidyInterestLimit = etSubsidyInterestLimit.getText().toString();
        if ("finance_type_natural".equals(financeType)){
            if (TextUtils.isEmpty(subsidyInterestLimit)){
                showToast("请输入贴息额度");
                return;
            }
        }else {
            subsidyInterestLimit = "0";
        }

        // Checks run in order and stop at the first empty field with a toast.
        String annualInterestRate = etAnnualInterestRate.getText().toString();
        if (TextUtils.isEmpty(annualInterestRate)){
            showToast("请输入年利率");
            return;
        }

        String insureFinancingAmount = etInsureFinancingAmount.getText().toString();
        if (TextUtils.isEmpty(insureFinancingAmount)){
            showToast("请输入保险加融金额");
            return;
        }

        String purchaseTaxFinancingAmount = etPurchaseTaxFinancingAmount.getText().toString();
        if (TextUtils.isEmpty(purchaseTaxFinancingAmount)){
            showToast("请输入购置税加融金额");
            return;
        }

        // These four values reach countResult only after every check has passed, so a failed
        // attempt leaves them unchanged.
        countResult.setSubsidyInterestLimit(subsidyInterestLimit);
        countResult.setAnnualInterestRate(annualInterestRate);
        countResult.setInsureFinancingAmount(insureFinancingAmount);
        countResult.setPurchaseTaxFinancingAmount(purchaseTaxFinancingAmount);
        // The result screen receives the shared countResult instance and the finance type under
        // these two keys.
        Hashtable<String, Object> map = new Hashtable<>();
        map.put("finance_count_info",countResult);
        map.put("finance_type",financeType);
        RouterUtils.navigation("/message/finance_count_result", map);
    }

    @OnClick(R2.id.iv_activity_return)
    public void onReturnClick() {
        finish();
    }

    @Override
    public Class<FinanceCountMainPresenter> onCreatePresenter() {
        return FinanceCountMainPresenter.class;
    }

    /**
     * Clearing the three amount fields fires their watchers, so the total returns to ¥0.00, and
     * setProgress(0) resets the ratio through the seek bar listener. Because the plan listener is
     * already attached, checking the first plan runs onSubsidyInterestPlanChecked when the
     * selection changes. In the legal flow the rate is restored from financeItemBean rather than
     * left blank.
     */
    public void dataClear(){
        int checkedId = rgSubsidyInterestPlan.getChildAt(0).getId();
        rgSubsidyInterestPlan.check(checkedId);  // 默认是第一项
        etVehiclePrice.setText("");
        etInsureAmount.setText("");
        etPurchaseTax.setText("");
        etSubsidyInterestLimit.setText("");
        if ("finance_type_natural".equals(financeType)){
            etAnnualInterestRate.setText("");
        }else {
            etAnnualInterestRate.setText(financeItemBean.getNodiscountInterestRate() == null ? "" : financeItemBean.getNodiscountInterestRate());  //年利率
        }
        checkedId = rgFinancingPeriod.getChildAt(0).getId();
        rgFinancingPeriod.check(checkedId); //默认是第一项
        etInsureFinancingAmount.setText("");
        etPurchaseTaxFinancingAmount.setText("");
        sbDownPaymentRatio.setProgress(0);
    }
}
