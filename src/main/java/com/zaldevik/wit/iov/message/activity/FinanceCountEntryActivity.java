/*
 * Entry page for the finance calculator that drops the title bar and lets content extend under the
 * status bar and the action bar, so FinanceCountEntryView fills the whole window.
 */
package com.zaldevik.wit.iov.message.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.view.impl.FinanceCountEntryView;

/**
 * @ 描述   金融计算入口页
 *
 */
@Route(path = "/message/finance_count_entry")
public class FinanceCountEntryActivity extends WitBaseActivity<FinanceCountEntryView> {

    @Override
    public boolean isNoTitle() {
        return true;
    }

    @Override
    public boolean isStatusBarOverlay() {
        return true;
    }

    @Override
    public boolean isActionBarOverlay() {
        return true;
    }

    /**
     * Turned off together with isNoTitle, which is why the title below is empty.
     */
    @Override
    public boolean isNeedActivityTitle() {
        return false;
    }

    @Override
    public Class<FinanceCountEntryView> createView() {
        return FinanceCountEntryView.class;
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

}
