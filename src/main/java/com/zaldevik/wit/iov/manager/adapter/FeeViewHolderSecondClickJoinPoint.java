/*
 * An AspectJ around-closure that, when the advice proceeds, runs the body of the second click
 * handler set up in the fee view holder's constructor.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeeViewHolderSecondClickJoinPoint extends AroundClosure {
    public FeeViewHolderSecondClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots are cast in order as holder, view and join point, and a wrong order
        // fails with ClassCastException; run always returns null.
        VehicleIncomeFeeAdapter.FeeViewHolder._lambda$new$1_aroundBody0((VehicleIncomeFeeAdapter.FeeViewHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
