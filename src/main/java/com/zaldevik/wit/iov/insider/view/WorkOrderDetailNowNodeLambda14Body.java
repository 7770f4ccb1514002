/*
 * Around-closure whose run hands its stored state to
 * WorkOrderDetailView._lambda$setNowNode$14_aroundBody10.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkOrderDetailNowNodeLambda14Body extends AroundClosure {

	public WorkOrderDetailNowNodeLambda14Body(Object[] state) {
		super(state);
	}

	/**
	 * Casts state[0..2] to the view, the clicked View and the JoinPoint, so a different order
	 * throws ClassCastException; methodArgs is ignored and null returned.
	 */
	@Override
	public Object run(Object[] methodArgs) {
		Object[] state = this.state;
		WorkOrderDetailView._lambda$setNowNode$14_aroundBody10((WorkOrderDetailView) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}

}
