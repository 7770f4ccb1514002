/*
 * Around-closure whose run passes its stored state to
 * WorkOrderActivityDetailView._lambda$onComplete$0_aroundBody0.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkOrderActivityDetailCompleteLambda0Body extends AroundClosure {

	public WorkOrderActivityDetailCompleteLambda0Body(Object[] state) {
		super(state);
	}

	/**
	 * Ignores methodArgs, casts state[0], state[1] and state[2] to the view, the View and the
	 * JoinPoint in that order, and always returns null.
	 */
	@Override
	public Object run(Object[] methodArgs) {
		Object[] state = this.state;
		WorkOrderActivityDetailView._lambda$onComplete$0_aroundBody0((WorkOrderActivityDetailView) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}

}
