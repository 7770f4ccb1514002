/*
 * Hosts the over-temperature alarm record screen that the monitoring page's menu opens, with
 * ColdChainOverAlarmRecordView supplying the content.
 */
package com.zaldevik.wit.iov.car.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.ColdChainOverAlarmRecordView;

/**
 * 冷链超温 - 报警记录
 */
@Route(path = "/car/cold_chain_over_alarm_record")
public class ColdChainOverAlarmRecordActivity extends WitBaseActivity<ColdChainOverAlarmRecordView> {

    @Override
    public Class<ColdChainOverAlarmRecordView> createView() {
        return ColdChainOverAlarmRecordView.class;
    }

    @Override
    public String getActivityTitle() {
        // 不使用 Activity 标题
        return "";
    }

    /**
     * This is paired with the empty title above, with isNoTitle and with both overlay flags.
     * ColdChainRemoteRecordActivity uses the same five overrides with the same values.
     */
    @Override
    public boolean isNeedActivityTitle() {
        return false;
    }

    @Override
    public boolean isStatusBarOverlay() {
        return true;
    }

    @Override
    public boolean isActionBarOverlay() {
        return true;
    }

    @Override
    public boolean isNoTitle() {
        return true;
    }
}
