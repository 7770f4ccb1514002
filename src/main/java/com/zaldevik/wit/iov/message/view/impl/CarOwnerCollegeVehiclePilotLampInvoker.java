/*
 * AspectJ around-closure that, when advice proceeds, runs
 * CarOwnerCollegeView.onClickVehiclePilotLamp_aroundBody2 using the state from construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarOwnerCollegeVehiclePilotLampInvoker extends AroundClosure {
    public CarOwnerCollegeVehiclePilotLampInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is view, then JoinPoint. The array given to run is ignored, and null is
        // returned.
        CarOwnerCollegeView.onClickVehiclePilotLamp_aroundBody2((CarOwnerCollegeView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
