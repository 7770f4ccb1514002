/*
 * Around-closure whose run passes its stored state to
 * LogisticsVehicleShipmentView._lambda$onComplete$0_aroundBody2.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LogisticsVehicleShipmentCompleteLambda0Body extends AroundClosure {

	public LogisticsVehicleShipmentCompleteLambda0Body(Object[] state) {
		super(state);
	}

	/**
	 * Ignores methodArgs, casts state[0], state[1] and state[2] to the view, the View and the
	 * JoinPoint in that order, and always returns null.
	 */
	@Override
	public Object run(Object[] methodArgs) {
		Object[] state = this.state;
		LogisticsVehicleShipmentView._lambda$onComplete$0_aroundBody2((LogisticsVehicleShipmentView) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}

}
