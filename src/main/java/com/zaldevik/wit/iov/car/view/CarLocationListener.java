/*
 * A single-method callback that hands over a resolved car location bean.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.CarLocationBean;

public interface CarLocationListener {
    void onGetCarLocation(CarLocationBean bean);
}
