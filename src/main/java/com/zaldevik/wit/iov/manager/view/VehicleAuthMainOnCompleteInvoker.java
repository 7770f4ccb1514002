package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure of a click advised by SingleClickAspect; state is {View, JoinPoint} and run proceeds into
 * VehicleAuthMainView._lambda$onComplete$0_aroundBody6.
 */
public class VehicleAuthMainOnCompleteInvoker extends AroundClosure {

    public VehicleAuthMainOnCompleteInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VehicleAuthMainView._lambda$onComplete$0_aroundBody6((View) state[0], (JoinPoint) state[1]);
        return null;
    }
}
