/*
 * AspectJ around closure: run ignores its args, takes the VehicleStatusQueryView, View and
 * JoinPoint from state slots 0 to 2, calls _lambda$onComplete$3_aroundBody8 with them, and returns
 * null.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VehicleStatusQueryLambda3Closure extends AroundClosure {
    public VehicleStatusQueryLambda3Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VehicleStatusQueryView._lambda$onComplete$3_aroundBody8((VehicleStatusQueryView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
