/*
 * A view contract that receives OTA info and the result of an upgrade action, with cancel and
 * ownership flags.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.OtaRecordBean;

public interface OtaUpgradeView {

    void setOtaInfo(OtaRecordBean ota);

    void setUpgradeOperateResult(boolean cancel, boolean isMyUpgrade);
}
