/*
 * Carries a VehicleAuthAdapter, the clicked View and its JoinPoint in the state array, and run()
 * passes them to the adapter's static click body, returning null.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VehicleAuthClickClosure extends AroundClosure {

    public VehicleAuthClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VehicleAuthAdapter._lambda$onBindView$1_aroundBody0((VehicleAuthAdapter)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
