/*
 * Shows one rescue request's details and lets the user rate a finished rescue or see how to cancel
 * a pending one. onComplete reads the request id from the launching intent, shows a loading view
 * and asks the presenter for the details and for the hotline number; results arrive through
 * setData and setRescueTelephone. setData fills the text fields and uses the status code to choose
 * the status icon, whether the toolbar with a cancel menu appears, and whether the evaluation
 * panel is shown for input or with stored feedback. A submitted evaluation goes through
 * EvaluateClickListener, addEvaluation and the presenter; setEvaluateSuccess then reloads the
 * details.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.tencent.cloud.uikit.utils.SystemUiUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.bean.car.RescueDetailsBean;
import com.zaldevik.wit.iov.bean.car.RescueEvaluateBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.presenter.impl.RescueDetailsPresenter;
import com.zaldevik.wit.iov.car.view.RescueView;
import com.zaldevik.wit.iov.car.widget.EvaluationView;

public class RescueDetailsView extends BaseIovView<RescueDetailsPresenter> implements RescueView {

    @BindView(R2.id.iv_rescue_status)
    ImageView mIvRescueStatus;
    @BindView(R2.id.tv_rescue_time)
    TextView mTvRescueTime;
    @BindView(R2.id.tv_rescue_update_time)
    TextView mTvRescueUpdateTime;
    @BindView(R2.id.tv_rescue_address)
    TextView mTvRescueAddress;
    @BindView(R2.id.tv_rescue_vin)
    TextView mTvRescueVin;
    @BindView(R2.id.tv_rescue_plate_no)
    TextView mTvRescuePlateNo;
    @BindView(R2.id.tv_rescue_name)
    TextView mTvRescueName;
    @BindView(R2.id.tv_rescue_phone)
    TextView mTvRescuePhone;
    @BindView(R2.id.tv_rescue_none)
    TextView mTvRescueNone;
    @BindView(R2.id.group_rescue_info)
    Group mRescueInfo;
    @BindView(R2.id.tv_rescue_agency)
    TextView mTvRescueAgency;
    @BindView(R2.id.tv_rescue_person)
    TextView mTvRescuePerson;
    @BindView(R2.id.tv_rescue_person_phone)
    TextView mTvRescuePersonPhone;
    @BindView(R2.id.view_rescue_evaluation)
    EvaluationView mViewEvaluation;
    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshLayout;

    /**
     * Holds the last non-null details from setData and stays null until the first successful load;
     * addEvaluation reads the agency ID from it.
     */
    private RescueDetailsBean mDetailsBean;
    /**
     * Request id from the intent extra rescue_unique_id, reused for pull-to-refresh and for the
     * reload after an evaluation.
     */
    private String uniqueId;
    /**
     * Fallback hotline shown and dialled by the cancel dialog; setRescueTelephone replaces it only
     * with a non-empty value.
     */
    private String mRescueTelephone = "400-000-0000";

    @Override
    public void onComplete() {
        mViewEvaluation.setEvaluationType(1);
        uniqueId = getmIntent().getStringExtra("rescue_unique_id");
        // This loading view is hidden at the start of setData.
        showLoadingView();
        mPresenter.loadRescueDetails(uniqueId);
        mPresenter.loadRescueTelephone();

        // Pull-to-refresh reloads the same request; onLoading stays empty because load-more is
        // disabled below.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadRescueDetails(uniqueId);
            }

            @Override
            public void onLoading() {
            }
        });
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setLoadMoreEnable(false);
        mRefreshLayout.setTwinkEnable(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_rescue_details;
    }

    @Override
    public Class<RescueDetailsPresenter> onCreatePresenter() {
        return RescueDetailsPresenter.class;
    }

    @Override
    public void setData(RescueDetailsBean detailsBean) {
        // Both indicators are stopped before the null check, so a null result still ends the
        // loading and refresh states.
        hideLoadingView();
        mRefreshLayout.refreshComplete();
        if (detailsBean == null) {
            return;
        }
        mDetailsBean = detailsBean;
        mTvRescueTime.setText(DateTimeUtils.getDateTime(detailsBean.getCreateTime(),
            "yyyy/MM/dd HH:mm:ss"));
        mTvRescueUpdateTime.setText(DateTimeUtils.getDateTime(detailsBean.getUpdateTime(),
            "yyyy/MM/dd HH:mm:ss"));
        // A missing vehicle position shows an empty address instead of dereferencing null.
        mTvRescueAddress.setText((detailsBean.getVehiclePosition() == null) ? "" :
            detailsBean.getVehiclePosition().getVehicleLocation());
        mTvRescueVin.setText(detailsBean.getVin());
        mTvRescuePlateNo.setText(WitComUtils.showPointPlate(detailsBean.getPlate()));
        mTvRescueName.setText(TextUtils.isEmpty(detailsBean.getUserName()) ? "" :
            detailsBean.getUserName());
        mTvRescuePhone.setText(TextUtils.isEmpty(detailsBean.getUserPhone()) ? "" :
            detailsBean.getUserPhone());

        // With rescue info, the info group replaces the none text and the rescuer phone becomes
        // tappable; without it, only the none text shows and no phone listener is set.
        if (null != detailsBean.getRescueInfo()) {
            mTvRescueNone.setVisibility(View.GONE);
            mRescueInfo.setVisibility(View.VISIBLE);
            mTvRescueAgency.setText(TextUtils.isEmpty(detailsBean.getRescueInfo().getRescueOrg())
                ? "" : detailsBean.getRescueInfo().getRescueOrg());
            mTvRescuePerson.setText(TextUtils.isEmpty(detailsBean.getRescueInfo().getRescueBy())
                ? "" : detailsBean.getRescueInfo().getRescueBy());
            mTvRescuePersonPhone.setText(TextUtils.isEmpty(detailsBean.getRescueInfo().getRescuePhone())
                ? "" : detailsBean.getRescueInfo().getRescuePhone());
            mTvRescuePersonPhone.setOnClickListener(new CallPhoneClickListener(this, detailsBean));
        } else {
            mTvRescueNone.setVisibility(View.VISIBLE);
            mRescueInfo.setVisibility(View.GONE);
        }
        // The panel is hidden and the icon shown by default so each branch turns on only what it
        // needs; this also clears state left by an earlier setData call after a refresh.
        mViewEvaluation.setVisibility(View.GONE);
        mIvRescueStatus.setVisibility(View.VISIBLE);
        // 1: processing, 2: dispatched, 3: departed, 6: completed and awaiting evaluation
        switch (detailsBean.getStatus()) {
            // Only statuses 1 and 2 call resetTitle, so only they get the toolbar with the cancel
            // menu.
            case 1:
                mIvRescueStatus.setImageResource(R.mipmap.ic_icon_rescue_state_processing);
                resetTitle();
                break;
            case 2:
                mIvRescueStatus.setImageResource(R.mipmap.ic_icon_rescue_state_dispatch);
                resetTitle();
                break;
            case 3:
                mIvRescueStatus.setImageResource(R.mipmap.ic_icon_rescue_state_departure);
                break;
            // Status 6 shows the evaluation panel with a submit button that reaches addEvaluation
            // through EvaluateClickListener.
            case 6:
                mIvRescueStatus.setImageResource(R.mipmap.ic_icon_maintenance_state_not_evaluated);
                mViewEvaluation.setVisibility(View.VISIBLE);
                mViewEvaluation.setSubmitListener(new EvaluateClickListener(this));
                break;
            default:
                // Any other status, for example 4, shows the evaluated icon and the stored level
                // and labels only if feed info has a non-empty agency ID; otherwise the icon is
                // hidden.
                if (detailsBean.getFeedInfo() == null
                    || TextUtils.isEmpty(detailsBean.getFeedInfo().getAgencyID())) {
                    mIvRescueStatus.setVisibility(View.GONE);
                } else {
                    mIvRescueStatus.setImageResource(R
                        .mipmap.ic_icon_maintenance_state_is_evaluated);
                    mIvRescueStatus.setVisibility(View.VISIBLE);
                    mViewEvaluation.setVisibility(View.VISIBLE);
                    mViewEvaluation.showEvaluation(detailsBean.getFeedInfo().getLevel(),
                        detailsBean.getFeedInfo().getLabels());
                }
                break;
        }

    }

    @Override
    public void setEvaluateSuccess() {
        // The toast text means the evaluation succeeded.
        showToast("评价成功！");
        mViewEvaluation.showSubmittedState();
        // RESULT_OK lets the activity that opened this screen see that an evaluation succeeded.
        getActivity().setResult(Activity.RESULT_OK);
        showLoadingView();
        // The details are reloaded so the screen shows the new state, and setData hides the
        // loading view again.
        mPresenter.loadRescueDetails(uniqueId);
    }

    @Override
    public void setRescueTelephone(String telephone) {
        if (!TextUtils.isEmpty(telephone)) {
            mRescueTelephone = telephone;
        }
    }

    final void addEvaluation() {
        RescueEvaluateBean evaluateBean = new RescueEvaluateBean(mViewEvaluation.getEvaluation());
        // The agency ID falls back to an empty string when no details have loaded or the details
        // have no rescue info.
        String agencyID = "";
        if (null != mDetailsBean && null != mDetailsBean.getRescueInfo()) {
            agencyID = mDetailsBean.getRescueInfo().getAgencyID();
        }
        evaluateBean.setAgencyID(agencyID);
        showLoadingView();
        mPresenter.submitRescueEvaluate(evaluateBean);
    }

    private void resetTitle() {
        // The title means rescue details and the menu text means cancel rescue; a null toolbar
        // leaves the screen without the back and cancel actions.
        IovToolbar toolbar = SystemUiUtils.showActionBar(getActivity(), "救援详情");
        if (null != toolbar) {
            toolbar.setHomeAsUpListener(new BackClickListener(this));
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_all_white));
            toolbar.setMenu("取消救援", v -> {
                showCancelApply();
            });
        }
    }

    private void showCancelApply() {
        // The message says online cancellation is not supported and gives the hotline read from
        // mRescueTelephone when the dialog is built; the buttons read cancel and contact support.
        WitDialogUtils.showTipDialog(getActivity(), "您好！暂不支持在线取消救援，若需取消请联系客服，客服热线"
                + mRescueTelephone,
            "取消", "联系客服"
            , new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The hotline is read again at click time, so a number that arrives after the
                    // dialog opened is the one dialled.
                    WitComUtils.callPhone(mRescueTelephone);
                }
            });
    }

}
