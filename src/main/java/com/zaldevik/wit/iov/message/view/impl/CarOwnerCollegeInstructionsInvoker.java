/*
 * AspectJ around-closure that, on proceed, calls
 * CarOwnerCollegeView.onClickInstructions_aroundBody4 with the captured view and join point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarOwnerCollegeInstructionsInvoker extends AroundClosure {
    public CarOwnerCollegeInstructionsInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must be the view and slot 1 the JoinPoint; run then returns null.
        CarOwnerCollegeView.onClickInstructions_aroundBody4((CarOwnerCollegeView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
