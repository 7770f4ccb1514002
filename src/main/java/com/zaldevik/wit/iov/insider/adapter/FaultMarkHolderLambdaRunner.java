/*
 * AspectJ around-advice closure for a click on a fault-mark list row; when the advice proceeds,
 * run replays the row's click-lambda body.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FaultMarkHolderLambdaRunner extends AroundClosure {

	public FaultMarkHolderLambdaRunner(Object[] state) { super(state); }

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// state must hold the holder, the view and the join point in that order; args is ignored
		// and the result is always null.
		com.zaldevik.wit.iov.insider.adapter.FaultMarkListAdapter.FaultMarkListListHolder._lambda$new$0_aroundBody0((FaultMarkListAdapter.FaultMarkListListHolder) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
