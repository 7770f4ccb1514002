/*
 * Around-closure for a click on VehicleComparisonPopupWindow. run ignores its argument and passes
 * state slots 0, 1 and 2 as window, view and join point to resetSelection; other types in those
 * slots throw ClassCastException.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 车辆对比弹窗点击拦截器
 */
public class VehicleComparisonClickAdvice extends AroundClosure {

    public VehicleComparisonClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        VehicleComparisonPopupWindow.resetSelection((VehicleComparisonPopupWindow) getState()[0], (View) getState()[1], (JoinPoint) getState()[2]);
        return null;
    }
}
