/*
 * Shows a tip screen before a phone-number change: on completion it fills the tip text with the
 * current account phone after StringUtils.hidePhone, and the confirm button routes to the
 * verification-code page and closes this screen.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.StringUtils;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.R2;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;

public class ChangePhoneTipView extends BaseIovView {

    @BindView(R2.id.tv_change_phone_tips_info)
    TextView mTvTipText;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_chang_phone_tip;
    }

    @Override
    public Class onCreatePresenter() {
        // Returning null means this view runs without a presenter.
        return null;
    }

    /**
     * The route carries from=change_phone and the current account phone under account_phone_key,
     * and this screen is closed right after navigating.
     */
    @OnClick(R2.id.btn_sure_change_phone)
    public void onClickSure() {
        //验证
        RouterUtils.navigation("/account/path_ver_code", "from",
                "change_phone",
                "account_phone_key", AccountInfoUtils.getAccountPhone());
        finish();
    }

    @Override
    public void onComplete() {
        mTvTipText.setText(ResourcesUtils.getString(R.string.change_phone_tips,
                StringUtils.hidePhone(AccountInfoUtils.getAccountPhone())));
    }
}
