/*
 * Drives a maintenance appointment form. Each choice the user makes (type, time, service station
 * and car) is written into one MaintenanceApplyBean, and checkStatus re-checks that bean after
 * every change to decide whether the submit button is enabled. The presenter loads the car list
 * and submits the bean, then reports back through setCarList and setResult. A station can come
 * from the launching intent's extra or from the chooser screen opened by doOpenServiceStation.
 * onComplete must run before any handler, since it creates the bean that all the others read and
 * write.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.click.SingleClick;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.PatternMatchingUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.base.widget.WitBottomSheetDialog;
import com.zaldevik.wit.iov.bean.car.MaintenanceApplyBean;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.entity.CarSelectBean;
import com.zaldevik.wit.iov.car.presenter.impl.MaintenancePresenter;
import com.zaldevik.wit.iov.car.view.CarSelectView;

import java.util.Date;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

@SuppressLint("NonConstantResourceId")
public class MaintenanceView extends BaseIovView<MaintenancePresenter> implements CarSelectView {

    /**
     * Stays null until setCarList gets a non-empty list; onClickCar uses the null or empty state
     * to decide whether to fetch cars before showing the picker.
     */
    List<CarSelectBean> mListCars;

    /**
     * Created on the first picker open and reused afterwards, so its data is the list held at that
     * moment.
     */
    WitBottomSheetDialog<CarSelectBean> mCarSelectSheetDialog;

    private DatePickerHelper mDatePickerHelper;
    /**
     * Request code sent with the station chooser navigation; onActivityResult only applies results
     * that carry it back.
     */
    private static final int SERVICE_STATION_CODE = 0x01;

    @BindView(R2.id.tv_maintenance_time)
    TextView mTvMaintenanceTime;

    @BindView(R2.id.et_maintenance_introduction)
    EditText mEtIntroduction;

    @BindView(R2.id.tv_maintenance_introduction_size)
    TextView mTvIntroductionSize;

    @BindView(R2.id.et_maintenance_user_name)
    EditText mTvUserName;

    @BindView(R2.id.et_maintenance_user_phone)
    EditText mTvUserPhone;

    @BindView(R2.id.tv_maintenance_car_info)
    TextView mTvMaintenanceCar;


    @BindView(R2.id.tv_maintenance_service_station)
    TextView mTvServiceStation;

    @BindView(R2.id.btn_maintenance_submit)
    IovButton mBtnMaintenanceSubmit;

    /**
     * Holds every form choice; created in onComplete, checked by checkStatus and sent as a whole
     * by onClickSubmit.
     */
    private MaintenanceApplyBean mApplyBean;


    @Override
    public void onComplete() {
        // The character counter starts at zero, because the remark field is empty when the screen
        // opens.
        mTvIntroductionSize.setText(ResourcesUtils.getString(R.string.com_text_num_size_256, 0));
        // 启动的时候填充手机号
        if (LoginManager.getInstance().isLogin()) {
            // Prefills the phone only for a logged-in user with account info; a missing phone
            // becomes empty text, not null.
            if (AccountInfoUtils.getAccountInfo() != null) {
                String phone = AccountInfoUtils.getAccountPhone();
                mTvUserPhone.setText(TextUtils.isEmpty(phone) ? "" : phone);
            }
        }
        mApplyBean = new MaintenanceApplyBean();

        // An outlet passed by the launcher preselects the station; without it the dealer id stays
        // null until the user picks one.
        if (getmIntent().hasExtra("car_outlets_info")) {
            OutletsBean bean = (OutletsBean) getmIntent().getSerializableExtra("car_outlets_info");
            if (bean != null) {
                mTvServiceStation.setText(TextUtils.isEmpty(bean.getDealerName()) ? "" : bean.getDealerName());
                mApplyBean.setDealerId(bean.getId());
                mApplyBean.setDealerCode(bean.getDealerCode());
            }
        }
        // Silent fetch (showDialog false): setCarList selects the first car without opening the
        // picker.
        mPresenter.loadCarList(false);

        // Starts disabled; only the phone field gets a watcher here, and the other inputs call
        // checkStatus from their own handlers. Name and remark are optional and never affect the
        // button.
        mBtnMaintenanceSubmit.setEnabled(false);
        mTvUserPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkStatus();
            }
        });
    }

    /**
     * 是否可以提交了
     */
    public void checkStatus() {
        // Disables first and re-enables only after every required item passes, so any early return
        // leaves the button off. Example: a type and a time chosen but no station yet stops at the
        // dealer check.
        mBtnMaintenanceSubmit.setEnabled(false);
        if (TextUtils.isEmpty(mApplyBean.getMaintenanceType())) {
            return;
        }
        // An appointment date of 0 means no time has been picked yet.
        if (mApplyBean.getAppointmentDate() == 0) {
            return;
        }
        if (mApplyBean.getDealerId() == null) {
            return;
        }
        if (TextUtils.isEmpty(mApplyBean.getVin())) {
            return;
        }
        if (TextUtils.isEmpty(mTvUserPhone.getText().toString().trim())) {
            return;
        }
        if (!PatternMatchingUtils.isWeakTelephone(mTvUserPhone.getText().toString().trim())) {
            return;
        }
        mBtnMaintenanceSubmit.setEnabled(true);
    }

    @Override
    public Class<MaintenancePresenter> onCreatePresenter() {
        return MaintenancePresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_maintenance_info;
    }

    @Override
    public void setCarList(List<CarSelectBean> list, boolean showDialog) {
        // A null or empty result only shows a toast and keeps any earlier list.
        if (list == null || list.isEmpty()) {
            ToastUtils.showShort("当前无可选择车辆！");
            return;
        }
        mListCars = list;
        // showDialog is true when the fetch came from a tap in onClickCar, so the picker opens now
        // that cars exist.
        if (showDialog) {
            onClickCar();
        }
        if (mListCars != null && !mListCars.isEmpty()) {
            // Each arriving list selects its first car, replacing any earlier choice.
            mTvMaintenanceCar.setText(mListCars.get(0).getName());
            mApplyBean.setVin(mListCars.get(0).getVin());
            checkStatus();
        }
    }

    @OnClick({R2.id.rb_maintenance_item_type_mai, R2.id.rb_maintenance_item_type_repair})
    public void onClickType(View view) {
        // The maintenance button stores type "1"; any other bound view, here the repair button,
        // stores "2".
        if (view.getId() == com.zaldevik.wit.iov.car.R.id.rb_maintenance_item_type_mai) {
            mApplyBean.setMaintenanceType("1");
        } else {
            mApplyBean.setMaintenanceType("2");
        }
        checkStatus();
    }

    @OnClick(R2.id.tv_maintenance_car_info)
    public void onClickCar() {
        // With no cars yet, a tap shows the loading view and fetches with showDialog true; the
        // picker then opens from setCarList.
        if (mListCars == null || mListCars.isEmpty()) {
            showLoadingView();
            mPresenter.loadCarList(true);
        } else {
            if (mCarSelectSheetDialog == null) {
                mCarSelectSheetDialog = new WitBottomSheetDialog<>(getActivity());
                mCarSelectSheetDialog.setTitle("选择车辆");
                mCarSelectSheetDialog.setData(mListCars);
                mCarSelectSheetDialog.setOnItemClickListener((bean, position) -> {
                    mTvMaintenanceCar.setText(bean.getName());
                    mApplyBean.setVin(bean.getVin());
                    checkStatus();
                });
            }
            // The current car label is passed to the sheet when it is shown.
            mCarSelectSheetDialog.show(mTvMaintenanceCar.getText().toString().trim());
        }

    }

    @OnClick(R2.id.tv_maintenance_service_station)
    public void onClickStation() {
        doOpenServiceStation();
    }

    @OnClick(R2.id.btn_maintenance_submit)
    @SingleClick
    public void onClickSubmit() {
        // Repeats the checks of checkStatus in the same order, showing a toast for the first one
        // that fails.
        if (TextUtils.isEmpty(mApplyBean.getMaintenanceType())) {
            showToast("请选择维保类型");
            return;
        }

        if (mApplyBean.getAppointmentDate() == 0) {
            showToast("请选择预约时间");
            return;
        }
        if (mApplyBean.getDealerId() == null) {
            showToast("请选择服务站");
            return;
        }
        if (TextUtils.isEmpty(mApplyBean.getVin())) {
            showToast("请选择车辆");
            return;
        }
        String phone = mTvUserPhone.getText().toString().trim();
        String name = mTvUserName.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入联系电话");
            return;
        }
        if (!PatternMatchingUtils.isWeakTelephone(phone)) {
            showToast("请输入正确的电话格式");
            return;
        }
        // Phone, name and remark reach the bean only once every check passes; the name may be
        // empty.
        mApplyBean.setUserPhone(phone);
        mApplyBean.setUserName(name);
        String string = mEtIntroduction.getText().toString().trim();

        mApplyBean.setRemark(string);
        // The loading view stays up until setResult hides it.
        showLoadingView();
        mPresenter.submitMaintenanceApply(mApplyBean);
    }

    @OnClick(R2.id.tv_maintenance_time)
    public void onClickTime() {
        // Created once and reused on later taps.
        if (mDatePickerHelper == null) {
            mDatePickerHelper = new DatePickerHelper();
        }

        mDatePickerHelper.showDateHourView7D(getActivity(), "", new DatePickerHelper.OnDatePickedListener() {
            @Override
            public void onDatePicked(Date date) {
                long time = TimeUtils.date2Millis(date);
                // A past time only shows a toast and leaves the earlier appointment date
                // unchanged.
                if (time < System.currentTimeMillis()) {
                    StateToast.show(getActivity(), "预约时间应该为当前时间之后！");
                    return;
                }
                String datetime = DateTimeUtils.getDateTime(date, "yyyy年MM月dd日 HH:mm");
                // Stores epoch milliseconds, which are non-zero, so checkStatus now counts the
                // time as chosen.
                mApplyBean.setAppointmentDate(date.getTime());
                mTvMaintenanceTime.setText(datetime);
                checkStatus();
            }
        });
    }

    @OnTextChanged(value = R2.id.et_maintenance_introduction, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void beforeTextChanged(Editable editable) {
        // Runs after each edit of the remark and shows its current length in the counter string.
        mTvIntroductionSize.setText(ResourcesUtils.getString(R.string.com_text_num_size_256, editable.length()));
    }

    private void doOpenServiceStation() {
        // The chosen outlet comes back through onActivityResult under SERVICE_STATION_CODE.
        ARouter.getInstance().build("/car/service_outlets_choose")
                .navigation(getActivity(), SERVICE_STATION_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted, as long as data is present and carries an outlet.
        if (requestCode == SERVICE_STATION_CODE && data != null) {
            OutletsBean bean = (OutletsBean) data.getSerializableExtra("car_outlets_info");
            if (bean == null) {
                return;
            }
            mTvServiceStation.setText(TextUtils.isEmpty(bean.getDealerName()) ? "" : bean.getDealerName());
            mApplyBean.setDealerId(bean.getId());
            mApplyBean.setDealerCode(bean.getDealerCode());
            checkStatus();
        }
    }

    @Override
    public void setResult(boolean success) {
        hideLoadingView();
        StringBuilder content = new StringBuilder();
        // The exclamation icon is the default for failure; success swaps in the check icon.
        int type = R.drawable.ic_icon_com_dialog_exclam;
        if (success) {
            content.append(" 您的维保预约成功，请耐心等待服务经销商确认！");
            type = R.drawable.ic_icon_com_dialog_right;
        } else {
            content.append("您的维保预约失败，请返回维保预约页面重新填写信息！");
        }
        WitDialogUtils.showTipDialog(getActivity(), type, content.toString(), "", "确定", (dialog, which) -> {
            // Success closes the screen; failure only dismisses the dialog, so the entries stay
            // for another try.
            if (success) {
                finish();
            } else {
                dialog.dismiss();
            }
        });
    }


}
