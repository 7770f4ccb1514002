/*
 * AspectJ around-closure that, on proceed, calls
 * CarOwnerCollegeView.onClickServiceManual_aroundBody6 with the captured view and join point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarOwnerCollegeServiceManualInvoker extends AroundClosure {
    public CarOwnerCollegeServiceManualInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts require the view in slot 0 and the JoinPoint in slot 1; run returns null.
        CarOwnerCollegeView.onClickServiceManual_aroundBody6((CarOwnerCollegeView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
