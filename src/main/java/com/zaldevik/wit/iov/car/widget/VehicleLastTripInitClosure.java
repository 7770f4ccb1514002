/*
 * Holds a VehicleLastTripView, a View and a JoinPoint in its state array, in that order, and run
 * passes them to VehicleLastTripView._lambda$initView$0_aroundBody0, returning null.
 */
package com.zaldevik.wit.iov.car.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VehicleLastTripInitClosure extends AroundClosure {
    public VehicleLastTripInitClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] temps) {
        Object[] state = this.state;
        VehicleLastTripView._lambda$initView$0_aroundBody0((VehicleLastTripView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
