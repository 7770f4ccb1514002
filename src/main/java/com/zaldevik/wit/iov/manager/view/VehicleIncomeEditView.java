/*
 * Loads one vehicle's income record for a given date and plate and shows it on one screen. The
 * user can change the dispatcher, dates, settlement switch, places, amounts and road-fee list, and
 * the result is sent back for saving. onComplete asks the presenter for the record and for the
 * user list. The presenter answers through showIncomeDetail, onUserListLoaded, onUpdateSuccess and
 * onUpdateFailed. Each change to a watched amount field or to the fee list runs recalculateValues,
 * which refreshes the service fee, total expense, gross freight, unit price, total profit and
 * profit share. Four amount fields work in two modes that share the edit* base values, and
 * updateIncomeData repeats the same formulas while filling the bean before it asks the presenter
 * to save.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.widget.pickerview.builder.OptionsPickerBuilder;
import com.tencent.cloud.uikit.widget.pickerview.listener.OnOptionsSelectListener;
import com.tencent.cloud.uikit.widget.pickerview.view.OptionsPickerView;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.bean.manager.UserSelectBean;
import com.zaldevik.wit.iov.bean.manager.VehicleIncomeDetailBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.VehicleIncomeFeeAdapter;

import app.presenter.VehicleIncomeEditPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Views are bound by ButterKnife from the layout returned by getLayoutResId. Most methods check a
 * bound field for null before using it, and the presenter is reached through getPresenter.
 */
@SuppressLint("NonConstantResourceId")
public class VehicleIncomeEditView extends BaseIovView<VehicleIncomeEditPresenter> {

    @BindView(R2.id.tv_plate_driver)
    TextView tvPlateDriver;
    @BindView(R2.id.tv_vin)
    TextView tvVin;
    @BindView(R2.id.tv_dispatcher)
    TextView tvDispatcher;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.switch_settlement)
    ImageView switchSettlement;
    @BindView(R2.id.tv_settlement_time)
    TextView tvSettlementTime;

    @BindView(R2.id.et_loading_place)
    EditText etLoadingPlace;
    @BindView(R2.id.et_unloading_place)
    EditText etUnloadingPlace;
    @BindView(R2.id.et_cargo)
    EditText etCargo;
    @BindView(R2.id.et_settlement_freight)
    EditText etSettlementFreight;
    @BindView(R2.id.tv_settlement_freight_total)
    TextView tvSettlementFreightTotal;
    @BindView(R2.id.et_deposit)
    EditText etDeposit;
    @BindView(R2.id.tv_deposit_total)
    TextView tvDepositTotal;
    @BindView(R2.id.et_mile)
    EditText etMile;
    @BindView(R2.id.tv_mile_total)
    TextView tvMileTotal;
    @BindView(R2.id.et_empty_mileage)
    EditText etEmptyMileage;
    @BindView(R2.id.tv_empty_mileage_total)
    TextView tvEmptyMileageTotal;
    @BindView(R2.id.et_profit_sharing_rate)
    EditText etProfitSharingRate;
    @BindView(R2.id.tv_edit)
    TextView tvEdit;
    @BindView(R2.id.tv_accumulate)
    TextView tvAccumulate;
    
    /**
     * Controls how settlement freight, deposit, mileage and empty mileage are read. When true,
     * each field holds the full amount. When false, each field holds an increment that is added to
     * the matching edit* base. Maintenance fee and profit rate are read the same way in both
     * modes.
     */
    private boolean isEditMode = true; // true: 编辑模式, false: 累加模式
    
    // 累加模式保存的原始值
    private double editSettlementFreightValue = 0;
    /**
     * showIncomeDetail sets the edit* bases from the loaded record, and switching to accumulate
     * mode captures them from the fields. Switching back replaces each base with base plus field.
     * In accumulate mode every shown total and every saved amount is base plus field.
     */
    private double editDepositValue = 0;
    private double editMileValue = 0;
    private double editEmptyMileageValue = 0;
    @BindView(R2.id.ll_fee_list)
    RecyclerView rvFeeList;
    @BindView(R2.id.iv_add_fee)
    ImageView ivAddFee;
    @BindView(R2.id.tv_on_road_expense_total)
    TextView tvOnRoadExpenseTotal;
    @BindView(R2.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R2.id.tv_total_expense)
    TextView tvTotalExpense;
    @BindView(R2.id.tv_gross_freight)
    TextView tvGrossFreight;
    @BindView(R2.id.tv_profit_sharing_amount)
    TextView tvProfitSharingAmount;
    @BindView(R2.id.tv_average_unit_price)
    TextView tvAverageUnitPrice;
    @BindView(R2.id.tv_total_profit)
    TextView tvTotalProfit;
    @BindView(R2.id.btn_complete)
    Button btnComplete;
    @BindView(R2.id.iv_vehicle_icon)
    ImageView ivVehicleIcon;
    @BindView(R2.id.ll_dispatcher)
    LinearLayout llDispatcher;
    @BindView(R2.id.ll_time)
    LinearLayout llTime;
    @BindView(R2.id.ll_settlement_time)
    LinearLayout llSettlementTime;
    @BindView(R2.id.et_maintenance_fee)
    EditText etMaintenanceFee;
    @BindView(R2.id.tv_maintenance_fee_total)
    TextView tvMaintenanceFeeTotal;

    /**
     * Created in initRecyclerView, which onComplete runs before anything else. This means the
     * adapter exists before listeners or loaded data use it.
     */
    private VehicleIncomeFeeAdapter feeAdapter;
    /**
     * Created on the first date pick and then reused by both the income-date picker and the
     * settlement-time picker.
     */
    private DatePickerHelper datePickerHelper;
    /**
     * Holds the record that is shown and later saved. showIncomeDetail sets it, possibly to null.
     * updateIncomeData creates an empty one when it is still null, then changes this object in
     * place before passing it to the presenter.
     */
    private VehicleIncomeDetailBean incomeDetailBean;

    // 用户列表相关
    private List<UserSelectBean> userList = new ArrayList<>();
    /**
     * Set when the user picks a dispatcher, or when onUserListLoaded finds the record's creator id
     * in the list. Saving overwrites the record's creator id and name only while this is non-null.
     */
    private UserSelectBean selectedUser;
    
    // 日期格式化
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * The date-only format matches the text in tvTime, and the date-time format matches the text
     * in tvSettlementTime. Each picker parses the current text with its format to find its
     * starting point, and writes the picked value back with the same format.
     */
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());


    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_income_edit;
    }

    @Override
    public void onComplete() {
        // The adapter must exist before setListeners wires the add-fee button and before loaded
        // data reaches it.
        initRecyclerView();

        // 获取传递的参数：income_date 和 plate
        String incomeDate = null;
        String plate = null;

        // Each key is read from the bundle first. The intent extras are used only when the bundle
        // gave nothing for that key, so the date and the plate can come from different sources.
        if (getmBundle() != null) {
            incomeDate = (String) getmBundle().get("income_date");
            plate = (String) getmBundle().get("plate");
        }

        // 从 Intent 中获取参数（兼容方式）
        if (TextUtils.isEmpty(incomeDate) && getmIntent() != null) {
            incomeDate = getmIntent().getStringExtra("income_date");
        }
        if (TextUtils.isEmpty(plate) && getmIntent() != null) {
            plate = getmIntent().getStringExtra("plate");
        }

        // 调用 presenter 的 loadIncomeDetail 方法
        if (!TextUtils.isEmpty(incomeDate) && !TextUtils.isEmpty(plate)) {
            VehicleIncomeEditPresenter presenter = getPresenter();
            if (null != presenter) {
                presenter.loadIncomeDetail(incomeDate, plate);
            }
        }

        setListeners();
        // 加载用户列表
        loadUserList();
        // The loading view is hidden right away. This call does not wait for the presenter's
        // record or user list.
        hideLoadingView();
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        rvFeeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        feeAdapter = new VehicleIncomeFeeAdapter();
        rvFeeList.setAdapter(feeAdapter);
        
        // 设置费用变化监听器，当费用清单变化时重新计算
        feeAdapter.setOnFeeChangeListener(totalExpense -> {
            // 更新总计显示
            if (tvOnRoadExpenseTotal != null) {
                tvOnRoadExpenseTotal.setText(String.format(Locale.getDefault(), "总计：%.2f元", totalExpense));
            }
            // 重新计算所有相关字段
            recalculateValues();
        });
    }

    /**
     * 设置监听器
     */
    private void setListeners() {
        // 调度人点击监听
        llDispatcher.setOnClickListener(v -> {
            // Until the user list has arrived, or when it is empty, this only shows a toast.
            showUserPicker();
        });
        
        // 时间点击监听
        llTime.setOnClickListener(v -> {
            showTimePicker();
        });
        
        // 结算开关切换监听
        switchSettlement.setOnClickListener(v -> {
            if (llSettlementTime != null) {
                // The switch is an ImageView whose selected state means settled. Turning it on
                // shows the settlement-time row and stamps it with the current date and time.
                // Turning it off only hides the row and leaves its text as it was.
                switchSettlement.setSelected(!switchSettlement.isSelected());
                llSettlementTime.setVisibility(switchSettlement.isSelected() ? View.VISIBLE : View.GONE);
                // 如果开关打开，设置为当前时间
                if (switchSettlement.isSelected()) {
                    if (tvSettlementTime != null) {
                        String currentTime = dateTimeFormat.format(new java.util.Date());
                        tvSettlementTime.setText(currentTime);
                    }
                }
            }
        });
        
        // 结算时间点击监听
        llSettlementTime.setOnClickListener(v -> {
            showSettlementDatePicker();
        });
        
        // 编辑/累加按钮监听
        tvEdit.setOnClickListener(v -> {
            switchToEditMode();
        });
        tvAccumulate.setOnClickListener(v -> {
            switchToAccumulateMode();
        });
        
        // 新增费用按钮监听
        ivAddFee.setOnClickListener(v -> {
            if (feeAdapter != null) {
                // A blank fee item is appended. Its fee stays null, so calculateFeeListTotal skips
                // it until a fee is entered through the adapter.
                feeAdapter.addItem(new VehicleIncomeDetailBean.FeeItemBean());
            }
        });

        // 完成按钮监听
        btnComplete.setOnClickListener(v -> {
            // Only the plate-and-driver label is checked before the record is filled and sent.
            if (validateInputs()) {
                updateIncomeData();
            }
        });
        
        // 添加TextWatcher监听，实时更新计算
        addTextWatcher(etSettlementFreight);
        // Maintenance fee and profit rate are watched because both feed the profit share. Empty
        // mileage is watched as well, although it changes only its own total label.
        addTextWatcher(etDeposit);
        addTextWatcher(etMile);
        addTextWatcher(etEmptyMileage);
        addTextWatcher(etProfitSharingRate);
        addTextWatcher(etMaintenanceFee);
    }
    
    /**
     * 添加TextWatcher监听，实时更新计算
     */
    private void addTextWatcher(EditText editText) {
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // In accumulate mode the total labels show base plus field, so they must be
                    // refreshed on each keystroke. In edit mode, recalculateValues rewrites the
                    // labels directly from the fields. The watcher also fires when code calls
                    // setText on these fields.
                    if (!isEditMode) {
                        // 累加模式下，更新累加总计（原始值 + 输入框的值）
                        updateAccumulateTotalDisplay();
                    }
                    recalculateValues();
                }
            });
        }
    }
    
    /**
     * 切换到编辑模式
     */
    private void switchToEditMode() {
        // The early return stops a second tap from adding the field into the base again. For
        // example, base 150 with field 150 would otherwise become 300.
        if (isEditMode) {
            return; // 已经是编辑模式
        }
        // The flag is set before the fields are rewritten. The text watchers fired by the setText
        // calls below therefore already compute in edit mode.
        isEditMode = true;
        updateEditAccumulateButtonStyle();
        
        // 切换到编辑模式时，将累加总计（原始值 + 输入框的值）作为编辑模式的新原始值
        double newSettlementFreightValue = editSettlementFreightValue + parseDouble(etSettlementFreight.getText().toString());
        double newDepositValue = editDepositValue + parseDouble(etDeposit.getText().toString());
        double newMileValue = editMileValue + parseDouble(etMile.getText().toString());
        double newEmptyMileageValue = editEmptyMileageValue + parseDouble(etEmptyMileage.getText().toString());
        
        // 保存作为编辑模式的新原始值
        editSettlementFreightValue = newSettlementFreightValue;
        editDepositValue = newDepositValue;
        editMileValue = newMileValue;
        editEmptyMileageValue = newEmptyMileageValue;
        
        // 将输入框也设置为累加后的总和（不清空）
        etSettlementFreight.setText(newSettlementFreightValue > 0 ? String.valueOf(newSettlementFreightValue) : "");
        etDeposit.setText(newDepositValue > 0 ? String.valueOf(newDepositValue) : "");
        etMile.setText(newMileValue > 0 ? String.valueOf(newMileValue) : "");
        etEmptyMileage.setText(newEmptyMileageValue > 0 ? String.valueOf(newEmptyMileageValue) : "");
        
        // 更新总计显示
        updateAllTotalDisplay();
    }
    
    /**
     * 切换到累加模式
     */
    private void switchToAccumulateMode() {
        // The early return stops a repeated tap from replacing the base with the increment that is
        // currently in the field, which would lose the earlier base.
        if (!isEditMode) {
            return; // 已经是累加模式
        }
        // The flag changes before the fields are cleared. The watchers fired by setText("")
        // therefore already treat the fields as increments added to the bases.
        isEditMode = false;
        
        // 保存当前输入框的值作为累加基准
        editSettlementFreightValue = parseDouble(etSettlementFreight.getText().toString());
        editDepositValue = parseDouble(etDeposit.getText().toString());
        editMileValue = parseDouble(etMile.getText().toString());
        editEmptyMileageValue = parseDouble(etEmptyMileage.getText().toString());
        
        updateEditAccumulateButtonStyle();
        // 切换到累增模式时，输入框变为空，用于输入新增的值
        etSettlementFreight.setText("");
        etDeposit.setText("");
        etMile.setText("");
        etEmptyMileage.setText("");
        
        // 更新总计显示：累加值 = 原始值 + 输入框的值（输入框为空时等于原始值）
        updateAllTotalDisplay();
    }
    
    /**
     * 更新累加总计显示（原始值 + 输入框的值）
     */
    private void updateAccumulateTotalDisplay() {
        // The guard lets callers use this in either mode; it writes labels only in accumulate
        // mode.
        if (isEditMode) {
            return; // 编辑模式不更新累加总计
        }
        
        // 更新各个字段的总计显示为累加值（原始值 + 输入框的值）
        double settlementFreightTotal = editSettlementFreightValue + parseDouble(etSettlementFreight.getText().toString());
        if (tvSettlementFreightTotal != null) {
            tvSettlementFreightTotal.setText(String.format(Locale.getDefault(), "总计：%.2f元", settlementFreightTotal));
        }
        
        double depositTotal = editDepositValue + parseDouble(etDeposit.getText().toString());
        if (tvDepositTotal != null) {
            tvDepositTotal.setText(String.format(Locale.getDefault(), "总计：%.2f元", depositTotal));
        }
        
        double mileTotal = editMileValue + parseDouble(etMile.getText().toString());
        if (tvMileTotal != null) {
            tvMileTotal.setText(String.format(Locale.getDefault(), "总计：%.2fkm", mileTotal));
        }
        
        double emptyMileageTotal = editEmptyMileageValue + parseDouble(etEmptyMileage.getText().toString());
        if (tvEmptyMileageTotal != null) {
            tvEmptyMileageTotal.setText(String.format(Locale.getDefault(), "总计：%.2fkm", emptyMileageTotal));
        }
    }
    
    /**
     * 更新所有总计显示
     */
    private void updateAllTotalDisplay() {
        // In edit mode the labels show the bases, and after a switch back these equal the fields.
        // The isEditMode checks inside this branch are true here, so each one adds 0.
        if (isEditMode) {
            // 编辑模式：总计显示为保存的原始值
            double settlementFreightTotal = editSettlementFreightValue + (isEditMode ? 0 : parseDouble(etSettlementFreight.getText().toString()));
            if (tvSettlementFreightTotal != null) {
                tvSettlementFreightTotal.setText(String.format(Locale.getDefault(), "总计：%.2f元", settlementFreightTotal));
            }
            
            double depositTotal = editDepositValue + (isEditMode ? 0 : parseDouble(etDeposit.getText().toString()));
            if (tvDepositTotal != null) {
                tvDepositTotal.setText(String.format(Locale.getDefault(), "总计：%.2f元", depositTotal));
            }
            
            double mileTotal = editMileValue + (isEditMode ? 0 : parseDouble(etMile.getText().toString()));
            if (tvMileTotal != null) {
                tvMileTotal.setText(String.format(Locale.getDefault(), "总计：%.2fkm", mileTotal));
            }
            
            double emptyMileageTotal = editEmptyMileageValue + (isEditMode ? 0 : parseDouble(etEmptyMileage.getText().toString()));
            if (tvEmptyMileageTotal != null) {
                tvEmptyMileageTotal.setText(String.format(Locale.getDefault(), "总计：%.2fkm", emptyMileageTotal));
            }
        } else {
            // 累加模式：总计 = 原始值 + 输入框的值
            updateAccumulateTotalDisplay();
        }
    }
    
    /**
     * 更新编辑/累加按钮样式
     */
    private void updateEditAccumulateButtonStyle() {
        // A blue filled background with white text marks the active mode, and a grey framed
        // background with grey text marks the other mode. Both switch methods call this after
        // changing isEditMode.
        if (isEditMode) {
            // 编辑模式
            tvEdit.setBackgroundResource(R.drawable.shape_com_blue_round_4_bg);
            tvEdit.setTextColor(ResourcesUtils.getColor(R.color.white));
            tvAccumulate.setBackgroundResource(R.drawable.shape_frame_grey_bg_white_round_4);
            tvAccumulate.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_666));
        } else {
            // 累加模式
            tvEdit.setBackgroundResource(R.drawable.shape_frame_grey_bg_white_round_4);
            tvEdit.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_666));
            tvAccumulate.setBackgroundResource(R.drawable.shape_com_blue_round_4_bg);
            tvAccumulate.setTextColor(ResourcesUtils.getColor(R.color.white));
        }
    }
    
    /**
     * 从字符串中解析double值，如果为空或无效则返回默认值
     */
    private double parseDouble(String text) {
        // Empty text and any text Double.parseDouble rejects both give 0.0. This means a
        // half-typed "-" or "." counts as zero during live recalculation instead of throwing.
        try {
            if (TextUtils.isEmpty(text)) {
                return 0.0;
            }
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
    
    /**
     * 从字符串中解析int值，如果为空或无效则返回默认值
     */
    private int parseInt(String text) {
        // Integer.parseInt accepts only whole numbers. A rate typed as "12.5" is read as 0, and so
        // is empty text.
        try {
            if (TextUtils.isEmpty(text)) {
                return 0;
            }
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 获取字段总计值：编辑模式为输入框的值，累加模式为原始值 + 输入框的值
     */
    private double getFieldTotalValue(EditText editText, double originalValue) {
        // Example: base 100 and field 30 give 30 in edit mode and 130 in accumulate mode.
        double inputValue = parseDouble(editText.getText().toString());
        if (isEditMode) {
            return inputValue;
        }
        return originalValue + inputValue;
    }
    
    /**
     * 重新计算所有相关字段
     */
    private void recalculateValues() {
        // 在计算中使用累加后的值（编辑模式直接使用输入框值，累加模式使用原始值+输入框值）
        double settlementFreightTotal = getFieldTotalValue(etSettlementFreight, editSettlementFreightValue);
        double depositTotal = getFieldTotalValue(etDeposit, editDepositValue);
        double mileTotal = getFieldTotalValue(etMile, editMileValue);
        
        // 计算路途费用总计
        double onRoadExpense = calculateFeeListTotal(feeAdapter != null ? feeAdapter.getFeeList() : null);
        
        // 获取分润比例
        int profitSharingRate = parseInt(etProfitSharingRate.getText().toString());
        
        // 计算所有相关字段（使用累加后的值进行计算）
        // 结算运费 = 结算运费总计
        // 押金 = 押金总计
        // 里程 = 里程总计
        // 分润比例
        calculateAndDisplayValues(settlementFreightTotal, depositTotal, mileTotal, onRoadExpense, profitSharingRate);
        
        // 如果是编辑模式，更新总计显示（显示输入框的值）
        if (isEditMode) {
            double settlementFreight = parseDouble(etSettlementFreight.getText().toString());
            double deposit = parseDouble(etDeposit.getText().toString());
            double mile = parseDouble(etMile.getText().toString());
            double emptyMileage = parseDouble(etEmptyMileage.getText().toString());
            if (tvSettlementFreightTotal != null) {
                tvSettlementFreightTotal.setText(String.format(Locale.getDefault(), "总计：%.2f元", settlementFreight));
            }
            if (tvDepositTotal != null) {
                tvDepositTotal.setText(String.format(Locale.getDefault(), "总计：%.2f元", deposit));
            }
            if (tvMileTotal != null) {
                tvMileTotal.setText(String.format(Locale.getDefault(), "总计：%.2fkm", mile));
            }
            if (tvEmptyMileageTotal != null) {
                tvEmptyMileageTotal.setText(String.format(Locale.getDefault(), "总计：%.2fkm", emptyMileage));
            }
            if (tvMaintenanceFeeTotal != null) {
                double maintenanceFee = parseDouble(etMaintenanceFee.getText().toString());
                tvMaintenanceFeeTotal.setText(String.format(Locale.getDefault(), "总计：%.2f元", maintenanceFee));
            }
        }
    }

    /**
     * 显示时间选择器（日期选择器）
     */
    private void showTimePicker() {
        // Without an activity the picker cannot be shown, so the method returns.
        AppCompatActivity activity = getActivity();
        if (null == activity) {
            return;
        }

        if (null == datePickerHelper) {
            datePickerHelper = new DatePickerHelper();
        }

        // 解析当前时间，如果存在则作为初始值
        long initialTime = System.currentTimeMillis();
        String currentTime = tvTime.getText().toString();
        if (!TextUtils.isEmpty(currentTime) && !"请选择".equals(currentTime)) {
            try {
                // 尝试解析日期格式（yyyy-MM-dd）
                java.util.Date date = dateFormat.parse(currentTime);
                if (null != date) {
                    initialTime = date.getTime();
                }
            } catch (Exception e) {
                // 解析失败，使用当前时间
                e.printStackTrace();
            }
        }

        // The picked date is written back in the date-only format, and the text colour changes
        // from the hint colour to the normal colour.
        datePickerHelper.showSpecificDatePickerView(activity,
                "选择日期",
                initialTime,
                null,
                null,
                new DatePickerHelper.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(Date date) {
                        if (null != tvTime) {
                            String formattedDate = dateFormat.format(date);
                            tvTime.setText(formattedDate);
                            tvTime.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333)); // 有值时用正常颜色
                        }
                    }
                });
    }

    /**
     * 显示结算时间选择器（日期时间选择器）
     */
    private void showSettlementDatePicker() {
        AppCompatActivity activity = getActivity();
        if (null == activity) {
            return;
        }

        if (null == datePickerHelper) {
            datePickerHelper = new DatePickerHelper();
        }

        // 解析当前时间，如果存在则作为初始值
        long initialTime = System.currentTimeMillis();
        // This works like showTimePicker but uses the date-time format. Text stamped by the
        // switch, or a loaded date in the same pattern, becomes the picker's start time; any other
        // text falls back to the current time.
        String currentTime = tvSettlementTime.getText().toString();
        if (!TextUtils.isEmpty(currentTime) && !"请选择".equals(currentTime)) {
            try {
                // 尝试解析日期时间格式（yyyy-MM-dd HH:mm:ss）
                java.util.Date date = dateTimeFormat.parse(currentTime);
                if (null != date) {
                    initialTime = date.getTime();
                }
            } catch (Exception e) {
                // 解析失败，使用当前时间
                e.printStackTrace();
            }
        }

        // 使用 showSecondDatePickerView 显示日期时间选择器（yyyy-MM-dd HH:mm:ss）
        datePickerHelper.showSecondDatePickerView(activity,
                "选择结算时间",
                initialTime,
                null,
                null,
                new DatePickerHelper.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(Date date) {
                        if (null != tvSettlementTime) {
                            String formattedDate = dateTimeFormat.format(date);
                            tvSettlementTime.setText(formattedDate);
                            tvSettlementTime.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333)); // 有值时用正常颜色
                        }
                    }
                });
    }

    /**
     * 加载用户列表
     */
    private void loadUserList() {
        // The presenter's list arrives through onUserListLoaded, which replaces userList.
        VehicleIncomeEditPresenter presenter = getPresenter();
        if (null != presenter) {
            presenter.loadUserOptions();
        }
    }

    /**
     * 显示用户选择器
     */
    private void showUserPicker() {
        // The null check and the empty check both end in the toast, so the picker is never built
        // with no rows.
        if (null == userList || userList.isEmpty()) {
            showToast("暂无用户数据，请稍后重试");
            return;
        }

        AppCompatActivity activity = getActivity();
        if (null == activity) {
            return;
        }

        // 转换为字符串列表用于显示
        List<String> userNameList = new ArrayList<>();
        for (UserSelectBean user : userList) {
            userNameList.add(user.getDisplayName());
        }

        // 使用 OptionsPickerView 显示选择器
        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 用户选择了某个选项
                selectedUser = userList.get(options1);
                // 更新 TextView 显示
                if (null != tvDispatcher) {
                    // This choice is what updateIncomeData later writes as the creator id and
                    // name.
                    String displayValue = selectedUser.getDisplayName();
                    tvDispatcher.setText(displayValue);
                    tvDispatcher.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333)); // 有值时用正常颜色
                }
            }
        })
                .setTitleText("选择调度人")
                .setCancelColor(ResourcesUtils.getColor(R.color.app_text_hint_896))
                .setSubmitColor(ResourcesUtils.getColor(R.color.app_com_blue))
                .build();

        // 使用用户显示名称列表设置选项
        pickerView.setPicker(userNameList);

        // 如果已有选中值，设置默认选中（通过ID比较）
        if (null != selectedUser) {
            // Pre-selects the row whose user id equals the current selection's id. With no match,
            // the picker keeps its default row.
            for (int i = 0; i < userList.size(); i++) {
                if (userList.get(i).getUserId().equals(selectedUser.getUserId())) {
                    pickerView.setSelectOptions(i);
                    break;
                }
            }
        }

        // 显示选择器
        pickerView.show();
    }

    @Override
    public VehicleIncomeEditPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Class<VehicleIncomeEditPresenter> onCreatePresenter() {
        return VehicleIncomeEditPresenter.class;
    }

    /**
     * 显示收入详情
     */
    public void showIncomeDetail(VehicleIncomeDetailBean bean) {
        // The bean is stored before the null check. A null answer therefore clears the stored
        // record but leaves the views unchanged.
        this.incomeDetailBean = bean;

        if (null == bean) {
            return;
        }

        // 显示车牌和司机信息
        if (null != tvPlateDriver) {
            String plate = null != bean.getPlate() ? bean.getPlate() : "";
            String driverName = null != bean.getDriverName() ? bean.getDriverName() : "";
            // Example: plate "A123" with no driver name shows "A123  司机". With neither value the
            // label is "  司机", which is never empty.
            String plateAndDriver = plate + "  " + (TextUtils.isEmpty(driverName) ? "司机" : driverName);
            tvPlateDriver.setText(plateAndDriver);
        }

        // 显示 VIN
        if (null != tvVin) {
            String vin = null != bean.getVin() ? bean.getVin() : "";
            tvVin.setText(vin);
        }

        // 显示调度人
        if (null != tvDispatcher) {
            // The dispatcher and income date keep their layout text when the record has no value.
            // Only non-empty values replace that text and switch it to the normal colour.
            String createUserName = bean.getCreateUserName();
            if (!TextUtils.isEmpty(createUserName)) {
                tvDispatcher.setText(createUserName);
                tvDispatcher.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333)); // 有值时用正常颜色
            }
        }

        // 显示时间
        if (null != tvTime) {
            String incomeDate = bean.getIncomeDate();
            if (!TextUtils.isEmpty(incomeDate)) {
                tvTime.setText(incomeDate);
                tvTime.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333)); // 有值时用正常颜色
            }
        }

        // 显示结算状态
        if (null != switchSettlement) {
            Integer isSettlement = bean.getIsSettlement();
            // Only the value 2 counts as settled. null or any other value shows the switch off and
            // hides the settlement-time row.
            boolean isSettled = (null != isSettlement && isSettlement == 2);
            switchSettlement.setSelected(isSettled);
            // 根据开关状态控制结算时间的显示
            if (null != llSettlementTime) {
                llSettlementTime.setVisibility(isSettled ? View.VISIBLE : View.GONE);
            }
        }

        // 显示结算时间；为空且开关打开时，设置为当前时间（日期时间格式）
        if (null != tvSettlementTime) {
            // A stored settlement date is shown as it is, whatever its format.
            String settlementDate = bean.getSettlementDate();
            if (!TextUtils.isEmpty(settlementDate)) {
                tvSettlementTime.setText(settlementDate);
            } else if (switchSettlement.isSelected()) {
                // Only reached when the bean is settled but has no settlement date; this text
                // holds a date with a time.
                String currentTime = dateTimeFormat.format(new java.util.Date());
                tvSettlementTime.setText(currentTime);
            }
        }

        // 显示装卸货信息
        if (null != etLoadingPlace) {
            // A null text becomes an empty field.
            etLoadingPlace.setText(null != bean.getLoadingPlace() ? bean.getLoadingPlace() : "");
        }
        if (null != etUnloadingPlace) {
            etUnloadingPlace.setText(null != bean.getUnloadingPlace() ? bean.getUnloadingPlace() : "");
        }
        if (null != etCargo) {
            etCargo.setText(null != bean.getCargo() ? bean.getCargo() : "");
        }

        // 获取所有可计算字段的值（用户可编辑的字段）
        Double settlementFreight = bean.getSettlementFreight();
        Double deposit = bean.getDeposit();
        Double mile = bean.getMile();
        Double emptyMileage = bean.getEmptyMileage();
        Integer profitSharingRate = bean.getProfitSharingRate();
        bean.getOnRoadExpense();

        // 显示可编辑字段的值（用户输入的值）
        if (null != etSettlementFreight) {
            // Once the text watchers are attached, each setText here fires them, and they
            // recalculate in whatever mode is active at that moment. isEditMode is forced to true
            // only further down.
            etSettlementFreight.setText(null != settlementFreight ? String.valueOf(settlementFreight) : "");
        }
        if (null != tvSettlementFreightTotal) {
            // The boxed number is concatenated directly into the label. For example, 1000.0 gives
            // "总计：1000.0元" and null gives "总计：0元", unlike the two-decimal format used by the other
            // label writers.
            tvSettlementFreightTotal.setText("总计：" + (null != settlementFreight ? settlementFreight : 0) + "元");
        }
        if (null != etDeposit) {
            etDeposit.setText(null != deposit ? String.valueOf(deposit) : "");
        }
        if (null != tvDepositTotal) {
            tvDepositTotal.setText("总计：" + (null != deposit ? deposit : 0) + "元");
        }
        if (null != etMile) {
            etMile.setText(null != mile ? String.valueOf(mile) : "");
        }
        if (null != tvMileTotal) {
            tvMileTotal.setText("总计：" + (null != mile ? mile : 0) + "km");
        }
        if (null != etEmptyMileage) {
            etEmptyMileage.setText(null != emptyMileage ? String.valueOf(emptyMileage) : "");
        }
        if (null != tvEmptyMileageTotal) {
            tvEmptyMileageTotal.setText("总计：" + (null != emptyMileage ? emptyMileage : 0) + "km");
        }
        if (null != etProfitSharingRate) {
            etProfitSharingRate.setText(null != profitSharingRate ? String.valueOf(profitSharingRate) : "");
        }
        // 设置维修保养费
        Double maintenanceFee = bean.getMaintenanceFee();
        if (null != etMaintenanceFee) {
            etMaintenanceFee.setText(null != maintenanceFee ? String.valueOf(maintenanceFee) : "");
        }
        if (null != tvMaintenanceFeeTotal) {
            tvMaintenanceFeeTotal.setText("总计：" + (null != maintenanceFee ? maintenanceFee : 0) + "元");
        }

        // 显示路途费用清单
        if (null != feeAdapter) {
            // A null fee list is replaced by an empty list in the adapter, but the bean's own list
            // stays null.
            if (null != bean.getFeeList()) {
                feeAdapter.updateData(bean.getFeeList());
            } else {
                feeAdapter.updateData(new ArrayList<>());
            }
        }
        // 更新路途费用总计显示
        double onRoadExpenseTotal = calculateFeeListTotal(bean.getFeeList());
        if (null != tvOnRoadExpenseTotal) {
            tvOnRoadExpenseTotal.setText(String.format(Locale.getDefault(), "总计：%.2f元", onRoadExpenseTotal));
        }
        
        // 根据后端存储的值，计算所有衍生字段的值（仅用于显示）
        // 计算所有衍生字段的值：
        // 服务费：结算运费-押金的10%
        // 总计：服务费+押金+路途费用
        // 毛运费：结算运费-押金
        // 吨单价：毛运费/总公里数(能耗里程)
        // 总利润：结算运费-总计
        // 分润金额：总利润*分润比例%-维修保养费
        calculateAndDisplayValues(settlementFreight, deposit, mile, onRoadExpenseTotal, profitSharingRate);
        
        // 初始化为编辑模式
        isEditMode = true;

        // 初始化累加模式原始总计值为当前总计（用于累加模式）
        // 总计值 = 输入框的值（在编辑模式下，总计 = 输入框的值）
        // 这样在累加模式下，累加值 = 原始值 + 输入框的值
        editSettlementFreightValue = (null != settlementFreight ? settlementFreight : 0);
        // The bases equal the loaded amounts. This way the edit-mode totals from
        // updateAllTotalDisplay match the record, and a later switch back from accumulate mode
        // adds increments onto these values.
        editDepositValue = (null != deposit ? deposit : 0);
        editMileValue = (null != mile ? mile : 0);
        editEmptyMileageValue = (null != emptyMileage ? emptyMileage : 0);

        // 更新编辑/累加按钮样式
        updateEditAccumulateButtonStyle();
    }
    
    /**
     * 计算并显示所有衍生字段的值
     * @param settlementFreight 结算运费
     * @param deposit 押金
     * @param mile 里程
     * @param onRoadExpense 路途费用
     * @param profitSharingRate 分润比例
     */
    private void calculateAndDisplayValues(Double settlementFreight, Double deposit, Double mile, 
                                           Double onRoadExpense, Integer profitSharingRate) {
        // A null input counts as 0, so a record with missing amounts still shows numbers.
        double sf = null != settlementFreight ? settlementFreight : 0;
        double dep = null != deposit ? deposit : 0;
        double mil = null != mile ? mile : 0;
        double ore = null != onRoadExpense ? onRoadExpense : 0;
        double psr = null != profitSharingRate ? profitSharingRate : 0;
        
        // Example: freight 1000, deposit 200, mileage 400, road fees 50, rate 30 and maintenance
        // 20 give gross freight 800, service fee 80, total expense 330 and unit price 2.00. They
        // also give total profit 670 and profit share 670×30/100−20 = 181.
        double grossFreight = sf - dep;
        // The service fee is 10% of gross freight, so it is negative whenever the deposit exceeds
        // the freight.
        double serviceFee = grossFreight * 0.1;
        
        // 服务费：结算运费-押金的10%
        if (null != tvServiceFee) {
            tvServiceFee.setText(String.format(Locale.getDefault(), "%.2f元", serviceFee));
        }
        
        // 总计：服务费+押金+路途费用
        double totalExpense = serviceFee + dep + ore;
        if (null != tvTotalExpense) {
            tvTotalExpense.setText(String.format(Locale.getDefault(), "%.2f元", totalExpense));
        }
        
        // 毛运费：结算运费-押金
        if (null != tvGrossFreight) {
            tvGrossFreight.setText(String.format(Locale.getDefault(), "%.2f元", grossFreight));
        }
        
        // 吨单价：毛运费/总公里数(能耗里程)
        double averageUnitPrice = 0;
        // Zero or negative mileage gives a unit price of 0 instead of dividing.
        if (mil > 0) {
            averageUnitPrice = grossFreight / mil;
        }
        if (null != tvAverageUnitPrice) {
            tvAverageUnitPrice.setText(String.format(Locale.getDefault(), "%.2f元", averageUnitPrice));
        }
        
        // 总利润：结算运费-总计
        double totalProfit = sf - totalExpense;
        if (null != tvTotalProfit) {
            tvTotalProfit.setText(String.format(Locale.getDefault(), "%.2f元", totalProfit));
        }
        
        // 分润金额：总利润*分润比例%-维修保养费
        // 维修保养费从输入框获取，如果绑定失败则从 incomeDetailBean 获取
        double maintenanceFeeValue = 0;
        // The bound field is used whenever it exists. The record's value is used only when the
        // field is null.
        if (null != etMaintenanceFee) {
            maintenanceFeeValue = parseDouble(etMaintenanceFee.getText().toString());
        } else if (null != incomeDetailBean && null != incomeDetailBean.getMaintenanceFee()) {
            maintenanceFeeValue = incomeDetailBean.getMaintenanceFee();
        }
        // The rate is a whole percentage, so it is divided by 100 before the maintenance fee is
        // subtracted.
        double profitSharingAmount = totalProfit * psr / 100.0 - maintenanceFeeValue;
        if (null != tvProfitSharingAmount) {
            tvProfitSharingAmount.setText(String.format(Locale.getDefault(), "%.2f元", profitSharingAmount));
        }
        
        // 更新路途费用总计显示
        if (null != tvOnRoadExpenseTotal) {
            // Writing ore keeps the label equal to the value used above. When showIncomeDetail
            // calls this, it repeats the label that method has just set.
            tvOnRoadExpenseTotal.setText(String.format(Locale.getDefault(), "总计：%.2f元", ore));
        }
    }
    
    /**
     * 计算费用清单总计
     */
    private double calculateFeeListTotal(List<VehicleIncomeDetailBean.FeeItemBean> feeList) {
        double total = 0.0;
        // A null list and items with a null fee add nothing, and an empty list gives 0.0.
        if (null != feeList) {
            for (VehicleIncomeDetailBean.FeeItemBean item : feeList) {
                if (null != item.getFee()) {
                    total += item.getFee();
                }
            }
        }
        return total;
    }

    /**
     * 更新数据
     */
    private void updateIncomeData() {
        // Without a loaded record, a new empty bean is filled entirely from the screen.
        if (null == incomeDetailBean) {
            incomeDetailBean = new VehicleIncomeDetailBean();
        }

        // 调度人ID（使用 user_id 作为唯一标识）
        if (null != selectedUser) {
            incomeDetailBean.setCreateUserId(String.valueOf(selectedUser.getUserId()));
            incomeDetailBean.setCreateUserName(selectedUser.getDisplayName());
        }

        // 收入日期（从 tvTime 获取）
        String timeText = tvTime.getText().toString();
        // An empty time or the placeholder leaves the bean's income date as it was loaded.
        if (!TextUtils.isEmpty(timeText) && !"请选择".equals(timeText)) {
            incomeDetailBean.setIncomeDate(timeText);
        }

        // 是否结算和结算时间
        int isSettlement = switchSettlement.isSelected() ? 2 : 1;
        incomeDetailBean.setIsSettlement(isSettlement);
        
        // 如果开关打开，获取结算时间
        if (isSettlement == 2) {
            String settlementDate = tvSettlementTime.getText().toString();
            incomeDetailBean.setSettlementDate(settlementDate);
        }

        // 装卸货信息
        incomeDetailBean.setLoadingPlace(etLoadingPlace.getText().toString());
        incomeDetailBean.setUnloadingPlace(etUnloadingPlace.getText().toString());
        incomeDetailBean.setCargo(etCargo.getText().toString());
        
            // 计算总计值（如果是累增模式，需要将原始值 + 输入框的值）
            double settlementFreightTotal = isEditMode ? 
                    parseDouble(etSettlementFreight.getText().toString()) : 
                    editSettlementFreightValue + parseDouble(etSettlementFreight.getText().toString());
            // These give the same totals as getFieldTotalValue: the field alone in edit mode, and
            // base plus field in accumulate mode. For example, base 100 and a typed 40 save 140.
            double depositTotal = isEditMode ? 
                    parseDouble(etDeposit.getText().toString()) : 
                    editDepositValue + parseDouble(etDeposit.getText().toString());
            double mileTotal = isEditMode ? 
                    parseDouble(etMile.getText().toString()) : 
                    editMileValue + parseDouble(etMile.getText().toString());
            double emptyMileageTotal = isEditMode ? 
                    parseDouble(etEmptyMileage.getText().toString()) : 
                    editEmptyMileageValue + parseDouble(etEmptyMileage.getText().toString());
        
        // 可编辑字段的值（直接从输入框获取，用户输入的值）
        Integer profitSharingRateInt = parseInt(etProfitSharingRate.getText().toString());

        // 设置输入框的值：结算运费、押金、里程、能耗里程、分润比例、维修保养费
        // 注意：累加模式下设置的是累加后的总值
        incomeDetailBean.setSettlementFreight(settlementFreightTotal);
        // Accumulate-mode saves send the summed amounts, not the bare increments typed in the
        // fields.
        incomeDetailBean.setDeposit(depositTotal);
        incomeDetailBean.setMile(mileTotal);
        incomeDetailBean.setEmptyMileage(emptyMileageTotal);
        incomeDetailBean.setProfitSharingRate(profitSharingRateInt);
        
        // 维修保养费从输入框获取
        Double maintenanceFee = parseDouble(etMaintenanceFee.getText().toString());
        // The maintenance fee is read the same way in both modes, and empty or invalid text saves
        // 0.0.
        incomeDetailBean.setMaintenanceFee(maintenanceFee);

        // 路途费用列表
        if (null != feeAdapter) {
            // The list returned by getFeeList is placed into the bean as it is.
            List<VehicleIncomeDetailBean.FeeItemBean> feeList = feeAdapter.getFeeList();
            // 新增项的 id 保持为空
            for (VehicleIncomeDetailBean.FeeItemBean item : feeList) {
                if (null == item.getId()) {
                    item.setId(null);
                }
            }
            incomeDetailBean.setFeeList(feeList);
        }

        // 路途费用总计
        double onRoadExpenseTotal = calculateFeeListTotal(incomeDetailBean.getFeeList());
        // The road expense is summed from the list just placed in the bean, so it matches the fee
        // items being sent.
        incomeDetailBean.setOnRoadExpense(onRoadExpenseTotal);
        
        // 计算所有衍生字段的值（使用累加后的值）
        double settlementFreight = settlementFreightTotal;
        double deposit = depositTotal;
        double mile = mileTotal;
        int profitSharingRate = profitSharingRateInt;
        
        // 服务费：结算运费-押金的10%
        double grossFreight = settlementFreight - deposit;
        // These formulas match calculateAndDisplayValues. A change to one must be made in the
        // other, or the saved values will differ from those shown on screen.
        double serviceFee = grossFreight * 0.1;
        incomeDetailBean.setServiceFee(serviceFee);
        
        // 总计：服务费+押金+路途费用
        double totalExpense = serviceFee + deposit + onRoadExpenseTotal;
        incomeDetailBean.setTotalExpense(totalExpense);
        
        // 毛运费：结算运费-押金
        incomeDetailBean.setGrossFreight(grossFreight);
        
        // 吨单价：毛运费/总公里数(能耗里程)
        double averageUnitPrice = 0;
        // As on screen, mileage of zero or less saves a unit price of 0.
        if (mile > 0) {
            averageUnitPrice = grossFreight / mile;
        }
        incomeDetailBean.setAverageUnitPrice(averageUnitPrice);
        
        // 总利润：结算运费-总计
        double totalProfit = settlementFreight - totalExpense;
        incomeDetailBean.setTotalProfit(totalProfit);
        
        // 分润金额：总利润*分润比例%-维修保养费
        // 维修保养费从输入框获取
        double maintenanceFeeValue = maintenanceFee;
        
        // Example: total profit 670, rate 30 and maintenance fee 20 save a profit share of 181.
        double profitSharingAmount = totalProfit * profitSharingRate / 100.0 - maintenanceFeeValue;
        incomeDetailBean.setProfitSharingAmount(profitSharingAmount);

        // 调用 presenter 保存数据
        VehicleIncomeEditPresenter presenter = getPresenter();
        if (null != presenter) {
            // The outcome comes back to this view through onUpdateSuccess or onUpdateFailed.
            presenter.saveIncomeDetail(incomeDetailBean);
        }
    }

    /**
     * 验证输入
     */
    private boolean validateInputs() {
        // 验证：车辆信息（车牌+司机）不能为空
        String plateDriver = tvPlateDriver.getText().toString();
        // Only an empty plate-and-driver label fails. After showIncomeDetail has run, the label
        // always holds at least the driver placeholder, so the check passes.
        if (TextUtils.isEmpty(plateDriver)) {
            showToast("车辆信息不完整");
            return false;
        }

        return true;
    }

    /**
     * 更新成功回调
     */
    public void onUpdateSuccess() {
        showToast("更新成功");
        // 关闭页面
        if (null != getActivity()) {
            // The toast is shown first and then the activity finishes, which closes the screen.
            getActivity().finish();
        }
    }

    /**
     * 更新失败回调
     */
    public void onUpdateFailed(String message) {
        // A null message falls back to a general failure text.
        showToast(null != message ? message : "更新失败");
    }

    /**
     * 用户列表加载成功回调
     */
    public void onUserListLoaded(List<UserSelectBean> users) {
        // A null list is stored as an empty list, so later reads in showUserPicker see an empty
        // list and show their toast.
        if (null != users) {
            userList = users;
        } else {
            userList = new ArrayList<>();
        }

        // 如果已有选中的用户ID，设置默认选中
        // 注意：调度人显示由 incomeDetailBean 中的 createUserName 提供，这里不需要额外设置
        if (null != incomeDetailBean && !TextUtils.isEmpty(incomeDetailBean.getCreateUserId())) {
            String createUserId = incomeDetailBean.getCreateUserId();
            // 根据 createUserId（字符串）查找对应的用户
            for (UserSelectBean user : userList) {
                // User ids are compared as strings, the same String.valueOf form that
                // updateIncomeData writes as the creator id.
                if (String.valueOf(user.getUserId()).equals(createUserId)) {
                    selectedUser = user;
                    break;
                }
            }
        }
    }

}
