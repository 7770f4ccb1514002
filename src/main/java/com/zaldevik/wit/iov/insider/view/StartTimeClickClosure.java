package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for a VehicleTravelledListView click; state holds the view, the clicked View and the join point.
 */
public class StartTimeClickClosure extends AroundClosure {
    public StartTimeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VehicleTravelledListView._lambda$initView$1_aroundBody4((VehicleTravelledListView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
