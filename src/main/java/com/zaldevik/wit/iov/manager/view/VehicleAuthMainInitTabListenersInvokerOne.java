package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure of a click advised by SingleClickAspect; state is {VehicleAuthMainView, View, JoinPoint} and run proceeds into
 * VehicleAuthMainView._lambda$initTabListeners$3_aroundBody4.
 */
public class VehicleAuthMainInitTabListenersInvokerOne extends AroundClosure {

    public VehicleAuthMainInitTabListenersInvokerOne(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VehicleAuthMainView._lambda$initTabListeners$3_aroundBody4((VehicleAuthMainView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
