/*
 * Shows one maintenance or repair appointment and lets the owner cancel it, navigate to the
 * dealer, phone the dealer and rate the finished job. onComplete builds the toolbar, reads the
 * appointment number from the launching intent and asks the presenter for the details. The
 * presenter answers through setDatas, which fills the fields and uses the appointment status to
 * pick the status icon, the toolbar menu and the evaluation panel. The loaded bean is kept in
 * mMaintenanceBean and read later by cancellation, navigation and evaluation. After a successful
 * evaluation the screen reloads the same appointment so it is redrawn from fresh data.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.tencent.cloud.uikit.utils.SystemUiUtils;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.base.widget.NavigationDialog;
import com.zaldevik.wit.iov.bean.car.EvaluationRequest;
import com.zaldevik.wit.iov.bean.car.MaintenanceBean;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.presenter.impl.MaintenanceDetailsPresenter;
import com.zaldevik.wit.iov.car.view.MaintenanceDetailView;
import com.zaldevik.wit.iov.car.widget.EvaluationView;

@SuppressLint("NonConstantResourceId")
public class MaintenanceDetailsView extends BaseIovView<MaintenanceDetailsPresenter> implements
        MaintenanceDetailView {
    /**
     * Filled by MaintenanceDetailsView_ViewBinding once the layout is inflated, and set back to
     * null by its unbind.
     */
    @BindView(R2.id.tv_details_info_type)
    TextView mTvType;

    @BindView(R2.id.tv_details_info_plate)
    TextView mTvPlateInfo;

    @BindView(R2.id.tv_details_info_vin)
    TextView mTvVinInfo;

    @BindView(R2.id.tv_details_info_contact)
    TextView mTvContact;

    @BindView(R2.id.tv_details_info_phone)
    TextView mTvPhoneInfo;

    @BindView(R2.id.tv_details_service_name)
    TextView mTvDealerName;

    @BindView(R2.id.tv_details_service_address)
    TextView mTvDealerAddress;

    @BindView(R2.id.tv_details_info_service_line)
    TextView mTvServiceLine;

    @BindView(R2.id.tv_details_info_rescue_call)
    TextView mTvRescueCall;

    @BindView(R2.id.view_details_info_remark)
    View mViewRemark;

    @BindView(R2.id.tv_details_info_remark)
    TextView mTvRemark;

    @BindView(R2.id.ev_view_detail_evaluation)
    EvaluationView mEvaluationView;

    @BindView(R2.id.iv_details_info_status)
    ImageView mIvStatus;

    @BindView(R2.id.view_appointment_successful)
    View mViewAppointmentSuccess;

    /**
     * showCancelApply and addEvaluation read this without a null check, so they rely on setDatas
     * having stored a bean first.
     */
    private MaintenanceBean mMaintenanceBean;

    /**
     * Kept so that setEvaluateSuccess can reload the same appointment after a rating.
     */
    private String mAppointmentNum;

    /**
     * Created on the first navigation tap and reused on later taps.
     */
    private NavigationDialog mNavDialog;

    /**
     * Set in initTitle and used by setDatas to reveal the menu, so initTitle has to run before any
     * data arrives.
     */
    private IovToolbar mIovToolbar;

    /**
     * Titles the bar with the appointment-details text and adds a cancel-appointment menu that
     * starts hidden; setDatas reveals it only for statuses "1" and "2".
     */
    private void initTitle() {
        mIovToolbar = SystemUiUtils.showActionBar(getActivity(), "预约详情");
        // This bar replaces the activity's own, so its back area needs its own listener.
        mIovToolbar.setHomeAsUpListener(v -> finish());
        mIovToolbar.setMenu("取消预约", v -> {
            showCancelApply();
        });
        //取消预约置灰
        mIovToolbar.hideMenuText();
        // setMenu put the listener on the whole menu area, so that area is hidden with the text.
        mIovToolbar.hideMenuContainer();
    }

    /**
     * 显示取消
     */
    private void showCancelApply() {
        // The cancel request is sent only from the dialog's confirm button, and it uses the
        // appointment number held in the loaded bean rather than mAppointmentNum from the intent.
        WitDialogUtils.showTipDialog(getActivity(), "尊敬的车主，" +
                "维保订单一经取消将不再生效，请确认是否取消？", (dialog, which) -> {
            dialog.dismiss();
            showLoadingView();
            mPresenter.cancelMaintenance(mMaintenanceBean.getAppointmentNum());
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_maintenance_details;
    }

    @OnClick(R2.id.iv_details_service_nav_icon)
    public void onClickNav() {
        // Taps are ignored until a bean carrying dealer coordinates is loaded; both strings must
        // parse as decimals, for example "31.23" and "121.47", and they are passed latitude first.
        if (mMaintenanceBean == null || mMaintenanceBean.getDealer() == null
                || TextUtils.isEmpty(mMaintenanceBean.getDealer().getLongitude())
                || TextUtils.isEmpty(mMaintenanceBean.getDealer().getLatitude())) {
            return;
        }

        if (mNavDialog == null) {
            mNavDialog = new NavigationDialog(getActivity());
        }

        mNavDialog.show(
                Double.parseDouble(mMaintenanceBean.getDealer().getLatitude()),
                Double.parseDouble(mMaintenanceBean.getDealer().getLongitude()));
    }

    @Override
    public void onComplete() {
        // initTitle runs before the request is sent because setDatas touches mIovToolbar.
        initTitle();
        mEvaluationView.setEvaluationType(0);
        // If the extra is absent, null is passed to the presenter unchanged.
        mAppointmentNum = getmIntent().getStringExtra("maintenance_appointmentnum");
        showLoadingView();
        mPresenter.loadMaintenanceDetail(mAppointmentNum);
    }

    @Override
    public Class<MaintenanceDetailsPresenter> onCreatePresenter() {
        return MaintenanceDetailsPresenter.class;
    }

    @Override
    public void setDatas(MaintenanceBean maintenanceBean) {
        mMaintenanceBean = maintenanceBean;
        // A null result leaves every view as the previous call set it.
        if (mMaintenanceBean == null) {
            return;
        }
        // When the dealer is null, the dealer texts and call listeners keep whatever an earlier
        // call gave them.
        if (mMaintenanceBean.getDealer() != null) {
            //经销商
            OutletsBean outletsBean = mMaintenanceBean.getDealer();
            // Null or empty dealer strings are shown as blank text.
            mTvDealerName.setText(TextUtils.isEmpty(outletsBean.getDealerName()) ?
                    "" : outletsBean.getDealerName());
            mTvDealerAddress.setText(TextUtils.isEmpty(outletsBean.getAddress()) ?
                    "" : outletsBean.getAddress());
            mTvServiceLine.setText(TextUtils.isEmpty(outletsBean.getLandline()) ?
                    "" : outletsBean.getLandline());
            // The lambda captures this call's outletsBean, so a later setDatas replaces it with
            // the new dealer's number; the number is passed to callPhone even when it was shown
            // blank.
            mTvServiceLine.setOnClickListener(v -> {
                //直接拨打电话
                WitComUtils.callPhone(outletsBean.getLandline());
            });
            mTvRescueCall.setText(TextUtils.isEmpty(outletsBean.getSmsCall()) ?
                    "" : outletsBean.getSmsCall());
            mTvRescueCall.setOnClickListener(v -> {
                //直接拨打电话
                WitComUtils.callPhone(outletsBean.getSmsCall());
            });
        }
        //维保类型
        mTvType.setText(TextUtils.equals("1",mMaintenanceBean.getMaintenanceType()) ? "保养" : "维修");
        //车牌
        mTvPlateInfo.setText(WitComUtils.showPointPlate(mMaintenanceBean.getPlate()));
        //VIN
        mTvVinInfo.setText(TextUtils.isEmpty(mMaintenanceBean.getVin()) ?
                "" : mMaintenanceBean.getVin());
        //联系人
        mTvContact.setText(TextUtils.isEmpty(mMaintenanceBean.getUserName()) ?
                "" : mMaintenanceBean.getUserName());
        //联系方式
        mTvPhoneInfo.setText(TextUtils.isEmpty(mMaintenanceBean.getUserPhone()) ?
                "" : mMaintenanceBean.getUserPhone());

        // The remark row appears only for a non-empty remark, so a remark shown earlier is hidden
        // when a reload brings none.
        if (!TextUtils.isEmpty(mMaintenanceBean.getRemark())) {
            mViewRemark.setVisibility(View.VISIBLE);
            mTvRemark.setText(mMaintenanceBean.getRemark());
        } else {
            mViewRemark.setVisibility(View.GONE);
        }

        // An empty or null status skips this block entirely, which leaves the icon, evaluation
        // panel and success banner untouched. Otherwise all three are reset first, so each case
        // turns on only what it needs; for example, a reload that moves from "3" to "4" hides the
        // input form unless an evaluation exists.
        if (!TextUtils.isEmpty(mMaintenanceBean.getAppointmentStatus())) {
            mIvStatus.setVisibility(View.VISIBLE);
            mEvaluationView.setVisibility(View.GONE);
            mViewAppointmentSuccess.setVisibility(View.GONE);
            switch (mMaintenanceBean.getAppointmentStatus()) {
                // Pending confirmation: the cancel menu is made usable.
                case "1":
                    //待确认
                    mIvStatus.setImageResource(R.mipmap.ic_icon_maintenance_state_unconfirmed);
                    mIovToolbar.showMenuText();
                    mIovToolbar.showMenuContainer();
                    break;
                case "2":
                    //预约成功
                    mIvStatus.setImageResource(R.mipmap.ic_icon_maintenance_state_appointment_successful);
                    //显示成功
                    mViewAppointmentSuccess.setVisibility(View.VISIBLE);
                    mIovToolbar.showMenuText();
                    mIovToolbar.showMenuContainer();
                    break;
                // Awaiting a rating: the panel is shown and its submit button leads to
                // addEvaluation.
                case "3":
                    //待评价
                    mIvStatus.setImageResource(R.mipmap.ic_icon_maintenance_state_not_evaluated);
                    mEvaluationView.setVisibility(View.VISIBLE);
                    mEvaluationView.setSubmitListener(v -> addEvaluation());
                    break;
                // Rated: the icon and panel reappear only when the stored evaluation has a repair
                // id, and the panel then shows the stored level and labels.
                case "4":
                    mIvStatus.setVisibility(View.GONE);
                    //评价后
                    if (mMaintenanceBean.getMaintenanceEvaluate() != null && !TextUtils.isEmpty(mMaintenanceBean.getMaintenanceEvaluate().getRepairId())) {
                        mIvStatus.setImageResource(R.mipmap.ic_icon_maintenance_state_is_evaluated);
                        mIvStatus.setVisibility(View.VISIBLE);
                        //已评价
                        mEvaluationView.setVisibility(View.VISIBLE);
                        mEvaluationView.showEvaluation(mMaintenanceBean.getMaintenanceEvaluate().getLevel(), mMaintenanceBean.getMaintenanceEvaluate().getEvaluationLabel());
                    }

                    break;
                // Any other status code hides the icon.
                default:
                    mIvStatus.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void addEvaluation() {
        // The request is built from the panel's current input, and the repair id comes from a
        // separate field of the loaded bean, not from the appointment number.
        EvaluationRequest evaluationRequest = mEvaluationView.getEvaluation();
        evaluationRequest.setRepairId(mMaintenanceBean.getRepairId());
        showLoadingView();
        mPresenter.submitEvaluation(evaluationRequest);
    }

    /**
     * Sets RESULT_OK so the screen that opened this one can see that a rating was made, then
     * reloads by mAppointmentNum so setDatas redraws from the updated data.
     */
    @Override
    public void setEvaluateSuccess() {
        showToast("评价成功！");
        mEvaluationView.showSubmittedState();
        getActivity().setResult(Activity.RESULT_OK);
        showLoadingView();
        mPresenter.loadMaintenanceDetail(mAppointmentNum);
    }

}
