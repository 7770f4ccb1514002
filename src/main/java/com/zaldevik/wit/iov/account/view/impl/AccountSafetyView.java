/*
 * Account-and-security screen: onComplete binds three rows found on the activity. Two rows route
 * straight to the password page and the phone-change tip page; the third opens a tip dialog before
 * cancelling the account.
 */
package com.zaldevik.wit.iov.account.view.impl;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;

import account.presenter.AccountSafetyPresenter;

/**
 * 账号及安全：修改密码、更换手机号、注销账号
 */
public class AccountSafetyView extends BaseIovView<AccountSafetyPresenter> {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_safety;
    }

    @Override
    public Class<AccountSafetyPresenter> onCreatePresenter() {
        return AccountSafetyPresenter.class;
    }

    @Override
    public void onComplete() {
        getActivity().findViewById(R.id.tv_safety_change_password)
                .setOnClickListener(v -> RouterUtils.navigation("/account/re_set_password"));
        getActivity().findViewById(R.id.tv_safety_change_phone)
                .setOnClickListener(v -> RouterUtils.navigation("/account/CHANGE_PHONE_TIP"));
        getActivity().findViewById(R.id.tv_safety_cancel_account)
                .setOnClickListener(v -> WitDialogUtils.showTipDialog(getActivity(),
                        "注销后账号信息将被清除且无法恢复，确定要注销账号？",
                        (dialog, which) -> {
                            // Only the dialog's confirm callback gets here. It closes the dialog
                            // and shows the loading view before presenter.cancelAccount runs, so
                            // progress is visible while the request is handled.
                            dialog.dismiss();
                            showLoadingView();
                            mPresenter.cancelAccount();
                        }));
    }
}
