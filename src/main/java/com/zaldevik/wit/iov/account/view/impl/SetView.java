/*
 * Drives the account settings screen: onComplete fills the cache size, the version label, the
 * optional debug build info and the update dot, asks SetPresenter for emergency-contact data for
 * role 1002, then sets row visibility through onRoleChange. Click handlers bound to the layout's
 * rows open web pages or routes, start a version check on the presenter, clear the cache or log
 * out. setEmContact, setAppVersion and checkAppVersionSuccess are public methods that take loaded
 * data and update the same bound views. mHandler carries the delayed cache-clear callback, and
 * onDestroy drops anything it still has pending.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.click.SingleClick;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.R2;
import com.zaldevik.wit.iov.base.AppConfigUtils;
import com.zaldevik.wit.iov.base.backdoor.AuthoritySelectorListener;
import com.zaldevik.wit.iov.base.backdoor.DebugBackdoor;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.kernel.util.CacheUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.util.VersionUpdateUtil;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.base.widget.VersionUpdateDialog;
import com.zaldevik.wit.iov.bean.account.EmContactBean;
import com.zaldevik.wit.iov.bean.base.AppVersionUpdateResponse;
import com.zaldevik.wit.iov.bean.common.AppVersionBean;

import account.presenter.SetPresenter;

import tracker.PageTracker;

import api.AccountApiManager;

/**
 * @description 设置 view
 */
@SuppressLint("NonConstantResourceId")
public class SetView extends BaseIovView<SetPresenter> {

    /**
     * Version row whose click starts a check; checkAppVersionSuccess disables it once an update is
     * found, so the check can't be re-run from this row.
     */
    @BindView(R2.id.tv_set_version)
    TextView mTvVersion;

    /**
     * Starts as "V" plus the version name; when an update is found it shows the update's name and
     * becomes the button that opens the update dialog.
     */
    @BindView(R2.id.tv_app_version_info)
    TextView mTvVersionInfo;

    /**
     * Shows the size string from CacheUtils, and is set to "0B" after a confirmed clear.
     */
    @BindView(R2.id.tv_set_cache_info)
    TextView mTvClearSize;

    @BindView(R2.id.tv_set_ac_safety)
    TextView mTvSetAcSafety;

    @BindView(R2.id.tv_set_em_contact)
    TextView mTvEmContact;

    @BindView(R2.id.tv_set_em_contact_info)
    TextView mTvEmSetInfo;

    @BindView(R2.id.vw_set_em_contact_line)
    View mVwEmContactLine;

    @BindView(R2.id.tv_set_notify)
    TextView mTvNotify;

    @BindView(R2.id.vw_set_notify_line)
    View mVwNotifyLine;

    @BindView(R2.id.app_build_config)
    TextView mTvBuildInfo;

    /**
     * Dot shown only while VersionUpdateUtil's stored flag says a newer version exists.
     */
    @BindView(R2.id.view_version_remind)
    View versionRemind;

    /**
     * Null until a cache clear is confirmed, then created on the main looper; onDestroy checks it
     * for null for that reason.
     */
    private Handler mHandler;

    /**
     * Created on the first update found and then reused; each later success only swaps in the new
     * response.
     */
    private VersionUpdateDialog mUpdateDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_set_view;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("设置");

        mTvClearSize.setText(String.valueOf(CacheUtils.getInstance().getSize()));

        String versionInfo = "V" + AppConfigUtils.getInstance().getVersionName();
        mTvVersionInfo.setText(versionInfo);

        // 1002: normal user role
        if (1002 == LoginManager.getInstance().getCurrentRole()) {
            // The contact is only requested for role 1002, and onRoleChange hides the contact rows
            // for every other role.
            mPresenter.loadEmContact();
        }

        // Build info and the long-press authority selector are set only when DebugBackdoor allows
        // switching; otherwise the view keeps its layout content.
        if (DebugBackdoor.supportSwitchAuthority()) {
            mTvBuildInfo.setText(DebugBackdoor.getConfigInfo());
            mTvBuildInfo.setOnLongClickListener(new AuthoritySelectorListener());
        }

        //获取更新提示
        versionRemind.setVisibility(VersionUpdateUtil.getHasNewVersion() ? View.VISIBLE : View.GONE);

        // A logged-out user gets the 1002 layout, so the safety and contact rows stay visible;
        // onClickAcSafety then asks for login before it navigates.
        if (LoginManager.getInstance().isLogin()) {
            onRoleChange(LoginManager.getInstance().getCurrentRole());
        } else {
            onRoleChange(1002);
        }
    }

    @Override
    public Class<SetPresenter> onCreatePresenter() {
        return SetPresenter.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending callback, including the 1500 ms cache-clear one,
            // so it can't fire after the screen is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R2.id.tv_set_cache})
    @SingleClick
    public void onLoginClear() {
        mTvClearSize.setText(String.valueOf(CacheUtils.getInstance().getSize()));
        // The size is read again so the dialog text matches the value just shown in the label.
        String size = CacheUtils.getInstance().getSize();
        WitDialogUtils.showTipDialog(getActivity(),
                R.drawable.ic_icon_dialog_cache,
                ResourcesUtils.getString(R.string.dialog_clear_cache_tips, size),
                size,
                ResourcesUtils.getColor(R.color.app_com_blue),
                "取消", "确定",
                (dialog, which) -> {
                    dialog.dismiss();
                    showLoadingView(true, "清除中...");
                    // The cache is cleared as soon as the user confirms; the 1500 ms delay below
                    // only keeps the loading view up before the toast and the "0B" label.
                    // VehicleUtils' vehicle control Ac value is reset to null at the same time.
                    CacheUtils.getInstance().clearCache();
                    VehicleUtils.getInstance().setVehicleControlAc(null);
                    mHandler = new Handler(Looper.getMainLooper());
                    mHandler.postDelayed(() -> {
                        // unbind sets mTvClearSize to null, so this check skips the UI updates
                        // when the views were released before the delay ended.
                        if (mTvClearSize != null) {
                            hideLoadingView();
                            StateToast.show(getActivity(), "清除缓存成功！");
                            mTvClearSize.setText("0B");
                        }
                    }, 1500);
                });
    }

    @OnClick({R2.id.tv_set_privacy_agreement})
    public void onClickPrivacy() {
        // The page URL is the ApiConst.getH5Url2 base plus a fixed protocol path and query; the
        // two info-list handlers below use the getBaseUrl base instead.
        ARouter.getInstance().build("/common/com_path_web_view")
                .withString("url", ApiConst.getH5Url2() + "/pages/agreement/protocol?configType=1&showType=2")
                .withBoolean("show_close_url", false).navigation();
    }

    @OnClick({R2.id.tv_personal_info_collection_list})
    public void onClickPersonalInfoList() {
        ARouter.getInstance().build("/common/com_path_web_view")
                .withString("url", ApiConst.getBaseUrl() + "/app-page-info")
                .withBoolean("show_close_url", false).navigation();
    }

    @OnClick({R2.id.tv_third_party_sdk_list})
    public void onClickThirdPartySdkList() {
        ARouter.getInstance().build("/common/com_path_web_view")
                .withString("url", ApiConst.getBaseUrl() + "/app-page-sdk")
                .withBoolean("show_close_url", false).navigation();
    }

    @OnClick({R2.id.tv_set_version})
    public void onClickVersion() {
        // The loading view is shown here, and the version check result comes back through the
        // public methods further down.
        showLoadingView();
        mPresenter.checkAppVersion();
    }

    @OnClick({R2.id.tv_set_ac_safety})
    public void onClickAcSafety() {
        LogUtils.d("onClickAcSafety");
        // The safety screen opens only when checkAndStartLogin returns true.
        if (LoginManager.getInstance().checkAndStartLogin())
            RouterUtils.navigation("/account/path_account_safety");
    }

    @OnClick({R2.id.tv_set_em_contact})
    public void onClickEmContact() {
        RouterUtils.navigation("/account/path_em_contact");
    }

    @OnClick({R2.id.tv_set_notify})
    public void onClickNotify() {
        RouterUtils.navigation("/message/notice_settings");
    }

    @OnClick({R2.id.view_content_out_login})
    public void onClickOutLogin() {
        WitDialogUtils.showTipDialog(getActivity(),
                "确定要退出登录？",
                (dialog, which) -> {
                    // Local login state is cleared before the server logout call, so the user is
                    // signed out here whatever that call returns. The request goes through the
                    // presenter's schedulers with an empty SimpleObserver. The login route opens
                    // next, and this screen then finishes.
                    dialog.dismiss();
                    LoginManager.getInstance().logout();
                    AccountApiManager.getInstance().logout().compose(mPresenter.applySchedulers()).subscribe(new SimpleObserver<>());

                    RouterUtils.navigation("/account/account_login_activity");

                    finish();
                });
    }

    public void setAppVersion(AppVersionBean response) {
        // The returned version string is compared by VersionUpdateUtil; storing the result lets
        // versionRemind show the right state the next time onComplete runs.
        boolean hasNewVersion = VersionUpdateUtil.isNewVersion(response.getVersion());
        if (hasNewVersion) {
            DialogUtils.showDialog(getActivity(), "发现新版本",
                    response.getNotes(), "忽略", "立即更新", (dialog, which) -> dialog.dismiss(),
                    (dialog, which) -> {
                        dialog.dismiss();
                        VersionUpdateUtil.update(getActivity());
                    });
        } else {
            showToast("当前版本为最新版本");
        }
        VersionUpdateUtil.setHasNewVersion(hasNewVersion);
    }

    public void checkAppVersionSuccess(AppVersionUpdateResponse response) {
        int versionCode = AppConfigUtils.getInstance().getVersionCode();
        // Acts only when the installed code is lower: installed 25 and response 26 prepares the
        // dialog and changes the label. An equal or higher code leaves the views untouched and
        // shows no toast.
        if (versionCode < response.getCode()) {
            if (mUpdateDialog == null) {
                mUpdateDialog = new VersionUpdateDialog(getActivity(), response);
            }
            mUpdateDialog.setResponse(response);
            String version = "可更新:" + response.getName();
            mTvVersionInfo.setText(version);
            mTvVersionInfo.setOnClickListener(view -> {
                // The dialog is shown only if it isn't already on screen, so repeated taps don't
                // stack it.
                if (mUpdateDialog != null && !mUpdateDialog.isShowing()) {
                    mUpdateDialog.show();
                }
            });
            mTvVersion.setEnabled(false);
            mTvVersion.setClickable(false);
        }
    }

    public void setEmContact(EmContactBean bean) {
        // Any non-null bean counts as set, whatever its fields hold; null means no contact.
        mTvEmSetInfo.setText(bean == null ? "未设置" : "已设置");
        mTvEmSetInfo.setTextColor(ResourcesUtils.getColor(bean == null ? R.color.app_text_hint_999 : R.color.app_text_hint_333));
    }

    public void onRoleChange(int role) {
        // Role 1002 shows the safety row, both contact views and both divider lines. The notify
        // row is hidden only for 1003. For example, role 1003 hides all six views, while role 1004
        // leaves only the notify row visible, with its divider hidden.
        mTvSetAcSafety.setVisibility(1002 == role ? View.VISIBLE : View.GONE);
        mTvEmContact.setVisibility(1002 == role ? View.VISIBLE : View.GONE);
        mTvEmSetInfo.setVisibility(1002 == role ? View.VISIBLE : View.GONE);
        mTvNotify.setVisibility(1003 == role ? View.GONE : View.VISIBLE);
        mVwEmContactLine.setVisibility(1002 == role ? View.VISIBLE : View.GONE);
        mVwNotifyLine.setVisibility(1002 == role ? View.VISIBLE : View.GONE);
    }
}
