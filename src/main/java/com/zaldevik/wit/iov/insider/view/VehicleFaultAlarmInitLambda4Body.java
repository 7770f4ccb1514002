/*
 * Around-closure that forwards its stored state to
 * VehicleFaultAlarmView._lambda$initView$4_aroundBody4.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VehicleFaultAlarmInitLambda4Body extends AroundClosure {

	public VehicleFaultAlarmInitLambda4Body(Object[] state) {
		super(state);
	}

	/**
	 * The state array must hold the view, the clicked View and the JoinPoint in that order;
	 * methodArgs is unused and the result is null.
	 */
	@Override
	public Object run(Object[] methodArgs) {
		Object[] state = this.state;
		VehicleFaultAlarmView._lambda$initView$4_aroundBody4((VehicleFaultAlarmView) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}

}
