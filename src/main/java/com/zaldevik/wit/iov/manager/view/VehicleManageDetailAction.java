/*
 * Lets around advice resume the vehicle-detail click of VehicleManageView: captured values are
 * stored as state and replayed through its static body method.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original woven click body.
 */
public class VehicleManageDetailAction extends AroundClosure {
    public VehicleManageDetailAction(Object[] allArgs) { super(allArgs); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on slot order: view, clicked View, join point; run always returns null.
        VehicleManageView._lambda$setVehicleDetail$2_aroundBody2((VehicleManageView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
