package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for a VehicleStatusMainView click; state holds the view, the clicked View and the join point.
 */
public class LocationClickClosure extends AroundClosure {
    public LocationClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VehicleStatusMainView.onVehicleLocationClickBody((VehicleStatusMainView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
