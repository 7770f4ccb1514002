package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure of a click advised by SingleClickAspect; state is {VehicleAuthMainView, View, JoinPoint} and run proceeds into
 * VehicleAuthMainView._lambda$initSearchListener$5_aroundBody0.
 */
public class VehicleAuthMainInitSearchListenerInvoker extends AroundClosure {

    public VehicleAuthMainInitSearchListenerInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VehicleAuthMainView._lambda$initSearchListener$5_aroundBody0((VehicleAuthMainView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
