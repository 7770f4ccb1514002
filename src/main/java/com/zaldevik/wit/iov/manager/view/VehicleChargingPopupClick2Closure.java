/*
 * Wraps a third VehicleChargingStatisticsView popup click body in an AroundClosure so an around
 * advice can proceed into it.
 */
package com.zaldevik.wit.iov.manager.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VehicleChargingPopupClick2Closure extends AroundClosure {

    public VehicleChargingPopupClick2Closure(Object[] e) {
        super(e);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is view, clicked View, JoinPoint; args is ignored and the void body
        // yields null.
        VehicleChargingStatisticsView._lambda$initPopupWindow$2_aroundBody0((VehicleChargingStatisticsView) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
