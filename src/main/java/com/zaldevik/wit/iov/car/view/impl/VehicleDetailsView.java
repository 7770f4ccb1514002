/*
 * Drives a vehicle details screen. onComplete takes a VehicleBean or VIN from the intent and asks
 * the presenter to load the vehicle. setVehicleData fills the labels, masks VIN and engine number
 * for bind type 3 and, for certified vehicles, builds the authorization list and asks the
 * presenter for its entries, which arrive through setAuthorizerList. The more icon opens a popup
 * leading to a confirm dialog that asks the presenter to unbind, while deleting an authorization
 * entry goes through a tip dialog to a verification-code route. mVehicleBean and mVin are the
 * state all these steps share.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.StringUtils;
import com.tencent.cloud.uikit.ui.widget.IovDividerItemDecoration;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.bean.car.CarAuthEntity;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.VehicleAuthAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.VehicleDetailsPresenter;
import com.zaldevik.wit.iov.car.view.VehicleAuthorizerView;

import app.constant2.CertificationStatus;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import listener.DelAuthListener;

@SuppressLint("NonConstantResourceId")
public class VehicleDetailsView extends BaseIovView<VehicleDetailsPresenter>
        implements VehicleAuthorizerView, DelAuthListener {
    @BindView(R2.id.iv_more_icon)
    ImageView mIvMoreIcon;

    @BindView(R2.id.iv_vehicle_img)
    ImageView mIvVehicleMainImg;
    @BindView(R2.id.iv_vehicle_name)
    TextView mTvVehicleMainName;

    @BindView(R2.id.tv_details_info_dealer)
    TextView mTvVehicleDealer;
    @BindView(R2.id.tv_details_item_vin)
    TextView mTvVehicleVin;
    @BindView(R2.id.tv_details_info_power)
    TextView mTvVehiclePower;
    @BindView(R2.id.tv_details_item_engine)
    TextView mTvVehicleEngine;
    @BindView(R2.id.tv_maintenance_date_tips)
    TextView mTvMaintenanceTips;
    @BindView(R2.id.tv_details_item_plate)
    TextView mViewPlate;
    @BindView(R2.id.tv_details_info_certification)
    TextView mTvCarCertification;
    @BindView(R2.id.tv_details_maintenance_time)
    TextView tvCarMaintenanceTime;
    @BindView(R2.id.tv_details_info_certification_tip)
    TextView mTvCarCertificationTip;
    @BindView(R2.id.view_vehicle_auth_content)
    View mViewAutContent;
    @BindView(R2.id.rv_auth_info_content)
    RecyclerView mRvAuthContent;
    @BindView(R2.id.tv_details_auth_add)
    TextView mTvAddAuth;
    @BindView(R2.id.btn_details_add_plate)
    View mTvAddPlate;

    @BindView(R2.id.cl_layout)
    ConstraintLayout clLayout;

    /**
     * Built on the first showDelete call and reused for every later tap.
     */
    private QMUIPopup mQMUIDeletePopup;

    /**
     * Set from the intent extra in onComplete or by setVehicleData; showDeleteDialog does nothing
     * while it is null, and onAddAuth reads its plate number.
     */
    private VehicleBean mVehicleBean;

    /**
     * VIN passed to every presenter call and route, and the one displayed by setVehicleData rather
     * than the bean's own VIN.
     */
    private String mVin;

    /**
     * Replaced on each setVehicleData call that reaches the certified branch; until then it is
     * null, so setAuthorizerList drops any results.
     */
    VehicleAuthAdapter mAuthAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_details;
    }

    @Override
    public Class<VehicleDetailsPresenter> onCreatePresenter() {
        return VehicleDetailsPresenter.class;
    }

    @Override
    public void onComplete() {
        // A bean passed in the intent has its VIN replace the "car_vin" extra and is then shown
        // at once. The presenter reload still runs afterwards.
        mVehicleBean = (VehicleBean) getmIntent().getSerializableExtra("parameter_car_details");
        mVin = getmIntent().getStringExtra("car_vin");

        if (mVehicleBean != null) {
            mVin = mVehicleBean.getVin();
            setVehicleData(mVehicleBean);
        }
        // setVehicleData starts with hideLoadingView, so this loading view is cleared when that
        // method runs, even if the bean was already shown above.
        showLoadingView();
        mPresenter.loadVehicle(mVin);
    }

    /**
     * Sends the current VIN and the bean's plate number to the authorization route, so
     * mVehicleBean must already be set when this is tapped.
     */
    @OnClick(R2.id.tv_details_auth_add)
    public void onAddAuth() {
        ARouter.getInstance().build("/car/auth_car")
                .withString("car_vin", mVin)
                .withString("car_plate_no", mVehicleBean.getPlateNo())
                .navigation();
    }

    /**
     * The button is only visible when the bean has no plate number, as decided in setVehicleData.
     */
    @OnClick(R2.id.btn_details_add_plate)
    public void onAddPlate() {
        RouterUtils.navigation("/car/path_add_plate", "car_vin", mVin);
    }

    @OnClick({R2.id.iv_back_icon})
    public void onClickBack() {
        this.finish();
    }

    /**
     * The tapped icon is passed on as the popup's anchor.
     */
    @OnClick({R2.id.iv_more_icon})
    public void onClickMore(View view) {
        showDelete(view);
    }

    /**
     * Picks the delete prompt, or the authorized-car prompt for bind type 3, renders it as HTML in
     * the shared tip layout, and on confirm shows loading and asks the presenter to unbind with
     * the bean's user id and mVin.
     */
    @SuppressLint("ObsoleteSdkInt")
    private void showDeleteDialog() {
        if (mVehicleBean == null) return;
        String tipStr = getActivity().getResources().getString(R.string.delete_car_prompt);
        if (mVehicleBean.getBindType() == 3) {
            tipStr = getActivity().getResources().getString(R.string.delete_authorized_car_prompt);
        }
        // clLayout is given as parent only so layout params resolve; attachToRoot is false because
        // the view goes into the dialog.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_base_tip, clLayout, false);
        TextView tv = view.findViewById(R.id.tv_base_dialog_content);
        tv.setGravity(Gravity.START);
        tv.setLineSpacing(ConvertUtils.dp2px(3), 1);
        tv.setText(Html.fromHtml(tipStr, Html.FROM_HTML_MODE_LEGACY));
        DialogUtils.showDialog(getActivity(), view, "取消", "确定", (dialog, which) -> {
            dialog.dismiss();
            showLoadingView();
            mPresenter.unbindVehicle(mVehicleBean.getUserId(), mVin);
        });
    }

    /**
     * A null bean only hides the loading view and leaves every label as it was.
     */
    @Override
    public void setVehicleData(VehicleBean vehicleBean) {
        hideLoadingView();
        if (vehicleBean != null) {
            mVehicleBean = vehicleBean;
            mIvMoreIcon.setVisibility(View.VISIBLE);
            // The name is brand + series + "-" + model, or series + "-" + model when the brand is
            // empty; brand "A", series "B", model "C" gives "AB-C".
            String carName = "";
            if (!TextUtils.isEmpty(vehicleBean.getBrandName())) {
                carName = vehicleBean.getBrandName() + vehicleBean.getSeriesName() + "-" + vehicleBean.getModelName();
            } else {
                carName = vehicleBean.getSeriesName() + "-" + vehicleBean.getModelName();
            }
            mTvVehicleMainName.setText(carName);
            String dealerName = TextUtils.isEmpty(vehicleBean.getDealerName()) ? "" : vehicleBean.getDealerName();

            mTvVehicleDealer.setText(dealerName);

            String vin = TextUtils.isEmpty(mVin) ? "" : mVin;
            mTvVehicleVin.setText(vin);

            String powerType = TextUtils.isEmpty(vehicleBean.getPowerType()) ? "" : vehicleBean.getPowerType();
            mTvVehiclePower.setText(powerType);
            // Only the three listed power types get the blue badge; any other value, including an
            // empty one, gets green.
            if ("燃油".equals(powerType) || "柴油".equals(powerType) || "汽油".equals(powerType)) {
                mTvVehiclePower.setBackgroundResource(R.drawable.shape_com_blue_round_4_bg);
            } else {
                mTvVehiclePower.setBackgroundResource(R.drawable.shape_com_green_round_4_bg);
            }

            // With both values null the tip is hidden; a date and mileage 5000 give the date, " 或者
            // ", then "5000公里", and mileage alone gives just "5000公里", all after the "下次维保："
            // prefix.
            if (vehicleBean.getNextRepairTime() == null && vehicleBean.getNextRepairMileage() == null) {
                mTvMaintenanceTips.setVisibility(View.GONE);
            } else {
                mTvMaintenanceTips.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();
                if (vehicleBean.getNextRepairTime() != null) {
                    String date = DateTimeUtils.getDateByMillis(vehicleBean.getNextRepairTime(), "yyyy年MM月dd日");
                    stringBuilder.append(date);
                }
                if (vehicleBean.getNextRepairMileage() != null) {
                    if (TextUtils.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append(vehicleBean.getNextRepairMileage()).append("公里");
                    } else {
                        stringBuilder.append(" 或者 ").append(vehicleBean.getNextRepairMileage()).append("公里");
                    }
                }
                String tips = "下次维保：" + stringBuilder;
                mTvMaintenanceTips.setText(tips);
            }

            // A plate number shows the formatted plate and hides the add-plate button; with none,
            // the button shows instead.
            if (!TextUtils.isEmpty(vehicleBean.getPlateNo())) {
                mViewPlate.setText(WitComUtils.showPointPlate(vehicleBean.getPlateNo()));
                mViewPlate.setVisibility(View.VISIBLE);
                mTvAddPlate.setVisibility(View.GONE);
            } else {
                mViewPlate.setVisibility(View.GONE);
                mTvAddPlate.setVisibility(View.VISIBLE);
            }

            String engineNo = TextUtils.isEmpty(vehicleBean.getEngineNo()) ? "" : vehicleBean.getEngineNo();
            mTvVehicleEngine.setText(engineNo);
            // Bind type 3 overwrites the VIN and engine text set above with the
            // StringUtils.hideHalfInfo form.
            if (vehicleBean.getBindType() == 3) {
                mTvVehicleVin.setText(TextUtils.isEmpty(mVin) ? "" : StringUtils.hideHalfInfo(mVin));
                mTvVehicleEngine.setText(TextUtils.isEmpty(vehicleBean.getEngineNo()) ? "" : StringUtils.hideHalfInfo(vehicleBean.getEngineNo()));
            }

            // The displayed status, its colour and the certified flag all come from combining the
            // fleet audit state with the audit state.
            CertificationStatus certificationStatus = CertificationStatus.fromCombinedCodes(
                    vehicleBean.getFleetAuditState(),
                    vehicleBean.getAuditState()
            );
            mTvCarCertification.setText(certificationStatus.text);
            mTvCarCertification.setTextColor(ResourcesUtils.getColor(certificationStatus.textColor));
            // Uncertified vehicles stop here, so the adapter is not rebuilt, no authorizers are
            // loaded and the first maintenance date is left unchanged.
            if (!certificationStatus.certified) {
                mTvCarCertificationTip.setVisibility(View.VISIBLE);
                mViewAutContent.setVisibility(View.GONE);
                return;
            }
            mTvCarCertificationTip.setVisibility(View.GONE);
            // Only bind source 1 shows the authorization section, yet the adapter is still built
            // and data loaded for other sources.
            if (vehicleBean.getBindSource() == 1) {
                mViewAutContent.setVisibility(View.VISIBLE);
            } else {
                mViewAutContent.setVisibility(View.GONE);
            }
            // A fresh layout manager and adapter are set on every call, but the divider is added
            // only when none exists, since decorations pile up on the RecyclerView and would draw
            // repeated dividers.
            mRvAuthContent.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAuthAdapter = new VehicleAuthAdapter(getActivity(), vehicleBean.getBindSource());
            mRvAuthContent.setAdapter(mAuthAdapter);
            if (mRvAuthContent.getItemDecorationCount() == 0) {
                mRvAuthContent.addItemDecoration(new IovDividerItemDecoration(
                        ResourcesUtils.getColor(R.color.app_com_blank_14)));
            }

            // Bind source 3 loads a single authorizer and leaves the add button and delete
            // listener untouched; any other source shows the add button, loads the list and
            // registers this view for delete taps.
            if (vehicleBean.getBindSource() == 3) {
                mPresenter.loadAuthorizer(mVin);
            } else {
                mTvAddAuth.setVisibility(View.VISIBLE);
                mPresenter.loadAuthorizerList(mVin);
                mAuthAdapter.setOnDelAuthListener(this);
            }

            // Written only when present, so a missing time keeps whatever text the view already
            // had.
            if (vehicleBean.getFirstMaintenanceTime() != null) {
                String date = DateTimeUtils.getDateByMillis(vehicleBean.getFirstMaintenanceTime(), "yyyy-MM-dd");
                tvCarMaintenanceTime.setText(date);
            }
        }
    }


    @Override
    public void setAuthorizerList(List<CarAuthEntity> authEntityList) {
        if (mAuthAdapter != null) mAuthAdapter.setData(authEntityList);
    }

    @Override
    public void onDelAuth(CarAuthEntity carAuthEntity) {
        WitDialogUtils.showTipDialog(getActivity(),
                "取消后将收回授权分享，被授权人将无车辆管控权",
                (dialog, which) -> {
                    dialog.dismiss();
                    ARouter.getInstance().build("/account/path_ver_code")
                            .withString("from", "cancel_authorization")
                            .withString("account_phone_key", AccountInfoUtils.getAccountPhone())
                            .withString("car_vin", mVin)
                            .withSerializable("cancel_auth_user", carAuthEntity)
                            .navigation();
                });
    }

    /**
     * The first call inflates the delete layout and builds a bottom-anchored white popup with
     * radius 4 and shadow; tapping anywhere on that layout dismisses it and opens the delete
     * dialog. Later calls just show the same popup at the new target.
     */
    @Override
    public void showDelete(View target) {
        if (mQMUIDeletePopup == null) {
            View vLayout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_vehicle_car_delete, clLayout, false);
            mQMUIDeletePopup = QMUIPopups.popup(getActivity())
                    .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                    .view(vLayout)
                    .bgColor(ResourcesUtils.getColor(R.color.app_all_white))
                    .radius(4)
                    .shadow(true)
                    .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                    .onDismiss(() -> {
                    });
            vLayout.setOnClickListener(v -> {
                mQMUIDeletePopup.dismiss();
                showDeleteDialog();
            });
        }
        mQMUIDeletePopup.show(target);
    }

}
