/*
 * AspectJ around closure: run ignores its args, takes the VehicleStatusQueryView, View and
 * JoinPoint from state slots 0 to 2, calls _lambda$onComplete$4_aroundBody6 with them, and returns
 * null.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VehicleStatusQueryLambda4Closure extends AroundClosure {
    public VehicleStatusQueryLambda4Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VehicleStatusQueryView._lambda$onComplete$4_aroundBody6((VehicleStatusQueryView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
