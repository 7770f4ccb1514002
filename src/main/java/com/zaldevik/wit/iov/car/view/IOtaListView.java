/*
 * A view contract that receives the full OTA record list and, separately, one record that is
 * updating.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.OtaRecordBean;

import java.util.List;

public interface IOtaListView {
    void setOtaList(List<OtaRecordBean> list);

    void setOtaUpdating(OtaRecordBean bean);
}
