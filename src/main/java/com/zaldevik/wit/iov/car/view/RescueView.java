/*
 * A view contract that receives the rescue phone number, rescue details and a successful
 * evaluation.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.RescueDetailsBean;

public interface RescueView {
    void setRescueTelephone(String phone);

    void setEvaluateSuccess();

    void setData(RescueDetailsBean info);
}
