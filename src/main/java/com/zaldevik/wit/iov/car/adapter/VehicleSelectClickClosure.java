/*
 * Carries a VehicleSelectAdapter, the clicked View and its JoinPoint in the state array, and run()
 * passes them to the adapter's static click body, returning null.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VehicleSelectClickClosure extends AroundClosure {

    public VehicleSelectClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VehicleSelectAdapter._lambda$onBindView$0_aroundBody0((VehicleSelectAdapter)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
