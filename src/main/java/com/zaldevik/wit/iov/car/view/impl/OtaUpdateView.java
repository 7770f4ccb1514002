/*
 * Shows a vehicle OTA update as a percentage text that a ValueAnimator moves through fixed stages.
 * The presenter polls while the screen is resumed and passes each record to setOtaInfo, which
 * either shows failure or starts or continues the animation. onComplete reads the record from the
 * intent and the last progress saved in VehicleUtils, and each animator tick saves progress back
 * there, so reopening the screen continues from it. Progress holds at 99 until a record with
 * status 8 arrives. It then runs to 100 and shows the completion text and the confirm button.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.OtaRecordBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.presenter.impl.OtaUpdatePresenter;
import com.zaldevik.wit.iov.car.view.OtaInfoView;

/**
 * ClassName: OtaUpdateView
 * Description: 升级详情界面
 */
@SuppressLint("NonConstantResourceId")
public class OtaUpdateView extends BaseIovView<OtaUpdatePresenter> implements OtaInfoView {

    @BindView(R.id.tv_ota_update_ing)
    TextView tvOtaUpdateIng;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_ota_update_tip)
    TextView tvOtaUpdateTip;

    /**
     * Set from the intent extra "ota_bean", then replaced by every non-null record with a non-null
     * status. Its status picks the final stage and the end-of-animation outcome.
     */
    private OtaRecordBean otaRecordBean;
    /**
     * Replaced with a new animator for each stage. Pause, failure, status 8 and destroy cancel it.
     */
    private ValueAnimator valueAnimator;

    /**
     * Marks the terminal state. Failure also sets progress to this value, so later records and
     * onResume return early.
     */
    private static final int OTA_UPDATE_STATUS_END = 100;
    /**
     * 当前升级进度百分比
     */
    private int currentAnimValue = 0;
    /**
     * 否正在执行百分比动画
     */
    private boolean isAnimValueRunning = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ota_update;
    }

    @Override
    public Class<OtaUpdatePresenter> onCreatePresenter() {
        return OtaUpdatePresenter.class;
    }

    @Override
    public void onComplete() {
        otaRecordBean = (OtaRecordBean) getmIntent().getSerializableExtra(
                "ota_bean");

        // Resets the stored progress to 0 so the next update screen starts from zero rather than
        // from this run's value.
        tvConfirm.setOnClickListener(view -> {
            VehicleUtils.getInstance().setVehicleOtaProgress(0);
            finish();
        });

        // The animation is not started here. It waits for the first record from polling, which
        // begins in onResume.
        currentAnimValue = VehicleUtils.getInstance().getVehicleOtaProgress();
        String text = "车辆升级中" + currentAnimValue + "%...";

        LogUtils.d("BaseIovKernel: onComplete currentAnimValue："+currentAnimValue);
        tvOtaUpdateIng.setText(text);
    }

    /**
     * <pre>
     *     desc   : 百分比动画
     * </pre>
     */
    private void onAnimatorUpdate(ValueAnimator animation) {
        // Ticks that arrive after onPause or a failure are ignored, so they cannot overwrite the
        // stored progress or the failure text.
        if (!isAnimValueRunning) {
            return;
        }
        currentAnimValue = (Integer) animation.getAnimatedValue();
        LogUtils.d("BaseIovKernel: valueAnimator： " + currentAnimValue);

        // Saved on every tick so that onComplete on a later screen resumes from this value.
        VehicleUtils.getInstance().setVehicleOtaProgress(currentAnimValue);

        String text = "车辆升级中" + currentAnimValue + "%...";
        if (tvOtaUpdateIng == null) {
            return;
        }
        tvOtaUpdateIng.setText(text);
    }

    /**
     * ota升级进度动画
     */
    private void startAnimator() {
        LogUtils.d("BaseIovKernel: startAnimator");
        // Returns while a stage is running, so each polled record does not restart it.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            LogUtils.d("BaseIovKernel: valueAnimator.isRunning()");
            return;
        }

        // Stages run as follows: from 30 the animation goes 30→60 over 60 s, from 60 it goes 60→80
        // over 240 s, and from 80 it goes 80→99 over 300 s. Status 8 overrides any stage with a 2
        // s run to 100, for example 99→100 in 2000 ms.
        if (currentAnimValue < 60 && currentAnimValue >= 0) {
            valueAnimator = ValueAnimator.ofInt(currentAnimValue, 60);
            valueAnimator.setDuration(60000L);

        }

        if (currentAnimValue < 80 && currentAnimValue >= 60) {
            valueAnimator = ValueAnimator.ofInt(currentAnimValue, 80);
            valueAnimator.setDuration(240000L);
        }

        if (currentAnimValue < 99 && currentAnimValue >= 80) {
            valueAnimator = ValueAnimator.ofInt(currentAnimValue, 99);
            valueAnimator.setDuration(300000L);

            LogUtils.d("BaseIovKernel: 车辆升级中80%");
        }

        if ((otaRecordBean.getStatus()) == 8) {
            valueAnimator = ValueAnimator.ofInt(currentAnimValue, OTA_UPDATE_STATUS_END);
            valueAnimator.setDuration(500 * 4);

            LogUtils.d("BaseIovKernel: 车辆升级中100%");
        }
        final int finalCurrentAnimValue = currentAnimValue;
        // 停在99%等待结果，升级成功时继续走到100%
        if (finalCurrentAnimValue == 99 && otaRecordBean.getStatus() != 8) {
            String text = "车辆升级中" + finalCurrentAnimValue + "%...";
            tvOtaUpdateIng.setText(text);
            return;
        }

        // Listeners are added to the animator that was just created, which is new for each stage.
        valueAnimator.addUpdateListener(this::onAnimatorUpdate);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                super.onAnimationEnd(animation, isReverse);
                // A stage that ends below 99 chains into the next one. For example, the 30→60 run
                // ends at 60 and startAnimator builds 60→80.
                if (currentAnimValue < 99) {
                    LogUtils.d("BaseIovKernel: onAnimationEnd otaRecordBean.getStatus()："+ otaRecordBean.getStatus());
                    startAnimator();
                    return;
                }
                // Reached at 99 or 100. With status 8 it stops polling, clears the stored progress
                // and shows the completion text and confirm button.
                if (otaRecordBean.getStatus() == 8) {
                    VehicleUtils.getInstance().setVehicleOtaProgress(0);
                    mPresenter.stopPolling();
                    tvOtaUpdateIng.setText("车辆升级成功");
                    tvConfirm.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(otaRecordBean.getVehicleFunctionChanges())) {
                        tvOtaUpdateTip.setText(otaRecordBean.getVehicleFunctionChanges());
                    }
                } else {
                    tvConfirm.setVisibility(View.GONE);
                }
            }
        });
        valueAnimator.start();
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before cancel, because cancelling fires onAnimationEnd, which
        // could otherwise start another stage on a destroyed view.
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (otaRecordBean == null) {
            return;
        }
        // After the terminal state, polling is not restarted when the screen resumes.
        if (currentAnimValue == 100) {
            return;
        }
        isAnimValueRunning = true;
        mPresenter.startPolling(otaRecordBean.getId());
    }

    @Override
    public void onPause() {

        // Cleared first so ticks stop updating progress while paused. Polling stays off until
        // onResume.
        isAnimValueRunning = false;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }

        mPresenter.stopPolling();
        super.onPause();
    }

    @Override
    public void setOtaInfo(OtaRecordBean dataBean) {
        // A null record or a null status is ignored and the previous record is kept.
        if (dataBean == null) {
            LogUtils.d("BaseIovKernel: otaRecordBean is null");
            return;
        }
        if (dataBean.getStatus() == null) {
            LogUtils.d("BaseIovKernel: otaRecordBean.getStatus() is null");
            return;
        }
        otaRecordBean = dataBean;

        // Once progress reaches 100, whether by failure or completion, later polled records are
        // stored but change nothing on screen.
        if (currentAnimValue >= OTA_UPDATE_STATUS_END) {
            return;
        }

        // Statuses 6, 10 and 9 show the failure texts. Progress is set to 100 to block further
        // updates, the stored value is reset to 0, and the confirm button appears.
        if ((dataBean.getStatus() == 6) ||
                (dataBean.getStatus() == 10) ||
                (dataBean.getStatus() == 9)) {
            isAnimValueRunning = false;
            tvOtaUpdateIng.setText("车辆升级失败");
            tvOtaUpdateTip.setText("请检查车辆状态，尝试再次升级");

            currentAnimValue = OTA_UPDATE_STATUS_END;
            VehicleUtils.getInstance().setVehicleOtaProgress(0);

            if (valueAnimator != null && valueAnimator.isRunning()) {
                valueAnimator.cancel();
            }
            mPresenter.stopPolling();
            tvConfirm.setVisibility(View.VISIBLE);
            return;
        }
        // The running stage is cancelled and polling stopped, so startAnimator below builds the
        // final run to 100 from the current value.
        if (dataBean.getStatus() == 8) {
            isAnimValueRunning = false;

            if (valueAnimator != null && valueAnimator.isRunning()) {
                valueAnimator.cancel();
            }

            mPresenter.stopPolling();
        }
        // For any other status the animation continues. A stage that is already running is left as
        // it is.
        isAnimValueRunning = true;
        startAnimator();
    }
}
