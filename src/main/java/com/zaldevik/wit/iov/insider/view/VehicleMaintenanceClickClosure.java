/*
 * AspectJ around closure: run ignores its args, takes the VehicleMaintenanceView, View and
 * JoinPoint from state slots 0 to 2, calls onLeftClickAroundBody with them, and always returns
 * null.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VehicleMaintenanceClickClosure extends AroundClosure {
    public VehicleMaintenanceClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VehicleMaintenanceView.onLeftClickAroundBody((VehicleMaintenanceView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
