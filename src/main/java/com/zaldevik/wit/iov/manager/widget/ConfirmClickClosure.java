/*
 * AspectJ around-closure that holds the comparison popup, the clicked view and the join point, and
 * whose run hands them to VehicleComparisonPopupWindow.dispatchConfirm and returns null.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickClosure extends AroundClosure {
    public ConfirmClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VehicleComparisonPopupWindow.dispatchConfirm((VehicleComparisonPopupWindow) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
};
