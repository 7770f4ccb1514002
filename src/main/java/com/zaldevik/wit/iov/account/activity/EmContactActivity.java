/*
 * Emergency-contact screen, opened by its route path. It has an empty title and EmContactView as
 * its content.
 */
package com.zaldevik.wit.iov.account.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.account.view.impl.EmContactView;
import com.zaldevik.wit.iov.base.WitBaseActivity;

/**
 * 紧急联系人信息
 */
@Route(path = "/account/path_em_contact")
public class EmContactActivity extends WitBaseActivity<EmContactView> {
    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public Class<EmContactView> createView() {
        return EmContactView.class;
    }

    @Override
    public boolean isActionBarOverlay() {
        // Both overlay hooks return true, and unlike the other overlay pages no custom background
        // is set.
        return true;
    }

    @Override
    public boolean isStatusBarOverlay() {
        return true;
    }
}
