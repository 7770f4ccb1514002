/*
 * Runs the splash start checks in order. It starts page tracking, then shows an exit-only dialog
 * if the integrity check fails, and otherwise requires privacy consent before going on. Only after
 * consent is stored, now or on an earlier start, does toMainActivity start push, route to the boot
 * page and close the splash.
 */
package com.zaldevik.wit.iov.view;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.UtilServices;
import com.tencent.cloud.iov.util.lifecycle.ActivityStackManager;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.R;
import com.zaldevik.wit.iov.base.util.AppIntegrityChecker;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;

import tracker.PageTracker;

import k9.PrivacyConsentUtils;

import ui.presenter.SplashPresenter;

/**
 * @desc Splash 页面。
 */
public class SplashView extends BaseIovView<SplashPresenter> {
    @BindView(R.id.image_view_splash)
    ImageView mSplashImage;

    @Override
    public Class<SplashPresenter> onCreatePresenter() {
        return SplashPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.splash_activity;
    }

    @Override
    public void onComplete() {
        PageTracker.init();
        PageTracker.reportSplash();
        if (!AppIntegrityChecker.verify(getActivity())) {
            // Both dialog buttons share exitListener, so the only way out is closing the activity
            // and clearing the stack. The return keeps the privacy flow from starting.
            DialogInterface.OnClickListener exitListener = (dialog, which) -> {
                dialog.dismiss();
                finish();
                ActivityStackManager.getInstance().clearStack();
            };
            WitDialogUtils.showTipDialog(getActivity(), -1,
                    "应用完整性校验失败，请从官方渠道下载安装后重试。", "",
                    "退出", exitListener, exitListener);
            return;
        }
        checkAgreePrivacy();
    }

    private void toMainActivity() {
        // Push starts only here, after consent has been recorded. finish closes the splash so
        // going back does not return to it.
        JPushInterface.init(UtilServices.getContext());
        RouterUtils.navigation("/main/boot_page");
        finish();
    }

    /**
     * 检测是否弹出隐私弹框
     */
    public void checkAgreePrivacy() {
        String privacy = TXSharedPreferencesUtils.getValue(WitComUtils.getAgreePrivacyKey());

        // An empty stored value means no earlier agreement. Declining closes the activities, and
        // agreeing saves "true" plus the consent, so the next start skips this dialog.
        if (TextUtils.isEmpty(privacy)) {
            WitDialogUtils.showPrivacyDialog(getActivity(), (dialog, which) -> {
                dialog.dismiss();
                finish();
                ActivityStackManager.getInstance().clearStack();
            }, (dialog, which) -> {
                dialog.dismiss();
                TXSharedPreferencesUtils.setValue(WitComUtils.getAgreePrivacyKey(), "true");
                PrivacyConsentUtils.saveConsent(getActivity(), true);
                toMainActivity();
            });
        } else {
            toMainActivity();
        }
    }
}
