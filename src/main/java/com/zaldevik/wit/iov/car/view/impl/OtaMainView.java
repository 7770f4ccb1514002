/*
 * Screen that shows one OTA task's details and lets the user accept or refuse the upgrade after
 * ticking an agreement checkbox. onComplete builds the agreement text and reads the record from
 * the ota_bean extra. It then passes car_vin to the presenter and asks it to load the task. The
 * presenter answers with setOtaInfo, and after the user chooses in the confirm dialog, with
 * setUpgradeOperateResult. That method opens the progress screen after a successful accept and
 * finishes this screen in every case. Taps on the agreement span and on the text view go to
 * SingleClickAspect, using static join points built when the class loads.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.ColorClickableSpan;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.OtaRecordBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.presenter.impl.OtaMainPresenter;
import com.zaldevik.wit.iov.car.view.OtaUpgradeView;

import org.aspectj.runtime.reflect.Factory;

import java.util.Hashtable;

import org.aspectj.lang.JoinPoint;

import com.alibaba.android.arouter.launcher.ARouter;

@SuppressLint("NonConstantResourceId")
public class OtaMainView extends BaseIovView<OtaMainPresenter> implements OtaUpgradeView {
    @BindView(R2.id.tv_ota_task_name)
    TextView tvOtaTaskName;
    @BindView(R2.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R2.id.tv_ota_update_time)
    TextView tvOtaUpdateTime;
    @BindView(R2.id.tv_ota_update_content)
    TextView tvOtaUpdateContent;
    @BindView(R2.id.tv_ota_update_duration)
    TextView tvOtaUpdateDuration;
    @BindView(R2.id.tv_ota_update)
    TextView tvOtaUpdate;
    /**
     * Starts as the record from the intent and is replaced by the one setOtaInfo receives. The
     * dialog callbacks and setUpgradeOperateResult read its id or pass it on, so it must be
     * non-null by the time a dialog button is pressed.
     */
    private OtaRecordBean otaRecordBean;
    /**
     * Mirrors the agreement checkbox and stays false until the user ticks it.
     */
    private boolean isAgree = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ota_main;
    }

    @OnCheckedChanged(R2.id.cb_agree)
    public void onChecked(boolean checked) {
        this.isAgree = checked;
    }

    @OnClick(R2.id.tv_ota_update)
    public void onClickUpdate() {
        // Without the tick nothing is sent to the presenter; the user only sees a toast asking
        // them to accept the agreement.
        if (!isAgree) {
            runOnUiThread(() -> showToast("请勾选同意《相关协议》"));
            return;
        }
        // 更新协议确认
        DialogUtils.showDialog(getActivity(), "升级提示",
                "请在满足安全条件后再点击升级按钮进行升级，如您拒绝将取消升级", "拒绝", "升级",
                (dialog, which) -> {
                    // Operation code 1 goes with the refuse button and 0 with the upgrade button.
                    // Both show the loading view and leave the outcome to setUpgradeOperateResult.
                    dialog.dismiss();
                    showLoadingView();
                    // 拒绝升级
                    mPresenter.sendUpgradeOperation(1, otaRecordBean.getId());
                },
                (dialog, which) -> {
                    dialog.dismiss();
                    showLoadingView();
                    // 开始升级
                    mPresenter.sendUpgradeOperation(0, otaRecordBean.getId());
                });
    }

    @Override
    public void onComplete() {
        // Only the appended bracketed title carries the coloured clickable span, which covers it
        // from index 0 to its length. The prefix stays plain text.
        SpannableStringBuilder spannable = new SpannableStringBuilder("阅读并同意");
        SpannableString sp2 = new SpannableString("《相关协议》");
        sp2.setSpan(
                new ColorClickableSpan(ResourcesUtils.getColor(R.color.app_com_blue), view -> {
                    // 点击交由 SingleClickAspect 处理
                    try {
                        // The view and a runtime join point made from agreementJoinPoint are
                        // packed into the closure's argument array. SingleClickAspect's around
                        // advice then receives the linked closure.
                        Object[] args = {view, Factory.makeJP(agreementJoinPoint, null, null, view)};
                        SingleClickAspect.aspectOf().aroundJoinPointSingle(
                                new OtaMainOnCompleteClick0(args).linkClosureAndJoinPoint(65536));
                    } catch (Throwable throwable) {
                        // The lambda cannot declare checked exceptions, so rethrow passes any
                        // throwable out unchanged.
                        throw rethrow(throwable);
                    }
                }), 0, sp2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.append(sp2);
        tvPrivacyPolicy.setText(spannable);

        // This listener covers taps on the whole text view and uses otaLinkJoinPoint, kept apart
        // from the span's agreementJoinPoint.
        tvPrivacyPolicy.setOnClickListener(view -> {
            // 点击交由 SingleClickAspect 处理
            try {
                Object[] args = {view, Factory.makeJP(otaLinkJoinPoint, null, null, view)};
                SingleClickAspect.aspectOf().aroundJoinPointSingle(
                        new OtaMainOnCompleteClick1(args).linkClosureAndJoinPoint(65536));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        });

        otaRecordBean = (OtaRecordBean) getmIntent().getSerializableExtra("ota_bean");
        // Without the extra the screen stops here: no VIN is set and no details are requested.
        if (otaRecordBean == null) return;
        String vin = getActivity().getIntent().getStringExtra("car_vin");
        if (vin != null && !vin.isEmpty()) {
            mPresenter.setVin(vin);
        }

        showLoadingView();
        // The task details are fetched by the record's id instead of being shown straight from the
        // extra. setOtaInfo fills the views from the reply.
        mPresenter.loadOtaInfo(otaRecordBean.getId());
    }

    // 打开协议界面
    private static JoinPoint.StaticPart agreementJoinPoint;

    // 打开更新链接界面
    private static JoinPoint.StaticPart otaLinkJoinPoint;

    static {
        // The static parts must exist before any click builds a runtime join point, so they are
        // filled in during class initialisation.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        factory = new Factory("OtaMainView.java", OtaMainView.class);
        // Each signature names a lambda inside onComplete, taking one View and returning void.
        // otaLinkJoinPoint serves the text-view listener, and agreementJoinPoint serves the span.
        otaLinkJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$onComplete$1", "com.zaldevik.wit.iov.car.view.impl.OtaMainView", "android.view.View", "view", "", "void"), 75);
        agreementJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$onComplete$0", "com.zaldevik.wit.iov.car.view.impl.OtaMainView", "android.view.View", "v", "", "void"), 69);
    }

    @Override
    public Class<OtaMainPresenter> onCreatePresenter() {
        return OtaMainPresenter.class;
    }

    @Override
    public void setOtaInfo(OtaRecordBean otaRecordBean) {
        // A null record hides the update button, so no accept or refuse can be sent from it.
        if (otaRecordBean == null) {
            tvOtaUpdate.setVisibility(View.GONE);
            return;
        }
        tvOtaUpdate.setVisibility(View.VISIBLE);
        this.otaRecordBean = otaRecordBean;
        //OTA更新内容显示
        tvOtaUpdateTime.setText(otaRecordBean.getCreateTime());
        tvOtaTaskName.setText(otaRecordBean.getTaskName());
        // Each of the four sections is appended only if its text is non-empty, and each ends with
        // a newline. If all four are empty, the content view gets an empty string.
        StringBuilder stringBuffer = new StringBuilder();
        if (!TextUtils.isEmpty(otaRecordBean.getVehicleFunctionChanges())) {
            stringBuffer.append("对于车辆功能的任何更改：")
                    .append(otaRecordBean.getVehicleFunctionChanges())
                    .append("\n");
        }
        if (!TextUtils.isEmpty(otaRecordBean.getUnavailableFunctionsDuringUpgrade())) {
            stringBuffer.append("执行在线升级期间任何可能无法使用的车辆功能：")
                    .append(otaRecordBean.getUnavailableFunctionsDuringUpgrade())
                    .append("\n");
        }
        if (!TextUtils.isEmpty(otaRecordBean.getExplanation())) {
            stringBuffer.append("说明：")
                    .append(otaRecordBean.getExplanation())
                    .append("\n");
        }
        if (!TextUtils.isEmpty(otaRecordBean.getExpectedDesignCompletionTime())) {
            stringBuffer.append("本次设计预计完成时间：")
                    .append(otaRecordBean.getExpectedDesignCompletionTime())
                    .append("\n");
        }
        tvOtaUpdateContent.setText(stringBuffer.toString());
        // Example: an expected installation time of 30 gives a duration line saying 30 minutes. A
        // null time hides the line.
        if (otaRecordBean.getExpectedInstallationTime() != null) {
            String text = "预计升级耗时" + otaRecordBean.getExpectedInstallationTime() + "分钟查看升级内容";
            tvOtaUpdateDuration.setText(text);
            tvOtaUpdateDuration.setVisibility(View.VISIBLE);
        } else {
            tvOtaUpdateDuration.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpgradeOperateResult(boolean isUpgrade, boolean isSuccess) {
        // On a successful accept, the OTA progress held by VehicleUtils is reset to 0 before the
        // update screen opens with the same record. A successful refusal only closes the screen,
        // and a failure shows a retry toast.
        if (isSuccess) {
            if (isUpgrade) {
                VehicleUtils.getInstance().setVehicleOtaProgress(0);
                Hashtable<String, Object> hashtable = new Hashtable<>();
                hashtable.put("ota_bean", otaRecordBean);
                RouterUtils.navigation("/car/car_ota_update", hashtable);
            }
        } else {
            runOnUiThread(() -> showToast("升级推送失败，请重试"));
        }
        // The screen finishes in all three cases, including failure.
        finish();
    }

    /**
     * Opens the web-view route at the base URL plus /ota with show_close_url set to false.
     * openOtaLinkPage below builds exactly the same request.
     */
    public static final void openAgreementPage(View v, JoinPoint jp) {
        ARouter.getInstance().build("/common/com_path_web_view").withString("url", ApiConst.getBaseUrl() + "/ota").withBoolean("show_close_url", false).navigation();
    }

    public static final void openOtaLinkPage(View v, JoinPoint jp) {
        ARouter.getInstance().build("/common/com_path_web_view").withString("url", ApiConst.getBaseUrl() + "/ota").withBoolean("show_close_url", false).navigation();
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets Java's checked-exception rules accept this throw with no
        // throws clause for the real type. It never returns, so callers write throw rethrow(...)
        // to end the flow.
        throw (T) thrown;
    }
}
