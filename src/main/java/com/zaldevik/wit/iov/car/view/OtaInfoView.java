/*
 * A view contract with one callback that receives a single OTA record.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.OtaRecordBean;

public interface OtaInfoView {
    void setOtaInfo(OtaRecordBean ota);
}
