/*
 * Drives the first-maintenance screen: it fills in vehicle and contact fields, works out whether
 * the free-service window has passed or the mileage is too high, and turns the entered details
 * into a redemption QR code. Data arrives through the presenter callbacks setVehicleInfo,
 * setVehicleList and setMaintenanceDetails, and through setVehicleBean, which updates the shared
 * flags isFirstMaintenance, isHasTicket and isQrExpire and the mileage value. onConfirm reads
 * those flags to pick a dialog. updateMaintenanceInfo then sends a bean built from the on-screen
 * text to the presenter. Switching vehicles goes through a popup that is built on first use and
 * resets the flags before reloading.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.QRCodeCommonUtil;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.MaintenanceFirstBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.presenter.impl.MaintenanceFirstPresenter;
import com.zaldevik.wit.iov.car.view.IMaintenanceFirstView;
import com.zaldevik.wit.iov.car.widget.VehicleSelectPopup;

import tracker.PageTracker;

import java.util.List;

/**
 * 车辆首保页面：展示车辆信息，领取并展示首保核销二维码
 */

@SuppressLint("NonConstantResourceId")
public class MaintenanceFirstView extends BaseIovView<MaintenanceFirstPresenter> implements IMaintenanceFirstView {

    @BindView(R2.id.vw_popup_show)
    View vwPopupShow;
    @BindView(R2.id.tv_notes)
    TextView tvNotes;
    @BindView(R2.id.tv_car_number_value)
    TextView tvCarNumberValue;
    @BindView(R2.id.tv_car_vin_value)
    TextView tvCarVinValue;
    @BindView(R2.id.tv_car_mileage_value)
    TextView tvCarMileageValue;
    @BindView(R2.id.et_name_value)
    EditText etNameValue;
    @BindView(R2.id.et_contacts_value)
    EditText etContactsValue;
    @BindView(R2.id.cl_qr_code)
    ConstraintLayout clQRCode;
    @BindView(R2.id.iv_qr_code)
    ImageView ivQRCode;
    @BindView(R2.id.tv_qr_expired)
    TextView tvQRExpired;
    @BindView(R2.id.tv_qr_label)
    TextView tvQrLabel;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Cached vehicle list; null means it has not been fetched, so showVehicleList asks the
     * presenter for it instead of opening the popup.
     */
    private List<VehicleBean> vehicleDataList;
    private VehicleSelectPopup vehicleSelectPopup;
    /**
     * True when the vehicle's first-maintenance status is 1; onConfirm then refuses to create a
     * code.
     */
    private boolean isFirstMaintenance = false;
    private String currentVin;
    /**
     * Only reassigned when warranty start and expiry are both present and mileage is at most 8000;
     * otherwise it keeps its previous value until a vehicle switch resets it.
     */
    private boolean isQrExpire = false;
    /**
     * True when the card status equals -1; it decides whether the claim button is shown and is
     * copied into the submitted bean.
     */
    private boolean isHasTicket = false;
    /**
     * -1 marks an unknown mileage, which passes every "at most 8000" check; it is only overwritten
     * when the vehicle reports a non-empty mileage.
     */
    private double mileage = -1;

    @Override
    public Class<MaintenanceFirstPresenter> onCreatePresenter() {
        return MaintenanceFirstPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_maintenance_first;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("车辆首保");
        // The default vehicle is shown at once from local data; loadVehicleInfo at the end asks
        // the presenter for fresh data on the same VIN.
        currentVin = VehicleUtils.getInstance().getDefaultVin();
        setVehicleBean(VehicleUtils.getInstance().getDefaultVehicle());
        // Name and phone are prefilled only when the account values are non-empty, so blank values
        // leave the fields for the user.
        if (AccountInfoUtils.getAccountInfo() != null) {
            if (!TextUtils.isEmpty(AccountInfoUtils.getAccountInfo().getNickname())) {
                etNameValue.setText(AccountInfoUtils.getAccountInfo().getNickname());
            }

            if (!TextUtils.isEmpty(AccountInfoUtils.getAccountInfo().getPhone())) {
                etContactsValue.setText(AccountInfoUtils.getAccountInfo().getPhone());
            }
        }

        tvConfirm.setOnClickListener(view -> {
            onConfirm();
        });
        showLoadingView(false);
        mPresenter.loadVehicleInfo(currentVin);
    }


    /**
     * 点击按钮触发作用<br>
     * 已首保则提示无法生成核销码；否则校验姓名和联系方式，弹窗确认后提交信息<br>
     * {@link IMaintenanceFirstView#setMaintenanceDetails(MaintenanceFirstBean)}
     */
    public void onConfirm() {
        // The checks run in order: an already-serviced car stops here before any field validation.
        if (isFirstMaintenance) {
            DialogUtils.showDialog(getActivity(), "", "该车已首保，无法生成核销码，请前往服务站线下保养", "确认",
                    (dialog, which) -> {
                        dialog.dismiss();
                    });
            return;
        }
        if (TextUtils.isEmpty(etNameValue.getText())) {
            showToast("请输入名字");
            return;
        }

        if (TextUtils.isEmpty(etContactsValue.getText())) {
            showToast("请输入联系方式");
            return;
        }

        // Either flag leads to the paid-service warning. In both dialogs the positive button calls
        // updateMaintenanceInfo and the negative one only dismisses. Example: mileage 8500 shows
        // the warning even while the window is still open.
        if (isQrExpire || mileage > 8000) {
            DialogUtils.showDialog(getActivity(), "", "由于超期或里程原因，该车辆不符合免费首保资格，如需首保请自费，是否继续领取？", "否", "是",
                    (dialog, which) -> {
                        dialog.dismiss();
                    },
                    (dialog, which) -> {
                        updateMaintenanceInfo();
                    });
        } else {
            DialogUtils.showDialog(getActivity(), "", "请确认车辆信息无误后点击确定", "取消", "确认",
                    (dialog, which) -> {
                        dialog.dismiss();
                    },
                    (dialog, which) -> {
                        updateMaintenanceInfo();
                    });
        }
    }

    @Override
    public void setMaintenanceDetails(MaintenanceFirstBean maintenanceDetailsBean) {
        // A null bean or an empty VIN leaves the screen unchanged.
        if (maintenanceDetailsBean == null) {
            return;
        }
        if (TextUtils.isEmpty(maintenanceDetailsBean.getVin())) {
            return;
        }
        // An existing ticket with an expired window shows the code area with the expired label and
        // skips the status handling, so the button keeps its earlier text.
        if (maintenanceDetailsBean.isHasTicket() && isQrExpire) {
            clQRCode.setVisibility(View.VISIBLE);
            tvQRExpired.setVisibility(View.VISIBLE);
            return;
        }
        // From here the notes are hidden and the button is relabelled; the status then picks one
        // of three layouts, each in its own if, since the status holds a single value.
        tvNotes.setVisibility(View.GONE);
        tvConfirm.setText("生成核销码");
        //二维码状态：0待核销、1已核销、-1未生成
        if (-1 == maintenanceDetailsBean.getQrCodeStatus()) {
            tvConfirm.setVisibility(View.VISIBLE);
            clQRCode.setVisibility(View.GONE);
            etNameValue.setFocusable(true);
            etNameValue.setFocusableInTouchMode(true);
            etContactsValue.setFocusable(true);
            etContactsValue.setFocusableInTouchMode(true);
        }
        // Pending status locks the inputs and rebuilds the code from the returned bean, with
        // mileage taken from the displayed text rather than the bean's own value.
        if (maintenanceDetailsBean.getQrCodeStatus() == 0) {
            tvConfirm.setVisibility(View.GONE);
            clQRCode.setVisibility(View.VISIBLE);
            etNameValue.setFocusable(false);
            etNameValue.setFocusableInTouchMode(false);
            etNameValue.setEnabled(false);
            etContactsValue.setFocusable(false);
            etContactsValue.setFocusableInTouchMode(false);
            maintenanceDetailsBean.setMileage(tvCarMileageValue.getText().toString());
            showLoadingView(false);
            mPresenter.generateQrCode(maintenanceDetailsBean);
        }
        // Redeemed status shows a success image in place of a code.
        if (1 == maintenanceDetailsBean.getQrCodeStatus()) {
            tvConfirm.setVisibility(View.GONE);
            ivQRCode.setImageResource(R.mipmap.ic_icon_maintenance_verification_success);
            clQRCode.setVisibility(View.VISIBLE);
            tvQrLabel.setText("车辆保养核销码核销成功");
        }
    }

    /**
     * 将首保信息转为 JSON 并生成二维码展示
     */
    public void generateQRCode(MaintenanceFirstBean bean) {
        // The bean is serialised to JSON and encoded into a 480 by 480 image; a null bitmap leaves
        // the current layout unchanged.
        Bitmap bitmap = QRCodeCommonUtil.generateQRCode(GsonUtils.toJson(bean), 480, 480);
        if (bitmap != null) {
            clQRCode.setVisibility(View.VISIBLE);
            ivQRCode.setImageBitmap(bitmap);
            tvConfirm.setVisibility(View.GONE);
        }
    }

    /**
     * Copies a vehicle onto the screen and recomputes the shared flags. A vehicle with a ticket
     * that is inside its window with mileage at most 8000 stops at the claim button; any other
     * vehicle makes the presenter load the maintenance record for currentVin.
     */
    public void setVehicleBean(VehicleBean bean) {
        if (bean == null) {
            return;
        }
        Long warrantyStart = bean.getWarrantyStart();
        tvCarNumberValue.setText(bean.getPlateNo());
        tvCarVinValue.setText(bean.getVin());
        tvCarMileageValue.setText(bean.getMileage());
        // A null status counts as false for both flags.
        isFirstMaintenance = bean.getFirstMaintenanceStatus() != null
                && bean.getFirstMaintenanceStatus() == 1;
        isHasTicket = bean.getFirstMaintenanceCardStatus() != null && bean.getFirstMaintenanceCardStatus() == -1;
        if (!TextUtils.isEmpty(bean.getMileage())) {
            mileage = Double.parseDouble(bean.getMileage());
        }
        // 计算领取有效期，并判断是否已超期
        if (warrantyStart != null && bean.getExpiryDate() != null && mileage <= 8000) {
            // The last day is the start plus expiryDate minus one days in milliseconds; with
            // expiryDate 30 that is start + 29 × 86,400,000 ms, and 24L keeps the product in long
            // arithmetic.
            String date = "注：请在"
                    + DateTimeUtils.getDateByMillis(warrantyStart, "yyyy-MM-dd")
                    + "-"
                    + DateTimeUtils.getDateByMillis(warrantyStart + ((bean.getExpiryDate() - 1) * 24L * 60 * 60 * 1000), "yyyy-MM-dd")
                    + "之间完成领取并使用";
            tvNotes.setText(date);
            // Expiry compares the current time with that same last-day instant, so the window
            // closes at that moment rather than at the end of that calendar day.
            isQrExpire = DateTimeUtils.getCurDateTimeMillis() > warrantyStart + ((bean.getExpiryDate() - 1) * 24L * 60 * 60 * 1000);
        }
        tvConfirm.setVisibility(View.VISIBLE);
        tvQrLabel.setText("车辆保养核销码");
        // Returns without loading maintenance details, leaving the button labelled for claiming.
        if (isHasTicket && !isQrExpire && mileage <= 8000) {
            tvNotes.setVisibility(View.VISIBLE);
            tvConfirm.setText("领取");
            return;
        }
        showLoadingView(false);
        mPresenter.loadMaintenanceFirst(currentVin);
    }

    @Override
    public void setVehicleInfo(VehicleBean vehicleBean) {
        if (vehicleBean == null) {
            return;
        }
        // currentVin is updated first because setVehicleBean passes it to loadMaintenanceFirst.
        currentVin = vehicleBean.getVin();
        // The popup is built on the first tap of the vehicle switcher; it then checks currentVin.
        if (vehicleSelectPopup != null) {
            vehicleSelectPopup.setCheckVin(vehicleBean.getVin());
        }
        setVehicleBean(vehicleBean);
    }

    @Override
    public void setVehicleList(List<VehicleBean> vehicleDataList, boolean isShow) {
        hideLoadingView();
        // The list is stored even when it is not shown, so a later tap can open the popup without
        // another fetch.
        this.vehicleDataList = vehicleDataList;
        if (isShow) {
            showVehicleList();
        }
    }

    /**
     * Toggles the vehicle popup, building it and its click handler on the first call. With no
     * cached list it only requests one with the show flag set, and returns.
     */
    public void showVehicleList() {
        if (vehicleSelectPopup == null) {
            vehicleSelectPopup = new VehicleSelectPopup(getActivity());
            vehicleSelectPopup.setRootBackgroundResource(R.color.white);
            vehicleSelectPopup.setOnItemClickListener((bean, position) -> {
                // Flags, mileage and the code area are cleared before reloading, because
                // setVehicleBean overwrites mileage and isQrExpire only under conditions, so the
                // previous vehicle's values could otherwise carry over.
                isFirstMaintenance = false;
                isQrExpire = false;
                clQRCode.setVisibility(View.GONE);
                tvQRExpired.setVisibility(View.GONE);
                currentVin = bean.getVin();
                vehicleSelectPopup.setCheckVin(bean.getVin());
                vehicleSelectPopup.dismissPopup();
                showLoadingView(false);
                mileage = -1;
                mPresenter.loadVehicleInfo(bean.getVin());
            });
        }
        if (vehicleDataList == null) {
            showLoadingView(false);
            mPresenter.loadVehicleList(true);
            return;
        }
        if (vehicleSelectPopup.isPopupShowing()) {
            vehicleSelectPopup.dismissPopup();
        } else {
            vehicleSelectPopup.setVehicles(vehicleDataList, currentVin).showPopupAsDropDown(vwPopupShow);
        }
    }


    /**
     * 锁定输入框，收集当前车辆和联系人信息并提交
     */
    public void updateMaintenanceInfo() {
        // Inputs are locked before submission. The bean is built from the displayed text rather
        // than from a vehicle object, so it carries what the user confirmed, and its type is fixed
        // to "first".
        etNameValue.setFocusable(false);
        etNameValue.setFocusableInTouchMode(false);
        etNameValue.setEnabled(false);
        etContactsValue.setFocusable(false);
        etContactsValue.setFocusableInTouchMode(false);
        tvNotes.setVisibility(View.GONE);

        MaintenanceFirstBean updateMaintenanceInfoBean = new MaintenanceFirstBean();
        updateMaintenanceInfoBean.setMileage(tvCarMileageValue.getText().toString());
        updateMaintenanceInfoBean.setName(etNameValue.getText().toString());
        updateMaintenanceInfoBean.setContacts(etContactsValue.getText().toString());
        updateMaintenanceInfoBean.setPlateNo(tvCarNumberValue.getText().toString());
        updateMaintenanceInfoBean.setVin(tvCarVinValue.getText().toString());
        updateMaintenanceInfoBean.setHasTicket(isHasTicket);
        updateMaintenanceInfoBean.setType("first");
        showLoadingView(false);
        mPresenter.generateQrCode(updateMaintenanceInfoBean);

    }

}
