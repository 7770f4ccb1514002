/*
 * Around-closure for a VehicleSelectPopupWindow click. run ignores its argument and calls
 * _closeWindow with state slots 0, 1 and 2 cast to window, view and join point, so the array must
 * hold them in that order.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 车辆选择弹窗点击拦截器
 */
public class VehicleSelectConfirmAdvice extends AroundClosure {

    public VehicleSelectConfirmAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        VehicleSelectPopupWindow._closeWindow(
                (VehicleSelectPopupWindow) getState()[0],
                (View) getState()[1],
                (JoinPoint) getState()[2]);
        return null;
    }
}
