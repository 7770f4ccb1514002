/*
 * Drives a form for creating or editing a vehicle authorization: receiver phone, permissions,
 * validity period, task status and vehicle scope. onComplete reads the intent extras and wires the
 * listeners. In edit mode it also asks the presenter for the existing record, and
 * onAuthDetailLoaded fills the form from it. The query button sends the phone to the presenter,
 * and onReceiverQueried records the returned user id against that phone. Vehicle picking goes out
 * through a multi-select screen and comes back through onActivityResult into the shared selection
 * lists. submitForm checks these fields and then calls either updateAuth or createAuth.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.util.VehicleSelectHelper;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthBean;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthCreateBean;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthDetailBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.AuthVehicleAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.presenter.AuthEditPresenter;

/**
 * 创建/编辑授权视图
 */
@SuppressLint("NonConstantResourceId")
public class AuthEditView extends BaseIovView<AuthEditPresenter> {

    /**
     * Links the launch in openVehicleSearchMultiSelect to the branch in onActivityResult that
     * reads the chosen vehicles.
     */
    private static final int REQUEST_CODE_VEHICLE_SEARCH_MULTI = 21011;

    @BindView(R2.id.et_receiver_phone)
    EditText etReceiverPhone;
    @BindView(R2.id.btn_query)
    View btnQuery;
    @BindView(R2.id.layout_receiver_info)
    LinearLayout layoutReceiverInfo;
    @BindView(R2.id.tv_receiver_name)
    TextView tvReceiverName;

    @BindView(R2.id.cb_lock_permission)
    CheckBox cbLockPermission;
    @BindView(R2.id.cb_view_permission)
    CheckBox cbViewPermission;

    @BindView(R2.id.rb_3days)
    RadioButton rb3Days;
    @BindView(R2.id.rb_7days)
    RadioButton rb7Days;
    @BindView(R2.id.rb_1month)
    RadioButton rb1Month;
    @BindView(R2.id.rb_permanent)
    RadioButton rbPermanent;
    @BindView(R2.id.rb_custom)
    RadioButton rbCustom;
    @BindView(R2.id.tv_custom_date)
    TextView tvCustomDate;

    @BindView(R2.id.rg_task_status)
    RadioGroup rgTaskStatus;
    @BindView(R2.id.rb_task_on)
    RadioButton rbTaskOn;
    @BindView(R2.id.rb_task_off)
    RadioButton rbTaskOff;

    // 车辆范围
    @BindView(R2.id.rg_vehicle_scope)
    RadioGroup rgVehicleScope;
    @BindView(R2.id.rb_all_vehicles)
    RadioButton rbAllVehicles;
    @BindView(R2.id.rb_select_vehicles)
    RadioButton rbSelectVehicles;

    @BindView(R2.id.layout_vehicle_list)
    LinearLayout layoutVehicleList;
    @BindView(R2.id.tv_vehicle_list_title)
    TextView tvVehicleListTitle;
    @BindView(R2.id.tv_select_vehicles_link)
    TextView tvSelectVehiclesLink;
    @BindView(R2.id.rv_vehicle_list)
    RecyclerView rvVehicleList;

    // 底部
    @BindView(R2.id.btn_back)
    View btnBack;
    @BindView(R2.id.btn_confirm)
    View btnConfirm;

    /**
     * Stays null until a loaded detail with vehicles or a first multi-selection creates it.
     */
    private AuthVehicleAdapter editVehicleAdapter;
    private DatePickerHelper datePickerHelper;
    /**
     * Set to the current time in onComplete, so the date picker opens on today. submitForm sends
     * it whenever it is nonzero, whatever validity type is chosen.
     */
    private long customExpireDate;
    private boolean isEditMode;
    private String editAuthId;

    // 收件方真实信息
    private String queriedReceiverName;
    /**
     * A value of 0 means there is no usable query result, and submitForm refuses to submit.
     */
    private int queriedRecipientUserId;
    /**
     * The phone of the latest query. It is copied to queriedPhone only when that query's answer
     * parses.
     */
    private String queryingPhone;
    /**
     * The phone the recipient id belongs to. submitForm compares it with the current text, so
     * editing the phone after a query forces a new query.
     */
    private String queriedPhone;
    /**
     * Needed because customExpireDate already holds a default time. Only a picked or loaded date
     * counts as a real choice for the custom option.
     */
    private boolean customDateChosen;

    /**
     * 车辆多选：选中车辆的 VIN 列表（传服务端）及展示项
     */
    private final List<String> selectedVinList = new ArrayList<>();
    /**
     * Filled in step with selectedVinList from the same source, so both lists hold the same
     * vehicles in the same order.
     */
    private final List<VehicleAuthBean.VinItem> selectedVehicleItems = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_edit;
    }

    @Override
    public Class<AuthEditPresenter> onCreatePresenter() {
        return AuthEditPresenter.class;
    }

    @Override
    public void onComplete() {
        // Without an intent, both fields keep their defaults and the form runs in create mode.
        if (getmIntent() != null) {
            editAuthId = getmIntent().getStringExtra("authId");
            isEditMode = getmIntent().getBooleanExtra("isEdit", false);
        }
        customExpireDate = DateTimeUtils.getCurDateTimeMillis();

        if (isEditMode && editAuthId != null) {
            mPresenter.loadAuthDetail(editAuthId);
        }

        btnQuery.setOnClickListener(v -> {
            String phone = etReceiverPhone.getText().toString().trim();
            // Only the trimmed length is checked. Any 11 characters pass, including inner spaces
            // or non-digits.
            if (phone.length() != 11) {
                showToast("请输入正确的11位手机号");
                return;
            }
            // Remembered so onReceiverQueried can tie the returned id to this phone. A second
            // query sent before the first answers overwrites it.
            queryingPhone = phone;
            mPresenter.queryReceiver(phone);
        });

        tvCustomDate.setOnClickListener(v -> showDatePicker());

        setupValidityListeners();

        // Hiding the list does not clear the chosen vehicles. submitForm simply ignores them
        // unless the select option is checked.
        rgVehicleScope.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_select_vehicles) {
                layoutVehicleList.setVisibility(View.VISIBLE);
            } else {
                layoutVehicleList.setVisibility(View.GONE);
            }
        });

        rvVehicleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVehicleList.setNestedScrollingEnabled(false);

        tvSelectVehiclesLink.setOnClickListener(v -> openVehicleSearchMultiSelect());

        btnBack.setOnClickListener(v -> getActivity().finish());
        btnConfirm.setOnClickListener(v -> submitForm());
    }

    /**
     * Stores the queried receiver when openId parses as an int. For example, "1024" gives 1024.
     */
    public void onReceiverQueried(String openId, String receiverName) {
        try {
            // Non-numeric, null or out-of-int-range ids all become 0, and submitForm refuses to
            // send 0 as the recipient user id.
            this.queriedRecipientUserId = Integer.parseInt(openId);
        } catch (NumberFormatException e) {
            this.queriedRecipientUserId = 0;
            showToast("收件人信息有误，请重新查询");
            return;
        }
        // Name and phone are updated only after a successful parse. A failed parse leaves the
        // older values, but the id of 0 still blocks submission.
        this.queriedReceiverName = receiverName;
        this.queriedPhone = queryingPhone;
        tvReceiverName.setText(receiverName);
    }

    /**
     * Fills every section of the form from a loaded record. Permission codes 1 and 2 map to the
     * lock and view boxes. Validity codes 1 to 5 map to the five period buttons.
     */
    public void onAuthDetailLoaded(VehicleAuthDetailBean detail) {
        etReceiverPhone.setText(detail.getRecipientPhone());
        tvReceiverName.setText(detail.getRecipientName());
        this.queriedReceiverName = detail.getRecipientName();
        // The detail carries no recipient user id, so the receiver is queried again for it.
        queryingPhone = detail.getRecipientPhone();
        mPresenter.queryReceiver(queryingPhone);

        List<Integer> perms = detail.getPermissions();
        cbLockPermission.setChecked(perms != null && perms.contains(1));
        cbViewPermission.setChecked(perms != null && perms.contains(2));

        int validityType = detail.getValidityType();
        // Each button is set explicitly, so only the one matching validityType ends up checked. A
        // code outside 1 to 5 leaves none checked, and getSelectedValidityType then falls back to
        // 1.
        rb3Days.setChecked(validityType == 1);
        rb7Days.setChecked(validityType == 2);
        rb1Month.setChecked(validityType == 3);
        rbPermanent.setChecked(validityType == 4);
        rbCustom.setChecked(validityType == 5);
        // The end date is parsed with seconds but shown by day only. A custom type with an empty
        // end date leaves customDateChosen false, so submitting asks for a date.
        if (validityType == 5 && !TextUtils.isEmpty(detail.getAuthEndDate())) {
            customExpireDate = DateTimeUtils.dateToStamp(detail.getAuthEndDate(), "yyyy-MM-dd HH:mm:ss");
            customDateChosen = true;
            tvCustomDate.setText(DateTimeUtils.getDateTime(customExpireDate, "yyyy-MM-dd"));
        }

        // A task status other than 0 or 1 checks neither button, and submitForm then sends 0.
        rbTaskOn.setChecked(detail.getTaskStatus() == 1);
        rbTaskOff.setChecked(detail.getTaskStatus() == 0);

        List<VehicleAuthBean.VinItem> vins = detail.getVinList();
        // A null or empty list leaves the scope and the selection lists as they were.
        if (vins != null && !vins.isEmpty()) {
            selectedVinList.clear();
            selectedVehicleItems.clear();
            for (VehicleAuthBean.VinItem item : vins) {
                selectedVinList.add(item.getVin());
                selectedVehicleItems.add(item);
            }
            tvVehicleListTitle.setText("车辆列表 (" + selectedVinList.size() + ")");
            // A new adapter replaces any earlier one on each load.
            editVehicleAdapter = new AuthVehicleAdapter(getActivity());
            rvVehicleList.setAdapter(editVehicleAdapter);
            editVehicleAdapter.setData(vins);
            rbSelectVehicles.setChecked(true);
            layoutVehicleList.setVisibility(View.VISIBLE);
        }
    }

    public void onSubmitSuccess() {
        showToast("授权创建成功");
        getActivity().finish();
    }

    public void onSubmitFailed(String message) {
        showToast(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the current selection untouched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_VEHICLE_SEARCH_MULTI) {
            Serializable ser = data.getSerializableExtra("vehicle_search_result_list");
            // The list type is checked here, and each element is checked separately in
            // applyVehicleTreeMultiSelection.
            if (ser instanceof ArrayList<?>) {
                applyVehicleTreeMultiSelection((ArrayList<?>) ser);
            }
        }
    }

    /**
     * 将车辆树选中的多个节点映射为 VIN 列表，刷新已选车辆展示
     */
    private void applyVehicleTreeMultiSelection(ArrayList<?> treeInfos) {
        // Built in local lists first, so a selection with no usable vehicles can be rejected
        // without touching the current ones.
        List<String> vinList = new ArrayList<>();
        List<VehicleAuthBean.VinItem> vehicleItems = new ArrayList<>();
        if (treeInfos != null) {
            for (Object o : treeInfos) {
                // Entries of another type or without a VIN are skipped. For example, three entries
                // where one lacks a VIN give two vehicles.
                if (!(o instanceof VehicleTreeInfoBean)) {
                    continue;
                }
                VehicleTreeInfoBean bean = (VehicleTreeInfoBean) o;
                if (TextUtils.isEmpty(bean.getVin())) {
                    continue;
                }
                vinList.add(bean.getVin());
                VehicleAuthBean.VinItem item = new VehicleAuthBean.VinItem();
                item.setVin(bean.getVin());
                // A missing plate falls back to the shortened VIN form from VehicleUtils.
                item.setPlate(TextUtils.isEmpty(bean.getPlate()) ? VehicleUtils.getShotVin(bean.getVin()) : bean.getPlate());
                item.setFleetName(bean.getFleetName());
                item.setGroupName(bean.getGroupName());
                // When the energy type is null, both the code and the name stay unset on the item.
                if (bean.getEnergyType() != null) {
                    item.setEnergyType(bean.getEnergyType());
                    item.setEnergyTypeName(getEnergyTypeName(bean.getEnergyType()));
                }
                vehicleItems.add(item);
            }
        }
        // On an empty result the previous lists, title and adapter contents are kept.
        if (vinList.isEmpty()) {
            showToast("请至少选择一辆车");
            return;
        }
        // The new result replaces the earlier selection rather than merging with it. Duplicate
        // VINs in the result are kept.
        selectedVinList.clear();
        selectedVehicleItems.clear();
        selectedVinList.addAll(vinList);
        selectedVehicleItems.addAll(vehicleItems);
        tvVehicleListTitle.setText("车辆列表 (" + selectedVinList.size() + ")");
        if (editVehicleAdapter == null) {
            editVehicleAdapter = new AuthVehicleAdapter(getActivity());
            rvVehicleList.setAdapter(editVehicleAdapter);
        }
        editVehicleAdapter.setData(selectedVehicleItems);
    }

    /**
     * Maps energy codes 1 to 3 to display names. Null and any other code give an empty string.
     */
    private String getEnergyTypeName(Integer code) {
        if (code == null) {
            return "";
        }
        switch (code) {
            case 1:
                return "燃油车";
            case 2:
                return "燃气车";
            case 3:
                return "新能源车";
            default:
                return "";
        }
    }

    /**
     * One shared click listener keeps the five buttons exclusive. It checks the clicked one and
     * unchecks the other four.
     */
    private void setupValidityListeners() {
        View.OnClickListener listener = v -> {
            rb3Days.setChecked(v.getId() == R.id.rb_3days);
            rb7Days.setChecked(v.getId() == R.id.rb_7days);
            rb1Month.setChecked(v.getId() == R.id.rb_1month);
            rbPermanent.setChecked(v.getId() == R.id.rb_permanent);
            rbCustom.setChecked(v.getId() == R.id.rb_custom);
        };
        rb3Days.setOnClickListener(listener);
        rb7Days.setOnClickListener(listener);
        rb1Month.setOnClickListener(listener);
        rbPermanent.setOnClickListener(listener);
        rbCustom.setOnClickListener(listener);
    }

    private void openVehicleSearchMultiSelect() {
        AppCompatActivity activity = getActivity();
        // Returns without opening anything if no activity is attached.
        if (activity == null) {
            return;
        }
        VehicleSelectHelper.openMulti(activity, REQUEST_CODE_VEHICLE_SEARCH_MULTI);
    }

    private void showDatePicker() {
        // Created on first use and reused afterwards. It opens on the current customExpireDate.
        if (datePickerHelper == null) {
            datePickerHelper = new DatePickerHelper();
        }
        datePickerHelper.showSpecificDatePickerView(getActivity(), "",
                customExpireDate, new DatePickerHelper.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(Date date) {
                        // Moves the picked date to the end of that day, so the authorization
                        // covers the whole chosen day.
                        customExpireDate = DateTimeUtils.getMillisOnEndByDay(date.getTime());
                        customDateChosen = true;
                        tvCustomDate.setText(DateTimeUtils.getDateByMillis(customExpireDate, "yyyy-MM-dd"));
                    }
                });
    }

    /**
     * Checked in a fixed order, and the first checked button wins. With none checked, the result
     * is 1.
     */
    private int getSelectedValidityType() {
        if (rb3Days.isChecked()) return 1;
        if (rb7Days.isChecked()) return 2;
        if (rb1Month.isChecked()) return 3;
        if (rbPermanent.isChecked()) return 4;
        if (rbCustom.isChecked()) return 5;
        return 1;
    }


    /**
     * Each check returns before any presenter call: receiver first, then the custom date, then the
     * vehicles. A rejected form therefore sends nothing.
     */
    private void submitForm() {
        VehicleAuthCreateBean createBean = new VehicleAuthCreateBean();
        String phone = etReceiverPhone.getText().toString().trim();
        // For example, querying 13800000000 and then editing the field to 13800000001 fails the
        // match, so a new query is required.
        if (queriedRecipientUserId == 0 || !phone.equals(queriedPhone)) {
            showToast("请先查询收件人");
            return;
        }
        createBean.setRecipientPhone(phone);
        createBean.setRecipientName(queriedReceiverName != null ? queriedReceiverName : "");
        createBean.setRecipientUserId(queriedRecipientUserId);

        List<Integer> permissions = new ArrayList<>();
        if (cbLockPermission.isChecked()) {
            permissions.add(1);
        }
        if (cbViewPermission.isChecked()) {
            permissions.add(2);
        }
        createBean.setPermissions(permissions);

        if (rbCustom.isChecked() && !customDateChosen) {
            showToast("请选择有效期截止日期");
            return;
        }
        createBean.setValidityType(getSelectedValidityType());
        // After onComplete this is nonzero, so an end date string goes out even for non-custom
        // validity types.
        createBean.setCustomEndDate(customExpireDate != 0 ?
                DateTimeUtils.getDateByMillis(customExpireDate) : "");

        createBean.setTaskStatus(rbTaskOn.isChecked() ? 1 : 0);

        if (rbSelectVehicles.isChecked()) {
            if (selectedVinList.isEmpty()) {
                showToast("请选择授权车辆");
                return;
            }
            // The field itself is passed, not a copy.
            createBean.setVinList(selectedVinList);
        } else {
            // Null stands for all vehicles when the all-vehicles scope is chosen.
            createBean.setVinList(null);
        }

        // An update needs both the edit flag and an id. Otherwise the form is sent as a new
        // authorization.
        if (isEditMode && editAuthId != null) {
            mPresenter.updateAuth(editAuthId, createBean);
        } else {
            mPresenter.createAuth(createBean);
        }
    }
}
